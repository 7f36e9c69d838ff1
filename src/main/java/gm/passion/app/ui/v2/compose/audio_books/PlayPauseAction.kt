/*
 * Turns one play/pause tap into a player event: pause when the model reports playing, resume
 * otherwise, sent through onPlayerEvent.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookPlayerContentUi
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.PlayerState

class PlayPauseAction(
    private val onPlayerEvent: (AudioBookPlayerEvent) -> Unit,
    private val audioBookPlayerContentUi: AudioBookPlayerContentUi
) : Function0<Unit> {

    override fun invoke() {
        val playerState = audioBookPlayerContentUi.playerState
        // The state is read on every invoke. Only PLAYING maps to pause, and every other
        // PlayerState value resumes.
        val event = if (playerState == PlayerState.PLAYING) {
            AudioBookPlayerEvent.PausePlayer
        } else {
            AudioBookPlayerEvent.ResumePlayer
        }
        onPlayerEvent(event)
    }
}
