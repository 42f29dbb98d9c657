package com.aldenex.ac.remote.control.air.conditioner;

/**
 * Billing stand-in: no store is reached here, so the user is never premium. Only a test may set
 * premium, by code among the tests.
 */
public class PremiumManager {
    static boolean premium;

    public static boolean isPremium() {
        return premium;
    }
}
