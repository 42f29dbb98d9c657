package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** CloseCallback for the all-plans paywall, with its listener index. */
public final class CloseCallback2 extends CloseCallback {
    public final int index;

    public CloseCallback2(Activity activity, int index) {
        super(activity);
        this.index = index;
    }
}
