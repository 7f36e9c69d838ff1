// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served here): an
// ad network that can't be had. It keeps the consent it is given and whether the activity it
// follows is in the foreground; it shows no ads. Only the members the app calls.
package com.ironsource.mediationsdk

import android.app.Activity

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
}
