/*
 * Pairs an integer price with a list of integer chapter values.
 */
package gm.passion.app.models.responses

data class FirebaseAltChapter(
    val price: Int,
    val chapters: List<Int>
)
