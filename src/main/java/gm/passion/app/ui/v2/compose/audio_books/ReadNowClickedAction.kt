/*
 * A () -> Unit that sends OnReadNowClicked to the wrapped UI callback on each call.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookUiClickedEvent

class ReadNowClickedAction(private val onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onUiClickedEvent(AudioBookUiClickedEvent.OnReadNowClicked)
    }
}
