/*
 * Replacement (stubs/app) for the analytics SDK's event call, which no registry here serves: the
 * event goes to the log, as the app's Analytics does.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("Analytics", eventId + ": " + label);
    }
}
