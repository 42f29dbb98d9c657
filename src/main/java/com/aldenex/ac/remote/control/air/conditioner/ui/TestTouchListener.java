package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.Analytics;
import com.aldenex.ac.remote.control.air.conditioner.IrSender;

/**
 * The test page's keys, acting on release: 4 power, 5 previous remote, 6 next remote. Power sends
 * the page's power code (on and off in turn where the file has both), shows the remote on, then
 * asks through the test popup whether the AC answered.
 */
public final class TestTouchListener implements View.OnTouchListener {
    public final TestActivity activity;
    public final int index;

    public TestTouchListener(TestActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setPressed(false);
            if (index == 4) {
                power();
            } else if (index == 5) {
                activity.showPreviousRemote();
            } else if (index == 6) {
                activity.showNextRemote();
            }
        }
        return true;
    }

    private void power() {
        TestActivity a = activity;
        boolean both = !a.powerOffCode.isEmpty() && !a.powerOffCode.equals(a.powerOnCode);
        String code = both && a.stateCode == 1 ? a.powerOffCode : a.powerOnCode;
        if (both) {
            a.stateCode = 1 - a.stateCode;
        }
        IrSender.send(a, code);
        Analytics.logEvent(a, "test_power_click", a.brandType + "_" + a.pageIndex);
        a.mIvPower.setSelected(true);
        a.mBottomPower.setSelected(true);
        a.mBrand.setVisibility(View.VISIBLE);
        a.mTvDegree.setVisibility(View.VISIBLE);
        a.mUnit.setVisibility(View.VISIBLE);
        Handler handler = a.handlerRef == null ? null : a.handlerRef.get();
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}
