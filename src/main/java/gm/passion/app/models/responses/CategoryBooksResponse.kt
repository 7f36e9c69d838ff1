/*
 * Carries a nullable list of BookCategory values as one response.
 */
package gm.passion.app.models.responses

data class CategoryBooksResponse(
    val categories: List<BookCategory>?
)
