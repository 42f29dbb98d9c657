package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;

/**
 * Billing stand-in: no store is reached here, so a purchase answers unpaid and the user is never
 * premium. Only a test may make the store pay, by code among the tests.
 */
public class PremiumManager {
    static boolean premium;
    /** Whether the store takes payments: never here; only a test sets it. */
    static boolean storePays;

    /** Buys the plan: the store answers unpaid, unless a test made it pay. */
    public static boolean purchase(Activity activity, String skuId) {
        if (storePays) {
            premium = true;
        }
        return storePays;
    }

    public static boolean isPremium() {
        return premium;
    }
}
