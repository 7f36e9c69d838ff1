package gm.passion.app.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.backend.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chapters and their bodies from the replacement backend, through the data source the reader uses. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun source(): RemoteDataSource {
        val client = TestBackend.graphqlClient()
        val graphql = MPRemoteGraphqlDataSource(client, MPGraphQLConfigSharedPref(app), MPAuthHolder(), client)
        return RemoteDataSource(OkHttpClient(), AuthHolder(FirebaseAuth.getInstance(), Dispatchers.IO, AuthConfigSharedPref(app)), graphql)
    }

    @Test
    fun unknownBookOrChapterIsAFailureAndAKnownChapterComesWithItsPlaceAndBody() = runBlocking {
        val source = source()
        // A book the backend does not know gives a failed Result, not an empty list.
        assertFalse(source.fetchChapters("b-none").isSuccess)
        assertFalse(source.fetchChapterDetailsById("b-harbor", "no-such-chapter").isSuccess)

        val chapters = source.fetchChapters("b-harbor").getOrNull()!!
        // The second chapter is used, so its index of 1 shows that the position is counted from
        // zero.
        val (wrapper, list) = source.fetchChapterDetailsById("b-harbor", chapters[1].chapterId).getOrNull()!!
        assertEquals(1, wrapper.index)
        // Details also return the whole chapter list, equal to the separate chapter fetch.
        assertEquals(chapters, list)
        // The body is fetched from the chapter's link; a null link or body becomes empty and fails
        // the assert.
        assertTrue(source.fetchChapterTextById(wrapper.chapter?.cdnLink).orEmpty().isNotBlank())
    }
}
