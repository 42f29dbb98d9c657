package com.aldenex.ac.remote.control.air.conditioner.ui;

import com.aldenex.ac.remote.control.air.conditioner.AdManager;

/** Home's banner result: index 0 for the empty page's banner, 1 for the remote list's. */
public final class HomeBannerListener implements AdManager.BannerListener {
    public final MainActivity activity;
    public final int index;

    public HomeBannerListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onBannerResult(boolean loaded) {
        if (index == 0) {
            activity.emptyBannerLoaded = loaded;
        } else {
            activity.remoteBannerLoaded = loaded;
        }
    }
}
