/*
 * Runs the app's main screen. initData copies the remotes from RemoteStore into remoteList, shows
 * them in a horizontal RecyclerView, and picks the pop-ad image by ad variant. refreshDeviceViews
 * switches between the empty layout and the device-list layout, and each layout has its own banner
 * container. The isEmptyState value it leaves behind tells onPause and onResume which banner to
 * act on. onViewClicked handles the header and drawer buttons, and a RefreshEvent re-runs
 * initData. Request codes 1117 and 1118 link the exit-confirm and language pages back to
 * onActivityResult, which finishes or recreates the activity.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.aldenex.ac.remote.control.air.conditioner.AdVariant;
import com.aldenex.ac.remote.control.air.conditioner.Analytics;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.AdManager;
import com.aldenex.ac.remote.control.air.conditioner.PolicyDialog;
import com.aldenex.ac.remote.control.air.conditioner.RefreshEvent;
import com.aldenex.ac.remote.control.air.conditioner.ListItem;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.DialogCancelListener;
import com.aldenex.ac.remote.control.air.conditioner.DialogOkListener;
import com.aldenex.ac.remote.control.air.conditioner.adapter.RemoteListAdapter;
import com.aldenex.ac.remote.control.air.conditioner.MainItemClickListener;
import com.aldenex.ac.remote.control.air.conditioner.base.BaseAty;
import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;
import com.aldenex.ac.remote.control.air.conditioner.PopAdClickListener;
import com.aldenex.ac.remote.control.air.conditioner.RemoteStore;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.ExitConfirmActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.LanguageActivity;
import com.aldenex.ac.remote.control.air.conditioner.AppLauncher;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.AdConfig;
import com.aldenex.ac.remote.control.air.conditioner.ui.ad.BrandListAd;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;
import com.aldenex.ac.remote.control.air.conditioner.ui.view.MyEditText;
import com.aldenex.ac.remote.control.air.conditioner.PolicyHandler;
import com.aldenex.ac.remote.control.air.conditioner.FeedbackHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAty {


    /**
     * Header add button, visible only when at least one remote exists; the binding class fills it
     * and makes it clickable.
     */
    @BindView(R.id.main_add)
    ImageView mMainAdd;

    @BindView(R.id.imgPopAd)
    ImageView mPopAd;

    @BindView(R.id.empty_ad)
    BrandListAd mEmptyAd;

    /**
     * Banner container used in the empty state; onPause, onResume and onDestroy also act on it.
     */
    @BindView(R.id.main_banner_ad_empty)
    FrameLayout mBannerAdEmpty;

    @BindView(R.id.cl_empty_device)
    ConstraintLayout mClEmptyDevice;

    @BindView(R.id.ad)
    BrandListAd mAd;
    /**
     * Banner container used when remotes exist; it pairs with mBannerAdEmpty, and isEmptyState
     * picks between the two.
     */
    @BindView(R.id.main_banner_ad_remote)
    FrameLayout mBannerAd;
    @BindView(R.id.cl_device)
    ConstraintLayout mClDevice;

    /**
     * Drawer panel whose width initViews sets from the screen width.
     */
    @BindView(R.id.cl_drawer)
    FrameLayout mClDrawer;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.rv_remote)
    RecyclerView mRvRemote;


    public TextView titleView;
    public MyEditText editText;

    public RemoteListAdapter remoteAdapter;
    public int currentPosition;

    public static boolean cancelled = false;
    /** Read with MyApp.launchCount by the remote pages' interstitial rule. */
    public static boolean isFirstLaunch = true;
    /**
     * The same list instance is cleared and refilled on every initData, so each new adapter is
     * backed by this one list.
     */
    public final ArrayList<ListItem> remoteList = new ArrayList<>();
    /**
     * Fetched in onCreate; it stays null before onCreate runs.
     */
    public InputMethodManager inputMethodManager;


    // 标记是否是空状态
    public boolean isEmptyState = false;
    public String pendingAction;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public final void initData() {
        // Writes the same reset values as onDestroy, so a RefreshEvent also resets "cancel" and
        // "current_position".
        PrefsUtil.put(this, "cancel", true);
        PrefsUtil.put(this, "current_position", -1);
        remoteList.clear();
        // Keeps the store's order and copies name, path, type and brand into a ListItem for each
        // entry.
        for (RemoteNameBean remoteNameBean : RemoteStore.getRemotes()) {
            remoteList.add(new ListItem(remoteNameBean.getName(), remoteNameBean.getPath(), remoteNameBean.getType(), remoteNameBean.getBrand()));
        }
        int size = remoteList.size();

        // Horizontal and not reversed, so the first remote in the store shows at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvRemote.setLayoutManager(layoutManager);
        // Each call builds a new adapter and attaches it to mRvRemote, replacing the one from the
        // previous call.
        remoteAdapter = new RemoteListAdapter(R.layout.rv_main_item, remoteList);
        remoteAdapter.bindToRecyclerView(mRvRemote);
        remoteAdapter.setNewData(remoteList);
        // Item clicks and child clicks get separate listener instances of the same class, and both
        // hold this activity.
        remoteAdapter.setOnItemClickListener(new MainItemClickListener(this));
        remoteAdapter.setOnItemChildClickListener(new MainItemClickListener(this));

        // Decides the layout by querying RemoteStore again rather than checking remoteList.
        refreshDeviceViews();

        // 按广告变体选择弹出广告图片
        int ad = AdVariant.getVariant();
        // Variant 1, 2 and 3 map to listener index 0, 1 and 2; any other value, including 0, falls
        // to the last image with index 3. For example, variant 2 shows ic_cast_ad with index 1.
        switch (ad) {
            case 1:
                this.mPopAd.setImageResource(R.drawable.ic_remote_ad);
                this.mPopAd.setOnClickListener(new PopAdClickListener(this, 0));
                break;
            case 2:
                this.mPopAd.setImageResource(R.drawable.ic_cast_ad);
                this.mPopAd.setOnClickListener(new PopAdClickListener(this, 1));
                break;
            case 3:
                this.mPopAd.setImageResource(R.drawable.ic_mirror_ad);
                this.mPopAd.setOnClickListener(new PopAdClickListener(this, 2));
                break;
            default:
                this.mPopAd.setImageResource(R.drawable.ic_ps_ad);
                this.mPopAd.setOnClickListener(new PopAdClickListener(this, 3));
                break;
        }
    }

    /**
     * Read only in refreshDeviceViews; while a flag is false, each pass into its branch starts
     * another banner load.
     */
    public boolean remoteBannerLoaded = false;
    public boolean emptyBannerLoaded = false;

    /**
     * 刷新设备列表和空页面的显示状态
     */
    public final void refreshDeviceViews() {
        // A null store counts as empty. isEmptyState is set on both branches, and onPause and
        // onResume use it to pick which banner container they act on, so those calls follow the
        // state last shown here.
        if (RemoteStore.getRemotes() == null || RemoteStore.getRemotes().isEmpty()) {
            // Empty branch: the add button and the device list are hidden, and the empty-device
            // layout is shown.
            isEmptyState = true;
            Analytics.logEvent("main_page_display", "no_remote_main");

            mMainAdd.setVisibility(View.GONE);
            mClEmptyDevice.setVisibility(View.VISIBLE);
            mClDevice.setVisibility(View.GONE);


            //  只为空状态的banner加载广告
            mBannerAdEmpty.setVisibility(View.VISIBLE);
            // 只在第一次为空状态的banner加载广告
            if (!emptyBannerLoaded) {
                // Pauses the device-list banner before loading into the empty container, so the
                // hidden state's banner stops.
                AdManager.getInstance().pauseBanner(mBannerAd);
                // HomeBannerListener gets index 0 here and 1 in the device branch, which lets one
                // listener class tell the two containers apart.
                AdManager.getInstance().loadBanner(
                        MainActivity.this,
                        mBannerAdEmpty,
                        AdConfig.bannerAdId,
                        "BNAdaptive_HomeScreen",
                        new HomeBannerListener(this, 0)
                );
            }else {
                // 如果已经加载过，确保banner显示（会在onResume中恢复）
                mBannerAdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            isEmptyState = false;

            Analytics.logEvent("main_page_display", "with_remote_main");

            mMainAdd.setVisibility(View.VISIBLE);
            mClEmptyDevice.setVisibility(View.GONE);
            mClDevice.setVisibility(View.VISIBLE);

            // 有设备时显示遥控列表banner
            mBannerAd.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the empty banner container still keeps its space in
            // the layout.
            mBannerAdEmpty.setVisibility(View.INVISIBLE);

            // 只在第一次显示有设备banner时加载广告
            if (!remoteBannerLoaded) {
                // Pauses the empty-state banner before loading the device-list one, mirroring the
                // empty branch.
                AdManager.getInstance().pauseBanner(mBannerAdEmpty);
                AdManager.getInstance().loadBanner(
                        MainActivity.this,
                        mBannerAd,
                        AdConfig.bannerAdId,
                        "BNAdaptive_HomeScreen",
                        new HomeBannerListener(this, 1)
                );
            }
        }
    }


    @Override
    public final void initViews() {
        ViewGroup.LayoutParams layoutParams = mClDrawer.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sets the drawer width as a fixed fraction of the screen width; a 1080 px wide screen
        // gives (int) 912.00, which is 912 px.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.84444445f);
        mClDrawer.setLayoutParams(layoutParams);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1117 matches the exit-confirm page started from onBackPressed; only RESULT_OK from
        // it closes this screen.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码和结果码
        if (requestCode == 1117 && resultCode == RESULT_OK) {
            // 关闭当前 Activity
            finish();
        }
        // Code 1118 matches the language page started from the drawer; recreate rebuilds the views
        // so the new locale's strings load.
        if (requestCode == 1118 && resultCode == RESULT_OK) {
            recreate(); // 重建 Activity 加载新的语言
        }
    }


    //返回键操作
    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer. Otherwise it opens the exit-confirm page instead of
        // calling super, so back never finishes this screen directly.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            startActivityForResult(new Intent(this, ExitConfirmActivity.class), 1117);

        }
    }


    //让状态栏图标变黑
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // ORs the flag into the current flags so other system UI flags that are already set are
        // kept.
        int option = decorView.getSystemUiVisibility();
        // 设置状态栏图标颜色为黑色
        //添加SYSTEM_UI_FLAG_LIGHT_STATUS_BAR标志
        option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // Only when the starting intent carries fromStart=true is RESULT_OK reported back to the
        // activity that launched this one.
        if (getIntent()!=null&&getIntent().getBooleanExtra("fromStart",false)){
            setResult(RESULT_OK);
        }
    }

    /**
     * Both banners, either of which may have been loaded in this session, are destroyed before
     * super.onDestroy. After that the prefs get the same reset values initData writes.
     */
    @Override
    public final void onDestroy() {
        AdManager.getInstance().destroyBanner(mBannerAdEmpty);
        AdManager.getInstance().destroyBanner(mBannerAd);
        super.onDestroy();
        PrefsUtil.put(this, "cancel", true);
        PrefsUtil.put(this, "current_position", -1);
    }

    /**
     * Runs on the main thread because initData rebuilds the adapter and changes view
     * visibility.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Besides rebuilding the list and adapter, this resets both prefs and reassigns the pop-ad
        // image and listener.
        initData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 使用对应的banner进行暂停
        AdManager.getInstance().pauseBanner(isEmptyState ? mBannerAdEmpty : mBannerAd);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 使用对应的banner进行恢复
        AdManager.getInstance().resumeBanner(isEmptyState ? mBannerAdEmpty : mBannerAd);
    }

    @OnClick({R.id.iv_draw_menu, R.id.add_remote, R.id.main_add,
            R.id.tv_feedback, R.id.tv_no_find, R.id.tv_share,
            R.id.tv_privacy, R.id.tv_more, R.id.txLanguage, R.id.layoutAdRemote, R.id.layoutAdCast, R.id.layoutAdMirror, R.id.layoutAdPs})
    public void onViewClicked(View view) {
        // Each id handled here also appears in the @OnClick list above; ids not in that list are
        // never passed in.
        switch (view.getId()) {
            case R.id.iv_draw_menu:
                // Opens the drawer only if it is closed, so a repeated tap does nothing.
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.add_remote:
                // Both add buttons open BrandActivity and differ only in the event key, which
                // separates taps on the empty layout from taps on the header.
                MobclickAgent.onEvent(this, "new_main_add_remote", "new_main_add_remote");
                openPage(BrandActivity.class, null);
                break;
            case R.id.main_add:
                MobclickAgent.onEvent(this, "old_main_add_remote", "old_main_add_remote");
                openPage(BrandActivity.class, null);
                break;
            case R.id.tv_feedback:
                // Drawer entries close the drawer before acting, so it is shut when the user
                // returns.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                FeedbackHelper.sendFeedback(this, getString(R.string.app_name));
                break;
            case R.id.tv_no_find:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                NoRemoteDialog.show(this, 2);
                break;
            case R.id.tv_share:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                String shareMsg = getString(R.string.share_msg);
                // Shares plain text ending in a store link built from this package name; any
                // failure to start the chooser is only printed.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Example Publisher");
                    intent.putExtra(Intent.EXTRA_TEXT, shareMsg + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share to"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_privacy:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // The same handler goes to the builder and to both button listeners, with 1 for OK
                // and 2 for cancel.
                PolicyHandler handler = new PolicyHandler(this);

                DialogBuilder builder = new DialogBuilder(this);
                builder.attachHandler(handler);
                builder.message = getText(R.string.policy_close);
                builder.positiveListener = new DialogOkListener(handler,1);
                builder.negativeListener = new DialogCancelListener(handler,2);
                // Back and outside taps cannot dismiss the dialog, so one of the two buttons must
                // be pressed.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;

                PolicyDialog dialog = new PolicyDialog(builder);

                // Text and window colors are forced before show, so the dialog looks the same
                // whatever the theme.
                TextView messageView = dialog.messageView;
                messageView.setTextColor(Color.BLACK); // 强制设置文字颜色为黑色

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }

                dialog.show();
                break;
            case R.id.tv_more:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                try {
                    // When no app can handle the market: URI, ActivityNotFoundException leads to a
                    // toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Publisher")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.no_install_gp), Toast.LENGTH_LONG).show();
                } catch (NullPointerException e) {
                }
                break;
            case R.id.txLanguage:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // Its RESULT_OK comes back under code 1118, which triggers recreate.
                startActivityForResult(new Intent(this, LanguageActivity.class), 1118);
                break;
            // The four sidebar ad entries follow the same pattern: close the drawer, log an event
            // with their own label, then open a package under the shared "02ac_sidebar" tag.
            case  R.id.layoutAdRemote:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Analytics.logEvent("sidebar_click_ad","02remote");
                AppLauncher.openApp(this, "com.aldenex.tv.remote.control.all.tv.controller", "02ac_sidebar");
                break;
            case  R.id.layoutAdCast:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Analytics.logEvent("sidebar_click_ad","02cast");
                AppLauncher.openApp(this, "com.tv.cast.screen.mirroring.remote.control", "02ac_sidebar");
                break;
            case  R.id.layoutAdMirror:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Analytics.logEvent("sidebar_click_ad","02mirror");
                AppLauncher.openApp(this, "com.screen.mirroring.tv.cast.remote", "02ac_sidebar");
                break;
            case  R.id.layoutAdPs:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Analytics.logEvent("sidebar_click_ad","02ps");
                AppLauncher.openApp(this, "ps.remote.play.game.ps4.ps5.controller.playstation.joystick.pad", "02ac_sidebar");
                break;
        }
    }


}
