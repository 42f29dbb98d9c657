/*
 * Runs a subscription screen offering a weekly and a yearly plan, with prices pushed in by the
 * presenter through showPrice, showYearlyPrice and onSubscribeResult. initView sets up the screen,
 * seeds both price areas, picks the first sku id, wires four click targets and only then launches
 * the SubscriptionCollector coroutine in the presenter's scope. Back navigation is gated on the
 * close button's visibility, and closing goes through an interstitial whose CloseCallback receives
 * this activity.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub

import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

import com.aldenex.ac.remote.control.air.conditioner.AdManager
import com.aldenex.ac.remote.control.air.conditioner.Analytics
import com.aldenex.ac.remote.control.air.conditioner.AdHelper
import com.aldenex.ac.remote.control.air.conditioner.ClickListener
import com.aldenex.ac.remote.control.air.conditioner.CloseCallback
import com.aldenex.ac.remote.control.air.conditioner.DelayedTask
import com.aldenex.ac.remote.control.air.conditioner.LayoutPostRunnable
import com.aldenex.ac.remote.control.air.conditioner.PriceFormatter
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionCollector
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionPresenter
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionView
import com.aldenex.ac.remote.control.air.conditioner.ImmersiveHost
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivitySubAllBinding
import com.aldenex.ac.remote.control.air.conditioner.mvp.base.BaseActivity
import kotlinx.coroutines.launch

import java.text.DecimalFormat

class AllSubActivity : BaseActivity<ActivitySubAllBinding, SubscriptionView, SubscriptionPresenter>(), SubscriptionView, ImmersiveHost {
    var fromPage: String = ""

    /**
     * Switches between the trial and the non-trial price groups by the presenter's flag; a null
     * presenter makes the comparison false, so the non-trial layout is shown.
     */
    override fun showPrice(price: String) {
        if (isFinishing) return
        if (presenter?.isTrialPeriod == true) {
            binding().groupWeekPriceByFree3Day.visibility = View.VISIBLE
            binding().groupWeekPriceByNoFree3Day.visibility = View.GONE
            binding().tvWeeklyPriceByFree.text = PriceFormatter.format(
                price, "/", getString(R.string.week),
            )
            binding().tvBtnStartSub.text = getString(R.string.start_free_trial)
        } else {
            binding().groupWeekPriceByFree3Day.visibility = View.GONE
            binding().groupWeekPriceByNoFree3Day.visibility = View.VISIBLE
            binding().tvWeeklyPrice.text = price
            binding().tvBtnStartSub.text = getString(R.string.m_continue)
        }
    }

    /**
     * On success the exit goes through onBackPressed, so the screen only leaves when the close
     * button is already visible; otherwise only the toast appears.
     */
    override fun onSubscribeResult(success: Boolean) {
        if (success) {
            Toast.makeText(this, getString(R.string.subscribed_successfully), Toast.LENGTH_SHORT).show()
            onBackPressed()
        } else {
            Toast.makeText(this, getString(R.string.subscribed_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Worked example: 29990000 / 1000000 = 29.99, and 29.99 / 52 ≈ 0.5767, which formats as
     * "0.58"; with price "$29.99" the regex captures "$", giving the text only, then "$0.58", then
     * per week.
     */
    override fun showYearlyPrice(yearlyPrice: Long, price: String) {
        if (isFinishing) return
        binding().tvYearlyPrice.text = price
        // price is given in micros; show the per-week share of a year
        val result = DecimalFormat("0.00").format(yearlyPrice / 1000000f / 52f)
        // s stays empty when price is empty or starts with a digit, such as "29,99 €", so the
        // weekly share is shown without a symbol.
        var s = ""
        if (price.length != 0) {
            // leading currency symbol of the formatted price
            val match = Regex("^([^\\d\\s.,]+)([\\d\\s.,]+)").find(price)
            if (match != null) {
                s = match.groupValues[1].trim()
            }
        }
        binding().tvYearPerWeek.text = getString(R.string.only) + " " + s + result + " " + getString(R.string.per_week)
    }

    override fun createBinding(): ActivitySubAllBinding {
        return ActivitySubAllBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SubscriptionPresenter = SubscriptionPresenter()

    /**
     * super is not called, so the back key does nothing until the close button becomes visible.
     */
    override fun onBackPressed() {
        if (binding().ivBtnClose.visibility == View.VISIBLE) {
            AdManager.getInstance().showInterstitial(
                this,
                "Inter_ClosePremium",
                AdHelper.adOptions(this),
                CloseCallback(this),
            )
        }
    }

    /**
     * Hides the navigation bar again each time the window regains focus, for example after a
     * dialog or an interstitial closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BaseActivity.hideNavigationBar(window)
        }
    }

    override fun initView() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK),
        )
        BaseActivity.hideNavigationBar(window)
        // A missing extra becomes an empty string, and that is what gets logged.
        fromPage = intent.getStringExtra("from_page") ?: ""
        Analytics.logEvent("premium_origin", fromPage)
        // Runs DelayedTask on the close button's queue 3000 ms after setup.
        binding().ivBtnClose.postDelayed(DelayedTask(this), 3000L)
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val mDisplayMetrics = DisplayMetrics()
        // Real metrics include the system bar areas, which suits the edge-to-edge layout with a
        // hidden navigation bar.
        wm.defaultDisplay.getRealMetrics(mDisplayMetrics)
        val mScreenHeight = mDisplayMetrics.heightPixels
        // post defers the runnables until the views have been attached and laid out, so they can
        // be sized against the full screen height.
        binding().ivTopPoster.post(LayoutPostRunnable(this, mScreenHeight, 0))
        binding().llBottomLay.post(LayoutPostRunnable(mScreenHeight, this))
        // Seeds both price areas with fixed values through the same view methods the presenter
        // calls.
        showPrice("\$9.99")
        showYearlyPrice(29990000L, "\$29.99")

        // The first sku id is paired with the weekly item, which is marked selected on the
        // following line.
        presenter?.skuId = MyApp.skuIds[0]

        binding().clWeeklyItem.isSelected = true
        // A single listener class dispatches on the index: 0 is close, 1 is start, 2 is the weekly
        // item and 3 is the yearly item.
        binding().ivBtnClose.setOnClickListener(ClickListener(0, this))
        binding().tvBtnStartSub.setOnClickListener(ClickListener(1, this))
        binding().clWeeklyItem.setOnClickListener(ClickListener(2, this))
        binding().clYearlyItem.setOnClickListener(ClickListener(3, this))

        // This is launched last, so the collector finds the views and listeners already set up;
        // nothing is launched if the presenter is null.
        presenter?.let { p ->
            p.scope().launch(block = SubscriptionCollector(p, this, null))
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
