/*
 * Binds each brand row of a list grouped by letter. A letter header appears only on the first row
 * whose letter starts with the same upper-case character. Two dividers are toggled by position,
 * the first character of the name is capitalised, and a click is registered on the name. A
 * "search" flag read from PrefsUtil on every bind then hides all headers and changes the
 * first-divider rule. findPositionByLetter scans mData from the start on each bind, so the cost of
 * a bind grows with the list size.
 */
package com.aldenex.ac.remote.control.air.conditioner.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldenex.ac.remote.control.air.conditioner.BrandItem;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;
import com.aldenex.ac.remote.control.air.conditioner.R;

import java.util.List;

public class NormalBrandAdapter extends BaseQuickAdapter<BrandItem, BaseViewHolder> {
    public NormalBrandAdapter(int layoutResId, List<BrandItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, BrandItem item) {
        boolean searching = (boolean) PrefsUtil.get(mContext, "search", false);
        TextView tag = helper.getView(R.id.tag);
        View line1 = helper.getView(R.id.line1);
        View line2 = helper.getView(R.id.line2);
        int currentPosition = helper.getAdapterPosition();
        // letter must be non-empty, since charAt(0) is read. Only that one upper-cased character
        // is used for grouping.
        char s = item.letter.toUpperCase().charAt(0);
        int firstIndex = findPositionByLetter(s);
        // With letters A, A, B, row 0 shows the tag "A", row 1 hides its tag, and row 2 shows "B".
        if (currentPosition == firstIndex) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(item.letter);
        } else {
            tag.setVisibility(View.GONE);
        }
        // The last row hides both dividers. Other rows always show line2, and show line1 only at
        // row 0 or at the first row of a letter group.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            if (helper.getAdapterPosition() == 0) {
                line1.setVisibility(View.VISIBLE);
            } else {
                if (currentPosition == firstIndex) {
                    line1.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.GONE);
                }
            }
            line2.setVisibility(View.VISIBLE);
        }
        String str = item.name;
        // A one-character name is left unchanged. A longer name gets only its first character
        // upper-cased, so "daikin" becomes "Daikin".
        if (str.length() > 1) {
            String substring = item.name.substring(0, 1);
            String s1 = substring.toUpperCase();
            String substring1 = item.name.substring(1);
            str = s1 + substring1;
        }
        helper.setText(R.id.name, str);
        helper.addOnClickListener(R.id.name);
        // Search mode overrides the settings above. Every tag is hidden, and line1 shows on every
        // row except row 0.
        if (searching)  {
            tag.setVisibility(View.GONE);
            if (currentPosition == 0) {
                line1.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 首字母转换为相应的position
     */
    public final int findPositionByLetter(char firstLetter) {
        // Returns the index of the first row whose upper-cased first letter matches, or -1 when no
        // row does.
        for (int i = 0; i < mData.size(); i++) {
            char c = mData.get(i).letter.toUpperCase().charAt(0);
            if (c == firstLetter) {
                return i;
            }
        }
        return -1;
    }
}
