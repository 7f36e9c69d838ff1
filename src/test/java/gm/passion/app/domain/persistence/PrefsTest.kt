/*
 * Writes a value through one preference wrapper and reads it through another to show which
 * wrappers share a file and key. Coins are read back through ProfileConfigSharedPref. The selected
 * language is read back through the user-locale wrapper and the shared module's language wrapper.
 * The media source and base URL are read back through ConfigSharedPref. The date test shows that
 * an unparseable last-chance start date reads as null, while a LocalDateTime.toString value parses
 * back to the same time.
 */
package gm.passion.app.domain.persistence

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.billing.BillingConfigPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import gm.passion.app.shared.data.local.domain.data.source.LanguageSharedPref as SharedLanguagePref

/** Values written through one preference wrapper and read through the others that share its file. */
@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun coinsLanguageAndConfigValuesReachEveryReader() {
        // apply writes to disk asynchronously, but readers in the same process see the in-memory
        // value at once, so the immediate reads below are valid.
        ProfileConfigSharedPref(app).sharedPref.edit().putInt("key_user_profile_coins", 25).apply()
        assertEquals(25, ProfileConfigSharedPref(app).getCoins())

        LanguageSharedPref(app).saveSelectedLanguageV2("es")
        assertEquals("es", UserLocaleSharedPref(app).getLocale())
        assertEquals("es", SharedLanguagePref(app).getUserSelectedLanguage())

        // The QA settings screen writes these; the app reads them through ConfigSharedPref.
        AppSettingsConfigPref(app).sharedPref.edit().putString("key_media_source", "facebook").apply()
        AppLocalSettingsPrefs(app).sharedPref.edit().putString("key_base_url", "http://127.0.0.1:8080/").apply()
        assertEquals("facebook", ConfigSharedPref(app).getMediaSource())
        // Read straight from the shared file by key, with no typed getter.
        assertEquals("http://127.0.0.1:8080/", ConfigSharedPref(app).sharedPref.getString("key_base_url", null))
    }

    @Test
    fun aStoredDateThatDoesNotParseReadsAsNoDate() {
        val billing = BillingConfigPref(app)
        billing.sharedPref.edit().putString("key_last_chance_timer_start_date", "yesterday").apply()
        assertNull(billing.getLastChanceTimerStartTime())

        val start = LocalDateTime.of(2024, 3, 1, 9, 30)
        // toString stores "2024-03-01T09:30", which parses back to an equal value.
        billing.sharedPref.edit().putString("key_last_chance_timer_start_date", start.toString()).apply()
        assertEquals(start, billing.getLastChanceTimerStartTime())
    }
}
