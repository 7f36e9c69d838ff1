/*
 * Implements Function0 for use as a click handler; each call forwards OnTableOfContentClicked to
 * the wrapped UI callback.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookUiClickedEvent

class TableOfContentClickedAction(private val onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        val tableOfContent = AudioBookUiClickedEvent.OnTableOfContentClicked
        onUiClickedEvent(tableOfContent)
    }
}
