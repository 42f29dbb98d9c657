/*
 * Shows a string resource as a toast for the given Toast duration constant.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
