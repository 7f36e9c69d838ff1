package gm.passion.app.models

/**
 * The defaults mean no media is loaded, with position and duration at zero.
 */
data class MusicControllerUiState(
    val playerState: PlayerState? = null,
    val currentMedia: AudioBookChapterWrapper? = null,
    //Audiobook current chapter position
    val currentPosition: Long = 0,
    //Audiobook current chapter duration
    val totalDuration: Long = 0
)
