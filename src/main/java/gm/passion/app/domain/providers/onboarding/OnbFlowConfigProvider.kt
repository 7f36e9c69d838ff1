/*
 * Builds the onboarding config from two Remote Config JSON values: the flow definition and a
 * category list chosen by the language saved in onboarding preferences. After a successful fetch,
 * each value comes from a local override in the app settings prefs if present, else from Remote
 * Config, and the combined result is written to the shared cache. A failed fetch yields a default
 * config and caches nothing. Unlike the legal categories provider, this one never reads the cache
 * first.
 */
package gm.passion.app.domain.providers.onboarding

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.OnBoardingConfig
import gm.passion.app.models.OnBoardingFlow
import gm.passion.app.models.responses.FirebaseOnBoardingCategoryWrapper
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider

import javax.inject.Inject

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

class OnbFlowConfigProvider
@Inject
constructor(
    private val gson: Gson,
    private val configCache: MPConfigsCacheProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    private val alternativeConfigurations: AppSettingsRepo,
    private val languageSharedPref: OnBoardingConfigSharedPref
) : ConfigProvider {
    suspend fun provideConfig(): OnBoardingConfig {
        val fetchTask = remoteConfig.fetchAndActivate()
        try {
            // The catch calls ensureActive so that cancellation of the caller still propagates.
            fetchTask.await()
        } catch (e: Exception) {
            // A failed fetch is handled through fetchTask.isSuccessful below.
            currentCoroutineContext().ensureActive()
        }

        // A missing key and a stored null both resolve to English.
        val language =
            languageSharedPref.sharedPref.getString("key_selected_language", LANG_EN) ?: LANG_EN

        // Unsupported languages fall back to the English categories
        val categoriesKey = when (language) {
            LANG_EN -> "onboarding_categories_en"
            // The Filipino categories live under the key without a language suffix.
            LANG_FIL -> "onboarding_categories"
            else -> "onboarding_categories_en"
        }

        // Example: saved language "fil" with a successful fetch reads "onboarding_flow" and
        // "onboarding_categories", each from prefs first.
        return if (fetchTask.isSuccessful) {
            // The flow falls back to a default OnBoardingFlow when parsing returns null, but the
            // categories are passed through as parsed and may be null.
            OnBoardingConfig(
                gson.fromJson(
                    alternativeConfigurations.getConfiguration(ENDPOINT_KEY) ?: remoteConfig.getString(ENDPOINT_KEY),
                    OnBoardingFlow::class.java
                ) ?: OnBoardingFlow(),
                gson.fromJson(
                    alternativeConfigurations.getConfiguration(categoriesKey) ?: remoteConfig.getString(categoriesKey),
                    FirebaseOnBoardingCategoryWrapper::class.java
                )
            ).also { configCache.updateCache(OnbFlowConfigProvider.ENDPOINT_KEY, it) }
        } else {
            OnBoardingConfig()
        }
    }

    companion object {
        private const val ENDPOINT_KEY = "onboarding_flow"
        private const val LANG_EN = "en"
        private const val LANG_FIL = "fil"
    }
}
