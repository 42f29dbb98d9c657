package com.aldenex.ac.remote.control.air.conditioner;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.DeleteDialog;
import com.aldenex.ac.remote.control.air.conditioner.ui.view.MyEditText;

/**
 * Taps on a saved remote's card, which open its remote page, and on its child views: more shows the rename/delete panel on that
 * card, close hides it, rename asks for a new name, delete asks through DeleteDialog (which reads
 * the activity and remoteName here).
 */
public final class MainItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final MainActivity activity;
    public String remoteName;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Opens the card's remote page: LG's for LG, Samsung's for every other brand. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListItem item = (ListItem) adapter.getItem(position);
        Class<?> page = "LG".equalsIgnoreCase(item.brand) ? LgActivity.class : SamsungActivity.class;
        activity.startActivity(new Intent(activity, page)
                .putExtra("name", item.name)
                .putExtra("brand", item.brand)
                .putExtra("path", item.path)
                .putExtra("from_page", 1));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ListItem item = (ListItem) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.iv_more) {
            activity.currentPosition = position;
            PrefsUtil.put(activity, "cancel", false);
            PrefsUtil.put(activity, "current_position", position);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.iv_close) {
            PrefsUtil.put(activity, "cancel", true);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.rename) {
            rename(item);
        } else if (id == R.id.delete) {
            activity.currentPosition = position;
            remoteName = item.name;
            DeleteDialog.show(activity, this);
        }
    }

    /** Asks for the remote's new name; an empty one, or one another saved remote has, changes nothing. */
    private void rename(ListItem item) {
        activity.editText = new MyEditText(activity);
        activity.editText.setText(item.name);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename)
                .setView(activity.editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String name = activity.editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        Toast.makeText(activity, R.string.please_enter, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Another saved remote's name is refused: deleting one would delete both.
                    if (!name.equals(item.name) && !PopupClickListener.newName(name).equals(name)) {
                        Toast.makeText(activity, R.string.name_taken, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RemoteNameBean bean = new RemoteNameBean();
                    bean.setName(name);
                    bean.updateAll("name = ?", item.name);
                    activity.initData();
                })
                .show();
        activity.inputMethodManager.showSoftInput(activity.editText, 0);
    }
}
