/*
 * Builds the onboarding genre list from remote config by mapping each onboarding category to a
 * Genre, keeping the order in which the config lists them.
 */
package gm.passion.app.domain.genre

import android.app.Application

import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.models.Genre

import kotlinx.coroutines.CoroutineDispatcher

class GenreRepo(val ioDispatcher: CoroutineDispatcher,
                context : Application,
                val remoteConfigProvider: RemoteConfigProvider) {

    suspend fun fetchOnBoardingList(): MutableList<Genre> {
        val genres = mutableListOf<Genre>()
        val config = remoteConfigProvider.provideOnBoardingConfig()
        // If categoriesConfig or its category list is null, nothing is added and an empty list is
        // returned.
        val onboardingCategories = config.categoriesConfig?.onboardingCategories
        onboardingCategories?.forEach { category ->
            val ids = mutableListOf<String>()
            // The ids are copied into a new list, so each Genre does not share the config's list
            // object.
            category.bookIds?.let { ids.addAll(it) }
            // Every genre gets id -1, the category id goes into genreId, its emoji into icon, and
            // null bookIds become empty.
            genres.add(Genre(id = -1, genreId = category.id, name = category.name, bookUIds = ids, icon = category.emoji))
        }
        return genres
    }

}
