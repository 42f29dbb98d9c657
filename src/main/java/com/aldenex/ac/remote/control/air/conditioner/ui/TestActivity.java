/*
 * Tests infrared remote code sets for one air conditioner brand, one page at a time. initData
 * reads the brand from the launching intent and passes it to loadBrand. loadBrand either uses code
 * files already on disk or downloads the brand's archive and continues through LoadCallback, while
 * showLoadState switches between the loading, failure and loaded views. Each page is one sorted
 * code file: showNextRemote and showPreviousRemote move a 1-based pageIndex around the list with
 * wrap-around and skip positions in skippedPages, then resetRemoteView and loadRemoteCodes rebuild
 * codeMap and the fixed key codes. changeTemperature and showWindSpeed share codeMap, modeType,
 * windSpeed and the temperature bounds to build the key of the code to send.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldenex.ac.remote.control.air.conditioner.ListComparator;
import com.aldenex.ac.remote.control.air.conditioner.CommandSender;
import com.aldenex.ac.remote.control.air.conditioner.AdHelper;
import com.aldenex.ac.remote.control.air.conditioner.InsetsListener;
import com.aldenex.ac.remote.control.air.conditioner.ToastUtil;
import com.aldenex.ac.remote.control.air.conditioner.ActivityHelper;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.Downloader;
import com.aldenex.ac.remote.control.air.conditioner.AdManager;
import com.aldenex.ac.remote.control.air.conditioner.base.BaseAty;
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp;
import com.aldenex.ac.remote.control.air.conditioner.IrSender;
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil;
import com.aldenex.ac.remote.control.air.conditioner.AdConfig;
import com.aldenex.ac.remote.control.air.conditioner.AdLifecycleManager;
import com.aldenex.ac.remote.control.air.conditioner.LoadCallback;
import com.aldenex.ac.remote.control.air.conditioner.CodeFileUtil;
import com.aldenex.ac.remote.control.air.conditioner.PremiumManager;
import com.aldenex.ac.remote.control.air.conditioner.InsetsCallback;
import com.aldenex.ac.remote.control.air.conditioner.PopupClickListener;
import com.aldenex.ac.remote.control.air.conditioner.BrandFileFinder;
import com.aldenex.ac.remote.control.air.conditioner.CallbackRunnable;
import com.aldenex.ac.remote.control.air.conditioner.ui.ad.RemoteAd;
import com.aldenex.ac.remote.control.air.conditioner.ui.view.TextRoundProgress;
import com.aldenex.ac.remote.control.air.conditioner.DownloadCallback;
import com.aldenex.ac.remote.control.air.conditioner.Analytics;
import com.aldenex.ac.remote.control.air.conditioner.ExitEvent;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers onViewClicked, whose switch uses R.id constants as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class TestActivity extends BaseAty {

    @BindView(R.id.tv_test_remote)
    TextView mTvTestRemote;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.bg_up_down)
    ImageView mBgUpDown;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_power)
    TextView mTvPower;
    @BindView(R.id.bottom_power)
    ImageView mBottomPower;
    @BindView(R.id.iv_power)
    ImageView mIvPower;
    @BindView(R.id.bottom_mode)
    ImageView mBottomMode;
    @BindView(R.id.iv_mode)
    ImageView mIvMode;
    @BindView(R.id.bottom_wind_speed)
    ImageView mBottomWindSpeed;
    @BindView(R.id.iv_wind_speed)
    ImageView mIvWindSpeed;
    @BindView(R.id.bottom_swing)
    ImageView mBottomSwing;
    @BindView(R.id.iv_swing)
    ImageView mIvSwing;
    @BindView(R.id.up)
    View mUp;
    @BindView(R.id.down)
    View mDown;
    @BindView(R.id.mode)
    ImageView mMode;
    @BindView(R.id.screen)
    ImageView mScreen;
    @BindView(R.id.temp)
    TextView mTemp;
    @BindView(R.id.test_ad)
    RemoteAd mTestAd;
    @BindView(R.id.cl_test)
    ConstraintLayout mClTest;
    @BindView(R.id.tvBtnMode)
    TextView mTvModeBtn;
    @BindView(R.id.tv_swing)
    TextView mTvSwingBtn;
    @BindView(R.id.wind_speed)
    TextView mTvWindSpeedBtn;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_degree)
    TextView mTvDegree;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_wind_speed)
    TextView mTvWindSpeed;
    @BindView(R.id.normal_progress)
    TextRoundProgress mNormalProgress;
    @BindView(R.id.tv_load_tip)
    TextView mTvLoadTip;
    @BindView(R.id.iv_wifi)
    ImageView mIvWifi;
    @BindView(R.id.tv_retry)
    TextView mTvRetry;
    /**
     * Banner container: hidden in onResume for premium users, otherwise resumed there, paused in
     * onPause and destroyed in onDestroy.
     */
    @BindView(R.id.ad_test_banner)
    FrameLayout mTestBanner;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * First of the seven wind bars; showWindSpeed lights the first n of them for speed n.
     */
    @BindView(R.id.iv_wind_one)
    ImageView mIvWindOne;
    @BindView(R.id.iv_wind_two)
    ImageView mIvWindTwo;
    @BindView(R.id.iv_wind_three)
    ImageView mIvWindThree;
    @BindView(R.id.iv_wind_four)
    ImageView mIvWindFour;
    @BindView(R.id.iv_wind_five)
    ImageView mIvWindFive;
    @BindView(R.id.iv_wind_six)
    ImageView mIvWindSix;
    @BindView(R.id.iv_wind_seven)
    ImageView mIvWindSeven;
    @BindView(R.id.tv_brand)
    TextView mBrand;

    /**
     * Page files sorted by ListComparator; position 0 is shown as page 1.
     */
    public ArrayList<String> pageFiles = new ArrayList<>();
    /**
     * 1-based number of the page on screen, from 1 to pageFiles.size(); loadRemoteCodes turns it
     * into a list position by subtracting one.
     */
    public int pageIndex = 1;
    /**
     * List positions (0-based, compared with pageIndex - 1) that page navigation passes over; the
     * TreeSet keeps them sorted and without duplicates, and onDestroy clears it.
     */
    public final TreeSet<Integer> skippedPages = new TreeSet<>();

    /**
     * Reset to 0 by loadRemoteCodes whenever a new page's codes are read.
     */
    public int stateCode = 0;
    /**
     * Handler built with this activity; onDestroy removes its pending messages with what 1 and
     * drops the reference. A SoftReference can be cleared by the collector, so get() may return
     * null.
     */
    public SoftReference<Handler> handlerRef = new SoftReference<>(new TestHandler(this));
    /**
     * Set true in onResume and false at the end of onDestroy.
     */
    public boolean resumed = false;
    /**
     * Brand name from the brand_type intent extra; used for the status texts, for the
     * extracted-folder check in showLoadState and for the gree swing label, so those paths need it
     * set.
     */
    public String brandType;
    /**
     * Counts page changes, including each skipped page passed over by the recursive navigation;
     * showInterstitialIfNeeded reads it.
     */
    public int pageTurns = 0;

    /**
     * Number of power-like keys found on the current page by loadRemoteCodes.
     */
    public int powerCount = 0;
    /**
     * The codes read from codeMap for the page's fixed keys, emptied before each page loads.
     */
    public String powerOnCode = "", powerOffCode = "", modeCode = "";
    /**
     * Also read from codeMap per page after being reset to empty strings; a non-empty upCode or
     * downCode makes changeTemperature send the page's UP or DOWN code instead of a temperature
     * code.
     */
    public String swingCode, minDegreeCode, maxDegreeCode, maxFanPowerCode, upCode, downCode;
    public String currentFile;
    /**
     * Key-to-code map of the current page file, replaced by CodeFileUtil.parseCodes on each load.
     */
    public ArrayMap<String, String> codeMap = new ArrayMap<>();
    public static final int DEFAULT_INDEX = 0;

    /**
     * minTemp and maxTemp bound the temperature steps, with -1 meaning no bound so no step is
     * made; windSpeed (0 to 7) is part of each temperature key; modeType 1 and 3 select C and H
     * keys, and 4 selects the AI offset keys.
     */
    public int minTemp = -1, maxTemp = -1, windSpeed = 0, modeType;

    public int extraCounter = 0, spareCounter = 0;
    public boolean loaded = false, failed = false;

    /**
     * Created once by showTestPopup and reused afterwards; dismissed on each page change.
     */
    public PopupWindow popupWindow;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        Window window = getWindow();
        InsetsCallback onApplyInsetsCallback = new InsetsCallback(this);
        if (window != null && window.getContext() != null) {
            int statusBarHeight = ActivityHelper.getStatusBarHeight(this);
            window.getDecorView().requestApplyInsets();
            window.getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(window, statusBarHeight, onApplyInsetsCallback));
        }
        AdLifecycleManager.getInstance(this).init();

        // The banner load and loadBrand both run only when the intent carries a brand_type extra;
        // without one, the screen stays as laid out.
        if (getIntent() != null) {
            brandType = getIntent().getStringExtra("brand_type");
            if (brandType != null) {
                // The banner is requested under the placement name BNAdaptive_TestRemote, with
                // TestBannerCallback handling its result.
                AdManager.getInstance().loadBanner(this, mTestBanner, AdConfig.bannerAdId, "BNAdaptive_TestRemote", new TestBannerCallback(this));

                loadBrand(brandType);
            }
        }
    }

    /**
     * Returns the remote to a blank, disabled look before a new page loads. Display texts are
     * hidden, and the wind bars are cleared through showWindSpeed(0), which also sets windSpeed to
     * 0. Mode, wind speed, swing and temperature controls are deselected and disabled. The power
     * button is only deselected here, not disabled.
     */
    public final void resetRemoteView() {
        mBrand.setVisibility(View.INVISIBLE);
        mTvDegree.setVisibility(View.INVISIBLE);
        mUnit.setVisibility(View.INVISIBLE);
        mMode.setVisibility(View.INVISIBLE);
        mTvMode.setVisibility(View.INVISIBLE);
        mTvWindSpeed.setVisibility(View.INVISIBLE);

        showWindSpeed(0);

        mIvPower.setSelected(false);
        mBottomPower.setSelected(false);

        mBottomWindSpeed.setEnabled(false);
        mBottomWindSpeed.setSelected(false);
        mIvWindSpeed.setSelected(false);
        mTvWindSpeedBtn.setTextColor(Color.parseColor("#D7D7D7"));

        mBottomMode.setEnabled(false);
        mBottomMode.setSelected(false);
        mIvMode.setSelected(false);
        mTvModeBtn.setTextColor(Color.parseColor("#D7D7D7"));

        mBottomSwing.setEnabled(false);
        mBottomSwing.setSelected(false);
        mIvSwing.setSelected(false);
        mTvSwingBtn.setTextColor(Color.parseColor("#D7D7D7"));

        mBgUpDown.setImageResource(R.drawable.bg_up_down);
        mIvUp.setSelected(false);
        mIvDown.setSelected(false);
        mTemp.setTextColor(Color.parseColor("#D7D7D7"));
        mIvUp.setEnabled(false);
        mIvDown.setEnabled(false);
        mUp.setEnabled(false);
        mDown.setEnabled(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The popup is dismissed and the field cleared so it does not stay up behind a hidden
        // screen; the next showTestPopup call builds a new one.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdManager.getInstance().pauseBanner(mTestBanner);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        Context context = MyApp.appContext;
        // Premium users never see the banner; for everyone else, the banner paused in onPause is
        // resumed.
        if (PremiumManager.isPremium()) {
            mTestBanner.setVisibility(View.GONE);
        } else {
            AdManager.getInstance().resumeBanner(mTestBanner);
        }

    }

    @Override
    public final void onDestroy() {
        // The banner, handler messages and skipped pages are released before super.onDestroy;
        // resumed is cleared only after it.
        AdManager.getInstance().destroyBanner(mTestBanner);
        // The null checks cover a reference already dropped or cleared by the collector; after
        // this block, handlerRef is null.
        if (handlerRef != null && handlerRef.get() != null) {
            handlerRef.get().removeMessages(1);
            handlerRef = null;
        }
        skippedPages.clear();
        super.onDestroy();
        resumed = false;
    }

    @OnClick({R.id.tv_retry, R.id.iv_back})
    public void onViewClicked(View view) {
        // Retry runs loadBrand again with the same brand, which checks disk and network afresh;
        // back closes the screen.
        switch (view.getId()) {
            case R.id.tv_retry:
                loadBrand(brandType);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void setupTouchListeners() {
        // Called from loadBrand's early path after the first page loads. Power, left and right get
        // TestTouchListener instances told apart by the numbers 4, 5 and 6.
        mTvPower.setTextColor(Color.parseColor("#80000000"));
        mBottomPower.setOnTouchListener(new TestTouchListener(this, 4));
        mIvLeft.setOnTouchListener(new TestTouchListener(this, 5));
        mIvRight.setOnTouchListener(new TestTouchListener(this, 6));
    }

    public final void loadBrand(String brand) {
        // First looks for code files under the lowercase brand name. If any exist, they are
        // sorted, the first file is loaded and shown at once, and touch listeners are attached.
        // Otherwise the loading view is shown, and a LoadCallback for this brand carries the flow
        // on. brand must not be null, since toLowerCase is called on it at once.
        if (BrandFileFinder.findFiles(brand.toLowerCase()).size() > 0) {
            pageFiles = BrandFileFinder.findFiles(brand.toLowerCase());
            Collections.sort(pageFiles, new ListComparator());
            showLoadState(false, false);
            loadRemoteCodes(0);
            showWindSpeed(0);
            setupTouchListeners();
            return;
        }
        showLoadState(true, false);
        LoadCallback callback = new LoadCallback(false, this, brand);
        // The folder name is trimmed and lowercased, and aux becomes aux_, so the lookups below
        // can use a different name from the first check.
        String folderName = brand.toLowerCase().trim();
        if (folderName.equals("aux")) {
            folderName = "aux_";
        }
        File cacheFolder = new File(CodeFileUtil.extractDir, folderName);
        // Downloads when the extracted folder is missing or holds no files; mBrand and
        // mTvBrandName show the brand name meanwhile.
        if (!cacheFolder.exists() || BrandFileFinder.findFiles(folderName).size() <= 0) {
            mBrand.setText(brand);
            mTvBrandName.setText(brand);
            String fileName = folderName + ".7z";
            // Any earlier archive with the same name is deleted before the new download.
            new File(CodeFileUtil.downloadDir, fileName).delete();
            if (Downloader.instance == null) {
                Downloader.instance = new Downloader();
            }
            String url = "https://files.example/ac_remote_v2/" + fileName;
            String downloadDir = CodeFileUtil.downloadDir;
            // This LoadCallback wraps the first one together with the target folder;
            // DownloadCallback receives it along with the download folder and file name, so the
            // flow resumes there when the call finishes.
            LoadCallback downloadCallback = new LoadCallback(cacheFolder, callback);
            // fetch the brand's code archive into the download folder
            Request request = new Request.Builder().url(url).build();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Read, write and connect each time out after 15 seconds; a new client is built for
            // each call.
            builder.readTimeout(15L, TimeUnit.SECONDS);
            builder.writeTimeout(15L, TimeUnit.SECONDS);
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.build().newCall(request).enqueue(new DownloadCallback(downloadCallback, downloadDir, fileName));
        } else {
            // Files are already extracted, so they are sorted, a brand_save event is logged and
            // the callback is run with 0 on the UI thread instead of downloading.
            pageFiles = BrandFileFinder.findFiles(folderName);
            Collections.sort(pageFiles, new ListComparator());
            Analytics.logEvent(this, "brand_save", brand);
            runOnUiThread(new CallbackRunnable(callback, 0));
        }
    }

    // direction 1 raises the temperature, 2 lowers it
    public final void changeTemperature(int direction, int currentTemp) {
        // Any other direction value does nothing. When the page has an UP or DOWN code and codeMap
        // is not empty, that code is sent and the display is left as it is. Otherwise modes 1 and
        // 3 step within minTemp..maxTemp and send the key made of the mode letter, new
        // temperature, F and windSpeed: mode 1 at 24 with windSpeed 2, stepped up, shows 25 and
        // sends C25F2. Mode 4 steps an offset between -2 and 2.
        if (direction != 1) {
            if (direction == 2) {
                if (!TextUtils.isEmpty(downCode) && codeMap.size() > 0) {
                    IrSender.send(this, codeMap.get("DOWN"));
                } else if (modeType != 4) {
                    // A known bound and room below it are both needed; at minTemp nothing changes.
                    // The new value is shown even when no matching key exists, and then nothing is
                    // sent.
                    if (minTemp != -1 && currentTemp > minTemp) {
                        int newTemp = currentTemp - 1;
                        mTvDegree.setText(String.valueOf(newTemp));
                        if (modeType == 1 && codeMap != null && codeMap.containsKey("C" + newTemp + "F" + windSpeed)) {
                            IrSender.send(this, codeMap.get("C" + newTemp + "F" + windSpeed));
                            // Each sent code is logged twice, under mode_temp_wind and
                            // remote_btn_click, with the key as the value.
                            Analytics.logEvent(this, "mode_temp_wind", "C" + newTemp + "F" + windSpeed);
                            Analytics.logEvent(this, "remote_btn_click", "C" + newTemp + "F" + windSpeed);
                        } else if (modeType == 3 && codeMap != null && codeMap.containsKey("H" + newTemp + "F" + windSpeed)) {
                            IrSender.send(this, codeMap.get("H" + newTemp + "F" + windSpeed));
                            Analytics.logEvent(this, "mode_temp_wind", "H" + newTemp + "F" + windSpeed);
                            Analytics.logEvent(this, "remote_btn_click", "H" + newTemp + "F" + windSpeed);
                        }
                    }
                } else if (currentTemp > -2) {
                    // The mode 4 offset goes down to -2 at most: from -1 the new value is -2, and
                    // from -2 this branch is not entered.
                    int newTemp = currentTemp - 1;
                    mTvDegree.setText(String.valueOf(newTemp));
                    // Offset 0 sends AI0; other offsets send AI followed by the signed value, such
                    // as AI-1 or AI2.
                    if (codeMap != null && codeMap.containsKey("AI0") && newTemp == 0) {
                        IrSender.send(this, codeMap.get("AI0"));
                        Analytics.logEvent(this, "mode_temp_wind", "AI0");
                        Analytics.logEvent(this, "remote_btn_click", "AI0");
                    } else if (codeMap != null && codeMap.containsKey("AI" + newTemp)) {
                        IrSender.send(this, codeMap.get("AI" + newTemp));
                        Analytics.logEvent(this, "mode_temp_wind", "AI" + newTemp);
                        Analytics.logEvent(this, "remote_btn_click", "AI" + newTemp);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(upCode) && codeMap.size() > 0) {
            IrSender.send(this, codeMap.get("UP"));
        } else if (modeType != 4) {
            // Mirrors the downward case: at maxTemp, or with maxTemp still -1, nothing changes.
            if (maxTemp != -1 && currentTemp < maxTemp) {
                int newTemp = currentTemp + 1;
                mTvDegree.setText(String.valueOf(newTemp));
                if (modeType == 1 && codeMap != null && codeMap.containsKey("C" + newTemp + "F" + windSpeed)) {
                    IrSender.send(this, codeMap.get("C" + newTemp + "F" + windSpeed));
                    Analytics.logEvent(this, "mode_temp_wind", "C" + newTemp + "F" + windSpeed);
                    Analytics.logEvent(this, "remote_btn_click", "C" + newTemp + "F" + windSpeed);
                } else if (modeType == 3 && codeMap != null && codeMap.containsKey("H" + newTemp + "F" + windSpeed)) {
                    IrSender.send(this, codeMap.get("H" + newTemp + "F" + windSpeed));
                    Analytics.logEvent(this, "mode_temp_wind", "H" + newTemp + "F" + windSpeed);
                    Analytics.logEvent(this, "remote_btn_click", "H" + newTemp + "F" + windSpeed);
                }
            }
        } else if (currentTemp < 2) {
            // The mode 4 offset rises to 2 at most: from 1 the new value is 2, and from 2 this
            // branch is not entered.
            int newTemp = currentTemp + 1;
            mTvDegree.setText(String.valueOf(newTemp));
            if (codeMap != null && codeMap.containsKey("AI0") && newTemp == 0) {
                IrSender.send(this, codeMap.get("AI0"));
                Analytics.logEvent(this, "mode_temp_wind", "AI0");
                Analytics.logEvent(this, "remote_btn_click", "AI0");
            } else if (codeMap != null && codeMap.containsKey("AI" + newTemp)) {
                IrSender.send(this, codeMap.get("AI" + newTemp));
                Analytics.logEvent(this, "mode_temp_wind", "AI" + newTemp);
                Analytics.logEvent(this, "remote_btn_click", "AI" + newTemp);
            }
        }
    }

    public final void showPreviousRemote() {
        // Moves back one page, wrapping from 1 to the last page. pageTurns is counted before the
        // skip check, so each skipped page also adds a turn.
        pageTurns++;
        if (pageIndex == 1) {
            pageIndex = pageFiles.size();
        } else {
            pageIndex--;
        }

        // A skipped position makes it recurse to the page before. The size check stops the
        // recursion once skippedPages holds as many entries as there are pages, and then the page
        // is shown anyway. Example with 4 pages and position 2 skipped: from page 4 the index
        // becomes 3, which is position 2, so it recurses to page 2, and pageTurns grows by 2.
        if (skippedPages.size() < pageFiles.size() && skippedPages.contains(pageIndex - 1)) {
            showPreviousRemote();
            return;
        }

        // The page label reads current/total, such as 3/4.
        mTvPage.setText(pageIndex + "/" + pageFiles.size());

        // The view is reset before the new codes load, so nothing from the previous page stays lit
        // or enabled.
        resetRemoteView();

        loadRemoteCodes(pageIndex);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showInterstitialIfNeeded();
    }

    public final void showNextRemote() {
        // Same as showPreviousRemote in the other direction: from the last page it wraps to 1, and
        // skipped positions are passed over by recursion with the same stop rule and turn
        // counting.
        pageTurns++;
        if (pageIndex == pageFiles.size()) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        if (skippedPages.size() < pageFiles.size() && skippedPages.contains(pageIndex - 1)) {
            showNextRemote();
            return;
        }

        mTvPage.setText(pageIndex + "/" + pageFiles.size());

        resetRemoteView();

        loadRemoteCodes(pageIndex);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showInterstitialIfNeeded();
    }

    public final void loadRemoteCodes(int index) {
        // All per-page codes and counters are emptied first, so a page without a key leaves that
        // code empty rather than keeping the previous page's value. With a null or empty pageFiles
        // only this reset happens, and codeMap keeps its old entries.
        powerCount = 0;
        stateCode = 0;
        powerOnCode = "";
        powerOffCode = "";
        modeCode = "";
        swingCode = "";
        minDegreeCode = "";
        maxDegreeCode = "";
        maxFanPowerCode = "";
        upCode = "";
        downCode = "";
        if (pageFiles != null && pageFiles.size() > 0) {
            codeMap.clear();
            // pages are counted from 1; 0 and 1 both select the first file
            if (index == 1) {
                index = 0;
            } else if (index > 1 && index <= pageFiles.size()) {
                index = index - 1;
            }
            currentFile = pageFiles.get(index);
            codeMap = CodeFileUtil.parseCodes(pageFiles.get(index));

            // Fixed keys are read only when the file yields at least one code.
            if (codeMap.size() > 0) {
                Set<String> keySet = codeMap.keySet();
                // Swing code preference is SWING_UP_DOWN, then SWING, then SWING_LEFT_RIGHT; with
                // none of them present, swingCode stays empty.
                if (keySet.contains("SWING_UP_DOWN")) {
                    swingCode = codeMap.get("SWING_UP_DOWN");
                } else if (keySet.contains("SWING")) {
                    swingCode = codeMap.get("SWING");
                } else if (keySet.contains("SWING_LEFT_RIGHT")) {
                    swingCode = codeMap.get("SWING_LEFT_RIGHT");
                }

                // On gree pages with both swing directions, the button is labelled as vertical
                // swing; every other page uses the plain swing icon and label. brandType must be
                // set here, since equalsIgnoreCase is called on it.
                if (brandType.equalsIgnoreCase("gree")) {
                    if (keySet.contains("SWING_UP_DOWN") && keySet.contains("SWING_LEFT_RIGHT")) {
                        mIvSwing.setImageResource(R.drawable.selector_swing_vertical);
                        mTvSwingBtn.setText("VERTICAL SWING");
                    } else {
                        mIvSwing.setImageResource(R.drawable.bg_swing);
                        mTvSwingBtn.setText("SWING");
                    }
                } else {
                    mIvSwing.setImageResource(R.drawable.bg_swing);
                    mTvSwingBtn.setText("SWING");
                }

                Iterator<String> it = keySet.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys match case-insensitively, and powerCount rises once per power-like key.
                    // POWER, cat_eye and on_off fill both powerOnCode and powerOffCode; POWER_ON
                    // fills only the on code, and the POWER_OFF variants only the off code. When
                    // several keys match, the one last in the map's iteration order wins.
                    if (key.equalsIgnoreCase("POWER") || key.equalsIgnoreCase("cat_eye") || key.equalsIgnoreCase("on_off") || key.equalsIgnoreCase("POWER_ON") || key.equalsIgnoreCase("POWER_OFF") || key.equalsIgnoreCase("POWER_OFF_1") || key.equalsIgnoreCase("POWER_OFF_2")) {
                        powerCount = powerCount + 1;
                        if (key.equalsIgnoreCase("POWER") || key.equalsIgnoreCase("cat_eye") || key.equalsIgnoreCase("on_off") || key.equalsIgnoreCase("POWER_ON")) {
                            powerOnCode = codeMap.get(key);
                        }
                        if (key.equalsIgnoreCase("POWER") || key.equalsIgnoreCase("cat_eye") || key.equalsIgnoreCase("on_off") || key.equalsIgnoreCase("POWER_OFF") || key.equalsIgnoreCase("POWER_OFF_1") || key.equalsIgnoreCase("POWER_OFF_2")) {
                            powerOffCode = codeMap.get(key);
                        }
                    }
                    // The remaining fixed keys each match one name and are copied into their field
                    // when present.
                    if (key.equalsIgnoreCase("MODE")) {
                        modeCode = codeMap.get(key);
                    }
                    if (key.equalsIgnoreCase("MIN_DEGREE")) {
                        minDegreeCode = codeMap.get(key);
                    }
                    if (key.equalsIgnoreCase("MAX_DEGREE")) {
                        maxDegreeCode = codeMap.get(key);
                    }
                    if (key.equalsIgnoreCase("MAX_FAN_POWER")) {
                        maxFanPowerCode = codeMap.get(key);
                    }
                    if (key.equalsIgnoreCase("UP")) {
                        upCode = codeMap.get(key);
                    }
                    if (key.equalsIgnoreCase("DOWN")) {
                        downCode = codeMap.get(key);
                    }
                }
            }
        }
    }

    public final void showInterstitialIfNeeded() {
        // An interstitial is requested only when pageTurns is exactly 2, 4 or 7. Skipped pages
        // also add turns, so a change that moves the count from 1 to 3 passes over the trigger at
        // 2.
        if (pageTurns == 2 || pageTurns == 4 || pageTurns == 7) {
            AdManager.getInstance().showInterstitial(this, "Inter_TestRemote", AdHelper.adOptions(this), null);
        }
    }

    public final void showTestPopup() {
        // A layout is inflated on every call but becomes the content only when the popup is first
        // created; later calls reuse the existing popup and its content.
        View inflate = getLayoutInflater().inflate(R.layout.pop_test, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 56.0f));
        }
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // The wrong and correct buttons are bound to PopupClickListener with 0 and 1 on every
        // call, and the popup is neither focusable nor closed by outside touches.
        popupWindow.getContentView().findViewById(R.id.bg_wrong).setOnClickListener(new PopupClickListener(this, 0));
        popupWindow.getContentView().findViewById(R.id.bg_correct).setOnClickListener(new PopupClickListener(this, 1));
        // Showing is left to a TestRunnable posted on the banner view, so it runs on the UI thread
        // after the current work finishes.
        mTestBanner.post(new TestRunnable(this, 1));
    }

    public final void showLoadState(boolean toast, boolean reload) {
        // With toast true it shows the loading or failure view; with false it shows the loaded
        // state. In both the loading and failure views, the remote layout is hidden.
        if (toast) {
            Analytics.log("test_page_load_display");
            mNormalProgress.setVisibility(View.VISIBLE);
            // loading goes on when online or the brand's files are already extracted
            if ((CommandSender.isNetworkConnected(this) || new File(CodeFileUtil.extractDir, brandType.toLowerCase()).exists())
                    && (!reload || new File(CodeFileUtil.extractDir, brandType.toLowerCase()).exists())) {
                mIvWifi.setVisibility(View.INVISIBLE);
                mTvRetry.setVisibility(View.INVISIBLE);
                mTvBrandName.setVisibility(View.VISIBLE);
                mTvBrandName.setText(brandType);
                mTvLoadTip.setText(R.string.load_source_file);
                mTvLoadTip.setVisibility(View.VISIBLE);
                mClTest.setVisibility(View.GONE);
                return;
            }
            // Reached when the device is offline with no extracted folder, or on a reload with no
            // folder: the wifi icon and retry appear, and a network error toast is shown.
            mIvWifi.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.VISIBLE);
            mTvBrandName.setVisibility(View.INVISIBLE);
            mTvLoadTip.setText(R.string.fail_to_load);
            ToastUtil.show(this, R.string.net_error_tip, Toast.LENGTH_SHORT);
            mTvLoadTip.setVisibility(View.VISIBLE);
            mClTest.setVisibility(View.GONE);
            return;
        }
        // Loaded state: all loading widgets are hidden, and TestRunnable with 0 is posted on the
        // remote layout to run 500 ms later.
        Analytics.log("test_page_display");
        mNormalProgress.setVisibility(View.INVISIBLE);
        mTvLoadTip.setVisibility(View.INVISIBLE);
        mTvBrandName.setVisibility(View.INVISIBLE);
        mIvWifi.setVisibility(View.INVISIBLE);
        mTvRetry.setVisibility(View.INVISIBLE);
        mTvBrandName.setText(brandType);
        mTvLoadTip.setText(R.string.load_successful);
        mClTest.postDelayed(new TestRunnable(this, 0), 500);
    }

    public final void showWindSpeed(int speed) {
        // Lights the first speed bars of the seven and sets windSpeed to speed for values 0 to 7:
        // speed 3 shows bars one to three and makes temperature keys end in F3. Any other value
        // leaves the bars as they were and windSpeed at 0, because windSpeed is cleared before the
        // switch.
        windSpeed = 0;
        switch (speed) {
            case 0:
                mIvWindOne.setVisibility(View.INVISIBLE);
                mIvWindTwo.setVisibility(View.INVISIBLE);
                mIvWindThree.setVisibility(View.INVISIBLE);
                mIvWindFour.setVisibility(View.INVISIBLE);
                mIvWindFive.setVisibility(View.INVISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 0;
                return;
            case 1:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.INVISIBLE);
                mIvWindThree.setVisibility(View.INVISIBLE);
                mIvWindFour.setVisibility(View.INVISIBLE);
                mIvWindFive.setVisibility(View.INVISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 1;
                return;
            case 2:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.INVISIBLE);
                mIvWindFour.setVisibility(View.INVISIBLE);
                mIvWindFive.setVisibility(View.INVISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 2;
                return;
            case 3:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.VISIBLE);
                mIvWindFour.setVisibility(View.INVISIBLE);
                mIvWindFive.setVisibility(View.INVISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 3;
                return;
            case 4:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.VISIBLE);
                mIvWindFour.setVisibility(View.VISIBLE);
                mIvWindFive.setVisibility(View.INVISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 4;
                return;
            case 5:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.VISIBLE);
                mIvWindFour.setVisibility(View.VISIBLE);
                mIvWindFive.setVisibility(View.VISIBLE);
                mIvWindSix.setVisibility(View.INVISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 5;
                return;
            case 6:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.VISIBLE);
                mIvWindFour.setVisibility(View.VISIBLE);
                mIvWindFive.setVisibility(View.VISIBLE);
                mIvWindSix.setVisibility(View.VISIBLE);
                mIvWindSeven.setVisibility(View.INVISIBLE);
                windSpeed = 6;
                return;
            case 7:
                mIvWindOne.setVisibility(View.VISIBLE);
                mIvWindTwo.setVisibility(View.VISIBLE);
                mIvWindThree.setVisibility(View.VISIBLE);
                mIvWindFour.setVisibility(View.VISIBLE);
                mIvWindFive.setVisibility(View.VISIBLE);
                mIvWindSix.setVisibility(View.VISIBLE);
                mIvWindSeven.setVisibility(View.VISIBLE);
                windSpeed = 7;
                return;
            default:
                return;
        }
    }


}
