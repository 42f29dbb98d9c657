package com.aldenex.ac.remote.control.air.conditioner;

/** The trial offer's price text, e.g. "Try 3 days free, then $9.99/week". */
public class TrialPriceFormatter {
    public static CharSequence format(CharSequence offer, String separator, String period) {
        return PriceFormatter.format(offer, separator, period);
    }
}
