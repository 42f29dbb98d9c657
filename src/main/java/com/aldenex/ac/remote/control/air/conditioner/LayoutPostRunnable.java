package com.aldenex.ac.remote.control.air.conditioner;

import android.app.Activity;
import android.view.View;

/**
 * Sizes a paywall from the screen height once it is laid out: 0 the top poster (a third of the
 * screen), 1 the bottom part (at least a third).
 */
public class LayoutPostRunnable implements Runnable {
    public final Activity activity;
    public final int screenHeight;
    public final int index;

    public LayoutPostRunnable(Activity activity, int screenHeight, int index) {
        this.activity = activity;
        this.screenHeight = screenHeight;
        this.index = index;
    }

    public LayoutPostRunnable(int screenHeight, Activity activity) {
        this(activity, screenHeight, 1);
    }

    @Override
    public void run() {
        if (index == 0) {
            View poster = activity.findViewById(R.id.ivTopPoster);
            poster.getLayoutParams().height = screenHeight / 3;
            poster.requestLayout();
        } else {
            activity.findViewById(R.id.llBottomLay).setMinimumHeight(screenHeight / 3);
        }
    }
}
