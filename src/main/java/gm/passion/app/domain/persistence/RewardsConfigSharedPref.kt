/*
 * Keeps reward timing state in the rewards SharedPreferences file, which is opened lazily: daily
 * reward day counters, a daily video reward counter and several timestamps. Timestamps are
 * LocalDateTime strings. Each getter parses its own key and returns null when the key is absent.
 * If parsing throws, the getter logs the exception and also returns null.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import gm.passion.app.util.extensions.e

import java.time.LocalDateTime

class RewardsConfigSharedPref(context: Application) {
    val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(Prefs.REWARD_CONFIG_PREFS, Context.MODE_PRIVATE) }
    /**
     * The day number is stored as an Int, and the matching date is kept separately under
     * key_last_daily_reward_date.
     */
    fun setDailyRewardsLastDay(dailyRewardsLastDay: Int) {
        sharedPref.edit().putInt("key_last_daily_reward_day", dailyRewardsLastDay).apply()
    }

    fun getDailyRewardsLastDayDate(): LocalDateTime? {
        return try {
            val last = sharedPref.getString("key_last_daily_reward_date", null)
            last?.let { LocalDateTime.parse(it) }
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    fun getAdsBigShopBannerTimerStartTime(): LocalDateTime? {
        return try {
            val last = sharedPref.getString("key_big_shop_ads_banner_start_time", null)
            last?.let { LocalDateTime.parse(it) }
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    fun getDailyVideoRewardsLastDayDate(): LocalDateTime? {
        return try {
            val last = sharedPref.getString("key_last_daily_video_reward_date", null)
            last?.let { LocalDateTime.parse(it) }
        } catch (e: Exception) {
            e(e)
            null
        }
    }

    fun resetDailyVideoRewardsCounter() {
        sharedPref.getInt("key_last_daily_video_reward_day", 0)
        // The counter is set to 0 whatever its earlier value was.
        sharedPref.edit().putInt("key_last_daily_video_reward_day", 0).apply()
    }

    fun saveStopReadingTime(time: LocalDateTime?) {
        // A null time writes a null string, which removes the key, so the stored stop time is
        // cleared rather than left stale.
        if(time!=null){
            sharedPref.edit().putString("key_stop_reading_time", time.toString()).apply()
        }
        else{
            sharedPref.edit().putString("key_stop_reading_time", null).apply()
        }
    }
}
