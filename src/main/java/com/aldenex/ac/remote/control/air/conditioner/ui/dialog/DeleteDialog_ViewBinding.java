/*
 * Connects DeleteDialog's title field and its two buttons to the views of the dialog layout, and
 * undoes this in unbind. Each button gets its own BindingClickListener, built with index 0 for
 * delete and 1 for cancel.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.BindingClickListener;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    public DeleteDialog target;

    public View deleteView;

    public View cancelView;

    @UiThread
    public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a TextView, so a
        // layout without tv_title fails at bind time instead of later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View.OnClickListener onClickListener = new BindingClickListener(target, 0);
        deleteView = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        deleteView.setOnClickListener(onClickListener);
        View.OnClickListener onClickListener2 = new BindingClickListener(target, 1);
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(onClickListener2);
        
    }


    @Override
    public final void unbind() {
        DeleteDialog deleteDialog = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (deleteDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            deleteDialog.mTvTitle = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            
        }
    }
}
