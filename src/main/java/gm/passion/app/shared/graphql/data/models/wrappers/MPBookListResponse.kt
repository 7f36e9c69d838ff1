/*
 * Wraps a non-null list of books as one response value.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

import gm.passion.app.shared.graphql.data.models.MPBook

data class MPBookListResponse(val books: List<MPBook>)
