/*
 * Saves the auto-unlock choice, logs it to analytics, then publishes it to the auto-unlock state.
 */
package gm.passion.app.ui.v2.audio_books

internal suspend fun ListenAudioBookViewModel.markAutoUnlock(autoUnlockEnabled: Boolean) {
    profileConfigSharedPref.saveAutoUnlock(autoUnlockEnabled)

    if (!autoUnlockEnabled) {
        // Only turning it off writes this flag, and turning auto-unlock back on never clears it.
        profileConfigSharedPref.sharedPref.edit().putBoolean(
            "key_user_turn_off_chapter_auto_unlock",
            true
        ).apply()
    }

    analyticHelper.logUserProperty(
        key = "auto_unlock",
        value = if (autoUnlockEnabled) "true" else "false"
    )

    settingsAnalytics.logSettingsChangedEvent(
        id = "auto_unlock",
        action = if (autoUnlockEnabled) "on" else "off"
    )

    _autoUnlockStateFlow.value = autoUnlockEnabled

    analytics.logAutoUnlock(book, chapter)
}
