/*
 * Handles the LG page's temperature keys by touch. A key shows as pressed only while down, and on
 * release with power on it steps the temperature, updates the UI and sends a code.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;

/** The LG page's temperature keys, as TouchListener is for Samsung: 1 up, 0 down. */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final LgActivity activity;
    public final int index;

    public ButtonTouchListener(LgActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        LgPresenter p = activity.getPresenter();
        // Every event returns true, so the view's own click handling does not run for these keys.
        if (event.getAction() != MotionEvent.ACTION_UP || !p.getPowerOn()) return true;
        int temp = TouchListener.step(index, p.getTemperature(), p.getMinTemperature(), p.getMaxTemperature());
        // A negative result from step counts as no change, so nothing is updated or sent.
        if (temp < 0) return true;
        p.setTemperature(temp);
        activity.updateTempUi();
        String code = index == 1 ? p.getTempUpCode() : p.getTempDownCode();
        // When the file has no up or down code, a composite key is built instead; for example,
        // mode C at 24 with speed 2 gives C24F2.
        if (code.isEmpty()) {
            CommandSender.send(p.getMode() + temp + "F" + p.getWindSpeed());
        } else {
            IrSender.send(activity, code);
        }
        return true;
    }
}
