package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.RatingBarDialog;

/** The rating prompt's settings: where it shows, and whether it is the first prompt. */
public class RatingDialogConfig implements RatingBarDialog.Callback {
    public final Context context;
    public final boolean firstTime;

    public RatingDialogConfig(Context context) {
        this.context = context;
        this.firstTime = (boolean) PrefsUtil.get(context, "first", true);
    }
}
