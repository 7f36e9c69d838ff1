// Stand-in for IronSource's ad-quality SDK (com.ironsource:adqualitysdk, not served here), which
// watches the ads the mediation SDK shows; the ad network can't be had and shows none (see
// com.ironsource.mediationsdk.IronSource). It keeps the app key it was started with. Only the
// members the app calls.
package com.ironsource.adqualitysdk.sdk

import android.content.Context

class IronSourceAdQuality private constructor() {
    /** The app key the SDK was started with, null before initialize. */
    var appKey: String? = null
        private set

    fun initialize(context: Context, appKey: String) {
        this.appKey = appKey
    }

    companion object {
        private val instance = IronSourceAdQuality()

        @JvmStatic
        fun getInstance(): IronSourceAdQuality = instance
    }
}
