/*
 * Keeps a weak handle on the screen attached last, and reads the system status bar height in
 * pixels.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ActivityHelper {
    /** The MVP screen created last. */
    public static WeakReference<Activity> current;

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
