/*
 * Supplies one constant analytics parameter read from the config preferences, chosen by classId.
 * For classId 0, the selected language is given under localization_id. For classId 1, the stored
 * coin count is given under coin_balance.
 */
package gm.passion.app.analytics.params

import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.shared.core.analytics.ConstParamMiddleware

class DiscoverIdConstParam(
    private val analyticsConfigPref: AnalyticsConfigPref,
    private val classId: Int,
) :
    ConstParamMiddleware {
    override fun getConstParamKey(): String {
        return when (classId) {
            1 -> "coin_balance"
            else -> "localization_id"
        }
    }

    override fun getConstParamValue(logger: String): String {
        return when (classId) {
            0 -> {
                // Falls back to "en" when the key is missing or stored as null.
                var locale = analyticsConfigPref.sharedPref.getString(
                    "key_selected_language_v2",
                    "en"
                ) ?: "en"
                // Legacy language code for Indonesian
                if( locale.lowercase() == "in" )locale = "id"
                locale
            }

            else -> analyticsConfigPref.sharedPref.getInt("key_user_profile_coins", 0).toString()
        }
    }

    override fun getGroupName(): String {
        return "default"
    }

}
