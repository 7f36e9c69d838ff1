/*
 * Checks the server-time use cases against the test backend through real Retrofit clients. Plain
 * server time is compared with UTC. The user-zone variant is compared with local time in a zone
 * set by the test, both with and without the setting that turns server time off. Every test that
 * changes the JVM default zone relies on restoreZone to put it back.
 */
package gm.passion.app.usecases.date

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.data.remote.TimeDateSource
import gm.passion.app.data.remote.TimeDateSourceV2
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.backend.TestBackend
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Server time through the use cases, from the replacement backend at the hosts the DI graph names. */
@RunWith(RobolectricTestRunner::class)
class ServerTimeUseCasesTest {
    /**
     * Read when the class is constructed, before any test changes the default zone.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * Starts the backend before building the client, so the client's first request has a backend
     * to answer it.
     */
    private fun <T> api(baseUrl: String, type: Class<T>): T {
        TestBackend.start()
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build().create(type)
    }

    /**
     * Passes when the two times are less than a minute apart in either direction: 12:00:40 against
     * 12:00:00 passes, while 12:01:10 against 12:00:00 fails.
     */
    private fun assertNear(expected: LocalDateTime, actual: LocalDateTime) =
        assertTrue("$actual, expected about $expected", Duration.between(actual, expected).abs() < Duration.ofMinutes(1))

    @Test
    fun currentServerTimeIsTheBackendClockInUtc() = runBlocking {
        val useCase = GetCurrentServerTimeUseCase(
            TimeDateSource(Dispatchers.IO, api("https://server.example", ServerTimeApi::class.java))
        )
        assertNear(LocalDateTime.now(ZoneOffset.UTC), useCase.timeDateSource.provideServerTime())
    }

    @Test
    fun serverTimeIsShiftedToTheUserTimeZone() = runBlocking {
        // This zone is 5 hours 30 minutes ahead of UTC, so an unshifted UTC value would miss the
        // one-minute window by far.
        val zone = ZoneId.of("Asia/Kolkata")
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val useCase = GetCurrentServerTimeWithUserTimeZoneUseCase(
            TimeDateSourceV2(Dispatchers.IO, api("https://logging-time.example", LoggingServerTimeApi::class.java)),
            ConfigSharedPref(ApplicationProvider.getApplicationContext<Application>()),
        )
        assertNear(LocalDateTime.now(zone), useCase())
    }

    @Test
    fun deviceClockIsShiftedOnceWhenServerTimeIsDisabled() = runBlocking {
        val zone = ZoneId.of("Asia/Kolkata")
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val pref = ConfigSharedPref(ApplicationProvider.getApplicationContext<Application>())
        pref.sharedPref.edit().putBoolean("key_disabled_server_time_for_subscription_coins_assign", true).commit()
        val useCase = GetCurrentServerTimeWithUserTimeZoneUseCase(
            TimeDateSourceV2(Dispatchers.IO, api("https://logging-time.example", LoggingServerTimeApi::class.java)), pref,
        )
        // If the device clock were shifted a second time, the result would sit 5 hours 30 minutes
        // past local time and fail this check.
        assertNear(LocalDateTime.now(zone), useCase())
    }
}
