/*
 * Implements Function0, so it can be passed as a click handler; each call forwards
 * OnSettingsClicked to the wrapped callback.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookUiClickedEvent

class SettingsClickedAction(private val onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit) : Function0<Unit> {

    override fun invoke() {
        val settingsClicked = AudioBookUiClickedEvent.OnSettingsClicked
        onUiClickedEvent(settingsClicked)
    }
}
