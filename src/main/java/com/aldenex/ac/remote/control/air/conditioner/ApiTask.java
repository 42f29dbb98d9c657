package com.aldenex.ac.remote.control.air.conditioner;

/** Reads a remote's code file off the main thread and hands the codes to the callback. */
public final class ApiTask implements Runnable {
    public final int index;
    public final String path;
    public final PresenterCallback callback;

    public ApiTask(int index, String path, PresenterCallback callback) {
        this.index = index;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCodes(CodeFileUtil.parseCodes(path));
    }
}
