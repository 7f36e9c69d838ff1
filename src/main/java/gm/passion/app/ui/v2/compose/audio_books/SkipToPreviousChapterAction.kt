/*
 * A () -> Unit that sends SkipToPreviousAudioChapter to the player callback every time it runs.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookPlayerEvent

class SkipToPreviousChapterAction(private val onPlayerEvent: (AudioBookPlayerEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onPlayerEvent(AudioBookPlayerEvent.SkipToPreviousAudioChapter)
    }
}
