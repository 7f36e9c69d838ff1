package gm.passion.app.domain.usecases.auth

import android.content.Context
import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.pelveno.core.Pelveno
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.domain.persistence.ConfigSharedPref
import io.customer.sdk.CustomerIO

class UpdateUserIdUseCase(
    private val context: Context,
    private val firebaseAuth: FirebaseAuth,
    private val analyticsHelper: AnalyticsHelper,
    private val amplitude: Amplitude,
    private val configSharedPref: ConfigSharedPref,
    private val appsflyerInitializerHolder: AppsflyerInitializerHolder,
    private val pelveno: Pelveno,
    private val customerIO: CustomerIO,
) {
    /**
     * After a sign-in, hands the user's id (the Firebase uid) to the SDKs that key their data by
     * user: attribution, product analytics and customer.io. With no signed-in user nothing changes.
     */
    fun updateUserId() {
        val uid = firebaseAuth.currentUser?.uid ?: return
        AppsFlyerLib.getInstance().setCustomerUserId(uid)
        amplitude.setUserId(uid)
        customerIO.identify(uid, emptyMap())
    }
}
