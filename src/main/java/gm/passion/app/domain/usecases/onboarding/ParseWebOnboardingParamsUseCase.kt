/*
 * Reads web-onboarding parameters from install referrer details and saves them to shared
 * preferences. parse passes the deep_link_value and af_dp entries to handleKeys. handleKeys splits
 * a query-like string into key=value pairs, keeps the known keys in locals and collects every pair
 * for analytics. Analytics go out only when book_slug is present.
 */
package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.data.analytics.onboarding.WebOnboardingAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref

class ParseWebOnboardingParamsUseCase(
    private val configPref: ConfigSharedPref,
    private val onboardingAnalytics: WebOnboardingAnalytics
) {

    fun parse(referrerDetailsMap: Map<String, String>) {
        val deepLink = referrerDetailsMap["deep_link_value"]
        val afDp = referrerDetailsMap["af_dp"]

        // When both entries exist, af_dp is handled second, so for keys both contain its values
        // overwrite those from deep_link_value.
        deepLink?.let { handleKeys(it) }
        afDp?.let { handleKeys(it) }
    }

    fun handleKeys(keyValuesString: String) {
        var keyNeedAnalytics = false
        val keysForAnalytic = linkedMapOf<String, String>()

        var email: String? = null
        var bookSlug: String? = null
        var chapterOrder: Int? = null
        var externalId: String? = null
        var initialCoins: Int? = null
        var mainscreen: String? = null

        fun parseValues(value: String, key: String) {
            when (key) {
                "email" -> {
                    email = value
                }

                "book_slug" -> {
                    bookSlug = value
                    keyNeedAnalytics = true
                }

                "external_id" -> {
                    externalId = value
                }

                "ica" -> {
                    initialCoins = value.toIntOrNull()
                }

                "chapter_order" -> {
                    // Turns a one-based order into a zero-based one, so "3" is stored as 2; zero,
                    // negatives and non-numbers leave chapterOrder null.
                    value.toIntOrNull()?.takeIf { it > 0 }?.let { chapterOrder = it - 1 }
                }

                "mainscreen" -> {
                    mainscreen = value
                }
            }
            // Every pair, including unknown keys, is kept for analytics; a repeated key keeps its
            // latest value at its first position in the linked map.
            keysForAnalytic[key] = value
        }

        val keyValueText = keyValuesString.replace("data?", "")
        keyValueText.split("&").forEach { keyValuesString ->
            val keyValues = keyValuesString.split("=")

            // For "data?a=1&b" the prefix is stripped, "b" lacks "=" and is skipped, and "a=b=c"
            // keeps only "b" as the value.
            if (keyValues.size >= 2) {
                parseValues(value = keyValues[1], key = keyValues[0])
            }
        }

        if (keyNeedAnalytics) {
            val analytics = onboardingAnalytics.analytics
            keysForAnalytic.forEach { (key, value) ->
                analytics.logUserProperty("web_$key", value)
            }
            // The install event is sent only once per installation
            val analyticsPref = onboardingAnalytics.configPref
            if (!analyticsPref.sharedPref.getBoolean("KEY_WEB_INSTALL_SENT", false)) {
                analytics.logEvent("install_from_web", keysForAnalytic)
                analyticsPref.sharedPref.edit().putBoolean("KEY_WEB_INSTALL_SENT", true).apply()
            }
        }
        // Only values found in this string are written, so preferences saved by earlier calls for
        // other keys stay as they were.
        configPref.run {
            email?.let { sharedPref.edit().putString("key_web_premium_email", it).apply() }
            bookSlug?.let { sharedPref.edit().putString("key_web_book_slug", it).apply() }
            chapterOrder?.let { sharedPref.edit().putInt("key_web_chapter_order", it).apply() }
            externalId?.let { sharedPref.edit().putString("key_web_external_id", it).apply() }
            initialCoins?.let { sharedPref.edit().putInt("key_web_initial_coins", it).apply() }
            mainscreen?.let { sharedPref.edit().putString("key_user_selected_localization_id", it).apply() }
        }
    }
}
