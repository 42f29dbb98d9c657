/*
 * Builds a promotion card whose icon, headline, body text and click listener are picked once, in
 * the constructor, from the value AdVariant.getVariant() returns at that moment. The constructor
 * inflates the card layout into this FrameLayout, looks up the three child views, and then fills
 * them all in a single switch, so a card that is already built keeps its content.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenex.ac.remote.control.air.conditioner.AdClickListener;
import com.aldenex.ac.remote.control.air.conditioner.AdVariant;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class BrandListAd extends FrameLayout {

    public BrandListAd(Context context, AttributeSet attrs) {
        // Passing DEFAULT_STYLE, which is 0, as the default style attribute means the view looks
        // up no default style from the theme.
        super(context, attrs, DEFAULT_STYLE);

        // Because a root is given, inflate attaches the layout's children to this view and returns
        // this view itself, so the lookups below search the card's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_brand_ad, this);

        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView headlineView = view.findViewById(R.id.tv_headline);
        TextView bodyView = view.findViewById(R.id.tv_body);
        // Choose which promoted app is shown
        switch (AdVariant.getVariant()) {
            // Each branch passes its own code to AdClickListener: this card uses codes 0 to 3, and
            // RemoteAd uses 4 to 7, so the two cards never share a code.
            case 2:
                iconView.setImageResource(R.drawable.cast_logo);
                headlineView.setText(context.getString(R.string.ad_cast_title));
                bodyView.setText(context.getString(R.string.ad_cast_info));
                setOnClickListener(new AdClickListener(context, 1));
                break;
            case 3:
                iconView.setImageResource(R.drawable.ic_mirror_ad);
                headlineView.setText(context.getString(R.string.mirror_ad_title));
                bodyView.setText(context.getString(R.string.mirror_ad_info));
                setOnClickListener(new AdClickListener(context, 2));
                break;
            case 1:
                iconView.setImageResource(R.drawable.allremote_logo);
                headlineView.setText(context.getString(R.string.ad_remote_title));
                bodyView.setText(context.getString(R.string.ad_remote_info));
                setOnClickListener(new AdClickListener(context, 0));
                break;
            // Any variant other than 1, 2 or 3, including 0 or a negative value, ends up in this
            // branch.
            default:
                iconView.setImageResource(R.drawable.ic_ps_ad);
                headlineView.setText(context.getString(R.string.ps_ad_title));
                bodyView.setText(context.getString(R.string.ps_ad_info));
                setOnClickListener(new AdClickListener(context, 3));
                break;
        }
    }

    public static final int DEFAULT_STYLE = 0;
}
