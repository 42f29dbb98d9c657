package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.util.Log;

/**
 * Analytics stand-in: no analytics service is reached here, so each event is written to the log
 * under the tag "Analytics".
 */
public class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(Context context, String event, String value) {
        logEvent(event, value);
    }

    public static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    public static void logEvent(String event) {
        log(event);
    }

    public static void log(String event) {
        Log.i(TAG, event);
    }
}
