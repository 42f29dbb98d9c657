/*
 * Holds the views of the activity_sub_all layout, the paywall with both plans. inflate creates the
 * layout without a parent and passes the root to bind. bind casts the root to ConstraintLayout and
 * looks up each view by id, in the constructor's parameter order. The object keeps only these
 * references and has no logic.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.R;

/** The views of activity_sub_all. */
public final class ActivitySubAllBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The weekly and yearly items are separate ConstraintLayouts. A page can therefore give each
     * its own click listener or selected look without touching the views inside.
     */
    public final ConstraintLayout clWeeklyItem;
    public final ConstraintLayout clYearlyItem;
    /**
     * Each Group sets the visibility of all its referenced views together, so one call switches a
     * whole price layout. Which of these two Groups is shown is left to the caller.
     */
    public final Group groupWeekPriceByFree3Day;
    public final Group groupWeekPriceByNoFree3Day;
    public final ImageView ivBtnClose;
    public final ImageView ivTopPoster;
    public final LinearLayout llBottomLay;
    /**
     * A plain TextView used as the start button; the binding adds no listener to it.
     */
    public final TextView tvBtnStartSub;
    public final TextView tvWeeklyPrice;
    public final TextView tvWeeklyPriceByFree;
    /**
     * It is separate from tvYearlyPrice, so the yearly plan's total and its per-week figure are
     * set independently.
     */
    public final TextView tvYearPerWeek;
    public final TextView tvYearlyPrice;

    /**
     * Private, so the object is only created through bind. Most arguments are TextViews, and
     * swapping two of them compiles but shows prices in the wrong place.
     */
    private ActivitySubAllBinding(ConstraintLayout rootView, ConstraintLayout clWeeklyItem, ConstraintLayout clYearlyItem, Group groupWeekPriceByFree3Day, Group groupWeekPriceByNoFree3Day, ImageView ivBtnClose, ImageView ivTopPoster, LinearLayout llBottomLay, TextView tvBtnStartSub, TextView tvWeeklyPrice, TextView tvWeeklyPriceByFree, TextView tvYearPerWeek, TextView tvYearlyPrice) {
        this.rootView = rootView;
        this.clWeeklyItem = clWeeklyItem;
        this.clYearlyItem = clYearlyItem;
        this.groupWeekPriceByFree3Day = groupWeekPriceByFree3Day;
        this.groupWeekPriceByNoFree3Day = groupWeekPriceByNoFree3Day;
        this.ivBtnClose = ivBtnClose;
        this.ivTopPoster = ivTopPoster;
        this.llBottomLay = llBottomLay;
        this.tvBtnStartSub = tvBtnStartSub;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvWeeklyPriceByFree = tvWeeklyPriceByFree;
        this.tvYearPerWeek = tvYearPerWeek;
        this.tvYearlyPrice = tvYearlyPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySubAllBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_sub_all, null, false));
    }

    /**
     * An id missing from the layout leaves that field null, because findViewById returns null. A
     * root that is not a ConstraintLayout makes the cast throw.
     */
    public static ActivitySubAllBinding bind(View root) {
        return new ActivitySubAllBinding((ConstraintLayout) root,
                root.findViewById(R.id.clWeeklyItem),
                root.findViewById(R.id.clYearlyItem),
                root.findViewById(R.id.groupWeekPriceByFree3Day),
                root.findViewById(R.id.groupWeekPriceByNoFree3Day),
                root.findViewById(R.id.ivBtnClose),
                root.findViewById(R.id.ivTopPoster),
                root.findViewById(R.id.llBottomLay),
                root.findViewById(R.id.tvBtnStartSub),
                root.findViewById(R.id.tvWeeklyPrice),
                root.findViewById(R.id.tvWeeklyPriceByFree),
                root.findViewById(R.id.tvYearPerWeek),
                root.findViewById(R.id.tvYearlyPrice));
    }
}
