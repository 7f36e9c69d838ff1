/*
 * Holds an id, a title and an untyped section list, all nullable.
 */
package gm.passion.app.shared.graphql.data.models

data class LocalizationDetail(
    val id: String?,
    val title: String?,
    val sections: List<Any>?
)
