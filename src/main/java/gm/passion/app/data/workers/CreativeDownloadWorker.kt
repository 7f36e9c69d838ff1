/*
 * Runs the subscription creative use case's ad-set handling as WorkManager background work,
 * logging any exception it throws.
 */
package gm.passion.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.billing.SubscriptionCreativeUseCase
import timber.log.Timber

@HiltWorker
class CreativeDownloadWorker @AssistedInject constructor(
	@Assisted val context: Context,
	@Assisted workerParams: WorkerParameters,
	configSharedPref: ConfigSharedPref,
	private val subscriptionCreativeUseCase: SubscriptionCreativeUseCase
) : CoroutineWorker(context, workerParams) {

	override suspend fun doWork(): Result {
		// Failures are only logged; the work always reports success.
		try {
			subscriptionCreativeUseCase.handleAdSets(context)
		} catch (e: Exception) {
			Timber.e(e)
		}
		return Result.success()
	}
}
