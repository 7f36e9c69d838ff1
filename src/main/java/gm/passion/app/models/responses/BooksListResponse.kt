/*
 * Remote config listing books as plain strings, with the list null by default.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class BooksListResponse(
    val books: List<String>? = null,
) : BaseRemoteConfig
