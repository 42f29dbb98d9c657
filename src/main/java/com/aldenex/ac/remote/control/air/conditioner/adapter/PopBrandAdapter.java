/*
 * Binds a list of brand-name strings. Each row shows the name as text and gets an image drawable
 * chosen by exact name match. Taps on the image are registered as child clicks, so the adapter's
 * item-child click listener receives them, not the row click.
 */
package com.aldenex.ac.remote.control.air.conditioner.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldenex.ac.remote.control.air.conditioner.R;

import java.util.List;

public class PopBrandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopBrandAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_brand);
        ImageView imageView = helper.getView(R.id.iv_popular);
        textView.setText(item);
        // Taps on iv_popular are routed to the adapter's child-click listener, which can use the
        // row position to get the brand string.
        helper.addOnClickListener(R.id.iv_popular);
        // item must not be null, because a switch on a null String throws NullPointerException.
        // Matching is exact and case-sensitive, so a value such as "samsung" or "Daikin" matches
        // no case. In that case setImageResource is not called and the image view keeps the
        // drawable it already had.
        switch (item) {
            case "Samsung":
                imageView.setImageResource(R.drawable.bg_purple_corner_13);
                break;
            case "Mitsubishi":
                imageView.setImageResource(R.drawable.bg_mitsubishi_corner_13);
                break;
            case "LG":
                imageView.setImageResource(R.drawable.bg_lg_corner_13);
                break;
            case "Aux":
                imageView.setImageResource(R.drawable.bg_aux_corner_13);
                break;
            case "Gree":
                imageView.setImageResource(R.drawable.bg_gree_corner_13);
                break;
            case "Haier":
                imageView.setImageResource(R.drawable.bg_haier_corner_13);
                break;
            case "Onida":
                imageView.setImageResource(R.drawable.bg_onida_corner_13);
                break;
            case "Sanyo":
                imageView.setImageResource(R.drawable.bg_sanyo_corner_13);
                break;
            case "Panasonic":
                imageView.setImageResource(R.drawable.bg_green_corner_13);
                break;
        }
    }
}
