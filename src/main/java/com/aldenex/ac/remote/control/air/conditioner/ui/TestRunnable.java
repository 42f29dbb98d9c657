/*
 * Work posted for TestActivity that does nothing once the page is finishing; unlike TestHandler,
 * it holds the page strongly.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.view.Gravity;
import android.view.View;

/** The test page's posted work: 0 shows the loaded remote, 1 shows the test popup. */
public final class TestRunnable implements Runnable {
    public final TestActivity activity;
    public final int index;

    public TestRunnable(TestActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        if (index == 0) {
            activity.mClTest.setVisibility(View.VISIBLE);
            // The counter is pageIndex over the number of page files; for example, pageIndex 2
            // with five files reads "2/5".
            activity.mTvPage.setText(activity.pageIndex + "/" + activity.pageFiles.size());
            activity.mBrand.setText(activity.brandType);
        } else if (activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.showAtLocation(activity.mTestBanner, Gravity.BOTTOM, 0, 0);
        }
    }
}
