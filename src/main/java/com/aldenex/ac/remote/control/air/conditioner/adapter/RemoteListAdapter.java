/*
 * Binds the cards for saved remotes. Each card shows the name and brand, then gets a background, a
 * second "more" background, an icon and a rename text colour chosen by its room label. It can also
 * show a rename/delete panel. Which row shows the panel depends on two preferences,
 * "current_position" and "cancel". The adapter only reads them, so whoever writes them must rebind
 * the rows for a change to appear. Taps on four child views go to the adapter's child-click
 * listener.
 */
package com.aldenex.ac.remote.control.air.conditioner.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldenex.ac.remote.control.air.conditioner.ListItem;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.R;

import java.util.List;

public class RemoteListAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    public RemoteListAdapter(int layoutResId, List<ListItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, ListItem item) {
        // Both preferences are read on every bind. The defaults of 0 and true mean no panel shows
        // until "cancel" is stored as false.
        int position = (int) PrefsUtil.get(mContext, "current_position", 0);
        boolean cancel = (boolean) PrefsUtil.get(mContext, "cancel", true);
        ImageView mIvBg = helper.getView(R.id.iv_bg);
        ImageView mIvType = helper.getView(R.id.iv_type);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvBrand = helper.getView(R.id.tv_brand);
        ConstraintLayout mClRenameDelete = helper.getView(R.id.cl_rename_delete);
        ImageView iv_bg_more = helper.getView(R.id.iv_bg_more);
        TextView rename = helper.getView(R.id.rename);
        mTvName.setText(item.name);
        mTvBrand.setText(item.brand);

        // 解析room的房间
        switch (item.room) {
            case "Default":
                mIvBg.setImageResource(R.drawable.bg_green);
                iv_bg_more.setImageResource(R.drawable.bg_green);
                // The "more" layer uses the same drawable as the main background at 80% opacity,
                // and each case repeats this.
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_default);
                rename.setTextColor(Color.parseColor("#79D0C7"));
                break;
            case "Home Theater":
                mIvBg.setImageResource(R.drawable.bg_blue);
                iv_bg_more.setImageResource(R.drawable.bg_blue);
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_home_theater);
                rename.setTextColor(Color.parseColor("#66CCE9"));
                break;
            case "Bedroom":
                mIvBg.setImageResource(R.drawable.bg_purple);
                iv_bg_more.setImageResource(R.drawable.bg_purple);
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_bedroom);
                rename.setTextColor(Color.parseColor("#6B76E7"));
                break;
            case "Dining Room":
                mIvBg.setImageResource(R.drawable.bg_pink);
                iv_bg_more.setImageResource(R.drawable.bg_pink);
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_dining_room);
                rename.setTextColor(Color.parseColor("#6B76E7"));
                break;
            // Living Room uses the same background and rename colour as Default and differs only
            // in its icon.
            case "Living Room":
                mIvBg.setImageResource(R.drawable.bg_green);
                iv_bg_more.setImageResource(R.drawable.bg_green);
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_living_room);
                rename.setTextColor(Color.parseColor("#79D0C7"));
                break;
            case "Office":
                mIvBg.setImageResource(R.drawable.bg_orange);
                iv_bg_more.setImageResource(R.drawable.bg_orange);
                iv_bg_more.setAlpha(0.8f);
                mIvType.setImageResource(R.drawable.ic_office);
                rename.setTextColor(Color.parseColor("#F6DC9C"));
                break;
        }

        // With current_position 2 and cancel false, only row 2 shows the panel. INVISIBLE keeps
        // the panel's layout space, where GONE would remove it.
        if (!cancel && (position == helper.getAdapterPosition())) {
            mClRenameDelete.setVisibility(View.VISIBLE);
        } else {
            mClRenameDelete.setVisibility(View.INVISIBLE);
        }

        // The calls chain because addOnClickListener returns the holder. The child-click listener
        // can tell the four targets apart by view id, and can use the row position to get the
        // ListItem.
        helper.
                addOnClickListener(R.id.iv_more).
                addOnClickListener(R.id.iv_close).
                addOnClickListener(R.id.rename).
                addOnClickListener(R.id.delete);
    }
}
