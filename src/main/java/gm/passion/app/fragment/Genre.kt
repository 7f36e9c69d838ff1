/*
 * Holds a genre's five fields, each nullable so that missing values stay null.
 */
package gm.passion.app.fragment

data class Genre(
  val genre_id: String?,
  val title: String?,
  val link: String?,
  val icon_link: String?,
  val slug: String?,
)
