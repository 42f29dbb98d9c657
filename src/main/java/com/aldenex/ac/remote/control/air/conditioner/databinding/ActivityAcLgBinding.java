/*
 * Holds every view of the activity_ac_lg layout as a final field, each looked up once by id so
 * that callers never call findViewById again. inflate builds the layout without a parent and hands
 * the root to bind. bind casts the root to ConstraintLayout and passes each found view to the
 * private constructor in parameter order. The object keeps no state beyond these references, so a
 * screen creates one, calls setContentView with getRoot, and then reads the fields.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.R;

/** The views of activity_ac_lg. */
public final class ActivityAcLgBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what ViewBinding requires.
     */
    private final ConstraintLayout rootView;
    /**
     * The container for the banner is a plain FrameLayout; whatever fills it adds its own child
     * views.
     */
    public final FrameLayout flBanner;
    /**
     * Each Group sets the visibility of all the views it references at once. A caller hides or
     * shows a whole part of the panel with one call instead of one call per view.
     */
    public final Group groupMode;
    public final Group groupTemp;
    public final Group groupTimer;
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
    /**
     * There are seven wind images, one to seven by name. They are separate fields, so any code
     * that steps through them must list them itself.
     */
    public final ImageView ivWindFive;
    public final ImageView ivWindFour;
    public final ImageView ivWindOne;
    public final ImageView ivWindSeven;
    public final ImageView ivWindSix;
    public final ImageView ivWindThree;
    public final ImageView ivWindTwo;
    /**
     * A RecyclerView shows nothing until a caller gives it a layout manager and an adapter; the
     * binding sets neither.
     */
    public final RecyclerView rvListBtn;
    public final TextView textMode;
    public final TextView textSwing;
    public final TextView textTemp;
    public final TextView textWindSpeed;
    public final TextView tvModeName;
    public final TextView tvTemp;
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to create one. Several parameters share
     * a type, so swapping two ImageView arguments would still compile but would wire the wrong
     * views.
     */
    private ActivityAcLgBinding(ConstraintLayout rootView, FrameLayout flBanner, Group groupMode, Group groupTemp, Group groupTimer, Group groupWind, ImageView ivBack, ImageView ivBtnDown, ImageView ivBtnMode, ImageView ivBtnPower, ImageView ivBtnPro, ImageView ivBtnSwing, ImageView ivBtnUp, ImageView ivBtnWindSpeed, ImageView ivModeLogo, ImageView ivPowerful, ImageView ivWindFive, ImageView ivWindFour, ImageView ivWindOne, ImageView ivWindSeven, ImageView ivWindSix, ImageView ivWindThree, ImageView ivWindTwo, RecyclerView rvListBtn, TextView textMode, TextView textSwing, TextView textTemp, TextView textWindSpeed, TextView tvModeName, TextView tvTemp, TextView tvTitle) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.groupMode = groupMode;
        this.groupTemp = groupTemp;
        this.groupTimer = groupTimer;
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
        this.ivWindFive = ivWindFive;
        this.ivWindFour = ivWindFour;
        this.ivWindOne = ivWindOne;
        this.ivWindSeven = ivWindSeven;
        this.ivWindSix = ivWindSix;
        this.ivWindThree = ivWindThree;
        this.ivWindTwo = ivWindTwo;
        this.rvListBtn = rvListBtn;
        this.textMode = textMode;
        this.textSwing = textSwing;
        this.textTemp = textTemp;
        this.textWindSpeed = textWindSpeed;
        this.tvModeName = tvModeName;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflate call gets a null parent and attachToRoot false. The root therefore stays
     * detached, and layout parameters in its XML that need a parent are not applied until the
     * caller adds it, for example through setContentView.
     */
    public static ActivityAcLgBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_ac_lg, null, false));
    }

    /**
     * findViewById returns null for an id missing from this layout, and that null is stored as-is.
     * A root that is not a ConstraintLayout makes the cast throw ClassCastException.
     */
    public static ActivityAcLgBinding bind(View root) {
        return new ActivityAcLgBinding((ConstraintLayout) root,
                root.findViewById(R.id.flBanner),
                root.findViewById(R.id.groupMode),
                root.findViewById(R.id.groupTemp),
                root.findViewById(R.id.groupTimer),
                root.findViewById(R.id.groupWind),
                root.findViewById(R.id.ivBack),
                root.findViewById(R.id.ivBtnDown),
                root.findViewById(R.id.ivBtnMode),
                root.findViewById(R.id.ivBtnPower),
                root.findViewById(R.id.ivBtnPro),
                root.findViewById(R.id.ivBtnSwing),
                root.findViewById(R.id.ivBtnUp),
                root.findViewById(R.id.ivBtnWindSpeed),
                root.findViewById(R.id.ivModeLogo),
                root.findViewById(R.id.ivPowerful),
                root.findViewById(R.id.ivWindFive),
                root.findViewById(R.id.ivWindFour),
                root.findViewById(R.id.ivWindOne),
                root.findViewById(R.id.ivWindSeven),
                root.findViewById(R.id.ivWindSix),
                root.findViewById(R.id.ivWindThree),
                root.findViewById(R.id.ivWindTwo),
                root.findViewById(R.id.rvListBtn),
                root.findViewById(R.id.textMode),
                root.findViewById(R.id.textSwing),
                root.findViewById(R.id.textTemp),
                root.findViewById(R.id.textWindSpeed),
                root.findViewById(R.id.tvModeName),
                root.findViewById(R.id.tvTemp),
                root.findViewById(R.id.tvTitle));
    }
}
