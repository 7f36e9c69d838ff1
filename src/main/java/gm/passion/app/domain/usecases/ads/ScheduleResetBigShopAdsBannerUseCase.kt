/*
 * Records when the big shop ads banner period starts and schedules a one-time background worker to
 * run 30 minutes later. The start time goes to shared preferences before the work is queued.
 */
package gm.passion.app.domain.usecases.ads

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import gm.passion.app.util.extensions.e

import gm.passion.app.data.workers.BigShopAdsStateWorker
import gm.passion.app.domain.persistence.RewardsConfigSharedPref

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class ScheduleResetBigShopAdsBannerUseCase(
    private val context: Context,
    private val sharedPref: RewardsConfigSharedPref
) {

    operator fun invoke() {
        try {
            val timeNow = LocalDateTime.now()
            val key = "key_big_shop_ads_banner_start_time"
            val editor = sharedPref.sharedPref.edit()
            // The time is stored as the text of LocalDateTime.toString(), and apply() writes it
            // asynchronously.
            editor.putString(key, timeNow.toString()).apply()
            val bigShopAdsStateWorker = OneTimeWorkRequest.Builder(BigShopAdsStateWorker::class.java)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .addTag("BigShopAdsStateWorker")
                .build()
            // REPLACE cancels any pending run under this name, so each call restarts the 30-minute
            // delay and only the latest timer remains.
            WorkManager.getInstance(context).enqueueUniqueWork(
                /* uniqueWorkName = */ "BigShopAdsStateWorker",
                /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
                /* work = */ bigShopAdsStateWorker
            )
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers never see an exception.
            e(e)
        }
    }
}
