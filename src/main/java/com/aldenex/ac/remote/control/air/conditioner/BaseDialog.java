package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Dialog;
import android.view.Window;

/** A dialog whose content and flags come from its DialogBuilder. */
public class BaseDialog extends Dialog {
    public final DialogBuilder builder;

    public BaseDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.contentView != null) {
            setContentView(builder.contentView);
        }
        // Dialog turns cancelable on when canceledOnTouchOutside is set, so cancelable goes last.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }
}
