/*
 * Gives typed access to the config SharedPreferences file for notification, attribution and
 * onboarding flags. The file is opened lazily on the first use of sharedPref. Every write goes
 * through apply(), which updates the in-memory values at once and saves them to disk
 * asynchronously. Getters fall back to defaults when a key is absent.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class ConfigSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.CONFIG_PREFS, Context.MODE_PRIVATE) }

    /**
     * The default is true, so notifications count as enabled until they are turned off explicitly.
     */
    fun areNotificationsEnabled() = sharedPref.getBoolean("notifications_enabled", true)
    fun setNotificationsEnabled(enabled: Boolean) {
        sharedPref.edit().putBoolean("notifications_enabled", enabled).apply()
    }

    /**
     * A missing key and a stored null both give an empty string.
     */
    fun getMediaSource() = sharedPref.getString("key_media_source", null) ?: ""
    fun saveMediaSource(mediaSource: String) {
        sharedPref.edit()
            .putString("key_media_source", mediaSource).apply()
    }

    fun isAppsFlyerSetupFinished() = sharedPref.getBoolean("key_appsflyer_setup_finished", false)
    fun setAppsFlyerSetupFinished(finished: Boolean) {
        sharedPref.edit()
            .putBoolean("key_appsflyer_setup_finished", finished).apply()
    }

    /**
     * This class only reads KEY_FAKE_PURCHASES, and none of its methods write it.
     */
    fun isFakePurchase() = sharedPref.getBoolean("KEY_FAKE_PURCHASES", false)

    fun isOnBoardingDisplayed() = sharedPref.getBoolean("on_boarding_displayed", false)

    fun saveCampaign(campaign: String) {
        sharedPref.edit()
            .putString("key_user_campaign", campaign)
            .apply()
    }

    fun saveIsUserOrganicAf(isOrganicAfStatus: Boolean) {
        sharedPref.edit()
            .putBoolean("key_is_user_organic_apps_flyer_status", isOrganicAfStatus)
            .apply()
    }

    fun saveAdSet(campaign: String) {
        sharedPref.edit()
            .putString("key_user_ad_set", campaign)
            .apply()
    }

    fun saveAdName(adName: String) {
        sharedPref.edit()
            .putString("key_user_ad_name", adName)
            .apply()
    }

    /**
     * This only ever writes true, and this class offers no way to clear the flag.
     */
    fun setOnBoardingDisplayed() {
        sharedPref.edit()
            .putBoolean("on_boarding_displayed", true)
            .apply()
    }

    /**
     * This always writes -1, whatever screen is current.
     */
    fun saveLastViewedScreen() {
        sharedPref.edit().putInt("key_last_viewed_screen", -1).apply()
    }
}
