/*
 * Wraps an optional sections payload, where data defaults to null.
 */
package gm.passion.app.models.api

data class SectionsWrapperResponse(
    val data: SectionsResponse? = null,
)
