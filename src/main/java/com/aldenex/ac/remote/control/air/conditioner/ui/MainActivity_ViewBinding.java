/*
 * Fills MainActivity's view fields from a root view and attaches a ViewClickListener to thirteen
 * clickable views. Each listener gets its own index from 0 to 12, used once. The constructor
 * stores each clickable view so that unbind can remove its listener later. unbind clears the
 * activity's view fields and those listeners and sets target to null, so a second call throws. It
 * must run after binding, because it dereferences every stored view.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.ViewClickListener;
import com.aldenex.ac.remote.control.air.conditioner.ui.ad.BrandListAd;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public MainActivity target;

  /**
   * Each stored view field exists only so unbind can detach its listener; apart from main_add,
   * these views are not kept on the activity.
   */
  public View viewMainAdd;

  public View viewDrawMenu;

  public View viewAddRemote;

  public View viewFeedback;

  public View viewNoFind;

  public View viewShare;

  public View viewPrivacy;

  public View viewMore;

  public View viewLanguage;

  public View viewAdRemote;

  public View viewAdCast;

  public View viewAdMirror;

  public View viewAdPs;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // main_add is both a field and a click target. findRequiredView throws if the id is absent,
    // and the description string names what needed it.
    view = Utils.findRequiredView(source, R.id.main_add, "field 'mMainAdd' and method 'onViewClicked'");
    target.mMainAdd = Utils.castView(view, R.id.main_add, "field 'mMainAdd'", ImageView.class);
    viewMainAdd = view;
    // Index 4 belongs to main_add; the drawer views take 5 to 12 in binding order, and the four
    // sidebar ad layouts take 0 to 3.
    view.setOnClickListener(new ViewClickListener(target,4));
    // View-only fields use findRequiredViewAsType, which looks up the view and casts it to the
    // given class in one step.
    target.mPopAd = Utils.findRequiredViewAsType(source, R.id.imgPopAd, "field 'mPopAd'", ImageView.class);
    target.mEmptyAd = Utils.findRequiredViewAsType(source, R.id.empty_ad, "field 'mEmptyAd'", BrandListAd.class);
    target.mBannerAdEmpty = Utils.findRequiredViewAsType(source, R.id.main_banner_ad_empty, "field 'mBannerAdEmpty'", FrameLayout.class);
    target.mClEmptyDevice = Utils.findRequiredViewAsType(source, R.id.cl_empty_device, "field 'mClEmptyDevice'", ConstraintLayout.class);
    target.mAd = Utils.findRequiredViewAsType(source, R.id.ad, "field 'mAd'", BrandListAd.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.main_banner_ad_remote, "field 'mBannerAd'", FrameLayout.class);
    target.mClDevice = Utils.findRequiredViewAsType(source, R.id.cl_device, "field 'mClDevice'", ConstraintLayout.class);
    target.mClDrawer = Utils.findRequiredViewAsType(source, R.id.cl_drawer, "field 'mClDrawer'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRvRemote = Utils.findRequiredViewAsType(source, R.id.rv_remote, "field 'mRvRemote'", RecyclerView.class);
    // Click-only views are found without a cast, because they are used only as View.
    view = Utils.findRequiredView(source, R.id.iv_draw_menu, "method 'onViewClicked'");
    viewDrawMenu = view;
    view.setOnClickListener(new ViewClickListener(target,5));
    view = Utils.findRequiredView(source, R.id.add_remote, "method 'onViewClicked'");
    viewAddRemote = view;
    view.setOnClickListener(new ViewClickListener(target,6));
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new ViewClickListener(target,7));
    view = Utils.findRequiredView(source, R.id.tv_no_find, "method 'onViewClicked'");
    viewNoFind = view;
    view.setOnClickListener(new ViewClickListener(target,8));
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new ViewClickListener(target,9));
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new ViewClickListener(target,10));
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new ViewClickListener(target,11));
    view = Utils.findRequiredView(source, R.id.txLanguage, "method 'onViewClicked'");
    viewLanguage = view;
    view.setOnClickListener(new ViewClickListener(target,12));
    view = Utils.findRequiredView(source, R.id.layoutAdRemote, "method 'onViewClicked'");
    viewAdRemote = view;
    view.setOnClickListener(new ViewClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.layoutAdCast, "method 'onViewClicked'");
    viewAdCast = view;
    view.setOnClickListener(new ViewClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.layoutAdMirror, "method 'onViewClicked'");
    viewAdMirror = view;
    view.setOnClickListener(new ViewClickListener(target,2));
    view = Utils.findRequiredView(source, R.id.layoutAdPs, "method 'onViewClicked'");
    viewAdPs = view;
    view.setOnClickListener(new ViewClickListener(target,3));
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // target is read and cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.mMainAdd = null;
    target.mPopAd = null;
    target.mEmptyAd = null;
    target.mBannerAdEmpty = null;
    target.mClEmptyDevice = null;
    target.mAd = null;
    target.mBannerAd = null;
    target.mClDevice = null;
    target.mClDrawer = null;
    target.mDrawerLayout = null;
    target.mRvRemote = null;

    // Each listener is removed before its view reference is dropped, so the views no longer
    // reference the listeners built around target.
    viewMainAdd.setOnClickListener(null);
    viewMainAdd = null;
    viewDrawMenu.setOnClickListener(null);
    viewDrawMenu = null;
    viewAddRemote.setOnClickListener(null);
    viewAddRemote = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewNoFind.setOnClickListener(null);
    viewNoFind = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewAdRemote.setOnClickListener(null);
    viewAdRemote = null;
    viewAdCast.setOnClickListener(null);
    viewAdCast = null;
    viewAdMirror.setOnClickListener(null);
    viewAdMirror = null;
    viewAdPs.setOnClickListener(null);
    viewAdPs = null;
  }
}
