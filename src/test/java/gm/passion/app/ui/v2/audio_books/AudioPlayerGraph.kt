/*
 * Builds the audio player on top of ReaderGraph so tests drive real playback. The parts are a
 * Robolectric-built AudioBooksMediaService, whose ExoPlayer, GlobalAudioBookController and scope
 * are set before create(); a MediaController bound to that service through the shadow application;
 * and the player view models wired to the same controller. The service, the controller and the
 * global controller all launch their work on one SupervisorJob scope on Dispatchers.IO, so
 * settle() and close() can wait on its children. Properties initialise top to bottom, so init runs
 * after service and controller exist and before viewModel is built. close() releases the
 * controller, destroys the service, cancels the scope and then closes the reader graph.
 */
package gm.passion.app.ui.v2.audio_books

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.media3.common.C
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.analytics.ReadChapterLoggingUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.purchases.MPPurchaseSessionManager
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.appAnalytics
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.auto_unlock.IsShowAutoUnlockEnabledUseCase
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.data.audiobooks.AudioBooksMediaService
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.data.audiobooks.usecases.FetchNextAudioChapterWrapper
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksChapterOpenEventUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksPlayerFirebaseEventUseCase
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs
import gm.passion.app.ui.read.ReaderGraph
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.GetMyChapterListenProgressUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.IsMyChapterUnlockEventSentUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The audio player as the app joins it: AudioBooksMediaService (its ExoPlayer built as the
 * service component builds it) with the global controller, the activity's MediaController
 * connection handed to AudioBooksPlayerControllerImpl, and the player view model, on the reader
 * graph. close() after use.
 */
class AudioPlayerGraph {
    val reader = ReaderGraph()
    val app = reader.app
    private val base = reader.base
    /**
     * With SupervisorJob, one failing child does not cancel the others or the scope. settle and
     * close inspect and cancel the jobs under it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val audioAnalytics = MPAudioBookAnalytics(reader.analytics, reader.mpProfileConfig)
    /**
     * One myChapterDao is shared by the global controller's use cases and by each listenViewModel.
     */
    private val dao = base.db.myChapterDao()
    /**
     * Shared by the service (set in init) and viewModel, so both see the same currentMedia and
     * player state.
     */
    val global = GlobalAudioBookController(
        scope,
        FetchNextAudioChapterWrapper(base.chaptersRepo, reader.chapterPermission, reader.getChapterPrice, reader.saveUnlockChapterType),
        base.booksRepo, reader.chapterList, base.profileConfig, reader.unlockSideEffects, reader.saveUnlockChapterType,
        reader.activateAutoUnlock, audioAnalytics,
        HandleAudioBooksChapterOpenEventUseCase(
            audioAnalytics, scope, GetUnlockChapterTypeUseCase(dao, Dispatchers.IO),
            GetMyChapterListenProgressUseCase(dao, Dispatchers.IO), IsMyChapterUnlockEventSentUseCase(dao, Dispatchers.IO),
            SaveUnlockChapterEventSentUseCase(dao),
        ),
        HandleAudioBooksPlayerFirebaseEventUseCase(audioAnalytics, scope),
    )
    /**
     * Given to the controller and the view model; tests read the stored playback speed from it.
     */
    val audioPrefs = MPAudioBooksLocalSharedPrefs(app)
    /**
     * Built but not yet created, because the fields below must be set on the instance first.
     */
    val service: ServiceController<AudioBooksMediaService> = Robolectric.buildService(AudioBooksMediaService::class.java)
    val controller = AudioBooksPlayerControllerImpl(app, scope, audioPrefs)

