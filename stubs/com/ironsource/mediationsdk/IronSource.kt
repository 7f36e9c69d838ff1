// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served here): an
// ad network that can't be had. It keeps the consent it is given and whether the activity it
// follows is in the foreground; it has no ads, so a rewarded video is never available and showing
// one reports the failure to the listener the app set. Only the members the app calls.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

object IronSource {
    /** The user's consent to personalised ads, null until the app sets it. */
    var consent: Boolean? = null
        private set

    var isActivityResumed: Boolean = false
        private set

    @JvmStatic
    fun setConsent(consent: Boolean) {
        this.consent = consent
    }

    /** Settings the app hands the mediated networks (e.g. child-directed flags), kept by name. */
    val metaData = mutableMapOf<String, String>()

    @JvmStatic
    fun setMetaData(key: String, value: String) {
        metaData[key] = value
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        isActivityResumed = true
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        isActivityResumed = false
    }

    /** The ad units the app asks the SDK to start. */
    enum class AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    var interstitialListener: LevelPlayInterstitialListener? = null
        private set

    var rewardedVideoListener: LevelPlayRewardedVideoListener? = null
        private set

    @JvmStatic
    fun init(activity: Activity?, appKey: String, vararg adUnits: AD_UNIT) {
    }

    @JvmStatic
    fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener?) {
        interstitialListener = listener
    }

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) {
        rewardedVideoListener = listener
    }

    /** No ad network answers here, so nothing is loaded. */
    @JvmStatic
    fun loadInterstitial() {
    }

    @JvmStatic
    fun isInterstitialReady(): Boolean = false

    @JvmStatic
    fun isInterstitialPlacementCapped(placement: String): Boolean = false

    @JvmStatic
    fun showInterstitial(placement: String) {
    }

    @JvmStatic
    fun isRewardedVideoAvailable(): Boolean = false

    /**
     * With no ad loaded, the show fails, as the SDK reports it: on the main thread once the show
     * call has returned, not from inside it.
     */
    @JvmStatic
    fun showRewardedVideo(placementName: String) {
        val listener = rewardedVideoListener ?: return
        Handler(Looper.getMainLooper()).post {
            listener.onAdShowFailed(IronSourceError(509, "No ads to show for $placementName"), AdInfo())
        }
    }
}
