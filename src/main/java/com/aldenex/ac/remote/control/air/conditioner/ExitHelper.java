package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/** Leaving a remote page after "remind me later": the rating prompt again, then the page closes. */
public class ExitHelper {
    public static void exit(Activity activity) {
        KeyUsage.prompt(activity).setOnDismissListener(dialog -> activity.finish());
    }
}
