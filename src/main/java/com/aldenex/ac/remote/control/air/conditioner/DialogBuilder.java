/*
 * Holds the settings BaseDialog reads in its constructor, so changing the content view or flags
 * after the dialog is built does not affect it.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** What a BaseDialog is built from: its content view, texts, button listeners and flags. */
public class DialogBuilder {
    public final Context context;
    public View contentView;
    public CharSequence message;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    /**
     * Both flags default to true, so a dialog closes on back or on an outside tap unless the
     * caller turns them off.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public PolicyHandler handler;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setLayout(int layoutResId) {
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        return this;
    }

    public void attachHandler(PolicyHandler handler) {
        this.handler = handler;
    }
}
