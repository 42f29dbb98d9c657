package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.mvp.pop.RlvTimeAdapter;

/** A tap on one of the timer sheet's hours: hands the key and its hours to the adapter's listener. */
public final class TimeClickListener implements View.OnClickListener {
    public final RlvTimeAdapter adapter;
    public final TimeValue timeValue;
    public final String key;

    public TimeClickListener(RlvTimeAdapter adapter, TimeValue timeValue, String key) {
        this.adapter = adapter;
        this.timeValue = timeValue;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onTimeSelected(key, timeValue.value);
        }
    }
}
