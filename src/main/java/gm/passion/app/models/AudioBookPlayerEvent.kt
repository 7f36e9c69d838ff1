/*
 * Lists the commands the player screen sends to playback: seeking, pausing, resuming, skipping
 * chapters and changing speed.
 */
package gm.passion.app.models

sealed class AudioBookPlayerEvent {
    /**
     * Seeks to an absolute position, unlike the backward and forward steps below, which take no
     * argument.
     */
    data class SeekPlayerToPosition(val position: Long): AudioBookPlayerEvent()
    object SeekPlayerBackward: AudioBookPlayerEvent()
    object SeekPlayerForward: AudioBookPlayerEvent()
    object PausePlayer: AudioBookPlayerEvent()
    object ResumePlayer: AudioBookPlayerEvent()
    object SkipToPreviousAudioChapter: AudioBookPlayerEvent()
    object SkipToNextAudioChapter: AudioBookPlayerEvent()
    data class ChangePlaybackSpeed(val selected: AudioPlayerSpeedSelected): AudioBookPlayerEvent()
}
