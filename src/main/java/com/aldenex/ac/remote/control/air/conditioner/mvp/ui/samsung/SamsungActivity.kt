/*
 * Runs a remote-control screen for one air conditioner. It builds its view binding by hand,
 * attaches listeners to the buttons and to a three-column list, and mirrors the presenter's mode,
 * temperature and wind level in the views while sending matching command strings through
 * CommandSender. initData takes name, brand and path from the launching intent, resets the
 * presenter's codes and, when a model is set, runs ApiTask on the io executor with a
 * PresenterCallback. Controls start disabled and are switched by setControlsEnabled, which reads
 * the presenter's loaded codes. Banner calls follow the activity's pause, resume and destroy
 * callbacks.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.aldenex.ac.remote.control.air.conditioner.AdCallback
import com.aldenex.ac.remote.control.air.conditioner.AdConfig
import com.aldenex.ac.remote.control.air.conditioner.AdHelper
import com.aldenex.ac.remote.control.air.conditioner.AdLifecycleManager
import com.aldenex.ac.remote.control.air.conditioner.Analytics
import com.aldenex.ac.remote.control.air.conditioner.AppExecutors
import com.aldenex.ac.remote.control.air.conditioner.AdManager
import com.aldenex.ac.remote.control.air.conditioner.ClickListener
import com.aldenex.ac.remote.control.air.conditioner.CommandSender
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil
import com.aldenex.ac.remote.control.air.conditioner.ExitEvent
import com.aldenex.ac.remote.control.air.conditioner.ExitHelper
import com.aldenex.ac.remote.control.air.conditioner.InsetsListener
import com.aldenex.ac.remote.control.air.conditioner.ItemClickListener
import com.aldenex.ac.remote.control.air.conditioner.ApiTask
import com.aldenex.ac.remote.control.air.conditioner.PremiumManager
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil
import com.aldenex.ac.remote.control.air.conditioner.PresenterCallback
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.RemoteModel
import com.aldenex.ac.remote.control.air.conditioner.SamsungPresenter
import com.aldenex.ac.remote.control.air.conditioner.SamsungView
import com.aldenex.ac.remote.control.air.conditioner.TouchListener
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivityAcSamsungBinding
import com.aldenex.ac.remote.control.air.conditioner.mvp.base.BaseActivity
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.com.RlvListBtnAdapter
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity
import com.aldenex.ac.remote.control.air.conditioner.ui.ad.RemoteAd
import com.aldenex.ac.remote.control.air.conditioner.ui.view.StatusBarView
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own SamsungView, so it fills the view slot of the base class's binding, view
 * and presenter types; the binding and presenter come from the two factory methods below.
 */
class SamsungActivity : BaseActivity<ActivityAcSamsungBinding, SamsungView, SamsungPresenter>(), SamsungView {

    /**
     * Created at the end of initView and set to null in onDestroy; setControlsEnabled reaches it
     * through a safe call, so calls before initView or after destroy skip it.
     */
    var listBtnAdapter: RlvListBtnAdapter? = null
    /**
     * Checked in initData; while it is false a banner load is requested for flBanner.
     */
    var isAdLoaded = false

