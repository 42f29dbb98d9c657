/*
 * Binds a grid of remote key labels and handles their touches. convert reads the "open_status"
 * preference on every bind. When it is on, the key is styled as active and a KeyTouchListener is
 * attached with this adapter, the view and the label. When it is off, the key is styled as
 * disabled and no listener is set. onKeyTouch gives press feedback and, on a completed release,
 * sends the IR code looked up in keyMap by label, logs two analytics events and may show a usage
 * prompt. The public fields keyMap and remoteName are read only by onKeyTouch, so the owner must
 * set them before keys are pressed.
 */
package com.aldenex.ac.remote.control.air.conditioner.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldenex.ac.remote.control.air.conditioner.Analytics;
import com.aldenex.ac.remote.control.air.conditioner.IrSender;
import com.aldenex.ac.remote.control.air.conditioner.KeyTouchListener;
import com.aldenex.ac.remote.control.air.conditioner.KeyUsage;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.VibrateUtil;

import java.util.List;

public class RemoteKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // Pressing shows the key as held; releasing sends the key's code and records the use.
    public static void onKeyTouch(RemoteKeyAdapter adapter, TextView view, String key, MotionEvent event) {
        // ACTION_DOWN skips this block and reaches the end of the method, which un-presses the
        // view and sets the light grey. UP and CANCEL set the pressed state and the dark grey. Any
        // other action, such as MOVE, returns with no change.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                VibrateUtil.vibrate(adapter.mContext, 100);
                view.setPressed(true);
                view.setTextColor(Color.parseColor("#7E7E7E"));
                ArrayMap<String, String> keyMap = adapter.keyMap;
                // On a cancelled press, an empty map or a blank key, nothing is sent, logged or
                // prompted, but the vibration and colour change still happen.
                if (action == MotionEvent.ACTION_UP && keyMap != null && keyMap.size() > 0 && !TextUtils.isEmpty(key)) {
                    // The code is looked up by label. A label that is not a key in the map passes
                    // null to IrSender.send.
                    IrSender.send(adapter.mContext, keyMap.get(key));
                    Analytics.logEvent(adapter.mContext, "remote_btn_use", "remote_btn_use");
                    Analytics.logEvent(adapter.mContext, "remote_btn_click", key);
                    // The prompt appears only when KeyUsage.shouldPrompt returns true for this
                    // remote and key.
                    if (KeyUsage.shouldPrompt(adapter.mContext, adapter.remoteName, key)) {
                        KeyUsage.prompt(adapter.mContext);
                    }
                }
            }
            return;
        }
        view.setPressed(false);
        view.setTextColor(Color.parseColor("#D5D5D5"));
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        TextView mTvOpen = helper.getView(R.id.tv_more_key);
        TextView mTvOptionsName = helper.getView(R.id.more_key);
        mTvOpen.setText(item);
        mTvOptionsName.setText(item);
        // The default of false means every key is drawn disabled until "open_status" is stored as
        // true.
        boolean openStatus = (boolean) PrefsUtil.get(mContext, "open_status", false);
        if (openStatus) {
            mTvOpen.setPressed(true);
            mTvOpen.setEnabled(true);
            mTvOpen.setTextColor(Color.parseColor("#7E7E7E"));
            mTvOptionsName.setTextColor(Color.parseColor("#979797"));
            // An empty label switches back to the disabled look, but the touch listener below is
            // still attached.
            if (TextUtils.isEmpty(item)) {
                mTvOpen.setPressed(false);
                mTvOpen.setEnabled(false);
                mTvOpen.setTextColor(Color.parseColor("#D5D5D5"));
                mTvOptionsName.setTextColor(Color.parseColor("#D5D5D5"));
            }
            // A new listener is created on each bind and replaces any listener the reused view
            // already had.
            mTvOpen.setOnTouchListener(new KeyTouchListener(this, mTvOpen, item));
        } else {
            mTvOpen.setPressed(false);
            mTvOpen.setEnabled(false);
            mTvOpen.setTextColor(Color.parseColor("#D5D5D5"));
            mTvOptionsName.setTextColor(Color.parseColor("#D5D5D5"));
        }
    }

    public RemoteKeyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Maps key labels to the code strings passed to IrSender. If it is null or empty, onKeyTouch
     * sends nothing and logs nothing.
     */
    public ArrayMap<String, String> keyMap;
    /**
     * Passed with the key label to KeyUsage.shouldPrompt to decide whether to show the usage
     * prompt.
     */
    public String remoteName;
}
