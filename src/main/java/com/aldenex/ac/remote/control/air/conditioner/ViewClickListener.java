package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;

/**
 * Forwards a click on one of home's bound views (index 0 to 12, see MainActivity_ViewBinding) to
 * onViewClicked; the debouncing base drops rapid repeat clicks.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
    public final MainActivity target;
    public final int index;

    public ViewClickListener(MainActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
