/*
 * Holds the two views of the pop_bottom_time sheet. It has no inflate, so the dialog inflates the
 * layout itself and passes its root to bind.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.R;


/** The views of pop_bottom_time. */
public final class PopBottomTimeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvTimeList;

    private PopBottomTimeBinding(LinearLayout rootView, RecyclerView rvTimeList) {
        this.rootView = rootView;
        this.rvTimeList = rvTimeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws. rvTimeList stays null if the id is
     * missing from the layout.
     */
    public static PopBottomTimeBinding bind(View root) {
        return new PopBottomTimeBinding((LinearLayout) root,
                root.findViewById(R.id.rvTimeList));
    }
}
