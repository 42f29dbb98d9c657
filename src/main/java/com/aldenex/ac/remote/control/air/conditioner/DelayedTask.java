package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;

/** Shows the all-plans paywall's close button, 3 s after it opens. */
public final class DelayedTask implements Runnable {
    public final AllSubActivity activity;

    public DelayedTask(AllSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding().ivBtnClose.setVisibility(View.VISIBLE);
    }
}
