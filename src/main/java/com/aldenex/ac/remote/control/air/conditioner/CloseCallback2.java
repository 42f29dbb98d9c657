package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** Closes a paywall once the interstitial shown on leaving it has closed. */
public final class CloseCallback2 implements AdManager.InterstitialCallback {
    public final Activity activity;
    public final int index;

    public CloseCallback2(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
