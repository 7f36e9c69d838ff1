/*
 * Holds one book record with its counters, free-form timestamps, a required author and an optional
 * genre, while every field of the nested Author and Genre types may be null.
 */
package gm.passion.v2.fragment

data class BookMediumV2(
  val id: String,
  val title: String,
  val description: String?,
  val likes: Int,
  val coverLink: String?,
  val gifts: Int,
  val reads: Int,
  val createdAt: Any?,
  val updatedAt: Any?,
  val author: Author,
  val genre: Genre?
) {
  data class Author(
    val id: String?,
    val penName: String?,
    val photoUrl: String?,
    val description: String?
  )

  data class Genre(
    val id: String?,
    val title: String?,
    val iconLink: String?
  )
}
