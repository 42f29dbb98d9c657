/*
 * Confirmation dialog for deleting the remote at MainActivity.currentPosition. The static show
 * method builds the dialog, binds its views, sizes its window, stores the caller's
 * MainItemClickListener and writes the remote's name into the title before showing it.
 * onViewClicked then reads MainActivity's adapter, list and position again through that listener,
 * so the position must stay the same between showing and clicking. Both buttons set the "cancel"
 * preference to true and refresh the adapter; only the delete button touches the database, the
 * click counter and the list.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldenex.ac.remote.control.air.conditioner.BaseDialog;
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.ListItem;
import com.aldenex.ac.remote.control.air.conditioner.MainItemClickListener;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;

import java.util.List;

import org.litepal.LitePal;

public class DeleteDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set by show before the dialog appears. onViewClicked casts its activity to MainActivity and
     * reads remoteName from it, so it must be set before any click.
     */
    public MainItemClickListener target;

    public DeleteDialog(DialogBuilder builder) {
        super(builder);
    }

    public static void show(Context context, MainItemClickListener target) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setLayout(R.layout.dialog_delete);
        builder.cancelable = false;
        DeleteDialog dialog = new DeleteDialog(builder);
        // ButterKnife.bind fills mTvTitle and wires both buttons through DeleteDialog_ViewBinding,
        // so it must run before mTvTitle is read below.
        ButterKnife.bind(dialog, dialog.builder.contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a fixed fraction of the screen width and the height a fixed fraction of the
        // display height: for 1080 by 1920 pixels, the dialog is 840 by 456.
        lp.width = (int) (DensityUtil.getScreenWidth(dialog.getContext()) * 0.7777778f);
        lp.height = (int) (dialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.2375f);
        window.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.target = target;

        TextView title = dialog.mTvTitle;
        MainActivity mainActivity = (MainActivity) target.activity;
        String titleFormat = mainActivity.getString(R.string.delete_title);
        BaseQuickAdapter adapter = mainActivity.remoteAdapter;
        ListItem item;
        String name;
        // With no adapter or no item at currentPosition, the name stays null and null goes into
        // String.format.
        if (adapter != null && (item = (ListItem) adapter.getItem(mainActivity.currentPosition)) != null) {
            name = item.name;
        } else {
            name = null;
        }
        title.setText(String.format(titleFormat, name));

        dialog.show();
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                MainActivity mainActivity = (MainActivity) target.activity;
                PrefsUtil.put(mainActivity, "cancel", true);
                if (mainActivity.remoteAdapter != null) {
                    mainActivity.remoteAdapter.notifyDataSetChanged();
                }
                dismiss();
                break;
            }
            case R.id.tv_delete: {
                MainActivity mainActivity = (MainActivity) target.activity;
                List<ListItem> remoteHolder = mainActivity.remoteList;
                String remoteName = target.remoteName;
                // The database rows are deleted only when the remote list exists and is not empty. Every
                // RemoteNameBean with this name is removed, and the list entry is removed either
                // way.
                if (remoteHolder != null && !remoteHolder.isEmpty()) {
                    LitePal.deleteAll(RemoteNameBean.class, "name=?", remoteName);
                }

                // An empty name skips the reset. remoteName must not be null, because length() is
                // called on it here.
                if (remoteName.length() != 0) {
                    // Reset the stored button click counter of the removed remote
                    mainActivity.getSharedPreferences(mainActivity.getPackageName(), Context.MODE_PRIVATE)
                            .edit()
                            .putInt("btn_click_count_" + remoteName, 0)
                            .commit();
                }

                if (mainActivity.remoteAdapter != null) {
                    // Removes the same currentPosition that the title was built from.
                    mainActivity.remoteAdapter.remove(mainActivity.currentPosition);
                }
                // The preference is written after the removal, just as in the cancel branch, so
                // both buttons leave the same preference value.
                PrefsUtil.put(mainActivity, "cancel", Boolean.TRUE);
                if (mainActivity.remoteAdapter != null) {
                    mainActivity.remoteAdapter.notifyDataSetChanged();
                }
                // This runs last, after the adapter has removed the entry and been refreshed.
                mainActivity.refreshDeviceViews();
                dismiss();
                break;
            }
        }
    }
}
