/*
 * Binds TestActivity's fields to the views under the given root and sends clicks on the retry text
 * and the back icon to onViewClicked. It keeps those two views so that unbind can detach their
 * listeners. The constructor runs once per target, after the layout is inflated. unbind clears
 * every field it set, then the listeners, and may run only once, because it clears target and
 * refuses a second call.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.ui.ad.RemoteAd;
import com.aldenex.ac.remote.control.air.conditioner.ui.view.TextRoundProgress;

/**
 * Looks up TestActivity's views and sends retry and back clicks to onViewClicked. unbind
 * reverses both.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  public TestActivity target;

  /**
   * Held only so unbind can remove the retry listener; viewBack below is held for the same reason.
   */
  public View viewRetry;

  public View viewBack;

  /**
   * Each findRequired lookup throws when the id is absent or its view has another type, with the
   * quoted field name in the message. A layout change that drops or retypes one of these ids
   * therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // view is reused for the two views that also get a click listener: findRequiredView fetches
    // it, castView checks its type, and the same instance is stored in the matching field.
    View view;
    target.mTvTestRemote = Utils.findRequiredViewAsType(source, R.id.tv_test_remote, "field 'mTvTestRemote'", TextView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mBgUpDown = Utils.findRequiredViewAsType(source, R.id.bg_up_down, "field 'mBgUpDown'", ImageView.class);
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mBottomPower = Utils.findRequiredViewAsType(source, R.id.bottom_power, "field 'mBottomPower'", ImageView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    target.mBottomMode = Utils.findRequiredViewAsType(source, R.id.bottom_mode, "field 'mBottomMode'", ImageView.class);
    target.mIvMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'mIvMode'", ImageView.class);
    target.mBottomWindSpeed = Utils.findRequiredViewAsType(source, R.id.bottom_wind_speed, "field 'mBottomWindSpeed'", ImageView.class);
    target.mIvWindSpeed = Utils.findRequiredViewAsType(source, R.id.iv_wind_speed, "field 'mIvWindSpeed'", ImageView.class);
    target.mBottomSwing = Utils.findRequiredViewAsType(source, R.id.bottom_swing, "field 'mBottomSwing'", ImageView.class);
    target.mIvSwing = Utils.findRequiredViewAsType(source, R.id.iv_swing, "field 'mIvSwing'", ImageView.class);
    target.mUp = Utils.findRequiredViewAsType(source, R.id.up, "field 'mUp'", View.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.down, "field 'mDown'", View.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mMode'", ImageView.class);
    target.mScreen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'mScreen'", ImageView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", TextView.class);
    // The typed lookups also cover the app's own views, so the layout must declare R.id.test_ad as
    // a RemoteAd and R.id.normal_progress as a TextRoundProgress.
    target.mTestAd = Utils.findRequiredViewAsType(source, R.id.test_ad, "field 'mTestAd'", RemoteAd.class);
    target.mClTest = Utils.findRequiredViewAsType(source, R.id.cl_test, "field 'mClTest'", ConstraintLayout.class);
    target.mTvModeBtn = Utils.findRequiredViewAsType(source, R.id.tvBtnMode, "field 'mTvModeBtn'", TextView.class);
    target.mTvSwingBtn = Utils.findRequiredViewAsType(source, R.id.tv_swing, "field 'mTvSwingBtn'", TextView.class);
    target.mTvWindSpeedBtn = Utils.findRequiredViewAsType(source, R.id.wind_speed, "field 'mTvWindSpeedBtn'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'mTvWindSpeed'", TextView.class);
    target.mNormalProgress = Utils.findRequiredViewAsType(source, R.id.normal_progress, "field 'mNormalProgress'", TextRoundProgress.class);
    target.mTvLoadTip = Utils.findRequiredViewAsType(source, R.id.tv_load_tip, "field 'mTvLoadTip'", TextView.class);
    target.mIvWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'mIvWifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry' and method 'onViewClicked'");
    target.mTvRetry = Utils.castView(view, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
    viewRetry = view;
    // DebouncingOnClickListener ignores further clicks until its static enabled flag is set again
    // after the first click, so rapid taps reach onViewClicked once; AppTest resets that flag
    // before each test.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked with the clicked view: retry here, and back
        // below.
        target.onViewClicked(p0);
      }
    });
    // mTestBanner is also the anchor that TestRunnable uses to show the test popup at the bottom.
    target.mTestBanner = Utils.findRequiredViewAsType(source, R.id.ad_test_banner, "field 'mTestBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven wind icons are bound one by one, each as a required ImageView.
    target.mIvWindOne = Utils.findRequiredViewAsType(source, R.id.iv_wind_one, "field 'mIvWindOne'", ImageView.class);
    target.mIvWindTwo = Utils.findRequiredViewAsType(source, R.id.iv_wind_two, "field 'mIvWindTwo'", ImageView.class);
    target.mIvWindThree = Utils.findRequiredViewAsType(source, R.id.iv_wind_three, "field 'mIvWindThree'", ImageView.class);
    target.mIvWindFour = Utils.findRequiredViewAsType(source, R.id.iv_wind_four, "field 'mIvWindFour'", ImageView.class);
    target.mIvWindFive = Utils.findRequiredViewAsType(source, R.id.iv_wind_five, "field 'mIvWindFive'", ImageView.class);
    target.mIvWindSix = Utils.findRequiredViewAsType(source, R.id.iv_wind_six, "field 'mIvWindSix'", ImageView.class);
    target.mIvWindSeven = Utils.findRequiredViewAsType(source, R.id.iv_wind_seven, "field 'mIvWindSeven'", ImageView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mBrand'", TextView.class);
  }

  /**
   * target is read and cleared first, so a repeated call throws IllegalStateException before it
   * touches any field.
   */
  @Override
  public final void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer references its views
    // after unbinding.
    target.mTvTestRemote = null;
    target.mTvPage = null;
    target.mBgUpDown = null;
    target.mIvUp = null;
    target.mIvDown = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvPower = null;
    target.mBottomPower = null;
    target.mIvPower = null;
    target.mBottomMode = null;
    target.mIvMode = null;
    target.mBottomWindSpeed = null;
    target.mIvWindSpeed = null;
    target.mBottomSwing = null;
    target.mIvSwing = null;
    target.mUp = null;
    target.mDown = null;
    target.mMode = null;
    target.mScreen = null;
    target.mTemp = null;
    target.mTestAd = null;
    target.mClTest = null;
    target.mTvModeBtn = null;
    target.mTvSwingBtn = null;
    target.mTvWindSpeedBtn = null;
    target.mTvBrandName = null;
    target.mUnit = null;
    target.mTvDegree = null;
    target.mTvMode = null;
    target.mTvWindSpeed = null;
    target.mNormalProgress = null;
    target.mTvLoadTip = null;
    target.mIvWifi = null;
    target.mTvRetry = null;
    target.mTestBanner = null;
    target.mIvBack = null;
    target.mIvWindOne = null;
    target.mIvWindTwo = null;
    target.mIvWindThree = null;
    target.mIvWindFour = null;
    target.mIvWindFive = null;
    target.mIvWindSix = null;
    target.mIvWindSeven = null;
    target.mBrand = null;

    // Each anonymous listener captures target, so detaching them breaks the link from these views
    // back to the activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
