// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served here). The consent service that decides whether a user must be asked can't be had:
// the stand-in answers every update request at once with "no consent form required", after which
// ads may be requested. Only the members the app calls.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    )

    /** False until an update request has succeeded. */
    fun canRequestAds(): Boolean

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
