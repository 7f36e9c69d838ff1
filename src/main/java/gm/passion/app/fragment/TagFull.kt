/*
 * Holds one tag's id, title and slug, each nullable.
 */
package gm.passion.app.fragment

data class TagFull(
  val tag_id: String?,
  val title: String?,
  val slug: String?
)
