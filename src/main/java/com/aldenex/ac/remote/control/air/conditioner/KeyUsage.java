package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.RatingBarDialog;

/**
 * Counts extra-key presses per remote (btn_click_count_<name>) and says when to ask for a rating:
 * at the 3rd press, after the first prompt at 3 x select_count, never once the user rated.
 */
public class KeyUsage {
    public static boolean shouldPrompt(Context context, String remoteName, String key) {
        String countKey = "btn_click_count_" + remoteName;
        int count = (int) PrefsUtil.get(context, countKey, 0) + 1;
        PrefsUtil.put(context, countKey, count);
        if ((boolean) PrefsUtil.get(context, "user_rated", false)) return false;
        boolean first = (boolean) PrefsUtil.get(context, "first", true);
        return count == (first ? 3 : 3 * (int) PrefsUtil.get(context, "select_count", 2));
    }

    public static RatingBarDialog prompt(Context context) {
        RatingBarDialog.context = context;
        DialogBuilder builder = new DialogBuilder(context).setLayout(R.layout.dialog_rating);
        builder.cancelable = false;
        RatingBarDialog dialog = new RatingBarDialog(builder, new RatingDialogConfig(context));
        dialog.show();
        return dialog;
    }
}
