package gm.passion.app.shared.graphql.data.models.wrappers

/**
 * Equality and hashCode compare the list element by element.
 */
data class MPBookListResponse(val books: List<MPBook>)
