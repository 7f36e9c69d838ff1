/*
 * Chapter record where every field has a default and only id can be reassigned after construction.
 */
package gm.passion.app.models.responses

data class FirebaseChapter(
    var id: String = "",
    val title: String = "",
    val pos: Long? = 0,
    val content: String? = null,
    val next: String? = null,
    val prev: String? = null
)
