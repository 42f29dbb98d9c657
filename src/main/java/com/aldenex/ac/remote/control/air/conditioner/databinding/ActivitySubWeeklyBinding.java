/*
 * Holds the views of the activity_sub_weekly layout, the single-plan paywall. inflate builds the
 * layout without a parent and hands the root to bind. bind casts the root to ConstraintLayout and
 * passes each found view to the private constructor.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.R;

/** The views of activity_sub_weekly. */
public final class ActivitySubWeeklyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBtnClose;
    public final ImageView ivTopPoster;
    public final LinearLayout llBottomLay;
    public final TextView tvBtnStartSub;
    /**
     * The only text for the price on this page; a weekly paywall writes its price text here.
     */
    public final TextView tvWeeklyPriceInfo;

    private ActivitySubWeeklyBinding(ConstraintLayout rootView, ImageView ivBtnClose, ImageView ivTopPoster, LinearLayout llBottomLay, TextView tvBtnStartSub, TextView tvWeeklyPriceInfo) {
        this.rootView = rootView;
        this.ivBtnClose = ivBtnClose;
        this.ivTopPoster = ivTopPoster;
        this.llBottomLay = llBottomLay;
        this.tvBtnStartSub = tvBtnStartSub;
        this.tvWeeklyPriceInfo = tvWeeklyPriceInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The null parent and attachToRoot false leave the root detached until the activity sets it as
     * its content.
     */
    public static ActivitySubWeeklyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_sub_weekly, null, false));
    }

    /**
     * A missing id leaves its field null, and a root that is not a ConstraintLayout throws on the
     * cast.
     */
    public static ActivitySubWeeklyBinding bind(View root) {
        return new ActivitySubWeeklyBinding((ConstraintLayout) root,
                root.findViewById(R.id.ivBtnClose),
                root.findViewById(R.id.ivTopPoster),
                root.findViewById(R.id.llBottomLay),
                root.findViewById(R.id.tvBtnStartSub),
                root.findViewById(R.id.tvWeeklyPriceInfo));
    }
}
