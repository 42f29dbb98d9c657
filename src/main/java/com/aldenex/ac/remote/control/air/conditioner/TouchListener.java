package com.aldenex.ac.remote.control.air.conditioner;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;

/**
 * The Samsung page's temperature keys, on release: 1 up, 0 down, within the file's range. The
 * file's UP or DOWN code is sent when it has one, else the new state's key.
 */
public final class TouchListener implements View.OnTouchListener {
    public final SamsungActivity activity;
    public final int index;

    public TouchListener(SamsungActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /** The temperature one step up (1) or down (0), or -1 where the range ends. */
    public static int step(int index, int temp, int min, int max) {
        if (index == 1) return temp < max ? temp + 1 : -1;
        return temp > min ? temp - 1 : -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        SamsungPresenter p = activity.getPresenter();
        if (event.getAction() != MotionEvent.ACTION_UP || !p.getPowerOn()) return true;
        int temp = step(index, p.getTemp(), p.getMinTemp(), p.getMaxTemp());
        if (temp < 0) return true;
        p.setTemp(temp);
        activity.updateTemp();
        String code = index == 1 ? p.getUpCode() : p.getDownCode();
        if (code.isEmpty()) {
            CommandSender.send(p.getMode() + temp + "F" + p.getWindLevel());
        } else {
            IrSender.send(activity, code);
        }
        return true;
    }
}
