package com.aldenex.ac.remote.control.air.conditioner;

import android.widget.TextView;

/** The privacy dialog: the builder's message, and OK and Cancel buttons wired to its listeners. */
public class PolicyDialog extends BaseDialog {
    public final TextView messageView;

    public PolicyDialog(DialogBuilder builder) {
        super(builder.setLayout(R.layout.dialog_policy));
        messageView = findViewById(R.id.tv_message);
        messageView.setText(builder.message);
        findViewById(R.id.tv_ok).setOnClickListener(builder.positiveListener);
        findViewById(R.id.tv_cancel).setOnClickListener(builder.negativeListener);
        if (builder.handler != null) {
            builder.handler.dialog = this;
        }
    }
}
