// Stand-in for the IronSource mediation SDK's interstitial callbacks (com.ironsource.sdk:mediationsdk,
// not served here); see IronSource.kt. Only the members the app implements.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayInterstitialListener {
    fun onAdReady(adInfo: AdInfo?)
    fun onAdLoadFailed(error: IronSourceError?)
    fun onAdOpened(adInfo: AdInfo?)
    fun onAdShowSucceeded(adInfo: AdInfo?)
    fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?)
    fun onAdClicked(adInfo: AdInfo?)
    fun onAdClosed(adInfo: AdInfo?)
}
