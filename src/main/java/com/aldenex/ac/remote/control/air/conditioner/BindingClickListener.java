/*
 * Passes a debounced click on a bound dialog button to the dialog it was built for. The index is
 * stored, but which dialog field is set decides the routing.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.DeleteDialog;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NetErrorDialog;

/**
 * Forwards a bound dialog button's click to its dialog: DeleteDialog's delete (0) and cancel (1),
 * NetErrorDialog's OK (2).
 */
public final class BindingClickListener extends DebouncingOnClickListener {
    public DeleteDialog deleteDialog;
    public NetErrorDialog netErrorDialog;
    public final int index;

    public BindingClickListener(DeleteDialog target, int index) {
        this.deleteDialog = target;
        this.index = index;
    }

    public BindingClickListener(NetErrorDialog target, int index) {
        this.netErrorDialog = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        // Each constructor sets only one dialog, so a null deleteDialog means NetErrorDialog,
        // whose handler takes no view.
        if (deleteDialog != null) {
            deleteDialog.onViewClicked(view);
        } else {
            netErrorDialog.onViewClicked();
        }
    }
}
