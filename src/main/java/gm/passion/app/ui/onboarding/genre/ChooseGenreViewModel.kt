/*
 * Drives the genre and language step of onboarding. fetchGenreList loads genres on the IO
 * dispatcher, wraps each one as unselected, and reads the onboarding config to set the selection
 * limit. It then posts the list and limit to genreResult. The UI flips genres through toggleGenre,
 * which mutates the shared SelectedGenre objects, and submitSelection logs the choices and the
 * language, then saves the genres to the holder. languagesResult rebuilds the fixed
 * English/Filipino language list each time the language changes.
 */
package gm.passion.app.ui.onboarding.genre

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import af.AppViewModel
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.AppLanguageMapper
import gm.passion.app.models.GenreListData
import gm.passion.app.models.LanguageData
import gm.passion.app.models.OnBoardingConfig
import gm.passion.app.models.SelectedGenre
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nd.ScreensAnalytics
import od.OfferTracker
import je.OnBoardingHolder
import be.GenreRepository
import ae.ConfigSource
import th.LanguageUseCase
import timber.log.Timber
import vh.MutableResultLiveData

class ChooseGenreViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val onBoardingConfig: ConfigSource<OnBoardingConfig>,
    private val genreRepo: GenreRepository,
    private val holder: OnBoardingHolder,
    private val analytics: OfferTracker,
    private val languageUseCase: LanguageUseCase,
    private val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    private val mutableGenreResult = MutableResultLiveData<Result<GenreListData>>()
    val genreResult: LiveData<Result<GenreListData>> get() = mutableGenreResult

    /**
     * Replaced on each successful fetch. The same SelectedGenre objects are posted to genreResult,
     * so toggles made through the UI show up here.
     */
    private var selectedGenres: List<SelectedGenre> = listOf()
    /**
     * Stays 1 until a fetch reads the config; toggleGenre compares the selected count against it.
     */
    private var minimumSelected: Int = 1

    val language = languageUseCase.language
    /**
     * Each new language value reruns this block on ioDispatcher. The block emits the two built-in
     * languages, with localized names, paired with the current value.
     */
    val languagesResult: LiveData<Result<LanguageData>> = language.switchMap {
        liveData(ioDispatcher) {
            val context = getApplication<Application>()
            val appLanguages = mutableListOf<AppLanguage>()
            val englishName = context.getString(R.string.english)
            val englishShortName = context.getString(R.string.english_short)
            appLanguages.add(AppLanguage("en", englishName, englishShortName))

            val filipinoName = context.getString(R.string.filipino)
            val filipinoShortName = context.getString(R.string.filipino_short)
            appLanguages.add(AppLanguage("fil", filipinoName, filipinoShortName))

            emit(Result.success(LanguageData(appLanguages, it)))
        }
    }
    /**
     * Computed on the IO dispatcher when it is first observed.
     */
    val shouldDisplayLanguage: LiveData<Boolean> = liveData(ioDispatcher) {
        emit(languageUseCase.shouldDisplayLanguage())
    }

    fun getSelectedCount(): Int {
        return selectedGenres.count { it.selected }
    }

    /**
     * If every genre is selected, "All" is true and each genre is logged false. Otherwise "All" is
     * false and each genre carries its own flag. For example, Drama and Horror selected out of
     * three gives All=false, two true and one false. An empty list counts as all selected, so it
     * logs only All=true.
     */
    fun submitSelection() {
        val params = mutableMapOf<String, Any>()
        val selectedMap = selectedGenres.filter {
            it.selected == true
        }

        if (selectedMap.size == selectedGenres.size) {
            params["All"] = true
            selectedGenres.forEach {
                params[it.genre.name] = false
            }
        } else {
            params["All"] = false
            selectedGenres.forEach {
                params[it.genre.name] = it.selected
            }
        }

        analytics.logger.logEvent("lovely_genre", params)

        val newLanguage = language.value
        val languageName = AppLanguageMapper.toAppLanguage(newLanguage, getApplication<Application>().applicationContext).displayedLanguage
        analytics.logger.logEvent("language_choose", mapOf("place" to "onboarding", "language_name" to languageName))
        // Saving comes after both analytics events, so the holder receives the same list that was
        // logged.
        holder.save(selectedGenres)
    }

    fun fetchGenreList() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val res = genreRepo.fetchGenres()

                // The config is read before the result is checked, so minimumSelected updates even
                // when the fetch fails.
                val onBoardingConfig = onBoardingConfig.get()
                // Category config "2" takes its selection limit from the remote config
                if (onBoardingConfig.categoriesConfig?.id == "2") {
                    // When the config value is null this falls back to 1; any other config id uses
                    // 3.
                    minimumSelected = onBoardingConfig.categoriesConfig?.minimumSelectedCategories
                        ?: 1
                } else {
                    minimumSelected = 3
                }

                if (res.isSuccess) {
                    val selected = mutableListOf<SelectedGenre>()
                    // If data is null, the posted list is empty and selectedGenres becomes empty.
                    res.data?.forEach {
                        selected.add(SelectedGenre(it, false))
                    }
                    selectedGenres = selected
                    mutableGenreResult.postValue(
                        Result.success(
                            GenreListData(
                                selected,
                                minimumSelected
                            )
                        )
                    )
                } else {
                    mutableGenreResult.postValue(Result.error(""))
                }
            } catch (ex: Exception) {
                // Exceptions are logged and reported to genreResult as an error.
                Timber.d(ex)
                mutableGenreResult.postValue(Result.error(""))
            }
        }
    }

    // Selecting is refused once the limit is reached; deselecting is always allowed
    fun toggleGenre(genre: SelectedGenre): Boolean {
        // With a limit of 3 and three genres already selected, selecting a fourth returns false
        // and nothing changes. Deselecting any of them flips its flag and returns true. The count
        // comes from selectedGenres, so the genre passed in must be one of those objects.
        val isSelected = selectedGenres.count { it.selected } >= minimumSelected && !genre.selected
        if (!isSelected) {
            genre.selected = !genre.selected
            return true
        } else {
            return false
        }
    }
}
