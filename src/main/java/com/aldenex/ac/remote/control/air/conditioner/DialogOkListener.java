package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

/** The privacy dialog's Ok button: hands its index to PolicyHandler. */
public final class DialogOkListener implements View.OnClickListener {
    public final PolicyHandler handler;
    public final int index;

    public DialogOkListener(PolicyHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.sendEmptyMessage(index);
    }
}
