/*
 * Measures to a fixed height taken from ActivityHelper, whatever height the layout asks for.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.ActivityHelper;

/** A spacer as tall as the status bar. */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size is kept as given, and the height spec is ignored entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ActivityHelper.getStatusBarHeight(getContext()));
    }
}
