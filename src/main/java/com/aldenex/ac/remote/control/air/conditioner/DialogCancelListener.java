package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

/** The privacy dialog's Cancel button: hands its index to PolicyHandler. */
public final class DialogCancelListener implements View.OnClickListener {
    public final PolicyHandler handler;
    public final int index;

    public DialogCancelListener(PolicyHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.sendEmptyMessage(index);
    }
}
