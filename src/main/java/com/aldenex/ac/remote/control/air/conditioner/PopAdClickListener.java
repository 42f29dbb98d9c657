package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;

/** Home's pop-ad image: 0 remote, 1 cast, 2 mirror, 3 game pad. Logs the click and opens it. */
public final class PopAdClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public PopAdClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("pop_click_ad", AppLauncher.LABELS[index]);
        AppLauncher.openApp(activity, AppLauncher.PROMOTED[index], "02ac_pop");
    }
}
