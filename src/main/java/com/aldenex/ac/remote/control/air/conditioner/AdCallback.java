/*
 * Passes a banner load's result to the remote page this callback was built for, which is either
 * the Samsung page or the LG page.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;

/** A remote page's banner result, kept so the page loads its banner once. */
public final class AdCallback implements AdManager.BannerListener {
    public SamsungActivity samsung;
    public LgActivity lg;

    public AdCallback(SamsungActivity activity) {
        this.samsung = activity;
    }

    public AdCallback(LgActivity activity) {
        this.lg = activity;
    }

    @Override
    public void onBannerResult(boolean loaded) {
        // Each constructor sets only one page, so when samsung is null the result goes to the LG
        // page.
        if (samsung != null) {
            samsung.setAdLoaded(loaded);
        } else {
            lg.setAdShown(loaded);
        }
    }
}
