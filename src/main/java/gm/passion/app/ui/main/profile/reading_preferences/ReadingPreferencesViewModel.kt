/*
 * Holds the reading-preferences screen state, which is the app language and the chosen genres, and
 * saves only what the user changed. fetchGenreList and fetchLanguages load data on ioDispatcher
 * and post it to LiveData; the UI toggles entries in genreSelectedList and calls
 * updateSelectedLanguage. savePreferences then compares the current language with initialLanguage
 * and the selected genre ids with the stored ids. It writes only the parts that differ, then
 * triggers a delayed section reload. Both fetches should finish before saving, since the
 * comparisons read the state they fill.
 */
package gm.passion.app.ui.main.profile.reading_preferences

import gm.passion.app.util.extensions.e
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.providers.FilipinoProvider
import gm.passion.app.domain.providers.onboarding.OnbFlowConfigProvider
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.AppLanguageMapper
import gm.passion.app.models.GenreListData
import gm.passion.app.models.LanguageData
import gm.passion.app.models.SelectedGenre
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.genres.GetSelectedGenresIdsUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenresIdsUseCase
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadingPreferencesViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val onBoardingConfig: OnbFlowConfigProvider,
    private val filipinoProvider: FilipinoProvider,
    private val genreRepo: GenreRepo,
    val analytics: NavigationAnalytics,
    private val languageUseCase: LanguageChangeUseCase,
    val screensAnalytics: ScreensAnalytics,
    private val getSelectedGenresIds: GetSelectedGenresIdsUseCase,
    private val saveSelectedGenresIds: SaveSelectedGenresIdsUseCase,
    private val sectionsRepo: SectionsRepo,
    private val saveSelectedGenreNames: SaveSelectedGenreNamesUseCase,
    val navListLoggerManager: NavListLoggerManager
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Exposed as contentState, the same instance, so the UI observes genre results here.
     */
    private val _contentFlow =
        SingleLiveEvent<Result<GenreListData>>()
    val contentState = _contentFlow

    private val _languagesState =
        MutableLiveData<Result<LanguageData>>()
    val languagesState = _languagesState

    /**
     * The class never cancels this scope, so a section reload launched in it keeps running after
     * viewModelScope is cleared. The SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob())

    var genreSelectedList = mutableListOf<SelectedGenre>()
    /**
     * Stays 1 until fetchGenreList replaces it with the onboarding config value or 3.
     */
    var maxGenreToChoose = 1
    /**
     * Captured once at construction; savePreferences compares the edited language against this
     * value, not against later changes.
     */
    val initialLanguage = languageUseCase.selectedLocaleState.value

    // English is offered only when neither the remote config nor the device locale is Filipino
    private suspend fun initLanguages(list: ArrayList<AppLanguage>) {
        val app = getApplication<Application>()
        val pdConfig = filipinoProvider.provideConfig()
        // The locale list is read only above Android N; N and older use the single deprecated
        // locale field, which is also the fallback when the list is empty.
        val localeLanguage = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val locale = Resources.getSystem().configuration.locales
            if (!locale.isEmpty) {
                Resources.getSystem().configuration.locales[0].language
            } else {
                Resources.getSystem().configuration.locale.language
            }
        } else {
            Resources.getSystem().configuration.locale.language
        }
        // Example: config not Filipino and device language "en" gives [en, fil]; device language
        // "fil" gives [fil] only.
        if (!pdConfig.isFilipino && localeLanguage != "fil") {
            list.add(
                AppLanguage(
                    "en",
                    app.getString(R.string.english_english),
                    app.getString(R.string.text_english)
                )
            )
        }
        list.add(
            AppLanguage(
                "fil",
                app.getString(R.string.text_filipino_english),
                app.getString(R.string.text_filipino)
            )
        )
    }

    /**
     * Returns true, meaning unchanged, when no stored ids can be read. The sets are compared, so
     * order and duplicates are ignored: stored [3, 1] against selected [1, 3, 3] is still initial.
     */
    fun areSelectedGenresInitial(): Boolean {
        val selectedGenres = getSelectedGenresIds().getOrNull()

        val selectedId = genreSelectedList
            .filter { it.selected }
            .map { it.genre.genreId }
        if (selectedGenres != null) {
            return selectedGenres.toSet() == selectedId.toSet()
        }
        return true
    }

    fun updateSelectedLanguage(locale: String) {
        try {
            // Mutates the current LanguageData in place, then sets it again so observers are
            // notified. The value setter must run on the main thread, and any exception is only
            // logged.
            _languagesState.value?.data?.selectedLanguage = locale
            _languagesState.value = Result.success(_languagesState.value?.data)
        } catch (e: Exception) {
            e(e)
        }
    }

    fun fetchGenreList() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val onBoardingListResponse =
                    genreRepo.fetchOnBoardingList()
                val onbConfig = onBoardingConfig.provideConfig()
                val selectedGenreIds = getSelectedGenresIds().getOrNull()
                // The config's minimumSelectedCategories becomes maxGenreToChoose; a missing
                // categoriesConfig or value falls back to 3.
                maxGenreToChoose = onbConfig.categoriesConfig?.minimumSelectedCategories ?: 3
                // No categories in the onboarding config means nothing to choose from.
                if (onBoardingListResponse.isNotEmpty()) {
                    val genres = mutableListOf<SelectedGenre>()
                    // A genre starts selected only if its id is among the stored ids; with nothing
                    // stored, every genre starts unselected.
                    onBoardingListResponse
                        .forEach { genre ->
                            genres.add(
                                SelectedGenre(
                                    genre = genre,
                                    selectedGenreIds?.contains(genre.genreId) == true
                                )
                            )
                        }
                    genreSelectedList = genres
                    _contentFlow.postValue(
                        Result.success(
                            GenreListData(
                                list = genreSelectedList,
                                maxGenreToChoose = maxGenreToChoose
                            )
                        )
                    )
                } else {
                    // An empty genre list is reported as an error with an empty message.
                    _contentFlow.postValue(
                        Result.error("")
                    )
                }
            } catch (e: Exception) {
                // Failures are logged only; nothing is posted, so observers keep their previous
                // state.
                e(e)
            }
        }
    }

    fun fetchLanguages() {
        viewModelScope.launch(ioDispatcher) {
            val languages = arrayListOf<AppLanguage>()
            initLanguages(languages)
            val localeLanguage = languageUseCase.selectedLocaleState.value
            // Nothing is posted while the selected locale is unknown, so languagesState stays
            // empty and savePreferences then skips the language step.
            if (localeLanguage != null) {
                _languagesState.postValue(
                    Result.success(
                        LanguageData(
                            availableLanguages = languages,
                            selectedLanguage = localeLanguage
                        )
                    )
                )
            }
        }
    }

    private suspend fun reloadSections() {
        // Waits 500 ms, then forces a remote section fetch; the result is discarded, and getOrNull
        // turns a failure into null.
        delay(500)
        sectionsRepo.fetchSections(forceRemote = true).getOrNull()
    }

    fun savePreferences() {
        viewModelScope.launch(ioDispatcher) {
            val selectedLanguage = languagesState.value?.data?.selectedLanguage
            // The language is written only when one is selected and it differs from the value
            // captured at construction.
            if (selectedLanguage != null && initialLanguage != languagesState.value?.data?.selectedLanguage) {
                val app = getApplication<Application>().applicationContext
                val old =
                    AppLanguageMapper.toAppLanguage(initialLanguage, app).displayedLanguage
                val changed =
                    AppLanguageMapper.toAppLanguage(languagesState.value?.data?.selectedLanguage, app).displayedLanguage
                try {
                    // A failed language update is logged, and the genre step below still runs.
                    languageUseCase.updateSelectedLanguage(selectedLanguage)
                } catch (e: Exception) {
                    e(e)
                }
            }
            // Genres are written only when the selected id set differs from the stored one.
            if (!areSelectedGenresInitial()) {
                val selected = genreSelectedList.filter { it.selected }
                val ids = selected.map { it.genre.genreId }
                val genres = selected.map { it.genre.name }
                val all = genres.joinToString(",") { "\"$it\"" }
                // Null ids are dropped from the saved ids but not from the saved names, so the two
                // lists can differ in length.
                saveSelectedGenresIds(ArrayList(ids.filterNotNull()))
                saveSelectedGenreNames(genres)
                // The reload runs in the separate scope, so savePreferences' coroutine does not
                // wait for its delay or fetch.
                scope.launch {
                    reloadSections()
                }
            }
        }
    }
}
