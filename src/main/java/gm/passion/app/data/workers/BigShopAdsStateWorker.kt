/*
 * Background WorkManager job, built by Hilt, that clears the stored big shop ads banner start time
 * in the rewards config preferences. Any exception is logged and reported as a failure, which
 * WorkManager does not retry.
 */
package gm.passion.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gm.passion.app.util.extensions.e
import gm.passion.app.domain.persistence.RewardsConfigSharedPref

@HiltWorker
class BigShopAdsStateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val sharedPref: RewardsConfigSharedPref,
) : CoroutineWorker(
    context,
    params
) {
    override suspend fun doWork(): Result {
        return try {
            sharedPref.sharedPref.edit()
                .also { editor ->
                    editor.putString(
                        "key_big_shop_ads_banner_start_time",
                        null
                    )
                    // apply writes asynchronously, so success is returned before the change
                    // reaches disk.
                    editor.apply()
                }
            Result.success()
        } catch (ex: Exception) {
            ex.e()
            Result.failure()
        }
    }
}
