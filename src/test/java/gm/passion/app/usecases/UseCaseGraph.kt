/*
 * Builds the data layer that the use-case tests call, all in one constructor pass. It starts the
 * test backend, restarts Koin with the local data modules and signs in anonymously. It then wires
 * the profile manager, the chapters repository and the books repository onto one GraphQL source
 * and one selections database. The profile manager and the chapters repository are both passed
 * into the books repository, so reading progress, bought chapters and fetched books meet in the
 * same objects the tests hold. Construct it per test and call close() afterwards.
 */
package gm.passion.app.usecases

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.books.BooksLocalDataSource
import gm.passion.app.books.FullBooksLocalMMKVDataSource
import gm.passion.app.chapters.ChaptersLocalDataSource
import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.di.modules.DataLocalModule
import gm.passion.app.shared.data.local.di.modules.dataLocalModule
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.local.MPProfileCoinsConfigSharedPref
import gm.passion.app.shared.profile.data.source.MPBackendProfileDataSource
import gm.passion.app.shared.profile.data.source.MPFirebaseProfileDataSource
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.usecases.chapters.SaveChapterListenProgressUseCase
import gm.passion.backend.TestBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The repositories and stores the use cases stand on, joined as the DI graph joins them, on the
 * replacement backend and the Firebase stand-ins, with a fresh anonymous user. close() after use
 * (it signs the user out).
 */
class UseCaseGraph {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The selections database; its book DAO is handed to the books repository below and read by
     * tests, so rows a test inserts are the rows the repository reads.
     */
    val db = UserSelectionsRepo(app).db
    val profileConfig = ProfileConfigSharedPref(app)
    val configPref = ConfigSharedPref(app)
    val profileManager: ProfileManager
    val chaptersRepo: ChaptersRepo
    val booksRepo: BooksRepo

    init {
        // Started first, because the GraphQL client taken further down comes from this same
        // backend.
        TestBackend.start()
        // The app's start began its own shared graph; this one replaces it.
        stopKoin()
        // Koin throws if an application is already started, which is why stopKoin() has to run
        // right before this.
        startKoin {
            androidContext(app)
            modules(dataLocalModule, DataLocalModule.module(), DataLocalModule.localModule())
        }
        val auth = FirebaseAuth.getInstance()
        // Blocks until the anonymous sign-in completes, so every object built after this line gets
        // a FirebaseAuth instance that already has a current user.
        runBlocking { auth.signInAnonymously().await() }
        val database = FirebaseDatabase.getInstance()
        // Built without the shared profile and coin managers, which are assigned a few lines down;
        // nothing in this constructor calls it before then, and tests only reach it after init
        // ends.
        profileManager = ProfileManager(
            auth, database, configPref, profileConfig, RewardsConfigSharedPref(app),
            NotificationsRepo(app), UserSelectionsRepo(app),
        )
        val client: ApolloClient = TestBackend.graphqlClient()
        val graphql = MPRemoteGraphqlDataSource(client, MPGraphQLConfigSharedPref(app), MPAuthHolder(), client)
        // The shared profile manager saves and reads through the Firebase handlers, as the start
        // hands them to it.
        val firebaseSource = MPFirebaseProfileDataSource().apply {
            // Both handlers share the database and auth objects already given to the profile
            // manager above.
            paint.add(FirebaseRemoteSaveHandler(database, auth))
            indicator.add(FirebaseRemoteFetchHandler(database, auth))
        }
        val shared = MPProfileManager(graphql, MPBackendProfileDataSource(), firebaseSource)
        // The coin manager wraps this same shared manager, so both read and write through one
        // profile source.
        profileManager.mpProfileManager = shared
        profileManager.mpCoinManager = MPCoinManager(shared, MPProfileCoinsConfigSharedPref(app))

        // One remote source serves both repositories, built on the FirebaseAuth instance signed in
        // above.
        val remote = RemoteDataSource(OkHttpClient(), AuthHolder(auth, Dispatchers.IO, AuthConfigSharedPref(app)), graphql)
        val local = SharedDataLocalComponents()
        // The object expression overrides nothing, so every call on it uses the interface's
        // default members.
        chaptersRepo = ChaptersRepo(
            Dispatchers.IO, remote, object : ChaptersLocalDataSource {},
            local.chaptersLocalDataSource, local.chapterLocalDataSource,
        )
        // One MMKV store backs both the section cache and the full-book cache handed to the books
        // repository.
        val storage = MMKV.mmkvWithID().apply { enableAutoKeyExpire(0) }
        val locale = UserLocaleSharedPref(app)
        // Takes the profile manager and the chapters repository built above, so it has to be
        // constructed last.
        booksRepo = BooksRepo(
            Dispatchers.IO, remote, db.myBookDao(), profileManager,
            BooksLocalDataSource(Dispatchers.IO, db.booksDao(), locale), chaptersRepo,
            CoroutineScope(Dispatchers.IO), SectionMMKVLocalDataSource(Dispatchers.IO, storage, Gson(), locale),
            FullBooksLocalMMKVDataSource(Dispatchers.IO, storage, Gson(), locale), graphql,
            SaveChapterListenProgressUseCase(db.myChapterDao()),
        )
    }

    fun close() {
        // The database is closed first, and then Koin is stopped so the next graph can start its
        // own application.
        db.close()
        stopKoin()
        // The sign-in service outlives the test: the next test finds no user signed in.
        FirebaseAuth.getInstance().signOut()
    }
}
