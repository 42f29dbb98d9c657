/*
 * Routes the weekly paywall's two buttons by index: close goes through the activity's own back
 * handling, and any index other than 0 starts a weekly purchase.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.base.MyApp;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.WeeklySubActivity;

/** The weekly paywall's buttons: 0 close, 1 subscribe to the weekly plan. */
public final class WeeklySubClickListener implements View.OnClickListener {
    public final WeeklySubActivity activity;
    public final int index;

    public WeeklySubClickListener(WeeklySubActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.onBackPressed();
        } else {
            // The plan has to be set before subscribe, which reads skuId; MyApp.skuIds[0] is the
            // weekly plan, and the purchase result goes to the presenter's purchases flow.
            activity.getPresenter().setSkuId(MyApp.skuIds[0]);
            activity.getPresenter().subscribe(activity);
        }
    }
}
