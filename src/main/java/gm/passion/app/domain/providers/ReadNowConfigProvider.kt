/*
 * Supplies the read-now book list as a BooksListResponse, preferring a cached entry. Without one,
 * it fetches and activates Remote Config and parses the JSON string with Gson, and a non-null
 * AppSettingsRepo value overrides the remote one. Any missing, unparsed or failed result becomes
 * an empty BooksListResponse.
 */
package gm.passion.app.domain.providers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.BooksListResponse
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class ReadNowConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    suspend fun provideConfig(): BooksListResponse {
        configCache.getCachedConfig(getKey())?.let {
            val config = it as? BooksListResponse ?: BooksListResponse()
            return config
        }

        val configTask: Task<Boolean> = remoteConfig.fetchAndActivate()
        try {
            configTask.await()
        } catch (e: Exception) {
            // Cancellation is rethrown, and any other await failure leaves the task unsuccessful,
            // so control falls through to the empty result.
            if (e is CancellationException) throw e
        }

        val config: BooksListResponse
        if (configTask.isSuccessful) {
            val configJSON: String = alternativeConfigurations.getConfiguration(getKey()) ?: remoteConfig.getString(
                getKey()
            )
            // Gson can return null, for example on empty input, so an empty response is used
            // instead. Either result is cached here, while the failed-fetch branch below caches
            // nothing and a later call fetches again.
            config = gson.fromJson(
                configJSON,
                BooksListResponse::class.java
            ) ?: BooksListResponse()
            configCache.updateCache(getKey(), config)
        } else config = BooksListResponse()

        return config

    }

    /**
     * The single key used for the cache lookup, the cache update and both config sources.
     */
    private fun getKey(): String {
        return "read_now_books"
    }

}
