/*
 * Remote config wrapping a list of FirebaseGenre entries, which defaults to null when absent.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseTopGenreWrapper(
    val genres: List<FirebaseGenre>? = null
) : BaseRemoteConfig