    init {
        service.get().apply {
            // These fields are all set on the service instance before service.create() runs below.
            injected = true
            // Seek steps are 15000 ms back and forward.
            exoPlayer = ExoPlayer.Builder(app).setLoadControl(DefaultLoadControl.Builder().build())
                .setSeekBackIncrementMs(15000L).setSeekForwardIncrementMs(15000L).build().apply {
                    // Speech content type. The true argument lets ExoPlayer handle audio focus
                    // itself.
                    setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build(), true)
                }
            globalAudioBookController = global
            this.scope = this@AudioPlayerGraph.scope
        }
        service.create()
        val component = ComponentName(app, AudioBooksMediaService::class.java)
        // Registers the binder from this instance's onBind, so a bindService call for the
        // component reaches this same service instead of starting another.
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        )
        // As MainWrapperActivity connects it on start.
        controller.mediaControllerFuture = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
        // The future completes only once the looper delivers the connection, so waitFor turns the
        // looper; get() then returns without blocking.
        waitFor { controller.mediaControllerFuture.isDone }
        controller.mediaController = controller.mediaControllerFuture.get()
    }

    /**
     * Declared after init, so it is built with controller.mediaController already set.
     */
    val viewModel = AudioBookPlayerViewModel(
        controller, global, Dispatchers.IO, base.db.myBookDao(), ResolveLastReadChapterUseCase(base.chaptersRepo, base.profileManager),
        base.chaptersRepo, reader.getChapterPrice, reader.chapterPermission,
        FetchLastListenProgressUseCase(base.profileManager.mpProfileManager!!, base.db.myBookDao()), reader.unlockSideEffects,
        reader.saveUnlockChapterType, reader.activateAutoUnlock, audioAnalytics, base.booksRepo, reader.chapterList,
        SaveBookOpenDateInDbUseCase(base.db.myBookDao()), GetUnlockChapterTypeUseCase(dao, Dispatchers.IO), audioPrefs,
    )

    /** The player screen's view model, as the DI graph builds it. */
    fun listenViewModel(): ListenAudioBookViewModel {
        // Each call builds a new view model. The reader graph's repositories, chapter permission,
        // price and unlock side effects are shared, so its unlocks and saves reach the same
        // database and profileConfig the tests read.
        val r = reader
        val remote = r.configs.remoteConfig
        val settings = r.configs.settings
        val cache = r.configs.cache
        // Built once and used both as the navigation argument and by ReadChapterLoggingUseCase.
        val navigation = NavigationAnalytics(base.profileConfig, r.nonPaying, r.analytics)
        return ListenAudioBookViewModel(
            app, Dispatchers.IO, base.booksRepo, base.chaptersRepo, base.profileConfig, navigation, r.billingAnalytics,
            appAnalytics(app, r.analytics), r.chapterPermission, r.chapterList, r.subscriptionUseCase, r.getChapterPrice,
            ScreensAnalytics(appAnalytics(app, r.analytics)), dao, base.db.myBookDao(), PurchaseUpdateUseCase(),
            r.getLockScreenType, IsLastChapterUseCase(r.chapterList), GetPlaceBySourceUseCase(), GetPlaceByParentUseCase(),
            ReadChapterLoggingUseCase(base.profileConfig, navigation), SaveBookOpenDateInDbUseCase(base.db.myBookDao()),
            FetchBookByIdUseCase(base.booksRepo), ResolveLastReadChapterUseCase(base.chaptersRepo, base.profileManager),
            r.unlockSideEffects, ShouldSendFirstBookEventUseCase(base.db.myBookDao(), base.profileConfig), BalanceFlowHolder(),
            ReadingFlowHolder(), r.overlaySubscriptionEligibility, MPPurchaseAnalytics(r.analytics, MPPurchaseSessionManager()),
            NavListLoggerManager(), GetAdsWatchedToUnlockCountUseCase(base.profileManager),
            IncrementChapterTotalAdUnlockedCountUseCase(base.profileManager), r.saveUnlockChapterType,
            SaveUnlockChapterEventSentUseCase(dao), ErrorsFlowUseCase(), FetchFullBookByIdUseCase(base.booksRepo),
            IsShowAutoUnlockEnabledUseCase(base.profileConfig, AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(remote, settings, cache)),
            r.activateAutoUnlock, MPInfoMessageAnalytics(r.analytics), MPPlacesGraphManager(r.analytics),
            MPBookPreviewAnalytics(r.analytics), MPSettingsAnalytics(r.analytics),
            IsLockOverlayWelcomeBonusEnabledUseCase(base.profileConfig, LockOverlayWelcomeBonusEnabledConfigProvider(remote, settings, cache)),
            FetchLastListenProgressUseCase(base.profileManager.mpProfileManager!!, base.db.myBookDao()),
            BookPreviewScreenProvider(SubscriptionScreenProvider(SubscriptionOnboardingConfigProvider(remote, r.gson, settings, cache)), r.subscriptionUseCase),
            MPBookPreviewAnalytics(r.analytics), base.configPref, ImprovedOnboardingFlowEnabledConfigProvider(remote, settings, cache),
        )
    }

    /**
     * Runs the main looper, moving the emulated clock on with it (the player's loop is timed by
     * it), until the condition holds.
     */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // The timeout is measured in wall-clock time, not the looper's emulated clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // On timeout, check throws IllegalStateException with the player and shared state in
            // the message, to show where playback stood.
            check(System.currentTimeMillis() < end) { "timed out: ${describe()}" }
            // Each turn moves the looper's clock 10 ms and runs what is due. With at least 5 ms of
            // real sleep per turn, emulated time runs at most about twice as fast as the wall
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The real sleep lets work on the IO dispatcher make progress between turns.
            Thread.sleep(5)
        }
    }

    /**
     * Every read is null-safe because mediaController may be unset when a wait times out.
     */
    private fun describe(): String = controller.mediaController.let { player ->
        "player playing=${player?.isPlaying} state=${player?.playbackState} at ${player?.currentPosition} of ${player?.duration}, " +
            "item ${player?.currentMediaItem?.mediaId} (${player?.mediaItemCount} items); shared state ${global.playerStateFlow.value.let { "${it.playerState} ${it.currentPosition}/${it.totalDuration}" }}"
    }

    /** Lets the work the service and the controller launched unawaited (saves, item updates) end. */
    fun settle() {
        // Some of it hops to the main thread, so the looper keeps turning while it runs.
        repeat(3) {
            // Waits until no child of the scope is active. One empty check could come just before
            // more work is launched, so the check is passed three times with 20 ms pauses.
            waitFor { scope.coroutineContext[Job]!!.children.none { it.isActive } }
            Thread.sleep(20)
        }
    }

    fun close() {
        // Released first, so the session disconnects before the service is torn down.
        controller.mediaController?.release()
        service.destroy()
        // the service's and the controller's saves run on this scope: let them end before the database closes
        runBlocking { withTimeoutOrNull(5_000) { scope.coroutineContext[Job]?.cancelAndJoin() } }
        // Reached after the scope's jobs end or after 5 s, whichever comes first.
        reader.close()
    }
}
