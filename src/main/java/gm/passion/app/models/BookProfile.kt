/*
 * Holds one book's reading state (chapter, progress, scroll position, timestamp) alongside
 * counters for watched ads and chapters unlocked through ads.
 */
package gm.passion.app.models

/**
 * Every field except timerReducedByHalf is nullable and defaults to null, so an empty profile can
 * be built and filled in later.
 */
data class BookProfile (
    var book_uid: String? = null,
    var book_id: Long? = null,
    var last_read_chapter: String? = null,
    var progress: Int?=null,
    var screen_position: Long? = null,
    var timestamp: Long? = null,
    var watchedAdsCount: Int? = null,
    var timerReducedByHalf: Boolean = false,
    var adsWatchedToUnlock: Int? = null,
    var chaptersTotalAdUnlocked: Int? = null,


    )
