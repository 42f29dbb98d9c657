/*
 * Feeds every touch on an extra key to RemoteKeyAdapter's shared handler, and on release tells an
 * RlvListBtnAdapter grid which key was pressed.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aldenex.ac.remote.control.air.conditioner.adapter.RemoteKeyAdapter;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.com.RlvListBtnAdapter;

/** An extra key's touch: RemoteKeyAdapter's press, then the remote page is told of it. */
public final class KeyTouchListener implements View.OnTouchListener {
    public final RemoteKeyAdapter adapter;
    public final TextView view;
    public final String key;

    public KeyTouchListener(RemoteKeyAdapter adapter, TextView view, String key) {
        this.adapter = adapter;
        this.view = view;
        this.key = key;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs for every action, down and cancel included, before the release check below.
        RemoteKeyAdapter.onKeyTouch(adapter, view, key, event);
        // A cancelled gesture never reaches keyPressed.
        if (event.getAction() == MotionEvent.ACTION_UP && adapter instanceof RlvListBtnAdapter) {
            ((RlvListBtnAdapter) adapter).keyPressed(key);
        }
        // Consuming the event keeps the view's own click handling from running.
        return true;
    }
}
