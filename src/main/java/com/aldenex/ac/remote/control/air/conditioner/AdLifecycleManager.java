package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/**
 * Part of the ad stand-in: a screen that shows ads registers here while alive (init, destroy). No
 * ad network is reached, so there is nothing to start or stop.
 */
public class AdLifecycleManager {
    public static AdLifecycleManager getInstance(Activity activity) {
        return new AdLifecycleManager();
    }

    public void init() {
    }

    public void destroy() {
    }
}
