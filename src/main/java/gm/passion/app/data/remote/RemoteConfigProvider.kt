/*
 * Builds the onboarding configuration and the review-dialog flag from Firebase Remote Config, with
 * any non-null value from the app settings repository taking precedence over the remote value for
 * the same key. Each public method calls fetchAndActivate, waits for it, and uses defaults when
 * the task fails. Parsed results are cached in two private fields. Once the review flag is set, it
 * is served from cache, while the onboarding config is fetched and parsed again on every request.
 * warmUpConfigs fills both caches ahead of time.
 */
package gm.passion.app.data.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.OnBoardingConfig
import gm.passion.app.models.OnBoardingFlow
import gm.passion.app.models.OnBoardingFlowScreen
import gm.passion.app.models.responses.FirebaseOnBoardingCategoryWrapper
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class RemoteConfigProvider constructor(
    val gson: Gson,
    val remoteConfig: FirebaseRemoteConfig,
    val alternativeConfigurations: AppSettingsRepo,
    val languageSharedPref: LanguageSharedPref,
    val getUserMarketingStateUseCase: GetUserMarketingStateUseCase
) {

    private var onBoardingConfig: OnBoardingConfig? = null
    private var showReviewDialog: Boolean? = null

    val onBoardingConfigDefault = OnBoardingConfig()

    suspend fun parseOnboardingConfig() {
        val selectedLanguage = languageSharedPref.getSelectedLanguage()
        // Any other selected language falls back to en.
        val supportedLanguage =
            if (selectedLanguage == "en" || selectedLanguage == "fil") selectedLanguage else "en"
        // marketing state 2 selects the legal category set
        val onboardingKey =
            if (getUserMarketingStateUseCase() == 2) {
                "onboarding_categories_legal"
            } else {
                // Example: language fil with marketing state 1 gives the key
                // onboarding_categories.
                when (supportedLanguage) {
                    "en" -> "onboarding_categories_en"
                    "fil" -> "onboarding_categories"
                    else -> "onboarding_categories_en"
                }
            }

        //parse onboarding flow
        val rawOnboardingConfig = alternativeConfigurations.getConfiguration("onboarding_flow")
            ?: remoteConfig.getString("onboarding_flow")
        // Only an exact match on this raw string, spacing included, turns the three-item list into
        // a fixed four-screen flow with id 1, adding authorization at the front.
        val realFlow = if (rawOnboardingConfig == "[\"username\", \"checklist\", \"books\"]") {
            OnBoardingFlow().apply {
                if (configs.isEmpty()) {
                    id = "1"
                    configs.add(OnBoardingFlowScreen("authorization"))
                    configs.add(OnBoardingFlowScreen("username"))
                    configs.add(OnBoardingFlowScreen("categories"))
                    configs.add(OnBoardingFlowScreen("bookRecommendation"))
                }
            }
        } else {
            // Gson returns null for an empty string, so an empty remote value falls back to the
            // default flow.
            gson.fromJson(rawOnboardingConfig, OnBoardingFlow::class.java) ?: onBoardingConfigDefault.flow
        }

        //parse categories config
        val categories = (alternativeConfigurations.getConfiguration(onboardingKey)
            ?: remoteConfig.getString(onboardingKey)).run {
            gson.fromJson(this, FirebaseOnBoardingCategoryWrapper::class.java)
        }


        // Each parse overwrites the cached config, so the most recent successful fetch wins.
        onBoardingConfig = OnBoardingConfig(
            realFlow,
            categories
        )
    }

    fun parseShowReview() {
        // An override enables the dialog only when it is exactly the string 1. Without an
        // override, the remote long must equal 1.
        alternativeConfigurations.getConfiguration("rate_us_on").run {
            if (this == null) {
                showReviewDialog = (remoteConfig.getLong("rate_us_on") == 1L)
            } else {
                showReviewDialog = this == "1"
            }
        }
    }

    suspend fun provideOnBoardingConfig(): OnBoardingConfig {
        val task = remoteConfig.fetchAndActivate()
        // Only cancellation is rethrown. Other failures are caught, so the task's success flag
        // decides what happens below.
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (!task.isSuccessful) {
            // A failed fetch returns the default even if an earlier parse cached a config.
            return onBoardingConfigDefault
        }
        parseOnboardingConfig()
        return onBoardingConfig ?: onBoardingConfigDefault
    }

    suspend fun provideShouldShowReview(): Boolean {
        // Once the flag is set, this object never fetches it again, so later remote changes are
        // not seen.
        showReviewDialog?.run {
            return this
        } //return the cached value without fetching

        val task = remoteConfig.fetchAndActivate()
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }
        if (task.isSuccessful) {
            parseShowReview()
            return showReviewDialog ?: false
        }
        // A failed fetch caches nothing, so the next call fetches again.
        return false
    }

    suspend fun warmUpConfigs() {
        val task = remoteConfig.fetchAndActivate()
        try { task.await() } catch (e: Exception) { if (e is CancellationException) throw e }

        if (!task.isSuccessful) {
            return
        }

        // This sets the review flag, so later calls to provideShouldShowReview return from cache
        // without fetching.
        parseShowReview()
        parseOnboardingConfig()
    }
}
