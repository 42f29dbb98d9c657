/*
 * Runs a subscription screen for a single weekly plan, driven by the same presenter and collector
 * flow as the other subscription screens. showPrice writes one price line whose wording depends on
 * the presenter's trial flag, and showYearlyPrice does nothing. initView reads the origin page
 * first, because onBackPressed branches on it. Once the close button is visible, back either
 * forwards a "start_auto" origin straight to MainActivity or shows the closing interstitial.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub

import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

import com.aldenex.ac.remote.control.air.conditioner.AdHelper
import com.aldenex.ac.remote.control.air.conditioner.AdManager
import com.aldenex.ac.remote.control.air.conditioner.Analytics
import com.aldenex.ac.remote.control.air.conditioner.CloseCallback
import com.aldenex.ac.remote.control.air.conditioner.WeeklySubClickListener
import com.aldenex.ac.remote.control.air.conditioner.DelayedRunnable
import com.aldenex.ac.remote.control.air.conditioner.ImmersiveHost
import com.aldenex.ac.remote.control.air.conditioner.LayoutPostRunnable
import com.aldenex.ac.remote.control.air.conditioner.PriceFormatter
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionCollector
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionPresenter
import com.aldenex.ac.remote.control.air.conditioner.SubscriptionView
import com.aldenex.ac.remote.control.air.conditioner.TrialPriceFormatter
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivitySubWeeklyBinding
import com.aldenex.ac.remote.control.air.conditioner.mvp.base.BaseActivity
import kotlinx.coroutines.launch
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity

class WeeklySubActivity : BaseActivity<ActivitySubWeeklyBinding, SubscriptionView, SubscriptionPresenter>(), SubscriptionView, ImmersiveHost {
    var fromPage: String = ""

    /**
     * A null presenter counts as not in trial; the trial branch builds the free-trial phrase
     * followed by the price, for example the trial text, then "$9.99", then "/" and week.
     */
    override fun showPrice(price: String) {
        if (presenter?.isTrialPeriod == true) {
            binding().tvWeeklyPriceInfo.text = TrialPriceFormatter.format(
                StringBuilder().append(getString(R.string.try_3_days_free)).append(", ")
                    .append(getString(R.string.then)).append(" ").append(price),
                "/", getString(
                    R.string.week,
                ),
            )
            binding().tvBtnStartSub.text = getString(R.string.start_free_trial)
        } else {
            binding().tvWeeklyPriceInfo.text = PriceFormatter.format(
                price, "/", getString(R.string.week),
            )
            binding().tvBtnStartSub.text = getString(R.string.m_continue)
        }
    }

    /**
     * A successful purchase only closes the screen if onBackPressed finds the close button
     * visible.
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
     * Left empty because this screen binds no yearly price views.
     */
    override fun showYearlyPrice(yearlyPrice: Long, price: String) {}

    override fun createBinding(): ActivitySubWeeklyBinding {
        return ActivitySubWeeklyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SubscriptionPresenter = SubscriptionPresenter()

    /**
     * super is not called, so back is ignored while the close button is hidden.
     */
    override fun onBackPressed() {
        if (binding().ivBtnClose.visibility == View.VISIBLE) {
            // A screen opened with "start_auto" hands that origin on to MainActivity and finishes,
            // with no interstitial.
            if (fromPage == "start_auto") {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("from_page", "start_auto")
                startActivity(intent)
                finish()
                // Called right after finish, so the fade applies to this screen's exit.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } else {
                AdManager.getInstance().showInterstitial(
                    this, "Inter_ClosePremium",
                    AdHelper.adOptions(this), CloseCallback(this),
                )
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BaseActivity.hideNavigationBar(window)
        }
    }

    override fun initView() {
        // Read before anything else because onBackPressed compares it with "start_auto"; a missing
        // extra becomes an empty string.
        fromPage = intent.getStringExtra("from_page") ?: ""
        Analytics.logEvent("premium_origin", fromPage)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK),
        )
        BaseActivity.hideNavigationBar(window)

        // Runs DelayedRunnable with argument 15 on the close button's queue 3000 ms after setup.
        binding().ivBtnClose.postDelayed(DelayedRunnable(this, 15), 3000L)
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val mDisplayMetrics = DisplayMetrics()
        // Real metrics include the system bar areas, matching the edge-to-edge layout.
        wm.defaultDisplay.getRealMetrics(mDisplayMetrics)
        val mScreenHeight = mDisplayMetrics.heightPixels
        // post defers sizing until the views have been laid out.
        binding().ivTopPoster.post(LayoutPostRunnable(this, mScreenHeight, 0))
        binding().llBottomLay.post(LayoutPostRunnable(mScreenHeight, this))
        // Here the activity comes first and the index second: 0 is close and 1 is start.
        binding().ivBtnClose.setOnClickListener(WeeklySubClickListener(this, 0))
        binding().tvBtnStartSub.setOnClickListener(WeeklySubClickListener(this, 1))
        // Only the weekly price is seeded, through the same method the presenter calls.
        showPrice("\$9.99")
        // Launched after all setup is done; nothing is launched if the presenter is null.
        presenter?.let { p ->
            p.scope().launch(block = SubscriptionCollector(p, this, null))
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
