package gm.passion.app.models

import mb.b_2

/**
 * showAll defaults to false but can still be null; compare against true explicitly.
 */
data class SubscriptionPlacement(
    val place: String,
    @b_2("chapter_pos")
    val chapterPosition: Long,
    @b_2("show_all")
    val showAll: Boolean? = false,
)
