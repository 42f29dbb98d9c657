/*
 * Renders an ad slot as a FrameLayout that starts out showing a built-in promotion and can later
 * be switched to a native ad. The constructor picks the promotion's icon, texts and click handler
 * from AdVariant.getVariant(). bindNativeAd later hands a NativeAdWrapper to setNativeAd. That
 * method uses the BrandAdHolder stored as the wrapper's tag: it swaps the holder's container in as
 * this view's content, fills the holder's fields and calls its bind.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.aldenex.ac.remote.control.air.conditioner.AdVariant;
import com.aldenex.ac.remote.control.air.conditioner.BrandAdHolder;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.NativeAdWrapper;
import com.aldenex.ac.remote.control.air.conditioner.AdClickListener;

public class NameAd extends FrameLayout {
    public static final int defaultAdType = 0;

    /**
     * Static entry point that only forwards to the private setNativeAd, so callers outside the
     * class can bind an ad.
     */
    public static void bindNativeAd(NameAd item, NativeAdWrapper model) {
        item.setNativeAd(model);
    }
    public NameAd(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as the root attaches the promotion layout at once, so its child
        // views can be looked up right below.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_name_ad, this);
        ImageView iconView = v.findViewById(R.id.iv_icon);
        TextView headlineView = v.findViewById(R.id.tv_headline);
        TextView bodyView = v.findViewById(R.id.tv_body);
        // Show a house ad chosen by the current variant until a native ad is bound
        switch (AdVariant.getVariant()) {
            // Variants 1, 2 and 3 each get their own icon, strings and AdClickListener argument;
            // any other value, including 0, uses the default branch.
            case 1:
                iconView.setImageResource(R.drawable.allremote_logo);
                headlineView.setText(context.getString(R.string.ad_remote_title));
                bodyView.setText(context.getString(R.string.ad_remote_info));
                setOnClickListener(new AdClickListener(context, 4));
                break;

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

            default:
                iconView.setImageResource(R.drawable.ic_ps_ad);
                headlineView.setText(context.getString(R.string.ps_ad_title));
                bodyView.setText(context.getString(R.string.ps_ad_info));
                setOnClickListener(new AdClickListener(context, 7));
                break;
        }
    }

    private void setNativeAd(NativeAdWrapper model) {
        // With no wrapper or no holder tag the method returns early, and the promotion shown by
        // the constructor stays in place.
        if (model == null || model.getTag() == null) {
            return;
        }

        // Inflated without attaching, because the new view goes into the holder's container rather
        // than directly into this layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_brand_ad, this, false);
        ((BrandAdHolder) model.getTag()).container.addView(view);
        // Clearing the children drops the promotion views, so after the next line the holder's
        // container is the only child.
        removeAllViews();
        addView(((BrandAdHolder) model.getTag()).container);

        BrandAdHolder holder = (BrandAdHolder) model.getTag();
        holder.nativeAd = (NativeAd) model.getAd();
        holder.adWrapper = model;
        // The holder is given the ad object, the wrapper and the populated flag before bind runs.
        holder.populated = true;

        ImageView iconView;
        TextView headlineView, bodyView, downloadView;
        iconView = view.findViewById(R.id.iv_icon);
        headlineView = view.findViewById(R.id.tv_headline);
        bodyView = view.findViewById(R.id.tv_body);
        downloadView = view.findViewById(R.id.tv_download);
        // The inflated subviews go to the holder before bind(model), so the holder has its views
        // when the ad is bound.
        holder.setIconView(iconView);
        holder.setHeadlineView(headlineView);
        holder.setBodyView(bodyView);
        holder.setDownloadView(downloadView);
        ((BrandAdHolder) model.getTag()).bind(model);
    }
}
