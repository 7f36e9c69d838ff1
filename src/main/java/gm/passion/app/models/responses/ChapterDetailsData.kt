/*
 * Describes one chapter with its text, title, position and parent novel; every field is nullable
 * and defaults to null, so any may be absent.
 */
package gm.passion.app.models.responses

data class ChapterDetailsData(
    val offsets: Long? = null,
    val pos: Long? = null,
    val title: String? = null,
    val content: String? = null,
    val cid: Long? = null,
    val novel_name: String? = null,
    val author_name: String? = null,
    val novel_id: Long? = null,
    val cover_url: String? = null,
    val is_free: String? = null,
    val commentCount: Long? = null
)