    /**
     * Inflates the layout with no parent and looks up each child by ID in a fixed order. id is
     * updated before every lookup, so it always holds the ID being looked up. The return inside
     * run leaves createBinding directly because run is inline; a failed lookup leaves only the run
     * block.
     */
    override fun createBinding(): ActivityAcSamsungBinding {
        val view = layoutInflater.inflate(R.layout.activity_ac_samsung, null, false)
        var id = R.id.bg_up_down
        // A missing required child leaves the block and ends in the exception below
        run {
            val bgUpDown = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.clScreen
            // Some views, such as this one, are looked up only to confirm they exist; their
            // results are not passed to the binding constructor.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.flBanner
            val flBanner = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.groupMode
            val groupMode = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.groupTemp
            val groupTemp = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.groupWind
            val groupWind = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnDown
            val ivBtnDown = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnMode
            val ivBtnMode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnPower
            val ivBtnPower = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnPro
            val ivBtnPro = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnSwing
            val ivBtnSwing = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnUp
            val ivBtnUp = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivBtnWindSpeed
            val ivBtnWindSpeed = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivModeLogo
            val ivModeLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivPowerful
            val ivPowerful = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivSleep
            val ivSleep = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindFive
            val ivWindFive = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindFour
            val ivWindFour = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindOne
            val ivWindOne = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindSeven
            val ivWindSeven = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindSix
            val ivWindSix = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindThree
            val ivWindThree = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWindTwo
            val ivWindTwo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.nsvBtnLay
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.remoteAd
            val remoteAd = ViewBindings.findChildViewById<RemoteAd>(view, id) ?: return@run
            id = R.id.rvListBtn
            val rvListBtn = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // This cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            id = R.id.statusBar
            ViewBindings.findChildViewById<StatusBarView>(view, id) ?: return@run
            id = R.id.textMode
            val textMode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textPower
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textSwing
            val textSwing = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textTemp
            val textTemp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textTimerOff
            val textTimerOff = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textTimerOn
            val textTimerOn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textWindSpeed
            val textWindSpeed = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvBrandName
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvModeName
            val tvModeName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTemp
            val tvTemp = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTempUnit
            val tvTempUnit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTimeOffHours
            val tvTimeOffHours = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTimeOnHours
            val tvTimeOnHours = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvWindSpeed
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Reached only when every lookup succeeded; the arguments follow the binding
            // constructor's parameter order, root first.
            return ActivityAcSamsungBinding(
                root,
                bgUpDown, flBanner, groupMode, groupTemp, groupWind,
                ivBack, ivBtnDown, ivBtnMode, ivBtnPower, ivBtnPro,
                ivBtnSwing, ivBtnUp, ivBtnWindSpeed, ivModeLogo, ivPowerful,
                ivSleep, ivWindFive, ivWindFour, ivWindOne, ivWindSeven,
                ivWindSix, ivWindThree, ivWindTwo, remoteAd, rvListBtn,
                textMode, textSwing, textTemp, textTimerOff, textTimerOn,
                textWindSpeed, tvModeName, tvTemp, tvTempUnit, tvTimeOffHours,
                tvTimeOnHours, tvTitle
            )
        }
        // getResourceName gives the full name of the last ID tried, in the form package:id/name,
        // so the message names the view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fills every presenter field with a start value: empty codes, temperature 26 inside the 18 to
     * 30 range, wind level 1, mode C and new empty collections. Later code can then call clear()
     * on the collections and read the codes without a null check.
     */
    override fun createPresenter(): SamsungPresenter {
        val samsungPresenter = SamsungPresenter()
        samsungPresenter.model = RemoteModel()
        samsungPresenter.name = ""
        samsungPresenter.brand = ""
        samsungPresenter.path = ""
        samsungPresenter.codeText = ""
        samsungPresenter.windLevel = 1
        samsungPresenter.temp = 26
        samsungPresenter.mode = "C"
        samsungPresenter.powerCode = ""
        samsungPresenter.upCode = ""
        samsungPresenter.downCode = ""
        samsungPresenter.modeCode = ""
        samsungPresenter.timerOnCode = ""
        samsungPresenter.timerOffCode = ""
        samsungPresenter.auxCode = ""
        samsungPresenter.windCode = ""
        samsungPresenter.minTemp = 18
        samsungPresenter.maxTemp = 30
        // windType starts at 1, and initData sets it to 3 before loading codes. setControlsEnabled
        // treats -1 differently from every other value.
        samsungPresenter.windType = 1
        samsungPresenter.modeCodes = HashMap()
        samsungPresenter.btnList = ArrayList()
        samsungPresenter.nameList = ArrayList()
        samsungPresenter.codeList = ArrayList()
        return samsungPresenter
    }

    override fun initData() {

        Analytics.logEvent("remote_page_display")

        // Initialized here and destroyed in onDestroy, so the two calls frame the activity's life.
        AdLifecycleManager.getInstance(this).init()


        if (!isAdLoaded) {
            AdManager.getInstance().loadBanner(
                this, binding.flBanner,
                AdConfig.bannerAdId,
                "BNAdaptive_Remote",
                AdCallback(this)
            )
        }
        // getStringExtra returns null for a missing extra, and toString() on that null gives the
        // text "null". So name, brand and path are never null after these lines.
        intent?.let { intent ->
            presenter?.name = intent.getStringExtra("name").toString()
            presenter?.brand = intent.getStringExtra("brand").toString()
            presenter?.path = intent.getStringExtra("path").toString()
            // from_page defaults to 1, so a launch without that extra is handled like one from
            // page 1.
            if (intent.getIntExtra("from_page", 1) == 1) {
                // The interstitial is skipped only when MainActivity.isFirstLaunch is true and
                // launchCount is at most 1; for example, isFirstLaunch true with launchCount 2
                // still shows it.
                if (!MainActivity.isFirstLaunch || MyApp.launchCount > 1) {
                    AdManager.getInstance().showInterstitial(this, "Inter_HomeClick", AdHelper.adOptions(this), null)
                }
            }

            binding.tvTitle.text = presenter?.brand
            // pre.path was assigned just above, so this block runs whenever a presenter exists. It
            // resets the code index, every code, the temperature limits, windType and both
            // collections before the request, so values from an earlier load are not kept.
            presenter?.let { pre ->
                pre.path?.let { path ->
                    pre.codeIndex = 0
                    pre.powerCode = ""
                    pre.upCode = ""
                    pre.downCode = ""
                    pre.modeCode = ""
                    pre.timerOnCode = ""
                    pre.timerOffCode = ""
                    pre.auxCode = ""
                    pre.windCode = ""
                    pre.minTemp = 18
                    pre.maxTemp = 30
                    pre.windType = 3
                    pre.modeCodes.clear()
                    pre.btnList.clear()
                    if (pre.model != null) {
                        // The request runs on the io executor, off the main thread.
                        // PresenterCallback receives the presenter, not the activity. When model
                        // is null no request is made and the codes stay empty.
                        AppExecutors.io.execute(ApiTask(path, PresenterCallback(pre)))
                    }
                }
            }
        }
    }

    /**
     * The adapter reference and the ad lifecycle manager are released before super.onDestroy; the
     * banner container is passed to destroyBanner after it.
     */
    override fun onDestroy() {
        listBtnAdapter = null
        AdLifecycleManager.getInstance(this).destroy()
        super.onDestroy()
        AdManager.getInstance().destroyBanner(binding.flBanner)
    }

    override fun onPause() {
        super.onPause()
        AdManager.getInstance().pauseBanner(binding.flBanner)
    }

    /**
     * Premium status is read on every resume, so a change takes effect the next time the screen
     * comes back. Views hidden here are not made visible again anywhere in this class.
     */
    override fun onResume() {
        super.onResume()
        val context = MyApp.appContext
        val premiumStatus = PremiumManager.isPremium()
        if (premiumStatus) {
            // Premium users see neither the banner nor the Pro button
            binding.flBanner.visibility = View.GONE
            binding.ivBtnPro.visibility = View.GONE
        } else {
            AdManager.getInstance().resumeBanner(binding.flBanner)
        }
    }

    /**
     * Installs insets handling, resets the state views, routes back presses, attaches button
     * listeners and sets up the list. resetViews and the later setControlsEnabled(false) both run
     * before the adapter exists, so their setItemsEnabled calls are skipped.
     */
    override fun initView() {
        // The insets listener is installed only above UPSIDE_DOWN_CAKE (API 34), that is on API 35
        // and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.samsungRoot),
                InsetsListener()
            )
        }

