/*
 * Adapts a speed pick into a (AudioPlayerSpeedSelected) -> Unit that wraps it in
 * ChangePlaybackSpeed and forwards it to the player callback.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioPlayerSpeedSelected

class PlaybackSpeedChangedAction(private val onPlayerEvent: (AudioBookPlayerEvent) -> Unit) : Function1<AudioPlayerSpeedSelected, Unit> {

    override fun invoke(audioPlayerSpeedSelected: AudioPlayerSpeedSelected) {
        onPlayerEvent(AudioBookPlayerEvent.ChangePlaybackSpeed(audioPlayerSpeedSelected))
    }
}
