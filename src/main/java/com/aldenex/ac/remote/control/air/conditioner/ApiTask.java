package com.aldenex.ac.remote.control.air.conditioner;

/** Reads a remote's code file off the main thread and hands the codes to the callback. */
public final class ApiTask implements Runnable {
    public final String path;
    public final PresenterCallback callback;

    public ApiTask(String path, PresenterCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCodes(CodeFileUtil.parseCodes(path));
    }
}
