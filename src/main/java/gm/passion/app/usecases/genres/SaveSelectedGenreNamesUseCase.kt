/*
 * Saves genre names to shared preferences as one ':'-joined string under "selected_genre_names",
 * the key the localization resolver splits on ':'.
 */
package gm.passion.app.usecases.genres

import gm.passion.app.domain.persistence.ConfigSharedPref

class SaveSelectedGenreNamesUseCase(private val sharedPref: ConfigSharedPref) {

    operator fun invoke(genres: List<String>) {
        val genreString = genres.joinToString(":")
        sharedPref.sharedPref.edit().putString("selected_genre_names", genreString).apply()
    }
}
