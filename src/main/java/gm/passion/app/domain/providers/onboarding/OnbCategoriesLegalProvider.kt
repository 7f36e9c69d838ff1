/*
 * Supplies the legal onboarding categories, returning a copy from the shared config cache when one
 * exists, otherwise fetching and activating Firebase Remote Config and parsing JSON taken from a
 * local override or the remote value. Only a non-null parse result is cached; any failure yields a
 * wrapper holding null.
 */
package gm.passion.app.domain.providers.onboarding

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.FirebaseOnBoardingCategoryWrapper
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class OnbCategoriesLegalProvider
@Inject
constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {
    suspend fun provideConfig(): FirebaseOnBoardingCategoryWrapper {
        // A cache hit skips the network fetch entirely.
        val isCached = configCache.getCachedConfig(ENDPOINT_KEY) as FirebaseOnBoardingCategoryWrapper?
        if (isCached != null) return isCached
        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            fetchTask.await()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops; any other fetch error is swallowed
            // and shows up as an unsuccessful task below.
            if (e is CancellationException) throw e
        }
        return if (fetchTask.isSuccessful) {
            // A value saved in the app settings prefs under the same key overrides the remote one.
            val config: String? = alternativeConfigurations.getConfiguration(ENDPOINT_KEY)
                ?: remoteConfig.getString(ENDPOINT_KEY)
            // If parsing yields null, nothing is cached and an empty wrapper is returned, so the
            // next call fetches again.
            gson
                .fromJson(config, FirebaseOnBoardingCategoryWrapper::class.java)
                ?.also { configCache.updateCache(ENDPOINT_KEY, it) }
                ?: FirebaseOnBoardingCategoryWrapper(null)
        } else {
            // On a failed fetch the local override is not consulted.
            FirebaseOnBoardingCategoryWrapper(null)
        }
    }

    companion object {
        private const val ENDPOINT_KEY = "onboarding_categories_legal"
    }
}
