/*
 * Holds an injected ConfigSharedPref and declares no methods.
 */
package gm.passion.app.usecases.genres

import gm.passion.app.domain.persistence.ConfigSharedPref
import javax.inject.Inject

class GetSelectedGenreNamesUseCase @Inject constructor(
    val sharedPref: ConfigSharedPref,
) {

}
