/*
 * Tests ProfileEditingViewModel against the test backend. A new name must reach the stored profile
 * and come back through fetchDisplayName, and an uploaded photo must be served back byte for byte
 * and become the profile's photoUrl. An upload that fails must leave an empty URL. Each test calls
 * viewModel() first, which starts the backend and points the image client at it, and then reads
 * the results either by polling or after a blocking call.
 */
package gm.passion.app.ui.main.profile.settings

import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.data.Status
import gm.passion.app.data.remote.api.images.ImagesApi
import gm.passion.app.ui.main.profile.ProfileGraph
import gm.passion.app.usecases.images.SendImageToBackendUseCase
import gm.passion.backend.TestBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Editing the display name and the photo; the photo goes to the backend's image upload. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditingViewModelTest {
    private val profile = ProfileGraph()
    private val graph = profile.graph

    @After
    fun tearDown() = profile.close()

    private fun viewModel(): ProfileEditingViewModel {
        // The backend has to be running before restBaseUrl is read. The URL is written to
        // key_base_url and read back, so Retrofit gets its base URL through the same preference.
        TestBackend.start()
        // The REST client as the DI graph builds it, on the key_base_url preference.
        graph.configPref.sharedPref.edit().putString("key_base_url", TestBackend.restBaseUrl).commit()
        val images = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(graph.configPref.sharedPref.getString("key_base_url", null)!!).build()
            .create(ImagesApi::class.java)
        return ProfileEditingViewModel(
            profile.app, Dispatchers.IO, graph.profileManager, profile.screensAnalytics,
            SendImageToBackendUseCase(images), profile.navListLoggerManager, profile.navigationAnalytics,
            graph.profileManager.mpProfileManager!!,
        )
    }

    /**
     * Checks the condition first, so a condition that is already true returns at once. Otherwise
     * it polls every 10 ms and, once 10 000 ms have passed, check throws
     * IllegalStateException("Timed out").
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(10)
        }
    }

    /** The profile as the app reads it on its next start, from the profile store. */
    private fun storedProfile() = runBlocking {
        // Sets the in-memory profile to null so getProfile() has no cached value to return. The !!
        // throws if the result is a failure or null.
        graph.profileManager.cachedProfile = null
        graph.profileManager.getProfile().getOrNull()!!
    }

    @Test
    fun newNameIsSavedToTheProfile() {
        val viewModel = viewModel()

        viewModel.updateDisplayName("Mira Vale")

        // runCatching turns a throw from storedProfile while the save is still pending into null,
        // which keeps the loop polling.
        waitUntil { runCatching { storedProfile().username }.getOrNull() == "Mira Vale" }
        // The view model's displayName is read only after an explicit fetch, and it is polled
        // because the fetch finishes asynchronously.
        viewModel.fetchDisplayName()
        waitUntil { viewModel.displayName.value.data == "Mira Vale" }
    }

    @Test
    fun newPhotoIsUploadedAndBecomesTheProfilePhoto() {
        val viewModel = viewModel()
        // Known contents, five bytes here, let the served file be compared exactly below.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }

        // sendImageToBackend suspends, so runBlocking makes sure imageUrl is set before the
        // assertions read it.
        runBlocking { viewModel.sendImageToBackend(photo) }

        val url = viewModel.imageUrl.value.data!!.url
        assertEquals(Status.Success, viewModel.imageUrl.value.status)
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), served)
        assertEquals(url, storedProfile().photoUrl)
    }

    @Test
    fun aPhotoThatCantBeUploadedLeavesNoPhoto() {
        val viewModel = viewModel()

        // A file that is gone, and a signed-out user: neither gets a photo.
        runBlocking { viewModel.sendImageToBackend(File("/nonexistent/photo.jpg")) }
        // The failure shows up as an empty URL in the data, and the status is not checked.
        assertEquals("", viewModel.imageUrl.value.data!!.url)

        // After signing out, an upload of a file that exists also ends with an empty URL.
        FirebaseAuth.getInstance().signOut()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(9)) }
        runBlocking { viewModel.sendImageToBackend(photo) }
        assertEquals("", viewModel.imageUrl.value.data!!.url)
    }
}
