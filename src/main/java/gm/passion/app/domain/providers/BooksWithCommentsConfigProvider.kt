/*
 * Provides the book-comments configuration, parsed by Gson from a JSON string. The string comes
 * from AppSettingsRepo or, failing that, from freshly fetched Remote Config. A cache hit skips the
 * fetch entirely. After a successful fetch a non-null parse is cached; a null parse or a failed
 * fetch returns DEFAULT, which has a null first field and an empty list, without caching.
 */
package gm.passion.app.domain.providers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.BooksWithCommentsResponse
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class BooksWithCommentsConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val configCache: MPConfigsCacheProvider
) : ConfigProvider {

    companion object {
        private const val CONFIG_KEY = "book_comments"
        private val DEFAULT = BooksWithCommentsResponse(null, emptyList())
    }

    suspend fun provideConfig(): BooksWithCommentsResponse {
        val cached = configCache.getCachedConfig(CONFIG_KEY)
        if (cached != null) {
            // Cached data of the wrong type yields DEFAULT instead of throwing.
            return cached as? BooksWithCommentsResponse ?: DEFAULT
        }

        val task = remoteConfig.fetchAndActivate()
        // Only CancellationException escapes; other fetch failures leave isSuccessful false.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        val updatedCached =
            if (task.isSuccessful) {
                val config = alternativeConfigurations.getConfiguration(CONFIG_KEY)
                    ?: remoteConfig.getString(CONFIG_KEY)
                // An empty string from either source makes Gson return null, which leads to
                // DEFAULT below; malformed JSON throws JsonSyntaxException.
                val value: BooksWithCommentsResponse? =
                    gson.fromJson(config, BooksWithCommentsResponse::class.java)
                // Caching only non-null results lets a later call fetch again after an empty
                // value.
                if (value != null) configCache.updateCache(CONFIG_KEY, value)
                value ?: DEFAULT
            } else {
                DEFAULT
            }
        return updatedCached
    }

}
