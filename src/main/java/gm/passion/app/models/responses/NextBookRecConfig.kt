/*
 * Both fields default, id to an empty string and books to null, so callers must handle a null
 * list.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class NextBookRecConfig(
    val id: String? = "",
    val books: List<NextBookRec>? = null
) : BaseRemoteConfig
