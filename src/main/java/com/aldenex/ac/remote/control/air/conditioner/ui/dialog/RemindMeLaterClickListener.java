/*
 * Passes clicks from the remind-me-later view to `RatingBarDialog.onViewClicked`, with repeated
 * rapid clicks dropped by the debouncing base class.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemindMeLaterClickListener extends DebouncingOnClickListener {
  public final RatingBarDialog dialog;

  public RemindMeLaterClickListener(RatingBarDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
