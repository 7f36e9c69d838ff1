package gm.passion.app.data.remote

import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.models.api.CurrentServerTimeResponse
import gm.passion.backend.TestBackend
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Server time over REST, at the hosts the DI graph names for the two time APIs. */
class TimeDateSourceTest {

    private fun retrofit(baseUrl: String): Retrofit {
        TestBackend.start()
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build()
    }

    /**
     * Passes if the time lies within one minute of UTC now, on either side, which allows for
     * request time and rounding.
     */
    private fun assertNow(time: LocalDateTime) =
        assertTrue("$time", Duration.between(time, LocalDateTime.now(ZoneOffset.UTC)).abs() < Duration.ofMinutes(1))

    @Test
    fun serverTimeInSeconds() = runBlocking {
        // This API answers in seconds, read by TimeDateSource.
        val api = retrofit("https://server.example").create(ServerTimeApi::class.java)
        assertNow(TimeDateSource(Dispatchers.IO, api).provideServerTime())
    }

    @Test
    fun loggingServerTimeInMilliseconds() = runBlocking {
        // This API answers in milliseconds, read by TimeDateSourceV2.
        val api = retrofit("https://logging-time.example").create(LoggingServerTimeApi::class.java)
        assertNow(TimeDateSourceV2(Dispatchers.IO, api).provideServerTime())
    }

    @Test
    fun aSecondCallWithinTheHourGoesOnFromTheServerTime() = runBlocking {
        // The device clock is set a day behind the server's.
        val serverNow = LocalDateTime.now(ZoneOffset.UTC).plusDays(1)
        // The fake always answers with the same server time, a day ahead of the device clock.
        val api = object : ServerTimeApi {
            override suspend fun requestCurrentTime() = CurrentServerTimeResponse(serverNow.toEpochSecond(ZoneOffset.UTC))
        }
        val source = TimeDateSource(Dispatchers.IO, api)
        source.provideServerTime()

        val again = source.provideServerTime()
        // The second result stays within a minute of the server's time. Going by the device clock
        // it would be about a day off.
        assertTrue("$again", Duration.between(serverNow, again).abs() < Duration.ofMinutes(1))
    }
}
