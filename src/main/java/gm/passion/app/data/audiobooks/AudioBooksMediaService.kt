/*
 * Runs a media3 session service for audiobook playback around an injected ExoPlayer. The player is
 * wrapped in a ForwardingPlayer that hides previous/next and skip commands from controllers and
 * logs analytics for seek back, seek forward and timeline seeks before delegating. onCreate builds
 * the MediaSession, whose callback maps the REWIND_15 and FAST_FWD_15 custom commands onto that
 * wrapper. It also installs the notification provider and player listener and starts a loop that
 * pushes the position to GlobalAudioBookController every second. The listener forwards player
 * state, saves chapter progress, redirects locked chapters and prefetches the next item, while
 * onDestroy stops the loop and releases player and session.
 */
package gm.passion.app.data.audiobooks

import gm.passion.app.util.extensions.safeLaunch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.data.audiobooks.notification.CustomMediaNotificationProvider
import gm.passion.app.data.audiobooks.notification.NotificationPlayerCustomCommandButton
import gm.passion.app.util.extensions.safeLaunch
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AudioBooksMediaService : Hilt_AudioBooksMediaService() {

    @Inject
    lateinit var globalAudioBookController: GlobalAudioBookController

    /**
     * Created in onCreate and set back to null in onDestroy; onGetSession hands out this value, so
     * controllers get null once the service is destroyed.
     */
    var mediaSession: MediaSession? = null
    @Inject
    lateinit var exoPlayer: ExoPlayer
    @Inject
    lateinit var scope: CoroutineScope
    /**
     * Assigned in onCreate rather than at declaration because it needs applicationContext, which
     * is only usable once the service is created.
     */
    lateinit var customMediaNotificationProvider: CustomMediaNotificationProvider

    /**
     * Holds one button per enum entry in declaration order; it becomes the session's custom
     * layout.
     */
    val notificationPlayerCustomCommandButtons = NotificationPlayerCustomCommandButton.entries.map {
        it.commandButton
    }

    /**
     * Holds the last item whose metadata extras differed from its predecessor;
     * onMediaItemTransition compares against it to ignore repeated transitions.
     */
    var currentMediaItem: MediaItem? = null
    /**
     * Kept so onDestroy can cancel the polling loop, which runs in its own CoroutineScope and has
     * no other owner.
     */
    var updateCurrentPositionJob: Job? = null
    private val mediaPlayerListener = MediaPlayerListener()

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so exoPlayer, scope and
        // globalAudioBookController must not be read before this call.
        super.onCreate()

        customMediaNotificationProvider = CustomMediaNotificationProvider(applicationContext)

        val player = object : ForwardingPlayer(exoPlayer) {
            override fun getAvailableCommands(): Player.Commands {
                // Controllers see these commands as unavailable, but seekBack and seekForward can
                // still be reached through the REWIND_15 and FAST_FWD_15 custom commands, which
                // call this player directly.
                return super.getAvailableCommands()
                    .buildUpon()
                    .remove(COMMAND_SEEK_TO_PREVIOUS)
                    .remove(COMMAND_SEEK_TO_NEXT)
                    .remove(COMMAND_SEEK_BACK)
                    .remove(COMMAND_SEEK_FORWARD)
                    .remove(COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
                    .remove(COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
                    .build()
            }

            // The position is read before delegating, so the logged timer is the pre-seek position
            // in whole seconds, with negatives clamped to 0; 65432 ms logs "65".
            override fun seekBack() {
                mediaSession?.player?.let { player ->
                    val currentPosition = player.currentPosition

                    //Analytics
                    mediaSession?.player?.currentMediaItem?.let {
                        it.toAudioBookChapterWrapper()?.let { chapter ->
                            globalAudioBookController.handleAudioBooksPlayerFirebaseEventUseCase.mpAudioBookAnalytics.logPlayerControlFbEvent(
                                bookName = chapter.bookTitle,
                                bookId = chapter.bookId,
                                chapterNum = chapter.details?.position,
                                chapterId = chapter.chapterId,
                                action = "skip_backward",
                                timer = (currentPosition.coerceAtLeast(0L) / 1000).toString()
                            )
                        }
                    }

                }
                // Delegation runs even when there is no session or chapter, so analytics failing
                // to resolve never blocks the seek.
                super.seekBack()
            }

            // Same flow as seekBack, logged with the "skip_forward" action and the position before
            // the jump.
            override fun seekForward() {
                mediaSession?.player?.let { player ->
                    val currentPosition = player.currentPosition

                    //Analytics
                    mediaSession?.player?.currentMediaItem?.let {
                        it.toAudioBookChapterWrapper()?.let { chapter ->
                            globalAudioBookController.handleAudioBooksPlayerFirebaseEventUseCase.mpAudioBookAnalytics.logPlayerControlFbEvent(
                                bookName = chapter.bookTitle,
                                bookId = chapter.bookId,
                                chapterNum = chapter.details?.position,
                                chapterId = chapter.chapterId,
                                action = "skip_forward",
                                timer = (currentPosition.coerceAtLeast(0L) / 1000).toString()
                            )
                        }
                    }
                }
                super.seekForward()
            }

            // The logged value is the difference of both positions truncated to seconds: moving
            // from 10500 ms to 40200 ms gives 40 - 10 = "+30 sec", and from 20000 to 5000 gives
            // "-15 sec".
            override fun seekTo(positionMs: Long) {
                mediaSession?.player?.let { player ->
                    val currentPosition = player.currentPosition

                    //Analytics
                    mediaSession?.player?.currentMediaItem?.let {
                        it.toAudioBookChapterWrapper()?.let { chapter ->
                            globalAudioBookController.handleAudioBooksPlayerFirebaseEventUseCase.mpAudioBookAnalytics.logPlayerControlFbEvent(
                                bookName = chapter.bookTitle,
                                bookId = chapter.bookId,
                                chapterNum = chapter.details?.position,
                                chapterId = chapter.chapterId,
                                action = "timeline",
                                value = "${(positionMs / 1000) - (currentPosition / 1000)} sec".let { rewindValue ->
                                    if ((positionMs / 1000) - (currentPosition / 1000) > 0L) {
                                        "+$rewindValue"
                                    } else if ((positionMs / 1000) - (currentPosition / 1000) < 0L) {
                                        // A negative difference already carries its minus sign, so
                                        // it is used as is, and an equal position yields "0 sec".
                                        rewindValue
                                    } else {
                                        "0 sec"
                                    }
                                },
                                timer = (currentPosition.coerceAtLeast(0L) / 1000).toString()
                            )
                        }
                    }
                }
                super.seekTo(positionMs)
            }
        }

        // The session is built on the forwarding player, so every controller, including the
        // notification, goes through the overrides above.
        mediaSession  = MediaSession.Builder(this, player)
            .setCallback(MediaSessionCallback())
            .setCustomLayout(notificationPlayerCustomCommandButtons)
            .build()

        // The custom provider replaces the service's default notification provider.
        setMediaNotificationProvider(customMediaNotificationProvider)

        // The listener is attached to the forwarding player; onDestroy removes this same instance.
        mediaSession?.player?.addListener(mediaPlayerListener)

        // Start updating the current position
        updateCurrentPositionJob = CoroutineScope(Dispatchers.IO).launch {
            // The first sample comes after one second, and the loop runs until
            // updateCurrentPositionJob is cancelled.
            delay(1000L)
            while (true) {
                // The player is read on the main thread because media3 players must be accessed
                // from their application thread, while only the waiting happens on IO.
                withContext(Dispatchers.Main) {
                    // Get the current position from the player
                    // Emit the current position change event

                    val position = mediaSession?.player?.currentPosition ?: 0L
                    // A missing session reports position 0 instead of stopping the loop.
                    globalAudioBookController.onUpdateCurrentPosition(position)
                }
                delay(1000L) // Adjust the update interval as needed
            }
        }
    }

    override fun onDestroy() {
        // Cancelled first so the loop stops pushing positions before the session and player go
        // away.
        updateCurrentPositionJob?.cancel()
        updateCurrentPositionJob = null

        // The controller's current item is cleared asynchronously on the injected scope, not
        // inline.
        scope.launch { globalAudioBookController.onUpdateCurrentMediaItem(null) }

        // The listener is removed before release so no further events reach it. Releasing the
        // forwarding player releases the injected ExoPlayer it wraps.
        mediaSession?.run {
            player.removeListener(mediaPlayerListener)
            player.release()
            release()
            mediaSession = null
        }

        super.onDestroy()
    }

    /**
     * When the app task is removed, playback is paused if it was set to play, then the service
     * stops itself, which leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession?.player
        if (player?.playWhenReady == true) {
            player.pause()
        }
        stopSelf()
    }

    /**
     * Every controller receives the same session instance.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    @SuppressLint("UnsafeOptInUsageError")
    private class MediaSessionCallback : MediaSession.Callback {
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            // Items pass through the default handling unchanged.
            val updatedMediaItems = super.onAddMediaItems(mediaSession, controller, mediaItems)

            return updatedMediaItems
        }

        @OptIn(UnstableApi::class)
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {

            // The default session commands are extended with the two custom actions so controllers
            // may send them; the strings must match those handled in onCustomCommand.
            val playerCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(SessionCommand("REWIND_15", Bundle.EMPTY))
                .add(SessionCommand("FAST_FWD_15", Bundle.EMPTY))
                .build()

            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(playerCommands)
                .build()
        }

        @OptIn(UnstableApi::class)
        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // The seeks go through the forwarding player, so analytics are logged, and they move
            // by the player's configured seek increments.
            when (customCommand.customAction) {
                "FAST_FWD_15" -> {
                    session.player.seekForward()
                    return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                }
                "REWIND_15" -> {
                    session.player.seekBack()
                    return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                }
            }

            // Any other custom action falls back to the default handling.
            return super.onCustomCommand(session, controller, customCommand, args)
        }

        override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            intent: Intent
        ): Boolean {
            // Media button intents get the default handling unchanged.
            return super.onMediaButtonEvent(session, controllerInfo, intent)
        }
    }

    /**
     * An inner class so it can read mediaSession, currentMediaItem and scope from the service.
     */
    private inner class MediaPlayerListener : Player.Listener{
        /**
         * Values are captured synchronously before launching because the coroutine may run after
         * the player has moved on. An unknown duration is negative, so it is clamped to 0.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            val isPlaying = player.isPlaying
            val playbackState = player.playbackState
            val currentMediaItem = player.currentMediaItem
            val totalDuration = player.duration.coerceAtLeast(0L)
            val currentPosition = player.currentPosition.coerceAtLeast(0L)

            scope.launch {
                globalAudioBookController.onPlayerUpdate(
                    playbackState = playbackState,
                    isPlaying = isPlaying,
                    duration = totalDuration,
                    currentPosition = currentPosition,
                    currentMediaItem = currentMediaItem
                )
            }
        }

        /**
         * Analytics position and duration come from the controller's stored state rather than the
         * player.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            mediaSession?.player?.let {player ->
                player.currentMediaItem?.let { mediaItem ->

                    val currentPosition = (globalAudioBookController.playerStateFlow.value.currentPosition).coerceAtLeast(0L)
                    val totalDuration = (globalAudioBookController.playerStateFlow.value.totalDuration).coerceAtLeast(0L)

                    mediaItem.toAudioBookChapterWrapper()?.let { chapter ->
                        globalAudioBookController.handleAudioBooksPlayerFirebaseEventUseCase.mpAudioBookAnalytics.logPlayerControlFbEvent(
                            bookName = chapter.bookTitle,
                            bookId = chapter.bookId,
                            chapterNum = chapter.details?.position,
                            chapterId = chapter.chapterId,
                            action = if (isPlaying) "play" else "pause",
                            timer = (currentPosition / 1000).toString(),
                            value = if (totalDuration > 0) {
                                // Progress is a fraction formatted with four decimals in US
                                // locale, so the separator is always a dot: 30000 of 120000 ms
                                // gives "0.2500", and a zero duration gives "0.0000".
                                val progress = ((currentPosition.toFloat() / totalDuration))

                                if (progress > 0) {
                                    "%.4f".format(Locale.US, progress)
                                } else "0.0000"
                            } else "0.0000"
                        )
                    }

                    // Progress is saved only on pause, using the raw player values without
                    // clamping.
                    if (!isPlaying) {
                        val playerCurrentPosition = player.currentPosition
                        val playerTotalDuration = player.duration

                        globalAudioBookController.saveChapterListenProgress(
                            currentMediaItem = mediaItem,
                            listenProgress = playerCurrentPosition,
                            chapterDuration = playerTotalDuration
                        )
                    }
                }
            }
        }

        /**
         * If meta data are not equal previous [MediaItem] - update state of helper [currentMediaItem] by new [MediaItem]
         * @see currentMediaItem
         */
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A null item returns early and leaves currentMediaItem unchanged.
            super.onMediaItemTransition(mediaItem, reason)

            //Treated as locked until the current chapter has been checked
            var nextMediaItemLockValue = true

            //Stores next [MediaItem] that will be opened
            mediaItem?.run {
                val metaDataFromMedia = this.mediaMetadata.extras
                val metaDataFromPreviousMedia = currentMediaItem?.mediaMetadata?.extras

                // Bundle does not override equals, so this skips only when both extras are the
                // same instance or both are null.
                if (metaDataFromMedia != metaDataFromPreviousMedia) {
                    currentMediaItem = mediaItem
                } else {
                    return
                }
            } ?: return

            //Check previous [MediaItem] and set last chapter is finished, analytics event
            mediaSession?.player?.let { player ->
                player.currentMediaItem?.let { mediaItem ->
                    mediaItem.toAudioBookChapterWrapper()?.let { nextMediaItem ->
                        globalAudioBookController.currentMedia.value?.let { previousMediaItem ->
                            if (nextMediaItem.bookId == previousMediaItem.bookId) {
                                // "finish" is logged only when the controller's stored state puts
                                // the previous chapter within 3 s of its end: with a duration of
                                // 600000 and a position of 598500, the gap of 1500 qualifies. This
                                // also requires the same book and a previous chapter that was
                                // allowed. currentMedia still holds the previous chapter here
                                // because its update is launched further below.
                                if (globalAudioBookController.playerStateFlow.value.totalDuration - globalAudioBookController.playerStateFlow.value.currentPosition <= 3000L && previousMediaItem.allowed) {
                                    globalAudioBookController.mpAudioBookAnalytics.logAudioChapterClosedEvent(
                                        action = "finish",
                                        bookName = previousMediaItem.bookTitle,
                                        bookId = previousMediaItem.bookId,
                                        chapterNum = previousMediaItem.details?.position,
                                        state = "unlocked"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Reads the player's current item again and persists its starting progress before the
            // lock check.
            mediaSession?.player?.let { player ->
                player.currentMediaItem?.let { mediaItem ->
                    //Updated current [MediaItemWrapper] object
                    scope.launch { globalAudioBookController.onUpdateCurrentMediaItem(mediaItem) }
                    val currentPosition = player.currentPosition.coerceAtLeast(0L)
                    val totalDuration = player.duration.coerceAtLeast(0L)
                    //Save listening progress
                    globalAudioBookController.saveChapterListenProgress(
                        currentMediaItem = mediaItem,
                        listenProgress = currentPosition,
                        chapterDuration = totalDuration
                    )

                    //Locked unless the chapter is allowed or auto unlock is on and the user has enough coins
                    val chapterWrapper = mediaItem.toAudioBookChapterWrapper()
                    // A null wrapper counts as locked, since allowed is then not true.
                    chapterWrapper?.let { globalAudioBookController.isSwitchMediaToLockedState(it) }
                    val isMediaItemLocked = chapterWrapper?.allowed != true

                    // Carried into the prefetch below so it knows whether the current chapter is
                    // unlocked.
                    nextMediaItemLockValue = isMediaItemLocked

                    if (isMediaItemLocked) {
                        //Selected chapter is locked
                        val newMediaItem = mediaItem.buildUpon()
                            .setUri("https://s3.us-east-2.amazonaws.com/files.media.example/audio_test/speech.mp3")
                            .build()

                        // The item at the current index is swapped for a copy built from it that
                        // points at a fixed URI, keeping its id and metadata.
                        player.replaceMediaItem(player.currentMediaItemIndex, newMediaItem)

                    } else {
                        //Chapter unlocked, starts listening
                        with(globalAudioBookController) {
                            // chapterWrapper is non-null here because a null wrapper took the
                            // locked branch.
                            handleAudioBooksChapterOpenEventUseCase.handleChapterOpenedEvent(chapterWrapper)
                        }
                    }
                }
            }

            // Runs on Main because it calls the player. It passes the transitioned item and
            // whether it is unlocked, and a null result adds nothing.
            scope.safeLaunch(Dispatchers.Main) {
                globalAudioBookController.prefetchNextMediaItem(
                    mediaItem,
                    !nextMediaItemLockValue
                ).apply {
                    mediaSession?.player?.let { player ->

                        if (this == null) return@apply

                        // The returned item is appended only when it differs from the one
                        // currently playing, so the current chapter is not queued twice.
                        if (player.currentMediaItem?.mediaId != this.mediaId) {
                            player.addMediaItem(this)
                        }
                    }
                }
            }
        }
    }
}
