/*
 * Picks the localization config for the user's selected genres. It reads two JSON config strings,
 * preferring the settings repo over remote config, and parses them with Gson. It returns the first
 * alternative config whose filters name a stored genre, or the default language config when none
 * matches.
 */
package gm.passion.app.usecases.genres

import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import gm.passion.app.data.Response
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.LocalizationAltConfigWrapper
import gm.passion.app.models.responses.LocalizationConfig

class ResolveSelectedGenreLocalizationUseCase(
    private val gson: Gson,
    private val alternativeConfigurations: AppSettingsRepo,
    private val remoteConfig: FirebaseRemoteConfig,
    private val getSelectedGenreNames: GetSelectedGenreNamesUseCase
) {
    operator fun invoke(): Response<LocalizationConfig> {
        // The repo value wins; remote config is read only when the repo returns null for the key.
        val alternativeConfig = alternativeConfigurations.getConfiguration("section_localized_en")
            ?: remoteConfig.getString("section_localized_en")

        val alternativeConfigElementsList = alternativeConfigurations.getConfiguration("section_localized_alt")
            ?: remoteConfig.getString("section_localized_alt")

        // Selected genre names are stored as a single ':'-joined string
        val selectedGenreNames = ArrayList<String>()
        val sharedPref: SharedPreferences = getSelectedGenreNames.sharedPref.sharedPref
        // Example: a stored "drama:comedy" yields ["drama", "comedy"]; a missing key leaves the
        // list empty, so nothing can match below.
        sharedPref.getString("selected_genre_names", null)?.let {
            selectedGenreNames.addAll(it.split(':'))
        }
        val selectedGenresIds: Response<List<String>> = Response(selectedGenreNames)


        val languageConfig = gson.fromJson(alternativeConfig, LocalizationConfig::class.java)
        val genreConfigs = gson.fromJson(
            alternativeConfigElementsList,
            LocalizationAltConfigWrapper::class.java
        )


        // Configs are scanned in list order, and the first one with any filter whose genreId is
        // among the stored names wins; later configs are not checked once one matches.
        val filteredConfig = genreConfigs.configs.firstNotNullOfOrNull { config ->
            config.filters.firstNotNullOfOrNull { filter ->
                filter.takeIf { selectedGenresIds.getOrNull()?.contains(it.genreId) == true }
            }?.let { config to it }
        }?.takeIf { it.first != null }?.first

        // Only localizationId comes from the match; id is always "filtered".
        val localization = filteredConfig?.let {
            LocalizationConfig(
                id = "filtered",
                localizationId = it.localizationId
            )
        } ?: languageConfig

        return Response(localization)
    }
}
