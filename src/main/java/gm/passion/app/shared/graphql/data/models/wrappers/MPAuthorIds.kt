/*
 * Wraps a nullable list of author ids; entries may be null.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

data class MPAuthorIds(val ids: List<String?>?)
