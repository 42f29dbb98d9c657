package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad service stand-in: no ad network is reached here. A banner load reports no fill and leaves
 * its container empty; an interstitial reports closed at once, so the caller's callback runs and
 * the flow goes on.
 */
public class AdManager {

    /** Told whether a banner filled its container. */
    public interface BannerListener {
        void onBannerResult(boolean loaded);
    }

    /** Told when an interstitial has closed (or none was shown). */
    public interface InterstitialCallback {
        void onClosed();
    }

    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, ViewGroup container, String adUnitId, String placement, BannerListener listener) {
        Analytics.logEvent("banner_no_fill", placement);
        container.removeAllViews();
        if (listener != null) {
            listener.onBannerResult(false);
        }
    }

    public void pauseBanner(ViewGroup container) {
    }

    public void resumeBanner(ViewGroup container) {
    }

    public void destroyBanner(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void showInterstitial(Activity activity, String placement, AdHelper.Options options, InterstitialCallback callback) {
        Analytics.logEvent("interstitial_no_fill", placement);
        if (callback != null) {
            callback.onClosed();
        }
    }
}
