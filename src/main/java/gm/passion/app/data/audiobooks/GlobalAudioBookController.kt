package gm.passion.app.data.audiobooks

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import gm.passion.app.data.Result
import gm.passion.app.data.audiobooks.usecases.FetchNextAudioChapterWrapper
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksChapterOpenEventUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksPlayerFirebaseEventUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.autoUnlockChapter
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.MusicControllerUiState
import gm.passion.app.models.PlayerState
import gm.passion.app.models.UnlockChapterState
import gm.passion.app.models.local.toChapter
import gm.passion.app.models.local.toLocalChapter2
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Bridges Media3 player callbacks into state flows for the UI, saves listening progress, builds
 * the next chapter's media item for prefetch, and runs the auto-unlock flow for a locked chapter.
 * Work started from the non-suspending methods runs on the injected scope.
 */
class GlobalAudioBookController(
    private val scope:               CoroutineScope,
    private val fetchNextAudioChapterWrapper: FetchNextAudioChapterWrapper,
    private val booksRepo:           BooksRepo,
    private val chapterListUseCase:  ChapterListUseCase,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val unlockSideEffectsUseCase:       ChapterUnlockSideEffectsUseCase,
    private val saveUnlockChapterTypeUseCase:   SaveUnlockChapterTypeUseCase,
    private val activateConfigAutoUnlockUseCase: ActivateConfigAutoUnlockUseCase,
    val mpAudioBookAnalytics: MPAudioBookAnalytics,
    val handleAudioBooksChapterOpenEventUseCase: HandleAudioBooksChapterOpenEventUseCase,
    val handleAudioBooksPlayerFirebaseEventUseCase: HandleAudioBooksPlayerFirebaseEventUseCase
) {
    // region Member fields
    private var lastPlayPauseState = PlayerState.PAUSED
    /**
     * Starts as STOPPED with no media and zero position and duration until the first player update
     * replaces it.
     */
    private val _playerStateFlow = MutableStateFlow(MusicControllerUiState(PlayerState.STOPPED, null, 0L, 0L))
    /**
     * Set only when the media item changes or after a successful auto unlock. An unlock writes a
     * copy with allowed set to true, so this can differ from the currentMedia inside
     * playerStateFlow.
     */
    private val _currentMediaStateFlow = MutableStateFlow<AudioBookChapterWrapper?>(null)

    /**
     * Read-only views, so only this class can write the two flows.
     */
    val playerStateFlow: StateFlow<MusicControllerUiState> = _playerStateFlow
    val currentMedia: StateFlow<AudioBookChapterWrapper?> = _currentMediaStateFlow
    // endregion

    // region Public functions
    suspend fun onPlayerUpdate(
        playbackState: Int,
        isPlaying: Boolean,
        currentMediaItem: MediaItem?,
        currentPosition: Long,
        duration: Long
    ) = withContext(Dispatchers.Main) {
        // Builds a fresh state on each update on the main dispatcher, so all four fields always
        // come from the same callback.
        _playerStateFlow.value = MusicControllerUiState(
            playerState = when (playbackState) {
                Player.STATE_IDLE      -> PlayerState.STOPPED
                // Buffering reuses the previous state, so a stall during playback still reports
                // PLAYING instead of flickering to paused.
                Player.STATE_BUFFERING -> lastPlayPauseState
                Player.STATE_READY     -> if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
                // Every mapped state, STOPPED included, is stored in lastPlayPauseState by the
                // also below. Buffering right after idle or ended therefore reports STOPPED.
                Player.STATE_ENDED     -> PlayerState.STOPPED
                else                   -> if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
            }.also { lastPlayPauseState = it },
            currentMedia = currentMediaItem?.toAudioBookChapterWrapper(),
            currentPosition = currentPosition.coerceAtLeast(0),
            totalDuration = duration.coerceAtLeast(0)
        )
    }

    /**
     * Keeps both flows pointing at the same item. Each one gets its own conversion of the media
     * item.
     */
    suspend fun onUpdateCurrentMediaItem(currentMediaItem: MediaItem?) = withContext(Dispatchers.Main) {
        _playerStateFlow.value = _playerStateFlow.value.copy(
            currentMedia = currentMediaItem?.toAudioBookChapterWrapper()
        )
        _currentMediaStateFlow.value = currentMediaItem?.toAudioBookChapterWrapper()
    }

    /**
     * Copies the last state so only the position changes, and a negative value is clamped to 0.
     */
    suspend fun onUpdateCurrentPosition(currentPosition: Long) = withContext(Dispatchers.Main) {
        _playerStateFlow.value = _playerStateFlow.value.copy(
            currentPosition = currentPosition.coerceAtLeast(0)
        )
    }

    /**
     * Returns null when there is no current item or it can't be converted, when the current
     * chapter is not allowed, or when no next chapter is found.
     */
    suspend fun prefetchNextMediaItem(currentMediaItem: MediaItem?, isAllowed:Boolean): MediaItem? = coroutineScope {
        val wrapper = currentMediaItem?.toAudioBookChapterWrapper() ?: return@coroutineScope null
        if (!isAllowed) return@coroutineScope null // Don't prefetch if current chapter is locked
        val newNextChapterWrapper = fetchNextAudioChapterWrapper(wrapper) ?: return@coroutineScope null
        val audioUri = newNextChapterWrapper.details?.audioLink
        val newExtras = Bundle().apply {
            // Stores the whole next wrapper as JSON in the metadata extras, so the new item
            // carries all the chapter fields, not just its URI and titles.
            putString("key_audio_book_bundle", Json.encodeToString(AudioBookChapterWrapper.serializer(), newNextChapterWrapper))
        }
        // The media id is the chapter id. The artist field holds the chapter title and the title
        // field holds the book title.
        MediaItem.Builder()
            .setMediaId(newNextChapterWrapper.chapterId)
            .setUri(audioUri)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtist(newNextChapterWrapper.details?.title)
                    .setTitle(newNextChapterWrapper.bookTitle)
                    .setArtworkUri(Uri.parse(newNextChapterWrapper.bookImageUrl))
                    .setExtras(newExtras)
                    .build()
            )
            .build()
    }

    /**
     * Returns at once. The save runs later on the scope, so a failure there does not reach the
     * caller.
     */
    fun saveChapterListenProgress(
        currentMediaItem: MediaItem?,
        listenProgress : Long,
        chapterDuration: Long
    ) {
        scope.launch {
            val wrapper = currentMediaItem?.toAudioBookChapterWrapper() ?: return@launch
            val bookName = wrapper.bookTitle

            val book = Book(name = bookName, coverUrl = wrapper.bookImageUrl, bookId = wrapper.bookId)
            val actualPosition = wrapper.details?.position
            // The book-level percentage is computed from the chapter's position, not from the
            // listen position passed in.
            val progress = getCurrentProgress(book, actualPosition)

            val currentChapterListenProgress: Long
            val currentChapterDuration: Long
            // A chapter that is not allowed is saved with zero position and duration and with
            // skipSaveProgress set. Only the chapter id and percentage carry real data for it.
            if (wrapper.allowed) {
                currentChapterListenProgress = listenProgress
                currentChapterDuration = chapterDuration
            } else {
                currentChapterListenProgress = 0
                currentChapterDuration = 0
            }
            booksRepo.saveListenProgress(
                book = book,
                chapterId = wrapper.chapterId,
                position = currentChapterListenProgress,
                duration = currentChapterDuration,
                currentChapterProgress = progress,
                skipSaveProgress = !wrapper.allowed
            )
        }
    }
    // endregion

    // region Helper functions
    private suspend fun getCurrentProgress(book: Book, position: Long?): Int {
        val bookId = book.bookId
        // If the chapter list can't be fetched, the count falls back to 1.
        val totalChapter = chapterListUseCase.fetchChapterState(
            bookUid = bookId
        ).getOrNull()?.size ?:1
        // A missing chapter position counts as 1. With a failed fetch this gives 1 / 1 * 100 =
        // 100.
        val progress = position?:1
        // Truncates toward zero. For example, position 3 of 12 chapters gives 0.25 * 100 = 25, and
        // position 1 of 3 gives 33.
        return ((progress.toFloat() / totalChapter) * 100).toInt()
    }
    // endregion

    // region Auto unlock
    private val _autoUnlockMediaStateFlow = MutableStateFlow<Result<String?>>(Result.success(null))
    /**
     * Holds success(null) when idle, loading while an unlock runs, and success(chapterId) after an
     * unlock succeeds.
     */
    val autoUnlockMediaStateFlow: StateFlow<Result<String?>> = _autoUnlockMediaStateFlow

    fun clearAutoUnlockStateFlow() {
        // Resets to idle asynchronously on the scope, so the value does not change until the
        // launched job runs.
        scope.launch {
            _autoUnlockMediaStateFlow.value = Result.success(null)
        }
    }

    fun isSwitchMediaToLockedState(chapterWrapper: AudioBookChapterWrapper) {
        // Does nothing for a chapter that is already allowed, leaving the auto-unlock flow
        // untouched.
        scope.launch {
            if (chapterWrapper.allowed) return@launch // Nothing to unlock
            // Null when the wrapper has no details. handleAutoUnlock still runs in that case.
            val chapter = chapterWrapper.details?.toLocalChapter2(chapterWrapper.bookId, chapterWrapper.chapterId)?.toChapter()
            val bookName = chapterWrapper.bookTitle
            val currentBook = Book(
                name = bookName,
                coverUrl = chapterWrapper.bookImageUrl,
                bookId = chapterWrapper.bookId,
            )

            // Trigger the auto-unlock flow and wait for result
            _autoUnlockMediaStateFlow.value = Result.loading()
            val autoUnreadIsSuccess = handleAutoUnlock(
                chapter = chapter,
                book = currentBook
            )
            // A failed attempt goes back to idle, not to an error, so collectors see loading
            // followed by success(null).
            if (!autoUnreadIsSuccess) {
                // Auto unlock failed, reset the state
                _autoUnlockMediaStateFlow.value = Result.success(null)
                return@launch
            }
            // Auto unlock success
            _currentMediaStateFlow.value = chapterWrapper.copy(
                allowed = true,
                myChapter = chapterWrapper.myChapter?.copy(locked = false),
            )
            // Emitted after currentMedia has been updated, so a collector reacting to this chapter
            // id already sees it as allowed.
            _autoUnlockMediaStateFlow.value = Result.success(chapterWrapper.chapterId)
        }
    }

    // --- AUTO UNLOCK -----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private suspend fun handleAutoUnlock(
        chapter: Chapter?, book: Book
    ): Boolean {
        // Only an UNLOCKED state counts as success. Any other state, or a result with no data,
        // returns false.
        return when (unlockSideEffectsUseCase.autoUnlockChapter(chapter, book).data?.state) {
            UnlockChapterState.UNLOCKED -> {
                // With no chapter, the unlock still counts as success, but the unlock type,
                // auto-unlock config and analytics are all skipped.
                chapter ?: return true
                // Records the unlock as coin type before the auto-unlock config is activated.
                saveUnlockChapterTypeUseCase(chapter, "coin")
                activateConfigAutoUnlockUseCase()

                // Logs the event as a coin unlock from the reading screen, with the chapter's
                // position, price and id.
                mpAudioBookAnalytics.logAudioChapterOpenedEvent(
                    "unlock", book.name, book.bookId, chapter.position, "coin", "unlocked", chapter.price, "readingScreen", chapter.chapterId
                )

                true // expected state
            }

            else -> false // scenario failed
        }
    }
    // endregion
}
