/*
 * Signs in to Firebase anonymously and builds ProfileManager over Firebase Auth, the Realtime
 * Database, preference wrappers and both Room repos. It then attaches a shared MPProfileManager
 * whose Firebase data source uses the app's save and fetch handlers, together with a coin manager
 * over it. Coin changes and reading progress go through those managers and are read back with
 * fetchProfile and the local coins preference. The second test seeds the account's total-spent
 * figure directly in the database under users/<uid>. It then checks that spending adds to that
 * figure instead of replacing it.
 */
package gm.passion.app.domain.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.entity.MyBook
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.local.MPProfileCoinsConfigSharedPref
import gm.passion.app.shared.profile.data.source.MPBackendProfileDataSource
import gm.passion.app.shared.profile.data.source.MPFirebaseProfileDataSource
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile on the Realtime Database stand-in, with the shared profile manager's Firebase handlers. */
@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var profileManager: ProfileManager

    @Before
    fun setUp() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        // Awaiting sign-in makes currentUser available to the handlers and to the direct database
        // write in the second test.
        auth.signInAnonymously().await()
        val database = FirebaseDatabase.getInstance()
        val profileConfig = ProfileConfigSharedPref(app)
        profileManager = ProfileManager(
            auth, database, ConfigSharedPref(app), profileConfig, RewardsConfigSharedPref(app),
            NotificationsRepo(app), UserSelectionsRepo(app),
        )
        // The shared profile manager writes and reads through the Firebase handlers, as the start
        // hands them to it.
        val firebaseSource = MPFirebaseProfileDataSource().apply {
            // The save handler goes into paint and the fetch handler into indicator.
            paint.add(FirebaseRemoteSaveHandler(database, auth))
            indicator.add(FirebaseRemoteFetchHandler(database, auth))
        }
        // The same client is passed as both the first and last argument; its address is a loopback
        // port.
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build()
        val graphql = MPRemoteGraphqlDataSource(client, MPGraphQLConfigSharedPref(app), MPAuthHolder(), client)
        val shared = MPProfileManager(graphql, MPBackendProfileDataSource(), firebaseSource)
        // Both managers are assigned after construction, so they must be in place before any coin
        // or profile call.
        profileManager.mpProfileManager = shared
        profileManager.mpCoinManager = MPCoinManager(shared, MPProfileCoinsConfigSharedPref(app))
    }

    @Test
    fun coinBalanceAndReadingListAreKeptInTheProfile() = runBlocking {
        // From 0, incrementing by 50 returns the new balance of 50; spending 20 then leaves 30
        // current and 20 spent.
        assertEquals(50, profileManager.incrementCoins(50))
        assertEquals(true, profileManager.decrementCoins(20).getOrNull())
        val book = MyBook(bookId = 7, uid = "b7", isFavorite = false, totalChapters = 3, isInMyBooks = true)
        assertEquals(true, profileManager.saveChapterProgressCache(book, "c2", 40, isNotListened = true).getOrNull())

        val profile = profileManager.fetchProfile().getOrNull()!!
        assertEquals(30, profile.coinsCurrent)
        assertEquals(20, profile.coinsTotalSpent)
        assertEquals("c2", profile.booksReading["b7"]?.last_read_chapter)
        assertEquals(40, profile.booksReading["b7"]?.progress)
        // The local coins preference mirrors the profile's balance of 30; -1 would show that
        // nothing was written.
        assertEquals(30, profileManager.profileConfig.sharedPref.getInt("key_user_profile_coins", -1))
        assertEquals(setOf("b7"), profileManager.fetchBooksReadingFromProfile().getOrNull()?.keys)
    }

    @Test
    fun spendingAddsToTheTotalTheAccountHadAlreadySpent() = runBlocking {
        // The account spent 100 coins before, on another install.
        FirebaseDatabase.getInstance().getReference("users").child(FirebaseAuth.getInstance().currentUser!!.uid)
            .child("coins_total_spent").setValue(100).await()
        profileManager.incrementCoins(50)

        assertEquals(true, profileManager.decrementCoins(20).getOrNull())

        // 100 spent before, plus 20 now, gives 120.
        assertEquals(120, profileManager.fetchProfile().getOrNull()!!.coinsTotalSpent)
    }
}
