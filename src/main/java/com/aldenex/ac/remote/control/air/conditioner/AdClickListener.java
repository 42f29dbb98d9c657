package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.view.View;

/**
 * A house ad's click: 0 to 3 from BrandListAd (home), 4 to 7 from RemoteAd (test page), each
 * four being remote, cast, mirror and game pad. Logs the click and opens the promoted app.
 */
public final class AdClickListener implements View.OnClickListener {
    public final Context context;
    public final int index;

    public AdClickListener(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        boolean home = index < 4;
        Analytics.logEvent(home ? "home_click_ad" : "test_click_ad", AppLauncher.LABELS[index % 4]);
        AppLauncher.openApp(context, AppLauncher.PROMOTED[index % 4], home ? "02ac_home" : "02ac_test");
    }
}
