package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;

/** Shows the all-plans paywall's close button, 3 s after it opens. */
public final class DelayedTask implements Runnable {
    public final AllSubActivity activity;
    public final int index;

    public DelayedTask(AllSubActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.binding().ivBtnClose.setVisibility(View.VISIBLE);
    }
}
