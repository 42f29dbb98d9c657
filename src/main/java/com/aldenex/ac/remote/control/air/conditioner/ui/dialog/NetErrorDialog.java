/*
 * Dialog with a single OK button that dismisses it.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import butterknife.OnClick;

import com.aldenex.ac.remote.control.air.conditioner.BaseDialog;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.DialogHost;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class NetErrorDialog extends BaseDialog {

    public DialogHost host;

    public static final int DEFAULT_STYLE = 0;

    public NetErrorDialog(DialogBuilder builder) {
        super(builder);
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked() {
        // Calling getClass on host throws NullPointerException when host is null, so dismiss is
        // reached only once host has been set.
        this.host.getClass();
        dismiss();
    }
}
