package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles the privacy dialog's buttons on the main thread: 1 (OK) opens the privacy policy page,
 * 2 (Cancel) does nothing more; both close the dialog.
 */
public class PolicyHandler extends Handler {
    public final Activity activity;
    public PolicyDialog dialog;

    public PolicyHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
