/*
 * Builds a price label whose appended separator and period are drawn at 70% size.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/** A price with its period in smaller type, e.g. "$9.99/week". */
public class PriceFormatter {
    public static CharSequence format(CharSequence price, String separator, String period) {
        SpannableStringBuilder text = new SpannableStringBuilder(price);
        // For example, with "$9.99", "/" and "week", start is 5, so only "/week" (5..10) shrinks.
        // The exclusive bounds keep any text appended later at full size.
        int start = text.length();
        text.append(separator).append(period);
        text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
