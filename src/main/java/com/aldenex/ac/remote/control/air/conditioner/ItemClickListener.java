package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;

/**
 * Told of each extra key pressed on a remote page (Samsung, LG): a turbo key turns the page's
 * powerful indicator on or off, and Samsung's sleep key its sleep indicator.
 */
public final class ItemClickListener {
    public SamsungActivity samsung;
    public LgActivity lg;

    public ItemClickListener(SamsungActivity activity) {
        this.samsung = activity;
    }

    public ItemClickListener(LgActivity activity) {
        this.lg = activity;
    }

    public void onKeyPressed(String key) {
        String name = key.toUpperCase();
        if (name.contains("TURBO") || name.contains("POWERFUL")) {
            if (samsung != null) {
                samsung.setOverlayVisible(samsung.getBinding().ivPowerful.getVisibility() != View.VISIBLE);
            } else {
                lg.setLoadingVisible(lg.getBinding().ivPowerful.getVisibility() != View.VISIBLE);
            }
        } else if (name.contains("SLEEP") && samsung != null) {
            View sleep = samsung.getBinding().ivSleep;
            sleep.setVisibility(sleep.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
