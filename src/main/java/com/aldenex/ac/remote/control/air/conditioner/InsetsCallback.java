package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** Keeps a screen's content clear of the system bars by padding it. */
public final class InsetsCallback {
    public final Activity activity;

    public InsetsCallback(Activity activity) {
        this.activity = activity;
    }

    public void apply(int top, int bottom) {
        activity.findViewById(android.R.id.content).setPadding(0, top, 0, bottom);
    }
}
