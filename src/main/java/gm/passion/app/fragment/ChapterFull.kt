/*
 * Holds one chapter's fields as read from a response; every property is nullable, so any of them
 * may be absent.
 */
package gm.passion.app.fragment

data class ChapterFull(
  val chapter_id: String?,
  val title: String?,
  val description: String?,
  val price: Int?,
  val onTimer: Boolean?,
  val isFree: Boolean?,
  val cdn_link: String?,
  val bucket_link: String?,
  val deleted: Boolean?,
  val created_at: Any?,
  val audio_link: String?,
  val giftsCount: Int?,
  val updated_at: Any?,
)
