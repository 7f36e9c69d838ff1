/*
 * Robolectric tests that drive SettingsViewModel and AccountSettingsViewModel and check what each
 * action leaves behind: the notification flag in the config preferences, the MMKV storage and
 * chapter cache, the FirebaseAuth user and the deleted_at entry in the Firebase database. Each
 * test builds its view model through settings() or account() from the ProfileGraph's shared
 * objects, so assertions can read those same objects directly. The view models do their work on
 * Dispatchers.IO, so results are polled with awaitSuccess or waitUntil rather than read at once.
 */
package gm.passion.app.ui.main.profile.settings

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tencent.mmkv.MMKV
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.models.ChapterDetails
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.ui.main.profile.ProfileGraph
import gm.passion.backend.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: the notification switch, clearing the cache, logging out and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelsTest {
    private val profile = ProfileGraph()
    private val graph = profile.graph
    /**
     * The settings view model receives this same MMKV instance, so values put here are the ones it
     * measures and clears.
     */
    private val storage = MMKV.mmkvWithID()

    /**
     * JUnit makes a new instance for each test, so each test gets its own ProfileGraph, closed
     * here after the test.
     */
    @After
    fun tearDown() = profile.close()

    /**
     * graph.configPref, graph.profileManager and graph.chaptersRepo are passed in as they are,
     * which lets the tests inspect the view model's effects through graph.
     */
    private fun settings(): SettingsViewModel {
        val client = TestBackend.graphqlClient()
        val graphql = MPRemoteGraphqlDataSource(client, MPGraphQLConfigSharedPref(profile.app), MPAuthHolder(), client)
        return SettingsViewModel(
            profile.app, Dispatchers.IO, graph.configPref, graph.profileManager, profile.screensAnalytics,
            profile.navigationAnalytics, storage, profile.redeemPremium, graph.chaptersRepo,
            RemoteDataSource(OkHttpClient(), AuthHolder(FirebaseAuth.getInstance(), Dispatchers.IO, AuthConfigSharedPref(profile.app)), graphql),
            profile.navListLoggerManager,
            LocalizationButtonProvider(profile.configs.remoteConfig, profile.configs.settings, profile.configs.cache),
            LanguageSharedPref(profile.app),
        )
    }

    /**
     * Uses the same graph.profileManager and graph.configPref as settings(), plus the graph's auth
     * manager for sign-out and deletion.
     */
    private fun account() = AccountSettingsViewModel(
        profile.app, Dispatchers.IO, profile.authManager, graph.profileManager, graph.configPref,
        profile.screensAnalytics, profile.navListLoggerManager, profile.navigationAnalytics,
    )

    /**
     * Polls until the status leaves Loading, with a 10 second deadline after which check throws
     * "Still loading". It then asserts Success, using the Result's message as the failure text,
     * and returns the data, which may be null.
     */
    private fun <T> StateFlow<Result<T>>.awaitSuccess(): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value.status == Status.Loading) {
            check(System.currentTimeMillis() < deadline) { "Still loading" }
            // Idling runs tasks already queued on Robolectric's main looper, so results the view
            // model posts to the main thread are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(value.message, Status.Success, value.status)
        return value.data
    }

    /**
     * Unlike awaitSuccess, this never idles the main looper, so the condition must become true
     * without main-thread tasks being run.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun notificationSwitchTurnsTheAppsNotificationsOffAndOn() {
        val viewModel = settings()
        // Notifications start enabled. Turning them off and then on checks that the setting is
        // written through in both directions.
        assertTrue(viewModel.sharedPref.areNotificationsEnabled())

        viewModel.setNotificationsEnabled(false)
        assertFalse(graph.configPref.areNotificationsEnabled())
        viewModel.setNotificationsEnabled(true)
        assertTrue(graph.configPref.areNotificationsEnabled())
    }

    @Test
    fun clearCacheEmptiesTheOfflineStoriesAndChapterCaches() {
        TestBackend.start()
        // A 20,000-character value makes MMKV's total size clearly non-zero, so the size shown
        // before clearing cannot be "0 B".
        storage.putString("book-b-harbor", "x".repeat(20_000))
        graph.chaptersRepo.chapterCache["c-1"] = ChapterDetails("text", "Chapter 1", null, null, cdnLink = null, bucketLink = null, isFree = true)
        val viewModel = settings()
        viewModel.fetchCacheSizeState()
        // The total is a formatted string, and this only checks that it is not "0 B".
        assertTrue(viewModel.cacheSizeFlow.awaitSuccess()!!.total != "0 B")

        viewModel.clearCache()

        // Clearing finishes in the background, so both the chapter cache and the MMKV storage are
        // polled until they are empty.
        waitUntil { graph.chaptersRepo.chapterCache.isEmpty() && storage.totalSize() == 0L }
        waitUntil { viewModel.cacheSizeFlow.value.data?.total == "0 B" }
        assertNull(storage.getString("book-b-harbor", null))
    }

    @Test
    fun logOutSignsTheUserOutAndForgetsTheLocalProfile() {
        // The test sets this to true first. The read below defaults to true, so a missing key
        // would also fail it.
        graph.profileConfig.setLoggedIn(true)

        account().logout()

        waitUntil { FirebaseAuth.getInstance().currentUser == null }
        assertFalse(graph.profileConfig.sharedPref.getBoolean("key_logged_in", true))
    }

    @Test
    fun deleteAccountMarksTheProfileDeletedAndRemovesTheUser() {
        // Assumes a user is already signed in; if not, !! throws before anything is deleted.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val viewModel = account()

        viewModel.deleteAccount()

        assertEquals(true, viewModel.deleteAccountState.awaitSuccess())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The Firebase Task is awaited in runBlocking to read users/<uid>/deleted_at after the
        // deletion.
        val deletedAt = runBlocking {
            FirebaseDatabase.getInstance().getReference("users").child(uid).child("deleted_at").get().await()
        }
        assertTrue(deletedAt.exists())
    }

    @Test
    fun withNoSignedInUserThereIsNoAccountToDelete() {
        FirebaseAuth.getInstance().signOut()
        val viewModel = account()

        viewModel.deleteAccount()
        // With no user, no result is emitted; after 300 ms the state is expected to still be
        // Loading.
        Thread.sleep(300)

        assertEquals(Status.Loading, viewModel.deleteAccountState.value.status)
    }
}
