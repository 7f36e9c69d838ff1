/*
 * Sets auto-unlock state to true when the use case says so, else to the saved preference.
 */
package gm.passion.app.ui.v2.audio_books

internal suspend fun ListenAudioBookViewModel.isAutoUnlockEnabled() {
    if (isShowAutoUnlockEnabledUseCase()) {
        _autoUnlockStateFlow.value = true
    } else {
        _autoUnlockStateFlow.value = profileConfigSharedPref.getAutoUnlock()
    }
}
