package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;
import com.aldenex.ac.remote.control.air.conditioner.ui.TestActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NoRemoteDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * The test popup's answer. 0 (no response): this page is marked wrong and the next one shows; when
 * every page is wrong, the user is asked which AC it is. 1 (it responded): the remote is saved,
 * home lists it, and the add-a-remote screens close.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int index;

    public PopupClickListener(TestActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TestActivity a = activity;
        a.popupWindow.dismiss();
        if (index == 0) {
            Analytics.logEvent(a, "test_remote_wrong", a.brandType + "_" + a.pageIndex);
            a.skippedPages.add(a.pageIndex - 1);
            if (a.skippedPages.size() >= a.pageFiles.size()) {
                NoRemoteDialog.show(a, 1);
            } else {
                a.showNextRemote();
            }
            return;
        }
        Analytics.logEvent(a, "test_remote_correct", a.brandType + "_" + a.pageIndex);
        RemoteNameBean bean = new RemoteNameBean();
        bean.setName(newName(a.brandType));
        bean.setPath(a.currentFile);
        bean.setType("Default");
        bean.setBrand(a.brandType);
        bean.save();
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new ExitEvent());
    }

    /** The brand's name, numbered when a saved remote already has it: "Gree", "Gree 2", ... */
    static String newName(String brand) {
        Set<String> taken = new HashSet<>();
        for (RemoteNameBean bean : RemoteStore.getRemotes()) {
            taken.add(bean.getName());
        }
        String name = brand;
        for (int n = 2; taken.contains(name); n++) {
            name = brand + " " + n;
        }
        return name;
    }
}
