/*
 * Records one book's reading state, including ad-unlock counters and audio listening fields; every
 * field has a default, so callers can construct it from any subset of values.
 */
package gm.passion.app.shared.profile.data.source.models

data class MPBookProgress(
    val book_uid: String? = null,
    val book_id: Long? = null,
    var last_read_chapter: String? = null,
    var progress: Int? = null,
    var screen_position: Long? = null,
    val timestamp: Long? = null,
    val watchedAdsCount: Int? = null,
    val timerReducedByHalf: Boolean = false,
    val adsWatchedToUnlock: Int? = null,
    val chaptersTotalAdUnlocked: Int? = null,

    // ===== Audio Progress Fields =====
    var last_listen_chapter: String? = null,
    var listen_progress: Long? = null,
    var listen_chapter_duration: Long? = null
)
