/*
 * Form dialog that collects a brand and a model as text; submitting logs them as one analytics
 * event. show picks one of two layouts by type, keeps the new dialog in the static instance and
 * shows it. click rejects a form where both fields are empty, and otherwise logs the event and
 * posts a delayed task.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldenex.ac.remote.control.air.conditioner.Analytics;
import com.aldenex.ac.remote.control.air.conditioner.BaseDialog;
import com.aldenex.ac.remote.control.air.conditioner.DelayedRunnable;
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.FeedbackHelper;
import com.aldenex.ac.remote.control.air.conditioner.R;

@SuppressLint("NonConstantResourceId")
public class NoRemoteDialog extends BaseDialog {

    /**
     * Holds the most recently shown dialog: show overwrites it, onStop dismisses and clears it,
     * and click needs it to be non-null.
     */
    public static NoRemoteDialog instance;

    @BindView(R.id.edit_submit_brand)
    EditText mTextBrand;
    @BindView(R.id.edit_submit_model)
    EditText mTextModel;

    public final Unbinder unbinder;
    public final FeedbackHelper helper;

    public static void show(Context context, int type) {
        DialogBuilder builder = new DialogBuilder(context);
        // Any type other than 1 or 2 sets no layout and leaves cancelable at the builder's
        // default.
        if (type == 1) {
            builder.setLayout(R.layout.dialog_submit_remote_one);
            builder.cancelable = false;
        } else if (type == 2) {
            builder.setLayout(R.layout.dialog_submit_remote_two);
            builder.cancelable = false;
        }
        final NoRemoteDialog dialog = new NoRemoteDialog(builder, new FeedbackHelper(context));
        instance = dialog;
        dialog.show();
    }

    public NoRemoteDialog(DialogBuilder builder, FeedbackHelper helper) {
        super(builder);
        this.unbinder = ButterKnife.bind(this, this.builder.contentView);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set, to the same fraction DeleteDialog uses, which gives 840 pixels
        // for a 1080 pixel screen.
        lp.width = (int) (DensityUtil.getScreenWidth(this.getContext()) * 0.7777778f);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.helper = helper;
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Dismisses the static instance, which is the latest dialog shown and not necessarily this
        // one, then clears it.
        NoRemoteDialog dialog = instance;
        if (dialog != null) {
            dialog.dismiss();
            instance = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.unbinder.unbind();
    }

    @OnClick({R.id.text_cancel, R.id.text_submit})
    public void click(View view) {
        FeedbackHelper helper = this.helper;
        int id = view.getId();
        if (id == R.id.text_cancel) {
            this.dismiss();
        } else if (id == R.id.text_submit) {
            String brand = this.mTextBrand.getText().toString();
            String model = this.mTextModel.getText().toString();
            NoRemoteDialog noRemoteDialog = instance;
            // getClass throws NullPointerException if instance is null, which ends the submit
            // before anything is logged.
            noRemoteDialog.getClass();
            Context context = helper.context;
            try {
                // Only a form where both fields are empty is rejected; when one field is filled,
                // the blank one gets the placeholder below.
                if (brand.isEmpty() && model.isEmpty()) {
                    Toast.makeText(context, R.string.please_enter, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ex) {
                ex.getMessage();
                return;
            }
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Placeholders for fields left blank
            if (brand.isEmpty()) {
                brand = "EmPtY";
            }
            if (model.isEmpty()) {
                model = "EmPtY";
            }
            if (irManager != null) {
                // The value joins the IR state, brand and model with underscores: brand abc with a
                // blank model on a device with an emitter gives ir_abc_EmPtY.
                Analytics.logEvent(context, "user_feedback_model", (irManager.hasIrEmitter() ? "ir" : "noir") + "_" + brand + "_" + model);
            } else {
                Analytics.logEvent(context, "user_feedback_model", "noir_" + brand + "_" + model);
            }
            // Runs the DelayedRunnable built with code 7 after 200 milliseconds on this thread's
            // Looper; the dialog is not dismissed here.
            new Handler().postDelayed(new DelayedRunnable(7), 200);
        }
    }
}
