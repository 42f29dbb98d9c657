package com.aldenex.ac.remote.control.air.conditioner.ui;

import com.aldenex.ac.remote.control.air.conditioner.AdManager;

/** The test page's banner result, kept in loaded and failed. */
public final class TestBannerCallback implements AdManager.BannerListener {
    public final TestActivity activity;
    public final int index;

    public TestBannerCallback(TestActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onBannerResult(boolean loaded) {
        activity.loaded = loaded;
        activity.failed = !loaded;
    }
}
