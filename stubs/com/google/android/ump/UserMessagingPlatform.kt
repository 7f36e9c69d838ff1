// Stand-in for Google's User Messaging Platform (see ConsentInformation.kt): one consent state per
// process, as the SDK keeps one per app.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        private var updated = false

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // No consent form is required here, so the update succeeds at once.
            updated = true
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }

        override fun canRequestAds(): Boolean = updated
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation
}
