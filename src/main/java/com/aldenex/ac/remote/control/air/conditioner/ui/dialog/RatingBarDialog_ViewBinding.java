/*
 * Connects `RatingBarDialog` to its layout: it fills `mTvTitle` and puts a debounced forwarding
 * listener on each of the three buttons. The button views are kept so `unbind` can detach their
 * listeners and clear the title. `unbind` works once; a second call throws.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.R;

public class RatingBarDialog_ViewBinding implements Unbinder {
  public RatingBarDialog target;

  public View rateUsView;
  public View adviceView;
  public View remindMeLaterView;

  @UiThread
  public RatingBarDialog_ViewBinding(final RatingBarDialog target, View source) {
    this.target = target;

    // Required lookups fail at once if the layout lacks the view, rather than leaving null fields.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_remind_me_later, "method 'onViewClicked'");
    remindMeLaterView = view;
    view.setOnClickListener(new RemindMeLaterClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_rate_us_5_star, "method 'onViewClicked'");
    rateUsView = view;
    view.setOnClickListener(new RateUsClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_advice, "method 'onViewClicked'");
    adviceView = view;
    view.setOnClickListener(new AdviceClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    RatingBarDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a repeated `unbind` hits the exception above.
    this.target = null;

    target.mTvTitle = null;

    remindMeLaterView.setOnClickListener(null);
    remindMeLaterView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
  }
}
