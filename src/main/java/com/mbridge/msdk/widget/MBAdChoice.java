/*
 * Shows an ad-choice icon for a campaign and handles its tap. setCampaign stores the campaign,
 * resolves the privacy, image and click URLs from the campaign's ad-choice data with fallbacks
 * from a settings object, and then requests the image only when all three URLs are non-empty. The
 * load callback sets the bitmap and shows or hides the view. performClick passes the stored
 * campaign and feedback listener to ai.a, so setCampaign should run before a tap.
 */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.c.h;
import com.mbridge.msdk.foundation.controller.c;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.c.b;
import com.mbridge.msdk.foundation.same.net.e.d;
import com.mbridge.msdk.foundation.tools.ai;
import com.mbridge.msdk.out.Campaign;
import com.aldenex.ac.remote.control.air.conditioner.SettingProvider;

public class MBAdChoice extends MBImageView {
    /**
     * URLs start empty so the TextUtils.isEmpty checks treat an unresolved URL as missing; a value
     * from an earlier setCampaign call stays when no source supplies a new one.
     */
    private String imageUrl = "";
    private String privacyUrl = "";
    private String clickUrl = "";
    private com.mbridge.msdk.foundation.d.a_2 feedbackListener;
    private CampaignEx campaign;
    private final Context context;

    public MBAdChoice(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public MBAdChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public MBAdChoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    /**
     * All constructors share this setup; being clickable is what lets taps reach performClick.
     */
    private void initView() {
        this.setScaleType(ScaleType.FIT_CENTER);
        this.setClickable(true);
    }

    @Override
    public boolean performClick() {
        // A no-op listener is created on first tap so ai.a always gets a non-null listener; it
        // stays until setFeedbackDialogEventListener replaces it.
        if (this.feedbackListener == null) {
            this.feedbackListener = new com.mbridge.msdk.foundation.d.a_2() {
                @Override
                public final void a() {
                }

                @Override
                public final void a(String url) {
                }

                @Override
                public final void b() {
                }
            };
        }
        // campaign is null if setCampaign was never called or got a non-CampaignEx; true is
        // returned either way.
        ai.a(this.campaign, this.feedbackListener, 4, "");
        return true;
    }

    public void setFeedbackDialogEventListener(com.mbridge.msdk.foundation.d.a_2 listener) {
        this.feedbackListener = listener;
    }

    public void setCampaign(Campaign campaign) {
        boolean validData;
        // Any other Campaign type, or null, clears the campaign but leaves the URLs and current
        // image as they were.
        if (campaign instanceof CampaignEx) {
            this.campaign = (CampaignEx) campaign;
            b_2 cloudConfig = SettingProvider.getSetting(h.a());
            this.setPrivacyUrlAndClickUrlAndImageUrl(cloudConfig);
            // Example: privacy and click URLs found but image URL empty gives false, so no load is
            // requested.
            if (!TextUtils.isEmpty(this.imageUrl) && !TextUtils.isEmpty(this.privacyUrl) && !TextUtils.isEmpty(this.clickUrl)) {
                validData = true;
            } else {
                validData = false;
            }
            // The URL is handed to the view even when the data is incomplete; only the load below
            // depends on validData.
            this.setImageUrl(this.imageUrl);
            if (validData && this.context != null) {
                b.a(c.m().c()).a(this.imageUrl, new b.a() {
                    // A failed load leaves visibility unchanged.
                    public final void onFailedLoad(String message, String id) {
                    }

                    public final void onSuccessLoad(Bitmap bitmap, String id) {
                        try {
                            // A null bitmap or an exception while applying it hides the icon.
                            if (bitmap != null) {
                                MBAdChoice.this.setBitmap(bitmap);
                                MBAdChoice.this.setVisibility(VISIBLE);
                                return;
                            }
                            MBAdChoice.this.setVisibility(GONE);
                        } catch (Exception exception) {
                            MBAdChoice.this.setVisibility(GONE);
                        }
                    }
                });
            }
        } else {
            this.campaign = null;
        }
    }

    /**
     * Privacy URL order: campaign privacy URL, then ad-choice c(), then cloudConfig.g(), then
     * d.f().f; each step runs only while the value is still empty.
     */
    private void setPrivacyUrlAndClickUrlAndImageUrl(b_2 cloudConfig) {
        this.campaign = this.campaign;
        if (this.campaign != null) {
            this.privacyUrl = this.campaign.getPrivacyUrl();
            if (TextUtils.isEmpty(this.privacyUrl)) {
                CampaignEx.a_2 adChoice = this.campaign.getAdchoice();
                if (adChoice != null) {
                    this.privacyUrl = adChoice.c();
                }
                if (TextUtils.isEmpty(this.privacyUrl) && cloudConfig != null) {
                    this.privacyUrl = cloudConfig.g();
                }
                if (TextUtils.isEmpty(this.privacyUrl)) {
                    this.privacyUrl = d.f().f;
                }
            }
        } else if (cloudConfig != null) {
            this.privacyUrl = cloudConfig.g();
        }
        this.campaign = this.campaign;
        // Image URL order: ad-choice b(), then cloudConfig.f(); there is no last default, so it
        // can stay empty and block the load.
        if (this.campaign != null) {
            CampaignEx.a_2 adChoice = this.campaign.getAdchoice();
            if (adChoice != null) {
                this.imageUrl = adChoice.b();
            }
            if (TextUtils.isEmpty(this.imageUrl) && cloudConfig != null) {
                this.imageUrl = cloudConfig.f();
            }
        } else if (cloudConfig != null) {
            this.imageUrl = cloudConfig.f();
        }
        this.campaign = this.campaign;
        // Click URL order: ad-choice d(), then cloudConfig.h().
        if (this.campaign != null) {
            CampaignEx.a_2 adChoice = this.campaign.getAdchoice();
            if (adChoice != null) {
                this.clickUrl = adChoice.d();
            }
            if (TextUtils.isEmpty(this.clickUrl) && cloudConfig != null) {
                this.clickUrl = cloudConfig.h();
            }
        } else if (cloudConfig != null) {
            this.clickUrl = cloudConfig.h();
        }
    }
}
