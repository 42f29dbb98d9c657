/*
 * Reads the screen width and converts dp to pixels, rounding to the nearest pixel.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.content.res.Resources;

/** Screen size and dp conversion. */
public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the value; for example, 10 dp at density 2.625
        // gives 26.25 plus 0.5, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
