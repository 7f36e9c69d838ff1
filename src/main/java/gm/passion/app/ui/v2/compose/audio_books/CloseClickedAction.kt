/*
 * Implements Function0 so the instance can stand in for a () -> Unit, and each call sends the
 * close-clicked event to the wrapped callback.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookUiClickedEvent

class CloseClickedAction(private val onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        val closeClickedEvent = AudioBookUiClickedEvent.OnCloseClicked
        onUiClickedEvent(closeClickedEvent)
    }
}
