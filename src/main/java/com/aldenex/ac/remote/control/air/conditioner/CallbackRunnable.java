package com.aldenex.ac.remote.control.air.conditioner;

/** Runs a load's page step on the UI thread: 0 loaded, 1 failed. */
public final class CallbackRunnable implements Runnable {
    public final LoadCallback callback;
    public final int index;

    public CallbackRunnable(LoadCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            callback.showLoaded();
        } else {
            callback.showFailed();
        }
    }
}
