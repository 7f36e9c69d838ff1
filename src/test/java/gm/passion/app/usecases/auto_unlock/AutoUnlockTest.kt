/*
 * Checks two things under the shipped defaults, a QA override and a reader's opt-out. Activating
 * auto-unlock has to write the config's setting into the profile preference, and the visibility
 * check has to agree with that preference.
 */
package gm.passion.app.usecases.auto_unlock

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.usecases.Configs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Auto-unlock after the first bought chapter: on only while the config enables it and the reader has not turned it off. */
@RunWith(RobolectricTestRunner::class)
class AutoUnlockTest {
    private val configs = Configs()

    @After
    fun close() = configs.close()
    /**
     * Declared after configs, because property initializers run in order and this one needs
     * configs.app.
     */
    private val prefs = ProfileConfigSharedPref(configs.app)

    /**
     * Each call gets its own MPConfigsCacheProvider instead of configs.cache, so no provider
     * starts with a value read earlier in the test.
     */
    private fun provider() = AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(
        configs.remoteConfig, configs.settings, MPConfigsCacheProvider(),
    )

    @Test
    fun theShippedConfigLeavesAutoUnlockOff() = runBlocking {
        ActivateConfigAutoUnlockUseCase(prefs, provider())()
        assertEquals(false, prefs.getAutoUnlock())
        assertEquals(false, IsShowAutoUnlockEnabledUseCase(prefs, provider())())
    }

    @Test
    fun enabledConfigTurnsAutoUnlockOnUnlessTheReaderTurnedItOff() = runBlocking {
        configs.override("auto_unlock_on", "1")
        ActivateConfigAutoUnlockUseCase(prefs, provider())()
        assertEquals(true, prefs.getAutoUnlock())
        assertEquals(true, IsShowAutoUnlockEnabledUseCase(prefs, provider())())

        prefs.saveAutoUnlock(false)
        // Both the saved switch and the opt-out flag are set. With the flag present, the next
        // activation keeps auto-unlock off even though the override still enables it.
        prefs.sharedPref.edit().putBoolean("key_user_turn_off_chapter_auto_unlock", true).commit()
        ActivateConfigAutoUnlockUseCase(prefs, provider())()
        assertEquals(false, prefs.getAutoUnlock())
        assertEquals(false, IsShowAutoUnlockEnabledUseCase(prefs, provider())())
    }
}
