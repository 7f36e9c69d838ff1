/*
 * Stores profile state such as auto-unlock, coins, login, username and reward flags in the profile
 * SharedPreferences file, which is opened lazily. Dates are kept as LocalDateTime.toString()
 * strings and read back with LocalDateTime.parse, so a value saved by saveD1RetentionDate
 * round-trips through getD1RetentionDate. Writes use apply(), and getters return defaults for
 * absent keys.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import gm.passion.app.util.extensions.e

import java.time.LocalDateTime

class ProfileConfigSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.PROFILE_CONFIG_PREFS, Context.MODE_PRIVATE) }
    fun getAutoUnlock() = sharedPref.getBoolean("key_user_auto_unlock", false)
    fun saveAutoUnlock(autoUnlock: Boolean) {
        sharedPref.edit().putBoolean("key_user_auto_unlock", autoUnlock).apply()
    }

    fun setChapterTimerDisplayed(displayed: Boolean) {
        sharedPref.edit().putBoolean("key_chapter_time_displayed", displayed).apply()
    }

    /**
     * This returns 0 when no coin count has been stored, and this class has no setter for it.
     */
    fun getCoins() = sharedPref.getInt("key_user_profile_coins", 0)

    fun setLoggedIn(loggedIn: Boolean) {
        sharedPref.edit().putBoolean("key_logged_in", loggedIn).apply()
    }

    fun saveUsername(username: String) {
        sharedPref.edit()
            .putString("key_user_profile_username", username)
            .apply()
    }

    /**
     * A missing key and a stored null both give an empty string.
     */
    val intercomUserEmail: String get() = sharedPref.getString("key_intercom_user_email", "") ?: ""

    fun setEligibleForAuthReward(isEligible: Boolean) {
        sharedPref.edit().putBoolean("KEY_ELIGIBLE_FOR_AUTH_REWARD", isEligible).apply()
    }

    fun isClaimedLocalWelcomeReward() = sharedPref.getBoolean("key_claimed_local_welcome_reward", false)

    fun saveD1RetentionDate(date: LocalDateTime) {
        sharedPref.edit()
            .putString("key_day_1_retention_date", date.toString())
            .apply()
    }

    fun getD1RetentionDate(): LocalDateTime? {
        // This returns null when the key is missing. A string that fails to parse, or any other
        // exception, is logged through e and also gives null instead of propagating.
        return try {
            val retentionDate = sharedPref.getString("key_day_1_retention_date", null)
            retentionDate?.let { LocalDateTime.parse(it) }
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    fun saveLastReadNowDate(date: LocalDateTime) {
        sharedPref.edit()
            .putString("key_last_read_now_date", date.toString())
            .apply()
    }

    fun saveLastSubscriptionCoinsIncrement(date: LocalDateTime) {
        sharedPref.edit().putString("key_last_coins_increment", date.toString()).apply()
    }

    fun saveLastChapterUnlockRequest() {
        // Writing a null string makes SharedPreferences remove the key, so later reads get their
        // default.
        sharedPref.edit().putString("key_last_chapter_unlock_request", null).apply()
    }
}
