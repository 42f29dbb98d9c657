/*
 * Runs posted work. When a weekly paywall is set, it reveals that screen's close button whatever
 * the index; otherwise, index 7 dismisses the NoRemoteDialog instance if one exists.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.WeeklySubActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;

/**
 * Work posted for later: 7 closes the NoRemoteDialog that was submitted; 15 shows the weekly
 * paywall's close button.
 */
public final class DelayedRunnable implements Runnable {
    public WeeklySubActivity activity;
    public final int index;

    public DelayedRunnable(int index) {
        this.index = index;
    }

    public DelayedRunnable(WeeklySubActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        // The activity check comes first, so index 15 without an activity, or any index other than
        // 7, does nothing.
        if (activity != null) {
            activity.binding().ivBtnClose.setVisibility(View.VISIBLE);
        } else if (index == 7 && NoRemoteDialog.instance != null) {
            NoRemoteDialog.instance.dismiss();
        }
    }
}
