// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served here): an
// ad network that can't be had. It keeps the consent it is given and whether the activity it
// follows is in the foreground; it has no ads, so a rewarded video is never available and showing
// one reports the failure to the listener the app set. Only the members the app calls.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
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

    private var rewardedVideoListener: LevelPlayRewardedVideoListener? = null

    /** No ad network answers here, so no rewarded video is ever loaded. */
    @JvmStatic
    fun isRewardedVideoAvailable(): Boolean = false

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) {
        rewardedVideoListener = listener
    }

    /** With no ad loaded, the show fails at once, as the SDK reports it. */
    @JvmStatic
    fun showRewardedVideo(placementName: String) {
        rewardedVideoListener?.onAdShowFailed(IronSourceError(509, "No ads to show for $placementName"), AdInfo())
    }
}
