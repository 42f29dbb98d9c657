package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Status bar styling for the MVP screens: a white bar with dark icons. statusBarType caches which
 * way worked (1 vendor light mode, 2 the platform's light bar, 3 default); romVersion names a
 * vendor ROM, empty on a stock one.
 */
public class StatusBarHelper {
    public static int statusBarType;
    public static String romVersion = "";

    public static void init(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    /** A vendor ROM's own light mode: none on a stock ROM. */
    public static boolean setStatusBarLight(Window window) {
        return false;
    }

    public static boolean setStatusBarDark(Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        return true;
    }

    public static void setStatusBarDefault(Window window) {
        window.setStatusBarColor(Color.BLACK);
    }
}
