/*
 * Wires NetErrorDialog's OK button to a BindingClickListener with index 2, and removes that
 * listener again in unbind.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.BindingClickListener;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class NetErrorDialog_ViewBinding implements Unbinder {
    public NetErrorDialog target;

    public View okView;

    @UiThread
    public NetErrorDialog_ViewBinding(NetErrorDialog target, View source) {
        this.target = target;

        View.OnClickListener onClickListener = new BindingClickListener(target, 2);
        // Throws at bind time if the layout has no tv_ok view.
        okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        okView.setOnClickListener(onClickListener);
        
    }

    @Override
    public final void unbind() {
        // target doubles as the bound flag: it is cleared first, so a second unbind throws instead
        // of touching okView, which is null by then.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            okView.setOnClickListener(null);
            this.okView = null;
            
        }
    }
}
