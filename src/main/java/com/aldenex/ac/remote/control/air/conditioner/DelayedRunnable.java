package com.aldenex.ac.remote.control.air.conditioner;

import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;

/** Work posted for later: 7 closes the NoRemoteDialog that was submitted. */
public final class DelayedRunnable implements Runnable {
    public final int index;

    public DelayedRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 7 && NoRemoteDialog.instance != null) {
            NoRemoteDialog.instance.dismiss();
        }
    }
}
