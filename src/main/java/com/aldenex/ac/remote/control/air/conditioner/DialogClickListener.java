/*
 * Passes NoRemoteDialog's debounced button clicks to its click method with the clicked view. The
 * index is kept but not used here.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;

/** Forwards NoRemoteDialog's cancel (0) and submit (1) clicks to click. */
public final class DialogClickListener extends DebouncingOnClickListener {
    public final NoRemoteDialog target;
    public final int index;

    public DialogClickListener(NoRemoteDialog target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        target.click(view);
    }
}
