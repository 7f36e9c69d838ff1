package gm.passion.app.coredomain

import android.app.Application
import android.content.SharedPreferences

import gm.passion.app.auth.AuthConfigSharedPrefInitializer

/**
 * The preferences are opened on first access to sharedPref, not on construction.
 */
class CoreDomainConfigPref(context: Application) {
    // Variant 2 of the shared preferences initializer
    val sharedPref: SharedPreferences by lazy(AuthConfigSharedPrefInitializer(context, 2))

    /**
     * Reads false when the key has never been written.
     */
    fun isFirstPurchaseEventSent(): Boolean =
        sharedPref.getBoolean(KEY_FIRST_PURCHASE_SENT, false)

    private companion object {
        private const val KEY_FIRST_PURCHASE_SENT = "key_first_purchase_sent"
    }
}
