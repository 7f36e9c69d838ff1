/*
 * Logs one analytics event each time an allowed audiobook chapter is opened, labelled unlock,
 * continue or open. handleChapterOpenedEvent launches the work on the injected scope, so the
 * caller returns before any lookup runs. handleUnlockEvent then reads the chapter's unlock type,
 * listen progress and sent flag through the injected use cases, and sends a single event to
 * MPAudioBookAnalytics.
 */
package gm.passion.app.domain.usecases.analytics.audio_books

import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.usecases.chapters.GetMyChapterListenProgressUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.IsMyChapterUnlockEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HandleAudioBooksChapterOpenEventUseCase(
    private val mpAudioBookAnalytics: MPAudioBookAnalytics,
    private val scope: CoroutineScope,
    private val getUnlockChapterTypeUseCase: GetUnlockChapterTypeUseCase,
    private val getMyChapterListenProgressUseCase: GetMyChapterListenProgressUseCase,
    private val isMyChapterUnlockEventSentUseCase: IsMyChapterUnlockEventSentUseCase,
    private val saveUnlockChapterEventSentUseCase: SaveUnlockChapterEventSentUseCase,
) {
    /**
     * A null item is ignored. For a non-null item the allowed check runs inside the launched
     * coroutine, so a chapter that is not allowed produces no event.
     */
    fun handleChapterOpenedEvent(
        currentMediaItem: AudioBookChapterWrapper?,
    ) {
        currentMediaItem?.let {
            scope.launch {
                if (currentMediaItem.allowed) {
                    handleUnlockEvent(
                        wrapper = it,
                    )
                }
            }
        }
    }

    private suspend fun handleUnlockEvent(
        wrapper: AudioBookChapterWrapper,
    ) {
        val chapterId = wrapper.chapterId
        // A missing unlock type becomes "free", which never matches the first branch, so such
        // chapters can only log continue or open.
        val unlockChapterType: String = getUnlockChapterTypeUseCase(chapterId) ?: "free"
        val listenProgress = getMyChapterListenProgressUseCase(chapterId)
        val isMyChapterUnlockEventSent = isMyChapterUnlockEventSentUseCase(chapterId)
        // Falls back to 33 when details or its price is null, and this value is sent with all
        // three event kinds.
        val basePrice = wrapper.details?.price ?: 33

        // Branches are tried in order, so unlock wins over continue: a coin chapter with nothing
        // sent yet and saved progress logs only unlock.
        when {
            // The unlock event is logged once per paid chapter and then remembered
            isMyChapterUnlockEventSent == null && (unlockChapterType == "wait" || unlockChapterType == "coin" || unlockChapterType == "ad")  -> {
                mpAudioBookAnalytics.logAudioChapterOpenedEvent(
                    "unlock",
                    wrapper.bookTitle,
                    wrapper.bookId,
                    wrapper.details?.position,
                    unlockChapterType,
                    "unlocked",
                    basePrice,
                    "readingScreen",
                    chapterId
                )
                // Saving after logging makes the first branch fail on later opens of this chapter,
                // so those fall through to continue or open.
                saveUnlockChapterEventSentUseCase.invoke(chapterId)
            }
            // Any non-null progress counts here, whatever its value.
            listenProgress != null -> {
                mpAudioBookAnalytics.logAudioChapterOpenedEvent(
                    "continue",
                    wrapper.bookTitle,
                    wrapper.bookId,
                    wrapper.details?.position,
                    unlockChapterType,
                    "unlocked",
                    basePrice,
                    "readingScreen",
                    chapterId
                )
            }
            else -> {
                // Reached when the chapter is already marked sent or is not wait, coin or ad, and
                // has no saved progress.
                mpAudioBookAnalytics.logAudioChapterOpenedEvent(
                    "open",
                    wrapper.bookTitle,
                    wrapper.bookId,
                    wrapper.details?.position,
                    unlockChapterType,
                    "unlocked",
                    basePrice,
                    "readingScreen",
                    chapterId
                )
            }
        }
    }
}
