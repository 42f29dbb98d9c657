package com.aldenex.ac.remote.control.air.conditioner.ui;

import com.aldenex.ac.remote.control.air.conditioner.AdManager;

/** The test page's banner result, kept in loaded and failed. */
public final class TestBannerCallback implements AdManager.BannerListener {
    public final TestActivity activity;

    public TestBannerCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerResult(boolean loaded) {
        activity.loaded = loaded;
        activity.failed = !loaded;
    }
}
