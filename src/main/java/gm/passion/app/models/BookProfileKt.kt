/*
 * Converts a BookProfile into a string-keyed map of its reading-position fields.
 */
@file:JvmName("BookProfileKt")

package gm.passion.app.models

/**
 * Keys match the property names and null values stay in the map; the ad counters and
 * timerReducedByHalf are not included.
 */
fun BookProfile.toMap() = mapOf(
    "book_uid" to book_uid,
    "book_id" to book_id,
    "last_read_chapter" to last_read_chapter,
    "progress" to progress,
    "screen_position" to screen_position,
    "timestamp" to timestamp
)
