/*
 * Holds the views of the activity_ac_samsung layout as final fields. Unlike the other bindings it
 * has no inflate or bind method, and its constructor is public, so the caller finds each view
 * itself and passes it in. TimeSelectCallback reads this object from the activity to write a
 * picked timer's hours and to make the timer labels visible. The object stores only references and
 * keeps no state of its own.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.ui.ad.RemoteAd;

/** The views of activity_ac_samsung (SamsungActivity.createBinding looks them up). */
public final class ActivityAcSamsungBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * An extra image on this page that the activity_ac_lg binding lacks; only the layout gives it
     * a role.
     */
    public final ImageView bgUpDown;
    public final FrameLayout flBanner;
    public final Group groupMode;
    public final Group groupTemp;
    public final Group groupWind;
    public final ImageView ivBack;
    public final ImageView ivBtnDown;
    public final ImageView ivBtnMode;
    public final ImageView ivBtnPower;
    public final ImageView ivBtnPro;
    public final ImageView ivBtnSwing;
    public final ImageView ivBtnUp;
    public final ImageView ivBtnWindSpeed;
    public final ImageView ivModeLogo;
    public final ImageView ivPowerful;
    public final ImageView ivSleep;
    public final ImageView ivWindFive;
    public final ImageView ivWindFour;
    public final ImageView ivWindOne;
    public final ImageView ivWindSeven;
    public final ImageView ivWindSix;
    public final ImageView ivWindThree;
    public final ImageView ivWindTwo;
    /**
     * RemoteAd is a custom view from the app's ui.ad package. The binding only holds it, and what
     * it shows depends on that class.
     */
    public final RemoteAd remoteAd;
    public final RecyclerView rvListBtn;
    public final TextView textMode;
    public final TextView textSwing;
    public final TextView textTemp;
    /**
     * The timer labels are made visible by TimeSelectCallback when a matching timer is picked. A
     * key starting with TIMER_OFF reveals the off label; any other key reveals the on label.
     */
    public final TextView textTimerOff;
    public final TextView textTimerOn;
    public final TextView textWindSpeed;
    public final TextView tvModeName;
    public final TextView tvTemp;
    public final TextView tvTempUnit;
    /**
     * Receives the picked hours with an H suffix; for example, a pick of 1.5 is shown as 1.5H.
     */
    public final TextView tvTimeOffHours;
    public final TextView tvTimeOnHours;
    public final TextView tvTitle;

    /**
     * The constructor is public because the activity builds the object itself. Every argument is
     * positional and many share a type, so the order must match the parameter list exactly; a swap
     * compiles and binds the wrong view.
     */
    public ActivityAcSamsungBinding(ConstraintLayout rootView, ImageView bgUpDown, FrameLayout flBanner, Group groupMode, Group groupTemp, Group groupWind, ImageView ivBack, ImageView ivBtnDown, ImageView ivBtnMode, ImageView ivBtnPower, ImageView ivBtnPro, ImageView ivBtnSwing, ImageView ivBtnUp, ImageView ivBtnWindSpeed, ImageView ivModeLogo, ImageView ivPowerful, ImageView ivSleep, ImageView ivWindFive, ImageView ivWindFour, ImageView ivWindOne, ImageView ivWindSeven, ImageView ivWindSix, ImageView ivWindThree, ImageView ivWindTwo, RemoteAd remoteAd, RecyclerView rvListBtn, TextView textMode, TextView textSwing, TextView textTemp, TextView textTimerOff, TextView textTimerOn, TextView textWindSpeed, TextView tvModeName, TextView tvTemp, TextView tvTempUnit, TextView tvTimeOffHours, TextView tvTimeOnHours, TextView tvTitle) {
        this.rootView = rootView;
        this.bgUpDown = bgUpDown;
        this.flBanner = flBanner;
        this.groupMode = groupMode;
        this.groupTemp = groupTemp;
        this.groupWind = groupWind;
        this.ivBack = ivBack;
        this.ivBtnDown = ivBtnDown;
        this.ivBtnMode = ivBtnMode;
        this.ivBtnPower = ivBtnPower;
        this.ivBtnPro = ivBtnPro;
        this.ivBtnSwing = ivBtnSwing;
        this.ivBtnUp = ivBtnUp;
        this.ivBtnWindSpeed = ivBtnWindSpeed;
        this.ivModeLogo = ivModeLogo;
        this.ivPowerful = ivPowerful;
        this.ivSleep = ivSleep;
        this.ivWindFive = ivWindFive;
        this.ivWindFour = ivWindFour;
        this.ivWindOne = ivWindOne;
        this.ivWindSeven = ivWindSeven;
        this.ivWindSix = ivWindSix;
        this.ivWindThree = ivWindThree;
        this.ivWindTwo = ivWindTwo;
        this.remoteAd = remoteAd;
        this.rvListBtn = rvListBtn;
        this.textMode = textMode;
        this.textSwing = textSwing;
        this.textTemp = textTemp;
        this.textTimerOff = textTimerOff;
        this.textTimerOn = textTimerOn;
        this.textWindSpeed = textWindSpeed;
        this.tvModeName = tvModeName;
        this.tvTemp = tvTemp;
        this.tvTempUnit = tvTempUnit;
        this.tvTimeOffHours = tvTimeOffHours;
        this.tvTimeOnHours = tvTimeOnHours;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root that was passed in, so the activity can hand it to setContentView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
