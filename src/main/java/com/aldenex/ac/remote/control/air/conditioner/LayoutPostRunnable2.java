package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** LayoutPostRunnable for the weekly paywall: (activity, height) the poster, (height, activity, 1) the bottom. */
public final class LayoutPostRunnable2 extends LayoutPostRunnable {
    public LayoutPostRunnable2(Activity activity, int screenHeight) {
        super(activity, screenHeight, 0);
    }

    public LayoutPostRunnable2(int screenHeight, Activity activity, int index) {
        super(activity, screenHeight, index);
    }
}
