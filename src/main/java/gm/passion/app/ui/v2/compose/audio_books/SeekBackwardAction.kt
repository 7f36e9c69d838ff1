/*
 * A () -> Unit that sends SeekPlayerBackward to the player callback on each call.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookPlayerEvent

class SeekBackwardAction(private val onPlayerEvent: (AudioBookPlayerEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onPlayerEvent(AudioBookPlayerEvent.SeekPlayerBackward)
    }
}
