/*
 * An image view that shows an ad-choice icon for a campaign and opens a feedback flow when
 * clicked. setCampaign resolves three strings (privacy, image and ad-choice URLs), each with its
 * own fallback chain. Only when all three are non-empty does it load the image bitmap, then on the
 * UI thread set it and pass the campaign and ad-choice URL to ai.a. A click passes the current
 * campaign and a feedback listener to ai.a. The campaign field is shared by click handling and the
 * asynchronous load callback, which compares against it to drop stale results.
 */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ironsource.a9$$ExternalSyntheticOutline0;
import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.c.h;
import com.mbridge.msdk.foundation.controller.c;
import com.mbridge.msdk.foundation.d.a_2;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.c.b;
import com.mbridge.msdk.foundation.same.net.g.d;
import com.mbridge.msdk.foundation.tools.ai;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends MBImageView {
    /**
     * Checked before the image load in setCampaign is started.
     */
    private final Context context;
    private String imageUrl = "";
    private String privacyUrl = "";
    private String adChoiceUrl = "";
    private CampaignEx campaign;
    private a_2 feedbackDialogEventListener;

    public MBAdChoice(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MBAdChoice(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    public MBAdChoice(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Making the view clickable lets taps reach performClick.
     */
    private void initView() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void setFeedbackDialogEventListener(a_2 listener) {
        this.feedbackDialogEventListener = listener;
    }

    @Override
    public boolean performClick() {
        // A no-op listener is installed lazily so ai.a is never handed a null listener; it then
        // stays set for later clicks unless replaced.
        if (this.feedbackDialogEventListener == null) {
            this.feedbackDialogEventListener = new a_2() {
                @Override
                public final void a() {
                }

                @Override
                public final void b() {
                }

                @Override
                public final void a(String message) {
                }
            };
        }
        // campaign is still null here if setCampaign was never called or last received a
        // non-CampaignEx value. Returning true marks the click as handled.
        ai.a(this.campaign, this.feedbackDialogEventListener, 4, "");
        return true;
    }

    /**
     * A value that is not a CampaignEx only clears campaign: the three URLs keep their values from
     * the previous call, and setImageUrl is not called.
     */
    public void setCampaign(Campaign campaign) {
        boolean canShow = false;
        if (campaign instanceof CampaignEx) {
            CampaignEx campaignEx = (CampaignEx) campaign;
            this.campaign = campaignEx;
            // setting may be null, so every settings fallback below checks it first.
            b_2 setting = a9$$ExternalSyntheticOutline0.m(h.a());
            this.campaign = campaignEx;
            // Each value comes from the campaign first, then its adchoice data, then the settings.
            if (campaignEx != null) {
                // Unlike the image and ad-choice URLs, the privacy URL has one more fallback,
                // d.f().f, used when the settings value is also empty.
                this.privacyUrl = campaignEx.getPrivacyUrl();
                if (TextUtils.isEmpty(this.privacyUrl)) {
                    CampaignEx.a adchoice = campaignEx.getAdchoice();
                    if (adchoice != null) {
                        this.privacyUrl = adchoice.c();
                    }
                    if (TextUtils.isEmpty(this.privacyUrl) && setting != null) {
                        this.privacyUrl = setting.g();
                    }
                    if (TextUtils.isEmpty(this.privacyUrl)) {
                        this.privacyUrl = d.f().f;
                    }
                }
            } else if (setting != null) {
                this.privacyUrl = setting.g();
            }
            this.campaign = campaignEx;
            if (campaignEx != null) {
                CampaignEx.a adchoice = campaignEx.getAdchoice();
                // Reset first so an icon URL left from a previous campaign is not kept when this
                // campaign has no adchoice data.
                this.imageUrl = "";
                if (adchoice != null) {
                    this.imageUrl = adchoice.b();
                }
                if (TextUtils.isEmpty(this.imageUrl) && setting != null) {
                    this.imageUrl = setting.f();
                }
            } else if (setting != null) {
                this.imageUrl = setting.f();
            }
            this.campaign = campaignEx;
            if (campaignEx != null) {
                CampaignEx.a adchoice = campaignEx.getAdchoice();
                // Reset for the same reason as imageUrl, so a stale ad-choice URL cannot survive.
                this.adChoiceUrl = "";
                if (adchoice != null) {
                    this.adChoiceUrl = adchoice.d();
                }
                if (TextUtils.isEmpty(this.adChoiceUrl) && setting != null) {
                    this.adChoiceUrl = setting.h();
                }
            } else if (setting != null) {
                this.adChoiceUrl = setting.h();
            }
            // For example, with image and privacy URLs found but an empty ad-choice URL, canShow
            // stays false and no bitmap is loaded, though setImageUrl below still runs.
            if (!TextUtils.isEmpty(this.imageUrl) && !TextUtils.isEmpty(this.privacyUrl) && !TextUtils.isEmpty(this.adChoiceUrl)) {
                canShow = true;
            }
            // Runs whether or not canShow is true.
            setImageUrl(this.imageUrl);
            if (canShow && this.context != null) {
                // The loader callback may run off the UI thread, so the bitmap is applied through
                // post.
                b.a(c.m().c()).a(this.imageUrl, new com.mbridge.msdk.foundation.same.c.c() {
                    @Override
                    public final void a(Bitmap bitmap) {
                        try {
                            MBAdChoice.this.post(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        // Identity comparison: a newer setCampaign call replaces
                                        // campaign, so a bitmap for an older campaign is
                                        // discarded.
                                        if (campaignEx != MBAdChoice.this.campaign) {
                                            return;
                                        }
                                        MBAdChoice.this.setBitmap(bitmap);
                                        // The fields are read when the posted task runs; a task
                                        // left from an earlier setCampaign call is skipped above.
                                        if (!TextUtils.isEmpty(MBAdChoice.this.adChoiceUrl)) {
                                            ai.a(MBAdChoice.this.campaign, MBAdChoice.this.adChoiceUrl, "");
                                        }
                                    } catch (Throwable t) {
                                        // Failures are logged with the throwable's message and not
                                        // rethrown, so a bad load cannot crash the UI thread.
                                        com.mbridge.msdk.foundation.tools.b.b.b(MBAdChoice.class.getSimpleName(), t.getMessage());
                                    }
                                }
                            });
                        } catch (Throwable t) {
                            // Catches failures from post itself, such as a throw while queueing
                            // the task.
                            com.mbridge.msdk.foundation.tools.b.b.b(MBAdChoice.class.getSimpleName(), t.getMessage());
                        }
                    }
                });
            }
        } else {
            this.campaign = null;
        }
    }
}
