/*
 * Binds NoRemoteDialog's brand and model fields and its cancel and submit buttons, and undoes this
 * in unbind. Each button gets its own DialogClickListener, with index 0 for cancel and 1 for
 * submit. The dialog keeps the Unbinder that ButterKnife returns and calls unbind when it is
 * detached from its window.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.ac.remote.control.air.conditioner.DialogClickListener;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class NoRemoteDialog_ViewBinding implements Unbinder {
    public NoRemoteDialog target;

    public View cancelView;

    public View submitView;

    @UiThread
    public NoRemoteDialog_ViewBinding(NoRemoteDialog target, View source) {
        this.target = target;

        // Both EditTexts must exist in whichever layout show chose, because a missing id throws
        // here, inside the dialog's constructor.
        target.mTextBrand = Utils.findRequiredViewAsType(source, R.id.edit_submit_brand, "field 'mTextBrand'", EditText.class);
        target.mTextModel = Utils.findRequiredViewAsType(source, R.id.edit_submit_model, "field 'mTextModel'", EditText.class);
        View.OnClickListener onClickListener = new DialogClickListener(target, 0);
        cancelView = Utils.findRequiredView(source, R.id.text_cancel, "method 'click'");
        cancelView.setOnClickListener(onClickListener);
        View.OnClickListener onClickListener2 = new DialogClickListener(target, 1);
        submitView = Utils.findRequiredView(source, R.id.text_submit, "method 'click'");
        submitView.setOnClickListener(onClickListener2);
        
    }


    @Override
    public final void unbind() {
        NoRemoteDialog noRemoteDialog = this.target;
        // target is cleared on the first call, so the cleanup runs once and any later call throws.
        if (noRemoteDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            noRemoteDialog.mTextBrand = null;
            noRemoteDialog.mTextModel = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            
        }
    }
}
