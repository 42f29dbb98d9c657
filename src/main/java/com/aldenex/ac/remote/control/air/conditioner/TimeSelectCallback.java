package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivityAcSamsungBinding;
import com.aldenex.ac.remote.control.air.conditioner.mvp.pop.TimeChooseDialog;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;

/**
 * A timer pick. The sheet's (dialog) hands it to the page and closes; the page's (activity) sends
 * the timer key's code and shows its hours as the on or off timer.
 */
public final class TimeSelectCallback {
    public TimeChooseDialog dialog;
    public SamsungActivity activity;

    public TimeSelectCallback(TimeChooseDialog dialog) {
        this.dialog = dialog;
    }

    public TimeSelectCallback(SamsungActivity activity) {
        this.activity = activity;
    }

    public void onTimeSelected(String key, String hours) {
        if (dialog != null) {
            if (dialog.getCallback() != null) dialog.getCallback().onTimeSelected(key, hours);
            dialog.dismiss();
            return;
        }
        CommandSender.send(key);
        ActivityAcSamsungBinding b = activity.getBinding();
        boolean off = key.startsWith("TIMER_OFF");
        (off ? b.tvTimeOffHours : b.tvTimeOnHours).setText(hours + "H");
        (off ? b.tvTimeOffHours : b.tvTimeOnHours).setVisibility(View.VISIBLE);
        (off ? b.textTimerOff : b.textTimerOn).setVisibility(View.VISIBLE);
    }
}
