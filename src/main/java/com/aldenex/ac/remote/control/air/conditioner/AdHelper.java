package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** Builds the options an interstitial is shown with: the screen it shows over. */
public class AdHelper {
    public static class Options {
        public final Activity activity;

        Options(Activity activity) {
            this.activity = activity;
        }
    }

    public static Options adOptions(Activity activity) {
        return new Options(activity);
    }
}
