/*
 * Keeps a flag in a private preferences file that marks the attribution settings event as sent. No
 * method here reads or clears it.
 */
package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPMarketingUserAttributionFlowSharedPref(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("mp_marketing_user_attribution_flow_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Sets attribution setting event sent value
     *
     */
    fun setAttributionSettingsEventSent() {
        sharedPref.edit().putBoolean("key_is_attribution_settings_event_sent", true).apply()
    }

}
