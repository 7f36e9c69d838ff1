/*
 * Reads the selected genre ids from a colon-separated shared-preference string and wraps them in a
 * Response.
 */
package gm.passion.app.usecases.genres

import gm.passion.app.data.Response
import gm.passion.app.domain.persistence.ConfigSharedPref
import javax.inject.Inject

class GetSelectedGenresIdsUseCase @Inject constructor(
    private val sharedPref: ConfigSharedPref,
) {
    operator fun invoke(): Response<List<String>> {
        val result = mutableListOf<String>()
        val storedSelectedGenres = sharedPref.sharedPref.getString(
            "selected_genres", null
        )
        // A missing preference yields an empty list, and a stored "12:7" yields ["12", "7"].
        if (null != storedSelectedGenres) {
            result += storedSelectedGenres.split(':')
        }
        return Response(result)
    }
}
