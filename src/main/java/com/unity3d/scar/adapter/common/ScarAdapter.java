/*
 * Declares what a SCAR adapter offers: loading ads, banners, interstitials and rewarded ads,
 * passing consent, collecting signals, and showing an ad by placement. Outcomes go back through
 * the listener argument of each call and not through return values, since every method returns
 * void.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Interface for SCAR adapters.
 */
public interface ScarAdapter {

    void loadAd(Context context, String adUnitId, na.d_2 requestBuilder, oa.b_2 loaderListener);

    void setConsent(Context context, boolean isConsentGiven, oa.b_2 loaderListener);

    void collectSignals(Context context, List types, oa.b_2 signalCollectionLoaderListener);

    void loadBanner(Context context, RelativeLayout adContainer, na.c_2 iScarAdMetadata, int bannerWidth, int bannerHeight, g_2 bannerListener);

    void loadInterstitial(Context context, na.c_2 iScarAdMetadata, i_2 interstitialListener);

    void loadRewarded(Context context, na.c_2 iScarAdMetadata, h_2 rewardedListener);

    void showAd(Activity activity, String adUnitId, String placementId);
}
