package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** Closes a paywall once the interstitial shown on leaving it has closed. */
public class CloseCallback implements AdManager.InterstitialCallback {
    public final Activity activity;

    public CloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
