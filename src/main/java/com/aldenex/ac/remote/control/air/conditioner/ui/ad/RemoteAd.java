/*
 * Builds the same variant-driven promotion card as BrandListAd, but on a ConstraintLayout with its
 * own layout, and keeps the three child views in public fields so callers can reach them after
 * construction. The constructor inflates the layout, looks up the views, and then one switch on
 * AdVariant.getVariant() sets the icon, headline, body text and click listener together.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldenex.ac.remote.control.air.conditioner.AdClickListener;
import com.aldenex.ac.remote.control.air.conditioner.AdVariant;
import com.aldenex.ac.remote.control.air.conditioner.R;

public class RemoteAd extends ConstraintLayout {

    public final ImageView iconView;
    public final TextView headlineView;
    public final TextView bodyView;

    public RemoteAd(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching the layout to this view means the findViewById calls below search this view's
        // own children directly.
        LayoutInflater.from(context).inflate(R.layout.remote_ad, this);

        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        bodyView = findViewById(R.id.tv_body);
        // Choose which promoted app is shown
        switch (AdVariant.getVariant()) {
            // The click codes keep the same variant order as BrandListAd, shifted by four: variant
            // 1 maps to 4, variant 2 to 5, variant 3 to 6, and any other value to 7.
            case 2:
                iconView.setImageResource(R.drawable.cast_logo);
                headlineView.setText(context.getString(R.string.ad_cast_title));
                bodyView.setText(context.getString(R.string.ad_cast_info));
                setOnClickListener(new AdClickListener(context, 5));
                break;
            case 3:
                iconView.setImageResource(R.drawable.ic_mirror_ad);
                headlineView.setText(context.getString(R.string.mirror_ad_title));
                bodyView.setText(context.getString(R.string.mirror_ad_info));
                setOnClickListener(new AdClickListener(context, 6));
                break;
            case 1:
                iconView.setImageResource(R.drawable.allremote_logo);
                headlineView.setText(context.getString(R.string.ad_remote_title));
                bodyView.setText(context.getString(R.string.ad_remote_info));
                setOnClickListener(new AdClickListener(context, 4));
                break;
            default:
                iconView.setImageResource(R.drawable.ic_ps_ad);
                headlineView.setText(context.getString(R.string.ps_ad_title));
                bodyView.setText(context.getString(R.string.ps_ad_info));
                setOnClickListener(new AdClickListener(context, 7));
                break;
        }
    }

    public static final int DEFAULT_STYLE = 0;
}
