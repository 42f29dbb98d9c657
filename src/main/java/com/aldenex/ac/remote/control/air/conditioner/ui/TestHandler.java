/*
 * Delivers delayed messages to TestActivity on the main looper; TestTouchListener sends message 1
 * half a second after a power press.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** The test page's main-thread messages: 1 shows the test popup after a power press. */
public final class TestHandler extends Handler {
    public final WeakReference<TestActivity> activityRef;

    public TestHandler(TestActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        TestActivity activity = activityRef.get();
        // Any other code is ignored, as is a message that arrives after the page was collected or
        // began finishing.
        if (msg.what == 1 && activity != null && !activity.isFinishing()) {
            activity.showTestPopup();
        }
    }
}
