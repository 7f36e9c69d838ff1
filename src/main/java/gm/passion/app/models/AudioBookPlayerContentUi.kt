/*
 * Holds one snapshot of what the audiobook player screen shows, with defaults so callers set only
 * the fields they know.
 */
package gm.passion.app.models

import androidx.compose.ui.graphics.Color

data class AudioBookPlayerContentUi(
    val gradientStartColor: Color? = null,
    val playerState: PlayerState? = null,
    val bookAuthor: String?= null,
    val bookTitle: String? = null,
    val chapterTitle: String? = null,
    val coverImageUrl: String? = null,
    val currentPosition: Long = 0L,
    val totalDuration: Long = 0L,
    val hasNextChapter: Boolean? = null,
    val hasPreviousChapter: Boolean? = null,
    val playbackSpeedList: List<AudioPlayerSpeedSelected>? = null
    )
