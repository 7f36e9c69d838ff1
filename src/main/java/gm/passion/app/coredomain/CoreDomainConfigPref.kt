package gm.passion.app.coredomain

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import gm.passion.app.domain.persistence.Prefs

/**
 * The preferences are opened on first access to sharedPref, not on construction.
 */
class CoreDomainConfigPref(context: Application) {
    // The profile config file, where the first purchase flag and the day-1 retention date are
    // written.
    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences(Prefs.PROFILE_CONFIG_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Reads false when the key has never been written.
     */
    fun isFirstPurchaseEventSent(): Boolean =
        sharedPref.getBoolean(KEY_FIRST_PURCHASE_SENT, false)

    private companion object {
        private const val KEY_FIRST_PURCHASE_SENT = "key_first_purchase_sent"
    }
}
