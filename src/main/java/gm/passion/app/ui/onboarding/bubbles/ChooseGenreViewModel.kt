/*
 * Backs the onboarding genre-bubble screen: it loads the onboarding genre list in the background,
 * works out the category limit from the user's marketing state, and posts both as one
 * GenreListData result. Successful loads are kept in genreSelectedList, and saveSelectedGenres
 * later reads the selected flags on those same entries, so it only finds genres after
 * fetchGenreList has succeeded. The class also posts the stored language choice and logs the
 * language and genre onboarding steps. Background work runs on the class's own IO scope, which
 * onCleared cancels.
 */
package gm.passion.app.ui.onboarding.bubbles

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.onboarding.OnbCategoriesLegalProvider
import gm.passion.app.domain.providers.onboarding.OnbFlowConfigProvider
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ParseFastOnboardingInfoUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingCampaignUseCase
import gm.passion.app.models.AppLanguageMapper
import gm.passion.app.models.GenreListData
import gm.passion.app.models.LanguageSelectionData
import gm.passion.app.models.SelectedGenre
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.onboarding.OnboardingAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenresIdsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
import gm.passion.app.util.SingleLiveEvent

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the application context is passed to the base class, so the view model holds no reference
 * to an Activity or Fragment context.
 */
@StabilityInferred(parameters = 0)
class ChooseGenreViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val sectionsRepo: SectionsRepo,
    private val onBoardingConfig: OnbFlowConfigProvider,
    private val genreRepo: GenreRepo,
    private val holder: OnBoardingUseCase,
    analytics: OnboardingAnalytics,
    private val saveSelectedGenresIds: SaveSelectedGenresIdsUseCase,
    screensAnalytics: ScreensAnalytics,
    onBoardingCampaignUseCase: OnBoardingCampaignUseCase,
    private val languageSharedPref: LanguageSharedPref,
    private val saveSelectedGenreNames: SaveSelectedGenreNamesUseCase,
    private val fetchFirstChapterRecBooksUseCase: FetchFirstChapterRecBooksUseCase,
    private val onboardingAnalytics: MPOnboardingAnalytics,
    private val onboardingCategoriesLegalProvider: OnbCategoriesLegalProvider,
    private val getUserMarketingStateUseCase: GetUserMarketingStateUseCase,
    private val safeUserMarketingStatePropertiesUseCase: SafeUserMarketingStatePropertiesUseCase,
    private val parseFastOnboardingInfoUseCase: ParseFastOnboardingInfoUseCase,
) : BaseAndroidViewModel(context.applicationContext as Application) {


    /**
     * Values are set with postValue, because the producers run on ioDispatcher threads rather than
     * the main thread.
     */
    private val _contentFlow = SingleLiveEvent<Result<GenreListData>>()
    val contentState: SingleLiveEvent<Result<GenreListData>> = _contentFlow

    private val _languageFlow = SingleLiveEvent<Result<LanguageSelectionData>>()
    val languageState: SingleLiveEvent<Result<LanguageSelectionData>> = _languageFlow

    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs, and the handler logs
     * any throwable that a launch does not catch. This is a separate scope rather than a
     * lifecycle-bound one, so it has to be cancelled by hand.
     */
    val scope = CoroutineScope(
        SupervisorJob() +
                CoroutineExceptionHandler { _, throwable -> e(throwable) } +
                ioDispatcher
    )

    /**
     * The scope is cancelled first so that no running job keeps working after the view model is
     * cleared.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }


    /**
     * Each successful fetch replaces the whole list. Until then it is empty, so saving at that
     * point stores empty id and name lists.
     */
    var genreSelectedList: ArrayList<SelectedGenre> = arrayListOf()

    /**
     * Holds 1 until a fetch has run. The fetch falls back to 3 when the config gives no value.
     */
    var maxGenreToChoose: Int = 1

    var weakFragment: WeakReference<*>? = null

    fun fetchGenreList() {
        scope.launch {
            try {
                // runCatching turns a repository failure into a failed result, so the marketing
                // state is still read and the limit still set before the error is posted.
                val response = runCatching { genreRepo.fetchOnBoardingList() }
                val stateUserMarketingState = getUserMarketingStateUseCase()

                // Store and report the marketing state unless the remote flag is set
                if (!safeUserMarketingStatePropertiesUseCase.configSharedPref.sharedPref
                        .getBoolean("key_is_marketing_user_state_enabled", false)
                ) {
                    safeUserMarketingStatePropertiesUseCase.profileSessionSharedPref.sharedPref
                        .edit().putInt("KEY_SESSION_USER_MARKETING_STATE", stateUserMarketingState).apply()
                    safeUserMarketingStatePropertiesUseCase.mpAnalyticsHelper.logUserProperty(
                        "marketing_state",
                        stateUserMarketingState.toString()
                    )
                }

                // Marketing state 2 takes its category limit from the legal categories config
                maxGenreToChoose = when (stateUserMarketingState) {
                    // For example, state 2 with a null legal minimum gives 3. State 0 uses the
                    // flow config's categoriesConfig minimum, or 3 if either that config or its
                    // value is null.
                    2 -> onboardingCategoriesLegalProvider.provideConfig().minimumSelectedCategories ?: 3
                    else -> onBoardingConfig.provideConfig().categoriesConfig?.minimumSelectedCategories ?: 3
                }

                if (response.isSuccess) {
                    // A successful response with a null list becomes an empty list and is still
                    // posted as success.
                    val genres = response.getOrNull()?.map { SelectedGenre(it, false) }?.toCollection(
                        ArrayList()
                    ) ?: arrayListOf()
                    genreSelectedList = genres

                    _contentFlow.postValue(
                        Result.success(
                            GenreListData(
                                genres,
                                maxGenreToChoose
                            )
                        )
                    )
                    // Returning here stops the error result below from being posted after a
                    // success.
                    return@launch
                }

                // A failed fetch of the genres posts an error with an empty message, and so does
                // any other thrown exception after it is logged.
                _contentFlow.postValue(Result.error(""))
            } catch (exception: Exception) {
                // Catches exceptions that runCatching does not cover, such as those from the
                // marketing-state use case, the shared preferences or the config providers.
                e(exception)
                _contentFlow.postValue(Result.error(""))
            }
        }
    }

    /**
     * Hands on the genres picked on the bubbles when the user continues: their ids and names are
     * saved (the first-chapter step and the home sections read them), the step is logged, and the
     * recommended books of the first-chapter step are fetched.
     */
    fun saveSelectedGenres() {
        // Entries with a null genreId are dropped from the ids but kept in the names. For example,
        // three selected genres with one null id save 2 ids and 3 names.
        val selected = genreSelectedList.filter { it.selected }.map { it.genre }
        saveSelectedGenresIds(ArrayList(selected.mapNotNull { it.genreId }))
        saveSelectedGenreNames(selected.map { it.name })
        logGenresChooseStep(ArrayList(selected.map { it.name }))
        // This only launches the fetch, so the method returns before the recommended books arrive.
        markOnBoardingDone()
    }

    /**
     * The use case runs in the background, and any exception it throws goes to the scope's
     * handler.
     */
    fun parseFastOnboardingInfo() {
        scope.launch {
            parseFastOnboardingInfoUseCase()
        }
    }

    fun markOnBoardingDone() {
        scope.launch {
            fetchFirstChapterRecBooksUseCase()
        }
    }

    fun reloadSections() {
        scope.launch {
            // Waits 500 ms, then fetches the sections with the flag set to true.
            delay(500)
            val response = sectionsRepo.fetchSections(true)
            response.getOrNull()
        }
    }


    /**
     * Runs on the caller's thread, not on the scope. If reading or mapping the locale throws, the
     * exception is logged and nothing is posted.
     */
    fun fetchUserSelectedLanguage() {
        try {
            val uploadLocalLang =
                languageSharedPref.getSelectedLanguageV2()
            val data = LanguageSelectionData.getByLocale(uploadLocalLang)
            _languageFlow.postValue(Result.success(data))
        } catch (exception: Exception) {
            e(exception)
        }
    }

    /**
     * The stored language code itself is logged as the step's value.
     */
    fun logLanguageSelection() {
        val context = getApplication<Application>().applicationContext
        val selectedLanguageCode = languageSharedPref.getSelectedLanguageV2()

        AppLanguageMapper.toAppLanguage(
            selectedLanguageCode,
            context
        )

        // Log the onboarding step for language
        onboardingAnalytics.logOnboardingStep(
            "language",
            selectedLanguageCode,
            "complete",
            null,
            "default"
        )
    }

    /**
     * Each name is wrapped in double quotes and the names are joined with commas inside brackets.
     * For example, Romance and Fantasy give ["Romance","Fantasy"], and an empty list gives [].
     */
    fun logGenresChooseStep(sectionNames: ArrayList<String>) {
        // Format section names as metadata
        val metadata = "[" + sectionNames.joinToString(",") { "\"$it\"" } + "]"

        // Log the onboarding step for genres
        onboardingAnalytics.logOnboardingStep(
            "genre",
            metadata,
            "complete",
            null,
            "default"
        )
    }
}
