/*
 * Shows an air-conditioner remote screen whose state (mode, temperature, wind speed, power and the
 * loaded codes) lives in the presenter and is shared by every update method here. initData reads
 * name, brand and path from the launching intent, resets the presenter's codes and queues a
 * background task on that path to fill them. The screen starts with controls disabled through
 * resetViews, and setControlsEnabled later turns on only the controls backed by a loaded code. The
 * update methods redraw the panel and send a command string built from presenter values through
 * CommandSender. Banner ads follow the lifecycle: loaded in initData, paused in onPause, resumed
 * or hidden in onResume, and destroyed in onDestroy.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldenex.ac.remote.control.air.conditioner.AppExecutors
import com.aldenex.ac.remote.control.air.conditioner.AdCallback
import com.aldenex.ac.remote.control.air.conditioner.AdConfig
import com.aldenex.ac.remote.control.air.conditioner.AdHelper
import com.aldenex.ac.remote.control.air.conditioner.ApiTask
import com.aldenex.ac.remote.control.air.conditioner.AdManager
import com.aldenex.ac.remote.control.air.conditioner.ButtonClickListener
import com.aldenex.ac.remote.control.air.conditioner.ButtonTouchListener
import com.aldenex.ac.remote.control.air.conditioner.CommandSender
import com.aldenex.ac.remote.control.air.conditioner.ExitEvent
import com.aldenex.ac.remote.control.air.conditioner.ExitHelper
import com.aldenex.ac.remote.control.air.conditioner.InsetsListener
import com.aldenex.ac.remote.control.air.conditioner.PresenterCallback
import com.aldenex.ac.remote.control.air.conditioner.ItemClickListener
import com.aldenex.ac.remote.control.air.conditioner.KeyCode
import com.aldenex.ac.remote.control.air.conditioner.AdLifecycleManager
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil
import com.aldenex.ac.remote.control.air.conditioner.PremiumManager
import com.aldenex.ac.remote.control.air.conditioner.Analytics
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivityAcLgBinding
import com.aldenex.ac.remote.control.air.conditioner.mvp.base.BaseActivity
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.com.RlvListBtnAdapter
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity
import com.aldenex.ac.remote.control.air.conditioner.LgContract
import com.aldenex.ac.remote.control.air.conditioner.LgPresenter
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil
import org.greenrobot.eventbus.EventBus

class LgActivity : BaseActivity<ActivityAcLgBinding, LgContract, LgPresenter>(),
    LgContract {

    /**
     * Nulled in onDestroy and always reached through ?., so adapter calls made before initView
     * creates it or after destroy do nothing.
     */
    var listBtnAdapter: RlvListBtnAdapter? = null
    /**
     * Only read in initData: while false, a banner is requested into flBanner.
     */
    var adShown = false


    /**
     * Seeds the presenter with defaults: temperature 26 within the 18..30 range, mode "C", wind
     * speed 1 and windType 1. It also creates fresh, empty code collections, so the clear() calls
     * in initData always have collections to work on.
     */
    override fun createPresenter(): LgPresenter {
        val lgPresenter = LgPresenter()
        lgPresenter.keyCode = KeyCode()
        lgPresenter.remoteName = ""
        lgPresenter.brand = ""
        lgPresenter.path = ""
        lgPresenter.codeText = ""
        lgPresenter.windSpeed = 1
        lgPresenter.temperature = 26
        lgPresenter.mode = "C"
        lgPresenter.powerCode = ""
        lgPresenter.tempUpCode = ""
        lgPresenter.tempDownCode = ""
        lgPresenter.windCode = ""
        lgPresenter.swingCode = ""
        lgPresenter.directionCode = ""
        lgPresenter.modeCode = ""
        lgPresenter.minTemperature = 18
        lgPresenter.maxTemperature = 30
        lgPresenter.windType = 1
        lgPresenter.codeMap = HashMap()
        lgPresenter.keyList = ArrayList()
        lgPresenter.buttonList = ArrayList()
        return lgPresenter
    }

    override fun createBinding(): ActivityAcLgBinding {
        return ActivityAcLgBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: analytics and ad setup run first, then the intent extras are copied into the
     * presenter before the reset and load that depend on path.
     */
    override fun initData() {
        Analytics.logEvent("remote_page_display")
        AdLifecycleManager.getInstance(this).init()
        if (!adShown) {
           binding.flBanner.let {
               AdManager.getInstance().loadBanner(
                    this,
                    it,
                    AdConfig.bannerAdId,
                    "BNAdaptive_Remote",
                    AdCallback(this)
                )
            }
        }
        intent?.let { intent ->
            presenter?.remoteName = intent.getStringExtra("name").toString()
            presenter?.brand = intent.getStringExtra("brand").toString()
            presenter?.path = intent.getStringExtra("path").toString()
            val fromPage = intent.getIntExtra("from_page", 1)
            // Shows the interstitial only for from_page 1, which is also the default when the
            // extra is absent, and only when this is not the first open or openCount exceeds 1.
            // For example, a first open with openCount 1 skips it.
            if (fromPage == 1 && (!MainActivity.isFirstLaunch || MyApp.launchCount > 1)) {
                AdManager.getInstance().showInterstitial(
                    this,
                    "Inter_HomeClick",
                    AdHelper.adOptions(this),
                    null
                )
            }
            binding.tvTitle.text = presenter?.brand

            // Reset the stored codes and load the remote's codes from its path
            presenter?.let { lgPresenter ->
                val path = lgPresenter.path
                // The code fields, temperature bounds and collections are cleared before the task
                // is queued, so the loader starts from an empty state. windType becomes 3 here,
                // unlike the 1 set in createPresenter.
                if (path != null) {
                    lgPresenter.codeIndex = 0
                    lgPresenter.powerCode = ""
                    lgPresenter.tempUpCode = ""
                    lgPresenter.tempDownCode = ""
                    lgPresenter.windCode = ""
                    lgPresenter.swingCode = ""
                    lgPresenter.directionCode = ""
                    lgPresenter.modeCode = ""
                    lgPresenter.minTemperature = 18
                    lgPresenter.maxTemperature = 30
                    lgPresenter.windType = 3
                    lgPresenter.codeMap.clear()
                    lgPresenter.keyList.clear()
                    if (lgPresenter.keyCode != null) {
                        // Runs off the main thread on AppExecutors.io. createPresenter
                        // always sets keyCode, so the task is queued unless keyCode has been
                        // cleared since then.
                        AppExecutors.io.execute(ApiTask(path, PresenterCallback(lgPresenter)))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Zero offset used for the outer edge of the first and last grid columns.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The ad lifecycle is torn down before super.onDestroy. The banner is destroyed afterwards
     * through the still-held binding.
     */
    override fun onDestroy() {
        listBtnAdapter= null
        AdLifecycleManager.getInstance(this).destroy()
        super.onDestroy()
        AdManager.getInstance().destroyBanner(binding.flBanner)



    }

    override fun onPause() {
        super.onPause()
        AdManager.getInstance().pauseBanner(binding.flBanner)
    }

    /**
     * Premium users get both the banner container and the pro button hidden. Everyone else has the
     * paused banner resumed.
     */
    override fun onResume() {
        super.onResume()
        if (!PremiumManager.isPremium()){
            AdManager.getInstance().resumeBanner(
           binding.flBanner
            )
        }else{
            binding.flBanner.visibility = View.GONE
            binding.ivBtnPro.visibility = View.GONE

        }

    }


    override fun initView() {


        // Apply window insets to the root layout
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Only applies on API levels above UPSIDE_DOWN_CAKE (34). Older versions keep the
            // default inset handling.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.lgRoot), InsetsListener())
        }
        // Hides the mode, temperature, wind, timer and indicator groups and disables the controls
        // before any listener can fire.
        resetViews()



        // The callback is always enabled, so system back goes through exitPage instead of the
        // default finish.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitPage()
            }
        })

        binding.ivBack.setOnClickListener(ButtonClickListener(this, 0))
        binding.ivBtnPro.setOnClickListener(ButtonClickListener(this, 1))
        binding.ivBtnPower.setOnClickListener(ButtonClickListener(this, 2))
        binding.ivBtnMode.setOnClickListener(ButtonClickListener(this, 3))
        binding.ivBtnWindSpeed.setOnClickListener(ButtonClickListener(this, 4))
        binding.ivBtnSwing.setOnClickListener(ButtonClickListener(this, 5))
        // Temperature up and down use touch listeners rather than click listeners, with 1 for up
        // and 0 for down.
        binding.ivBtnUp.setOnTouchListener(ButtonTouchListener(this, 1))
        binding.ivBtnDown.setOnTouchListener(ButtonTouchListener(this, 0))

        // listBtnAdapter is not created yet, so only the fixed buttons are affected here. The grid
        // buttons are disabled later through the adapter's own call.
        setControlsEnabled(false)

        binding.rvListBtn.layoutManager = GridLayoutManager(this, 3)
        binding.rvListBtn.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = DensityUtil.dp2px(17f)
                // Each column gets 11.3dp of horizontal spacing in total (0+11.3, 5.7+5.7,
                // 11.3+0), so the three cells keep equal widths. Position 4 gives 4 % 3 = 1, the
                // middle column. A NO_POSITION of -1 gives -1 in Kotlin and falls into the else
                // branch.
                when (position % 3) {
                    0 -> {
                        outRect.left = DEFAULT_VALUE
                        outRect.right = DensityUtil.dp2px(11.3f)
                    }

                    1 -> {
                        outRect.left = DensityUtil.dp2px(5.7f)
                        outRect.right = DensityUtil.dp2px(5.7f)
                    }

                    else -> {
                        outRect.left = DensityUtil.dp2px(11.3f)
                        outRect.right = DEFAULT_VALUE
                    }
                }
            }
        })


        listBtnAdapter = RlvListBtnAdapter()
        binding.rvListBtn.adapter = listBtnAdapter

        listBtnAdapter?.itemClickListener = ItemClickListener(this)
    }

    /**
     * Skipped only when powerOn is explicitly false. A null presenter yields null, which is not
     * false, so the UI still updates. The command joins mode, temperature, "F" and wind speed: "C"
     * at 26 with speed 1 sends "C26F1". Auto sends just "A", and fan and dehumidify leave out the
     * temperature. An unknown mode changes nothing and sends nothing. presenter.mode itself is not
     * updated here.
     */
    fun updateModeUi(mode: String) {
        if (presenter?.powerOn == false) return
        when (mode) {
            "A" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_auto)
                binding.tvModeName.setText(R.string.auto)
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("A")
            }

            "H" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_heat)
                binding.tvModeName.setText(R.string.heat)
                binding.groupTemp.visibility = View.VISIBLE
                CommandSender.send("H" + presenter?.temperature + "F" + presenter?.windSpeed)
            }

            "W" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_fan)
                binding.tvModeName.setText(R.string.fan)
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("WF" + presenter?.windSpeed)
            }

            "C" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_cool)
                binding.tvModeName.setText(R.string.cool)
                binding.groupTemp.visibility = View.VISIBLE
                CommandSender.send("C" + presenter?.temperature + "F" + presenter?.windSpeed)
            }

            "D" -> {
                // Dehumidify has no icon resource: the image is cleared and a literal label is
                // shown.
                binding.ivModeLogo.setImageDrawable(null)
                binding.tvModeName.text = "Dehumidify"
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("DF" + presenter?.windSpeed)
            }

            else -> {}
        }
    }

    /**
     * Only redraws the number from presenter.temperature. Sending the command is left to other
     * callers.
     */
    fun updateTempUi() {
        if (presenter?.powerOn == false) return
        val temp = presenter?.temperature.toString()
        binding.tvTemp.text = temp
    }


    /**
     * Levels 1 to 7 show the first `level` bars and hide the rest, then store the level as
     * windSpeed. Level 0 hides the whole wind group and stores 0. Other values leave both the bars
     * and windSpeed unchanged.
     */
    fun updateWindSpeedUi(level: Int) {
        if (presenter?.powerOn == false) return
        when (level) {
            0 -> {
                binding.groupWind.visibility = View.INVISIBLE
                presenter?.windSpeed = 0
            }

            1 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.INVISIBLE
                binding.ivWindThree.visibility = View.INVISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 1
            }

            2 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.INVISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 2
            }

            3 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 3
            }

            4 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 4
            }

            5 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 5
            }

            6 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.VISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windSpeed = 6
            }

            7 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.VISIBLE
                binding.ivWindSeven.visibility = View.VISIBLE
                presenter?.windSpeed = 7
            }

            else -> {}
        }
        // Sent for every level, including out-of-range ones, using the current mode and
        // temperature. Mode "C" at 24 with level 3 sends "C24F3".
        CommandSender.send(presenter?.mode + presenter?.temperature + "F" + presenter?.windSpeed)
    }


    /**
     * Returns the panel to its powered-off look. Every indicator group is hidden and all controls
     * are disabled.
     */
    fun resetViews() {
        binding.groupTemp.visibility = View.INVISIBLE
        binding.groupTimer.visibility = View.INVISIBLE
        binding.groupMode.visibility = View.INVISIBLE
        binding.groupWind.visibility = View.INVISIBLE
        binding.ivPowerful.visibility = View.INVISIBLE
        setControlsEnabled(false)
    }

    fun exitPage() {
        // The stored preference defaults to false. When it is true, exit is handed to ExitHelper,
        // and if that throws, the page simply finishes.
        val userCanceled = PrefsUtil.get(this, "user_cancel", false) as Boolean
        if (userCanceled){
            try {
                ExitHelper.exit(this)
            } catch (e: Exception) {
                finish()
            }
        }else{ finish()}
        // Posted on every path, after the finish or exit handling has been requested.
        EventBus.getDefault().post(ExitEvent())
    }

    /**
     * The true branch only switches controls on and never turns any off. Callers wanting a clean
     * state should pass false first. Mode is enabled only when modeCode is non-empty, and windType
     * -1 hides the wind group instead of enabling its button. Swing is enabled when either
     * swingCode or directionCode is non-empty. The false branch disables every control and
     * deselects power.
     */
    fun setControlsEnabled(available: Boolean) {
        if (available) {
            binding.ivBtnPower.isSelected = true
            binding.ivBtnUp.isEnabled = true
            binding.textTemp.isEnabled = true
            binding.ivBtnDown.isEnabled = true
            if (!presenter?.modeCode.isNullOrEmpty()) {
                binding.ivBtnMode.isEnabled = true
                binding.textMode.isEnabled = true
            }
            if (presenter?.windType == -1) {
                binding.groupWind.visibility = View.INVISIBLE
            } else {
                binding.ivBtnWindSpeed.isEnabled = true
                binding.textWindSpeed.isEnabled = true
            }


            if (presenter?.swingCode.isNullOrEmpty()) {
                if (!presenter?.directionCode.isNullOrEmpty()) {
                    binding.ivBtnSwing.isEnabled = true
                    binding.textSwing.isEnabled = true
                }
            } else {
                binding.ivBtnSwing.isEnabled = true
                binding.textSwing.isEnabled = true
            }
            listBtnAdapter?.setButtonsEnabled(true)
        } else {
            binding.ivBtnPower.isSelected = false
            binding.ivBtnUp.isEnabled = false
            binding.textTemp.isEnabled = false
            binding.ivBtnDown.isEnabled = false
            binding.ivBtnMode.isEnabled = false
            binding.textMode.isEnabled = false
            binding.ivBtnWindSpeed.isEnabled = false
            binding.textWindSpeed.isEnabled = false
            binding.ivBtnSwing.isEnabled = false
            binding.textSwing.isEnabled = false
            listBtnAdapter?.setButtonsEnabled(false)
        }
    }

    /**
     * Swaps the temperature group with the ivPowerful view. true hides the temperature and shows
     * ivPowerful, and false reverses this.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.groupTemp.visibility = View.INVISIBLE
            binding.ivPowerful.visibility = View.VISIBLE
        } else {
            binding.groupTemp.visibility = View.VISIBLE
            binding.ivPowerful.visibility = View.INVISIBLE
        }
    }
}
