package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NetErrorDialog;

/** Forwards a bound dialog button's click to its dialog: NetErrorDialog's OK (2). */
public final class BindingClickListener extends DebouncingOnClickListener {
    public NetErrorDialog netErrorDialog;
    public final int index;

    public BindingClickListener(NetErrorDialog target, int index) {
        this.netErrorDialog = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        netErrorDialog.onViewClicked();
    }
}