        resetViews()

        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press goes to handleExit and not to the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleExit()
                }
            }
        )

        // Each button gets its own ClickListener built with this activity and a distinct integer
        // from 0 to 5.
        binding.ivBack.setOnClickListener(ClickListener(this, 0))
        binding.ivBtnPro.setOnClickListener(ClickListener(this, 1))
        binding.ivBtnPower.setOnClickListener(ClickListener(this, 2))
        binding.ivBtnMode.setOnClickListener(ClickListener(this, 3))
        binding.ivBtnWindSpeed.setOnClickListener(ClickListener(this, 4))
        binding.ivBtnSwing.setOnClickListener(ClickListener(this, 5))
        // Up and down use touch listeners rather than click listeners, built with 1 for up and 0
        // for down.
        binding.ivBtnUp.setOnTouchListener(TouchListener(this, 1))
        binding.ivBtnDown.setOnTouchListener(TouchListener(this, 0))

        setControlsEnabled(false)

        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvListBtn.layoutManager = gridLayoutManager
        // Spacing by column. Every item gets 17dp below it. Column 0 gets 0 left and 11.3 right,
        // column 1 gets 5.7 on each side, and column 2 gets 11.3 left and 0 right. Both gaps total
        // 17dp (11.3 + 5.7), the outer edges get none, and each item loses about 11.3dp of width,
        // so the columns stay close to equal. For example, position 4 gives 4 % 3 = 1, the middle
        // column.
        val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter
                // position. In Kotlin -1 % 3 is -1, so such a view takes the else branch.
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = DensityUtil.dp2px(17f)

                if (position % 3 == 0) {
                    outRect.left = 0
                    outRect.right = DensityUtil.dp2px(11.3f)
                } else if (position % 3 == 1) {
                    outRect.left = DensityUtil.dp2px(5.7f)
                    outRect.right = DensityUtil.dp2px(5.7f)
                } else {
                    outRect.left = DensityUtil.dp2px(11.3f)
                    outRect.right = 0
                }
            }
        }
        binding.rvListBtn.addItemDecoration(itemDecoration)
        listBtnAdapter = RlvListBtnAdapter()
        binding.rvListBtn.adapter = listBtnAdapter
        listBtnAdapter?.clickListener = ItemClickListener(this)
    }

    /**
     * Returns early only when a presenter exists and is not powered on. A mode letter not matched
     * below changes nothing and sends nothing.
     */
    fun updateMode(mode: String) {
        presenter?.let {
            if (!it.powerOn) return
        }
        // Each branch sets the mode icon and label and shows the temperature group only in the
        // modes whose command carries a temperature. It then sends a command made from a mode
        // letter, the current temp and the windLevel. For example, with temp 26 and windLevel 1
        // the branch at the C command sends C26F1.
        when (mode) {
            "\u0041" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_auto)
                binding.tvModeName.setText(R.string.auto)
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("A")
            }

            "\u0043" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_cool)
                binding.tvModeName.setText(R.string.cool)
                binding.groupTemp.visibility = View.VISIBLE
                // A string template turns a null presenter value into the text null, so with no
                // presenter this sends CnullFnull.
                CommandSender.send("C${presenter?.temp}F${presenter?.windLevel}")
            }

            "\u0048" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_heat)
                binding.tvModeName.setText(R.string.heat)
                binding.groupTemp.visibility = View.VISIBLE
                CommandSender.send("H${presenter?.temp}F${presenter?.windLevel}")
            }

            "\u0057" -> {
                binding.ivModeLogo.setImageResource(R.drawable.mode_fan)
                binding.tvModeName.setText(R.string.fan)
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("WF${presenter?.windLevel}")
            }

            "\u0044" -> {
                // This branch clears the icon and sets a fixed English label rather than a string
                // resource.
                binding.ivModeLogo.setImageDrawable(null)
                binding.tvModeName.text = "Dehumidify"
                binding.groupTemp.visibility = View.INVISIBLE
                CommandSender.send("DF${presenter?.windLevel}")
            }
        }
    }

    /**
     * Same power gate as updateMode. The text shows whatever temp the presenter holds; no range
     * check is made here.
     */
    fun updateTemp() {
        presenter?.let {
            if (!it.powerOn) return
        }
        binding.tvTemp.text = presenter?.temp.toString()
    }

    /**
     * Same power gate as updateMode. Level n shows the first n of the seven wind bars, hides the
     * rest and stores n as windLevel; for example, 3 shows One to Three. Level 0 hides the whole
     * wind group instead. Other values change neither the bars nor windLevel.
     */
    fun updateWindSpeed(level: Int) {
        presenter?.let {
            if (!it.powerOn) return
        }
        when (level) {
            0 -> {
                binding.groupWind.visibility = View.INVISIBLE

                presenter?.windLevel = 0
            }

            1 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.INVISIBLE
                binding.ivWindThree.visibility = View.INVISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE

                presenter?.windLevel = 1
            }

            2 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.INVISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE

                presenter?.windLevel = 2
            }

            3 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.INVISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE

                presenter?.windLevel = 3
            }

            4 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.INVISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE

                presenter?.windLevel = 4
            }

            5 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.INVISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windLevel = 5
            }

            6 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.VISIBLE
                binding.ivWindSeven.visibility = View.INVISIBLE
                presenter?.windLevel = 6
            }

            7 -> {
                binding.ivWindOne.visibility = View.VISIBLE
                binding.ivWindTwo.visibility = View.VISIBLE
                binding.ivWindThree.visibility = View.VISIBLE
                binding.ivWindFour.visibility = View.VISIBLE
                binding.ivWindFive.visibility = View.VISIBLE
                binding.ivWindSix.visibility = View.VISIBLE
                binding.ivWindSeven.visibility = View.VISIBLE
                presenter?.windLevel = 7
            }
            else -> {}
        }
        // Sent after every level, including 0 and unmatched values, using the stored mode and
        // temp. For example, mode C, temp 24 and level 3 give C24F3.
        CommandSender.send("${presenter?.mode}${presenter?.temp}F${presenter?.windLevel}")
    }

    /**
     * Hides the sleep, timer, mode, wind, temperature and overlay indicators and disables the
     * controls. Text values and presenter state are left as they are, so they reappear unchanged
     * once their views are shown again.
     */
    fun resetViews() {
        binding.ivSleep.visibility = View.INVISIBLE
        binding.groupTemp.visibility = View.INVISIBLE
        binding.tvTimeOffHours.visibility = View.INVISIBLE
        binding.textTimerOff.visibility = View.INVISIBLE
        binding.tvTimeOnHours.visibility = View.INVISIBLE
        binding.textTimerOn.visibility = View.INVISIBLE
        binding.groupMode.visibility = View.INVISIBLE
        binding.groupWind.visibility = View.INVISIBLE
        binding.ivPowerful.visibility = View.INVISIBLE
        setControlsEnabled(false)
    }

    /**
     * Reads the saved user_cancel flag, which defaults to false. When it is true, ExitHelper.exit
     * is tried and finish is the fallback if it throws; when it is false the activity just
     * finishes. The ExitEvent is posted to the default EventBus after either path.
     */
    fun handleExit() {
        val userCanceled = PrefsUtil.get(this, "user_cancel", false) as Boolean
        if (userCanceled) {
            try {
                ExitHelper.exit(this)
            } catch (e: Exception) {
                finish()
            }
        } else {
            finish()
        }
        EventBus.getDefault().post(ExitEvent())
    }

    /**
     * Enabling is partial. Power selection and the temperature controls always switch on; mode,
     * wind and swing switch on only when the presenter holds the matching data. Disabling turns
     * all of them off. The enabling path never disables anything, so a control enabled by an
     * earlier call stays enabled.
     */
    fun setControlsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ivBtnPower.isSelected = true
            binding.ivBtnUp.isEnabled = true
            binding.textTemp.isEnabled = true
            binding.ivBtnDown.isEnabled = true

            // With no presenter, modeCode reads as null, isNullOrEmpty is true and the mode
            // controls are left as they were.
            if (!presenter?.modeCode.isNullOrEmpty()) {
                binding.ivBtnMode.isEnabled = true
                binding.textMode.isEnabled = true
            }

            // windType -1 hides the wind bars and leaves the wind button unchanged. Any other
            // value enables the button, including the null read when there is no presenter,
            // because null == -1 is false.
            if (presenter?.windType == -1) {
                binding.groupWind.visibility = View.INVISIBLE
            } else {
                binding.ivBtnWindSpeed.isEnabled = true
                binding.textWindSpeed.isEnabled = true
            }

            // Swing is enabled when either timer code is present; the else-if is reached only when
            // timerOnCode is null or empty.
            if (!presenter?.timerOnCode.isNullOrEmpty()) {
                binding.ivBtnSwing.isEnabled = true
                binding.textSwing.isEnabled = true
            } else if (!presenter?.timerOffCode.isNullOrEmpty()) {
                binding.ivBtnSwing.isEnabled = true
                binding.textSwing.isEnabled = true
            }
            listBtnAdapter?.setItemsEnabled(true)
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
            listBtnAdapter?.setItemsEnabled(false)
        }
    }

    /**
     * Only ivPowerful is shown or hidden; resetViews also hides it.
     */
    fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            binding.ivPowerful.visibility = View.VISIBLE
        } else {
            binding.ivPowerful.visibility = View.INVISIBLE
        }
    }
}
