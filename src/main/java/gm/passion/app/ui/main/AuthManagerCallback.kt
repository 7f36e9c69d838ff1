package gm.passion.app.ui.main

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.models.TRError
import gm.passion.app.util.extensions.e

/**
 * Error callbacks [MainWrapperActivity] hands to the SDKs (classId 19: a consent update, 20: the
 * offer wall); the errors are logged and the screen goes on without them.
 */
internal class AuthManagerCallback(private val classId: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, TRErrorCallback {

    override fun onConsentInfoUpdateFailure(error: FormError) {
        e(IllegalStateException("Consent update failed (${error.errorCode}): ${error.message}"))
    }

    override fun onMinoLinDidError(error: TRError) {
        e(IllegalStateException("Offer wall error ${error.code}: ${error.description}"))
    }
}
