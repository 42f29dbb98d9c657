/*
 * Vibrates the device once for a given number of milliseconds at the default strength.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtil {
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Skipped when there is no vibrator service or hardware, so the call does nothing there.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
