/*
 * Routes values that the fragment's observers emit to handlers that drive the fragment's view
 * models and its media controller. Each instance is built with the fragment and a classId.
 * invoke(p1) launches a coroutine on the fragment's lifecycleScope, casts p1 to the type that
 * classId expects, and calls the matching private overload. The Result and Boolean overloads
 * branch on classId a second time. The handlers keep no state of their own: everything they read
 * or change lives on the fragment, its args or its view models, so the order of emissions decides
 * the outcome.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.safeLaunch

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.media3.session.SessionCommand

import com.ironsource.mediationsdk.IronSource

import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.models.AudioBookLockOverlayType
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.toAudioBookLockOverlayType

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

// One class serves several observers of the fragment; classId selects which one this instance is.
class ListenAudioBookFragmentOnViewCreated(private val listenAudioBookFragment: ListenAudioBookFragment, private val classId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
        /**
         * Handles classId 0. A chapter already selected in the shared chapter view model wins:
         * audio is paused, that chapter is force-reloaded for the fragment's book, and the
         * selection is cleared. Only with no selection does the emitted wrapper count. For
         * example, if the current chapter is "a" and a wrapper for chapter "b" of the same book
         * arrives while auto-unlock is not Loading, isInit is set to false and the current data is
         * switched to "b".
         */
        private suspend fun invoke(it: AudioBookChapterWrapper?) {
            val chapter = listenAudioBookFragment.sharedChapterViewModel._selectedChapter.value
            if (chapter != null) {
                listenAudioBookFragment.playerViewModel.pauseAudio()
                listenAudioBookFragment.viewModel.fetchData(
                    listenAudioBookFragment.args.book,
                    chapter.chapterId,
                    null,
                    true
                )
                // Resetting to null means the selection is handled once; a later emission that
                // still found it set would pause and refetch again.
                listenAudioBookFragment.sharedChapterViewModel._selectedChapter.value = null
            } else {
                val currentChapterId = it?.chapterId

                // Pauses only when a wrapper is present and explicitly not allowed; a null wrapper
                // leaves playback alone.
                if (it?.allowed == false) {
                    listenAudioBookFragment.playerViewModel.pauseAudio()
                }

                // While an auto-unlock is Loading, chapter changes from this flow are skipped.
                // Wrappers for another book, for the chapter already current, or with a null
                // chapterId are also ignored.
                if (listenAudioBookFragment.playerViewModel.globalAudioBookController.autoUnlockMediaStateFlow.value.status != Status.Loading) {
                    if (currentChapterId != null && it != null && listenAudioBookFragment.viewModel.currentChapterId != it.chapterId && it.bookId == listenAudioBookFragment.args.book.bookId) {
                        listenAudioBookFragment.viewModel.isInit = false
                        listenAudioBookFragment.viewModel.updateCurrentData(
                            it,
                            listenAudioBookFragment.args.book
                        )
                    }
                }
            }
        }

    /**
     * Handles classId 1 by mapping each UI click to a navigation or view model call. Close logs
     * the chapter-closed exit before navigating up.
     */
    private suspend fun invoke(it: AudioBookUiClickedEvent) {
        when (it) {
            AudioBookUiClickedEvent.OnCloseClicked -> {
                listenAudioBookFragment.playerViewModel.logChapterClosedExit()
                listenAudioBookFragment.controller.navigateUp()
            }
            AudioBookUiClickedEvent.OnReadNowClicked -> listenAudioBookFragment.viewModel.openReader()
            // Opens the settings sheet by writing true to the view model's backing state instead
            // of calling a method.
            AudioBookUiClickedEvent.OnSettingsClicked -> listenAudioBookFragment.viewModel._showSettingsBottomSheet.value = true
            AudioBookUiClickedEvent.OnTableOfContentClicked -> listenAudioBookFragment.viewModel.onChapterListClicked()
        }
    }

    /**
     * Handles classId 3. The dispatcher accepts any Number and converts it to Long. Controller
     * state is updated first, then the media controller seeks. If the controller is null, only the
     * state is updated.
     */
    private suspend fun invoke(it: Long) {
        listenAudioBookFragment.playerViewModel.globalAudioBookController.onUpdateCurrentPosition(it)
        listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController?.seekTo(it)
    }

    /**
     * Serves classId 6, classId 10 and every other id that falls through the dispatcher's else
     * branch. The result's data is cast to a different type in each branch.
     */
    private suspend fun invoke(result: Result<*>?) {
        when (classId) {
            6 -> {
                // For classId 6 the data is read as subscription state. The chapter is unlocked
                // only when the user is subscribed and unlockAfterPurchase is set. Null data or
                // any other combination reports a purchase error. The unlock runs in its own
                // coroutine on lifecycleScope.
                val data = result!!.data as SubscriptionStateViewData?
                if (data?.subscribed == true && data.unlockAfterPurchase) {
                    listenAudioBookFragment.lifecycleScope.launch {
                        ListenAudioBookUnlockChapter(listenAudioBookFragment)()
                    }
                } else {
                    listenAudioBookFragment.viewModel.invokeSubscriptionPurchaseError()
                }
            }

            // For classId 10 the data is a chapter id String. When it is non-null, playback
            // starts, that chapter is force-reloaded, and the auto-unlock state flow is cleared. A
            // null data value changes nothing.
            10 -> {
                if (result?.data != null) {
                    listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController?.let { player ->
                        player.playWhenReady = true
                        player.prepare()
                    }

                    listenAudioBookFragment.viewModel.fetchData(
                        listenAudioBookFragment.args.book,
                        result.data as String,
                        null,
                        forceReload = true
                    )

                    listenAudioBookFragment.playerViewModel.globalAudioBookController.clearAutoUnlockStateFlow()
                }
            }

            else -> {
                // In the fallback branch the data is a lock overlay state. Only an explicit locked
                // == false goes down the unlock path; null data or locked == true falls to the
                // overlay branch.
                val data = result!!.data as LockOverlayUiState2?
                if (data?.locked == false) {
                    // The unlock is applied only when the current media is still marked not
                    // allowed and is this fragment's book and current chapter. In that case a copy
                    // with allowed = true updates the screen data, audio is paused, and the copy
                    // is added to the player again for playback rather than preload.
                    listenAudioBookFragment.playerViewModel.globalAudioBookController.currentMedia.value?.let { media ->
                        if (!media.allowed && media.bookId == listenAudioBookFragment.args.book.bookId && media.chapterId == listenAudioBookFragment.viewModel.currentChapterId) {
                            val copy =
                                listenAudioBookFragment.playerViewModel.globalAudioBookController.currentMedia.value?.copy(allowed = true)
                            copy?.let { copyMedia ->
                                listenAudioBookFragment.viewModel.updateCurrentData(
                                    copyMedia,
                                    listenAudioBookFragment.args.book
                                )
                                // Paused first, then the unlocked item is queued again.
                                listenAudioBookFragment.playerViewModel.pauseAudio()
                                listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.addMediaItem(
                                    copyMedia,
                                    preloadOnly = false
                                )
                            }
                        }
                    }
                } else {
                    // Of the lock overlay types, only the ads overlay acts here. It copies the
                    // chapter and book into the ads view model, then fetches the watched-ads count
                    // for the book id, using "" when the id is null.
                    when (listenAudioBookFragment.viewModel.lockScreenType.toAudioBookLockOverlayType()) {
                        AudioBookLockOverlayType.ADS_LOCK_OVERLAY -> {
                            listenAudioBookFragment.unlockOverlayAdsViewModel.chapter =
                                listenAudioBookFragment.viewModel.chapter
                            listenAudioBookFragment.unlockOverlayAdsViewModel.book =
                                listenAudioBookFragment.viewModel.book
                            listenAudioBookFragment.unlockOverlayAdsViewModel.fetchAdsWatchedToUnlock(
                                listenAudioBookFragment.args.book.bookId ?: ""
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * For classId 2 the flag is passed to markAutoUnlock. For classId 7 the value is ignored and
     * the ads chapter unlock runs. Any other id, which from the dispatcher means 8, ignores the
     * value and opens the stateless failed dialog.
     */
    private suspend fun invoke(b: Boolean) {
        when (classId) {
            2 -> listenAudioBookFragment.viewModel.markAutoUnlock(b)
            7 -> listenAudioBookFragment.viewModel.handleAdsChapterUnlock()
            else -> listenAudioBookFragment.viewModel.goToStatelessFailedDialog()
        }
    }

    /**
     * Handles classId 5 lock overlay events. Welcome-bonus checks, seen counters, legal links,
     * unlock requests and tooltip margin updates are each routed to one call. Any event not listed
     * is ignored.
     */
    private suspend fun invoke(it: AudioBookLockOverlayEvent) {
        when (it) {
            // With the lock-overlay welcome bonus on, it opens over the overlay; else the overlay's
            // opening is logged.
            AudioBookLockOverlayEvent.AdsLockOverlayShowed ->
                if (listenAudioBookFragment.viewModel.isLockOverlayWelcomeBonusEnabledUseCase()) openWelcomeBonusOverAdsLockOverlay(listenAudioBookFragment)
                else logAdsLockOverlayOpened(listenAudioBookFragment)

            // Each time the subscription overlay is shown, its seen counter is incremented.
            AudioBookLockOverlayEvent.SubscriptionLockOverlayShowed -> {
                listenAudioBookFragment.viewModel.isEligibleForUnlockOverlaySubscriptionUseCase.incrementSeenCounter()
            }

            AudioBookLockOverlayEvent.TimerLockOverlayShowed ->
                if (listenAudioBookFragment.viewModel.isLockOverlayWelcomeBonusEnabledUseCase()) openWelcomeBonusOverTimerLockOverlay(listenAudioBookFragment)
                else logTimerLockOverlayOpened(listenAudioBookFragment)

            AudioBookLockOverlayEvent.OpenSubscriptionBenefitsDialog -> listenAudioBookFragment.viewModel.openSubscriptionBenefitsDialog()
            // The three legal documents open through the fragment's openLink with fixed addresses.
            AudioBookLockOverlayEvent.OpenSubscriptionTerms -> listenAudioBookFragment.openLink(
                "https://app.example/documents/SubscriptionTerms.html"
            )

            AudioBookLockOverlayEvent.OpenPrivacyPolicy -> listenAudioBookFragment.openLink(
                "https://app.example/documents/PrivacyPolicy.html"
            )

            AudioBookLockOverlayEvent.OpenTOS -> listenAudioBookFragment.openLink(
                "https://app.example/documents/TermsOfUse.html"
            )

            AudioBookLockOverlayEvent.UnlockChapterAfterTimerFinished -> listenAudioBookFragment.viewModel.onTimerFinish()

            // Shows a rewarded video for the fixed placement when one is available. Otherwise the
            // ads view model shows its failure dialog.
            AudioBookLockOverlayEvent.UnlockChapterForAds -> {
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("special_box")
                } else {
                    listenAudioBookFragment.unlockOverlayAdsViewModel.goToStatelessFailedDialog()
                }
            }

            AudioBookLockOverlayEvent.UnlockChapterForCoins -> listenAudioBookFragment.viewModel.unlockChapter()
            AudioBookLockOverlayEvent.UnlockChapterForSubscription -> listenAudioBookFragment.subViewModel.purchaseItem(
                listenAudioBookFragment.activity
            )

            is AudioBookLockOverlayEvent.TimerLockOverlayUpdated -> listenAudioBookFragment.tooltipBtnMarginTop =
                it.unlockBtnTopMargin

            else -> {}
        }
    }

    /**
     * Handles classId 4 player events. Every call goes through the nullable media controller or
     * the player view model, so a missing controller turns seeks and resumes into no-ops.
     */
    private suspend fun invoke(it: AudioBookPlayerEvent) {
        when (it) {
            AudioBookPlayerEvent.PausePlayer -> listenAudioBookFragment.playerViewModel.pauseAudio()

            // Sets playWhenReady before prepare, so playback starts as soon as the player is
            // ready.
            AudioBookPlayerEvent.ResumePlayer -> {
                val player = listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController
                    player?.let { player ->
                        player.playWhenReady = true
                        player.prepare()
                    }

            }

            is AudioBookPlayerEvent.SeekPlayerToPosition -> listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController?.seekTo(
                it.position
            )

            is AudioBookPlayerEvent.SeekPlayerForward -> {
                // Forward and backward seeks are sent as custom session commands. The same
                // Bundle.EMPTY serves as both the command extras and the call arguments.
                val extras = Bundle.EMPTY
                val command = SessionCommand("FAST_FWD_15", extras)
                listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController?.sendCustomCommand(
                    command,
                    extras,
                )
            }

            is AudioBookPlayerEvent.SeekPlayerBackward -> {
                val extras = Bundle.EMPTY
                val command = SessionCommand("REWIND_15", extras)
                listenAudioBookFragment.playerViewModel.mediaPlayerControllerImpl.mediaController?.sendCustomCommand(
                    command,
                    extras,
                )
            }

            // Pauses, logs the chapter as closed with "next" and its locked or unlocked state,
            // then moves on. The log is skipped when there is no current media, but navigation
            // still happens.
            AudioBookPlayerEvent.SkipToNextAudioChapter -> {
                listenAudioBookFragment.playerViewModel.pauseAudio()
                listenAudioBookFragment.playerViewModel.globalAudioBookController.currentMedia.value?.let { media ->
                    listenAudioBookFragment.playerViewModel.mpAudioBookAnalytics.logAudioChapterClosedEvent(
                        "next",
                        media.bookTitle,
                        media.bookId,
                        if (media.allowed) "unlocked" else "locked",
                        media.details?.position
                    )
                }
                listenAudioBookFragment.viewModel.navigateToNextChapter()
            }

            // Same sequence as skipping forward, but logged as "backward" and opening the previous
            // chapter.
            AudioBookPlayerEvent.SkipToPreviousAudioChapter -> {
                listenAudioBookFragment.playerViewModel.pauseAudio()
                listenAudioBookFragment.playerViewModel.globalAudioBookController.currentMedia.value?.let { media ->
                    listenAudioBookFragment.playerViewModel.mpAudioBookAnalytics.logAudioChapterClosedEvent(
                        "backward",
                        media.bookTitle,
                        media.bookId,
                        if (media.allowed) "unlocked" else "locked",
                        media.details?.position
                    )
                }
                listenAudioBookFragment.viewModel.openPreviousChapter()
            }

            is AudioBookPlayerEvent.ChangePlaybackSpeed -> listenAudioBookFragment.playerViewModel.updatePlaybackSpeed(
                it.selected
            )
        }
    }

    /**
     * p1 must match the type that classId expects: a wrong type, or null where the cast is
     * non-null, throws inside the launched coroutine rather than in the caller. The work is tied
     * to the fragment's lifecycleScope.
     */
    override fun invoke(p1: Any?): Any? {
        listenAudioBookFragment.lifecycleScope.launch { when (classId) {
             0 -> invoke(p1 as AudioBookChapterWrapper?)
             1 -> invoke(p1 as AudioBookUiClickedEvent)
             2 -> invoke(p1 as Boolean)
             3 -> invoke((p1 as Number).toLong())
             4 -> invoke(p1 as AudioBookPlayerEvent)
             5 -> invoke(p1 as AudioBookLockOverlayEvent)
             6 -> invoke(p1 as Result<*>?)
             7 -> invoke(p1 as Boolean)
             8 -> invoke(p1 as Boolean)
             // classId 9 ignores p1. When nothing is playing, or the playing media belongs to
             // another book, audio is paused and the fragment's book is fetched with no chapter
             // given.
             9 -> {
                 val media = listenAudioBookFragment.playerViewModel.globalAudioBookController.currentMedia.value
                 if (media == null || media.bookId != listenAudioBookFragment.args.book.bookId) {
                     listenAudioBookFragment.playerViewModel.pauseAudio()
                     listenAudioBookFragment.viewModel.fetchData(
                         listenAudioBookFragment.args.book,
                         null,
                         null
                     )
                 }
             }
             10 -> invoke(p1 as Result<*>?)
             else -> invoke(p1 as Result<*>?)
        } }
        // Returns Unit at once; the handler runs later in the launched coroutine.
        return Unit
    }
    }
