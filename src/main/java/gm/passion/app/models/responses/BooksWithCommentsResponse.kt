/*
 * Pairs an optional id with optional BookComments entries, typed as a BaseRemoteConfig.
 */
package gm.passion.app.models.responses

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class BooksWithCommentsResponse(
    val id: String?,
    val books: List<BookComments>?
) : BaseRemoteConfig
