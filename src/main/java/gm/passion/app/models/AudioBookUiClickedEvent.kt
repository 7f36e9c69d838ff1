/*
 * Lists the clicks on the close, read-now, table-of-contents and settings controls, all singletons
 * because none carries data.
 */
package gm.passion.app.models

sealed class AudioBookUiClickedEvent {
    data object OnCloseClicked: AudioBookUiClickedEvent()
    data object OnReadNowClicked: AudioBookUiClickedEvent()
    data object OnTableOfContentClicked: AudioBookUiClickedEvent()
    data object OnSettingsClicked: AudioBookUiClickedEvent()
}
