package gm.passion.app.ui.settings.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.native_modules.startSharedGraph
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.backend.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QA screen's base-URL overrides, as the app's clients read them at their start. */
@RunWith(RobolectricTestRunner::class)
class ConfigMainViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val viewModel = ConfigMainViewModel(Dispatchers.IO, AppSettingsConfigPref(app), AppLocalSettingsPrefs(app))

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls every 10 ms, idling the main looper so posted values are delivered; fails with
     * "Nothing posted" after 10 seconds.
     */
    private fun <T> LiveData<T>.await(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null) {
            check(System.currentTimeMillis() < deadline) { "Nothing posted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    private fun saveUrls(rest: String, graphql: String) {
        // Only the REST and GraphQL positions get values; every other argument is null.
        viewModel.saveAndRestart(null, null, null, null, rest, graphql, null)
        // resetState posts true once the save is done.
        assertEquals(true, viewModel.resetState.await())
    }

    /** The shared graph the app starts after the restart, with its first GraphQL client. */
    private fun graphqlAfterRestart(): MPRemoteGraphqlDataSource {
        // Started after the save, so the clients it builds read the saved URLs.
        startSharedGraph(app)
        return GlobalContext.get().get()
    }

    @Test
    fun savedBaseUrlsAreReadByTheAppsClients() {
        TestBackend.start()
        saveUrls(TestBackend.restBaseUrl, TestBackend.graphqlUrl)

        // The REST clients are built on key_base_url of the config preferences.
        assertEquals(TestBackend.restBaseUrl, ConfigSharedPref(app).sharedPref.getString("key_base_url", null))
        // getOrNull turns a failed result into null, so a failed fetch fails the name check below.
        val book = runBlocking { graphqlAfterRestart().fetchFullBookById("b-harbor") }.getOrNull()
        assertEquals("Midnight at Harbor Street", book?.name)

        viewModel.fetchData()
        assertEquals(TestBackend.graphqlUrl, viewModel.currentGQLBaseState.await())
        assertEquals(TestBackend.restBaseUrl, viewModel.currentApiBaseState.await())
    }

    @Test
    fun anUnreachableGraphqlOverrideIsWhatTheClientCalls() {
        // No backend is started in this test; a thrown fetch shows that the client calls the saved
        // address.
        saveUrls("http://127.0.0.1:1/api/", "http://127.0.0.1:1/graphql")

        val failure = runCatching { runBlocking { graphqlAfterRestart().fetchFullBookById("b-harbor") } }.exceptionOrNull()
        // The failure's text is the assertion message, so a null result reads as "null".
        assertTrue("$failure", failure != null)
    }
}
