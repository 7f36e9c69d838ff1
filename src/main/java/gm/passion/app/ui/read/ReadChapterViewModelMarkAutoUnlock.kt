/*
 * Saves the auto-unlock choice, records when the user turns it off, and reports the new value as a
 * user property, a settings change and an auto-unlock event.
 */
package gm.passion.app.ui.read

suspend fun ReadChapterViewModel.runMarkAutoUnlock(autoUnlockEnabled: Boolean) {
    profileConfigSharedPref.saveAutoUnlock(autoUnlockEnabled)
    if (!autoUnlockEnabled) {
        // This flag is only ever set to true here and is never cleared in this function.
        profileConfigSharedPref.sharedPref.edit()
            .putBoolean("key_user_turn_off_chapter_auto_unlock", true)
            .apply()
    }
    analyticHelper.logUserProperty(
        "auto_unlock",
        if (autoUnlockEnabled) "true" else "false"
    )
    settingsAnalytics.logSettingsChangedEvent(
        "auto_unlock",
        if (autoUnlockEnabled) "on" else "off"
    )
    analytics.logAutoUnlock(book, chapter)
}
