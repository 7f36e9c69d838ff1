/*
 * Saves genre ids to shared preferences as one ':'-joined string under "selected_genres"; an empty
 * list stores an empty string.
 */
package gm.passion.app.usecases.genres

import gm.passion.app.domain.persistence.ConfigSharedPref

class SaveSelectedGenresIdsUseCase(private val sharedPref: ConfigSharedPref) {

    operator fun invoke(genres: ArrayList<String>) {
        val genreString = genres.joinToString(":")
        sharedPref.sharedPref.edit().putString("selected_genres", genreString).apply()
    }
}
