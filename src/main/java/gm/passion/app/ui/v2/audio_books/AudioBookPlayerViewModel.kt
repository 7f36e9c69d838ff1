/*
 * Drives an audiobook player screen: it keeps the list of playback speeds with one marked as
 * selected, starts or toggles playback, logs analytics events and stores listening progress. A
 * speed choice is saved to shared preferences under one key, applied to the media controller and
 * emitted through a state flow that the screen observes. Playback state is read from the global
 * controller's current-media and player-state flows, while new media goes to the player
 * controller. Starting a book from scratch chains these steps before the item is added: last-read
 * lookup, chapter fetch, price, permission, auto-unlock and resume position.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.getCoverImageUrlWithSize

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackParameters
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.autoUnlockChapter
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.AudioPlayerSpeedVariant
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterPermission
import gm.passion.app.models.PlayerState
import gm.passion.app.models.UnlockChapterState
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine work starts on the injected I/O dispatcher through safeLaunch, and media controller
 * calls made inside those coroutines switch to Dispatchers.Main. The two log methods, pauseAudio
 * and the toggle branch of playPauseFromTabs run directly on the caller's thread.
 */
class AudioBookPlayerViewModel(
    val mediaPlayerControllerImpl: AudioBooksPlayerControllerImpl,
    val globalAudioBookController: GlobalAudioBookController,
    private val ioDispatcher: CoroutineDispatcher,
    private val myBookDao: MyBookDao,
    private val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase,
    private val chaptersRepo: ChaptersRepo,
    private val getChapterPriceUseCase: GetChapterPriceUseCase,
    private val chapterPermissionUseCase: ChapterPermissionUseCase,
    private val fetchLastListenProgressUseCase: FetchLastListenProgressUseCase,
    private val unlockSideEffectsUseCase: ChapterUnlockSideEffectsUseCase,
    private val saveUnlockChapterTypeUseCase: SaveUnlockChapterTypeUseCase,
    private val activateConfigAutoUnlockUseCase: ActivateConfigAutoUnlockUseCase,
    val mpAudioBookAnalytics: MPAudioBookAnalytics,
    private val booksRepo: BooksRepo,
    val chapterListUseCase: ChapterListUseCase,
    val saveBookOpenDateInDbUseCase: SaveBookOpenDateInDbUseCase,
    getUnlockChapterTypeUseCase: GetUnlockChapterTypeUseCase,
    private val mpAudioBooksLocalSharedPref: MPAudioBooksLocalSharedPrefs

) : ViewModel() {

    /**
     * Every speed entry starts unselected, so the selection is only meaningful after
     * fetchCurrentSpeedList or updatePlaybackSpeed has emitted.
     */
    private val x2Speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X2_SPEED, false)
    private val x1_75Speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_75_SPEED, false)
    private val x1_5speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_5_SPEED, false)
    private val x1_25speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_25_SPEED, false)
    private val x1speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X1_SPEED, false)
    private val x0_75Speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X0_75_SPEED, false)
    private val x0_5Speed = AudioPlayerSpeedSelected(AudioPlayerSpeedVariant.X0_5_SPEED, false)

    /**
     * The screen receives the entries in this order, from 2x down to 0.5x. Both speed methods map
     * over this value, so a variant added here is both offered and matched.
     */
    private val _playerSpeedListFlow =
        MutableStateFlow(
            mutableListOf(
                x2Speed,
                x1_75Speed,
                x1_5speed,
                x1_25speed,
                x1speed,
                x0_75Speed,
                x0_5Speed
            )
        )
    /**
     * Read-only view; only fetchCurrentSpeedList and updatePlaybackSpeed emit into the backing
     * flow.
     */
    val playerSpeedListFlow: StateFlow<List<AudioPlayerSpeedSelected>> = _playerSpeedListFlow

    /**
     * Returns the chapter position as a percentage of the book's chapter count; for example,
     * position 3 in a 12-chapter book gives 3 / 12 * 100 = 25. The count falls back to 1 when the
     * chapter list fails to load, and a null position counts as 1.
     */
    private suspend fun getCurrentProgress(book: Book, position: Long?): Int {
        val numberOfChapters = chapterListUseCase.fetchChapterState(book.bookId).getOrNull()?.size ?: 1
        val pos = position ?: 1
        return ((pos.toFloat() / numberOfChapters) * 100).toInt()
    }

    /**
     * Returns true only when the chapter is locked and the auto-unlock side effects report
     * UNLOCKED. A chapter that is already unlocked returns false without calling the use case; the
     * caller reads the lock flag itself for that case.
     */
    private suspend fun handleAutoUnlock(
        chapter: Chapter?,
        myChapter: MyChapter,
        book: Book
    ): Boolean {
        if (!myChapter.locked) return false

        return when (
            unlockSideEffectsUseCase.autoUnlockChapter(chapter, book).data?.state
        ) {
            UnlockChapterState.UNLOCKED -> {
                if (chapter == null) return false
                // The "coin" unlock type is saved and the config auto-unlock is activated only
                // after a successful unlock. A null chapter returns false here even when the state
                // was UNLOCKED, so nothing is saved.
                saveUnlockChapterTypeUseCase(chapter, "coin")
                activateConfigAutoUnlockUseCase()
                true
            }

            else -> false
        }
    }

    fun fetchCurrentSpeedList() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // Falls back to 1f, so the x1 entry is selected when no speed has been saved yet.
            val currentSpeed = mpAudioBooksLocalSharedPref.sharedPref.getFloat(KEY_PLAYBACK_SPEED, 1f)
            // The speed entries are copied too, so marking them leaves the flow's current value
            // as it was and the marked list is emitted as a new value.
            val currentList = _playerSpeedListFlow.value.map { it.copy() }.toMutableList()
            // Mark only the stored speed as selected
            currentList.forEach { it.isSelected = false }
            // The exact float comparison matches because updatePlaybackSpeed writes the stored
            // value from these same variant floats. If a stored value matches no entry, first
            // throws NoSuchElementException.
            currentList.first { it.speed.float == currentSpeed }.isSelected = true
            _playerSpeedListFlow.emit(currentList)
        }
    }

    fun updatePlaybackSpeed(selected: AudioPlayerSpeedSelected) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val currentList = _playerSpeedListFlow.value.map { it.copy() }.toMutableList()
            val newSpeed = selected.speed.float

            // Save the selected speed to SharedPreferences
            mpAudioBooksLocalSharedPref.sharedPref.edit {
                putFloat(KEY_PLAYBACK_SPEED, newSpeed)
            }

            currentList.forEach { it.isSelected = false }
            currentList.first { it.speed.float == selected.speed.float }.isSelected = true
            // A media3 MediaController must be used on its application thread, so the speed change
            // switches to the main dispatcher. With a null controller, the speed is only stored
            // and marked.
            withContext(Dispatchers.Main) {
                mediaPlayerControllerImpl.mediaController?.playbackParameters =
                    PlaybackParameters(
                        selected.speed.float
                    )
            }
            // Emitted after the player update, so the selection in the UI changes once the new
            // speed has been applied.
            _playerSpeedListFlow.emit(currentList)
        }
    }

    /**
     * Does nothing when no media is loaded. The reported state follows the media's allowed flag.
     */
    fun logChapterClosedExit() {
        val currentMedia = globalAudioBookController.currentMedia.value
        currentMedia?.let { value ->
            mpAudioBookAnalytics.logAudioChapterClosedEvent(
                action = "exit",
                bookName = value.bookTitle,
                bookId = value.bookId,
                state = if (value.allowed) "unlocked" else "locked",
                chapterNum = value.details?.position
            )
        }
    }

    /**
     * Always reports the locked state, and the amount falls back to 33 when the chapter details
     * carry no price.
     */
    fun logChapterOpenLockOverlay(lockOverlayType: String) {
        val currentMedia = globalAudioBookController.currentMedia.value
        currentMedia?.let { value ->
            mpAudioBookAnalytics.logAudioChapterOpenedEvent(
                action = "open",
                bookName = value.bookTitle,
                bookId = value.bookId,
                chapterNum = value.details?.position,
                chapterType = "unlock_overlay",
                state = "locked",
                amount = value.details?.price ?: 33,
                screenId = lockOverlayType,
                chapterId = value.chapterId
            )
        }
    }

    fun pauseAudio() {
        mediaPlayerControllerImpl.mediaController?.pause()
    }

    /**
     * With media already loaded, this only toggles playback: it pauses when the player state is
     * PLAYING and otherwise resumes by setting playWhenReady and calling prepare. With nothing
     * loaded, it resolves and loads the book's last-read chapter in a coroutine instead.
     */
    fun playPauseFromTabs(book: Book) {
        val state = globalAudioBookController.currentMedia.value
        if (state != null) {
            if (globalAudioBookController.playerStateFlow.value.playerState == PlayerState.PLAYING) {
                pauseAudio()
            } else {
                mediaPlayerControllerImpl.mediaController?.apply {
                    playWhenReady = true
                    prepare()

                }
            }

        } else viewModelScope.safeLaunch(ioDispatcher) {

            // The stored book row lets the resolver pick the last-read chapter without a current
            // chapter id.
            val dbBook = myBookDao.getByBookUid(book.bookId ?: "")
            val lastChapterRead = resolveLastReadChapterUseCase(
                bookUid = book.bookId ?: "",
                currentChapterId = null,
                myBook = dbBook
            )
            // When the fetch fails, each Chapter built below takes default fields such as position
            // 0 and isFree false. The success check comes only after the price, permission and
            // unlock steps.
            val chapter = chaptersRepo.fetchChapter(book.bookId, lastChapterRead)
            val chapterPrice = getChapterPriceUseCase(
                Chapter(
                    bookUid = book.bookId ?: "",
                    chapterId = lastChapterRead,
                    title = chapter.getOrNull()?.title ?: "",
                    position = chapter.getOrNull()?.position ?: 0L,
                    isFree = chapter.getOrNull()?.isFree ?: false,
                    previousId = chapter.getOrNull()?.prev,
                    nextId = chapter.getOrNull()?.next,
                    onTimer = chapter.getOrNull()?.onTimer,
                    price = chapter.getOrNull()?.price,
                    audioLink = chapter.getOrNull()?.audioLink,
                )
            )

            // The permission result supplies the lock flag, timer and unlock-after values used for
            // the media item. Its data must be non-null, because the auto-unlock call below reads
            // it with !!.
            val result = chapterPermissionUseCase.handleChapterUnlock(
                book, Chapter(
                    bookUid = book.bookId ?: "",
                    chapterId = lastChapterRead,
                    title = chapter.getOrNull()?.title ?: "",
                    position = chapter.getOrNull()?.position ?: 0L,
                    isFree = chapter.getOrNull()?.isFree ?: false,
                    previousId = chapter.getOrNull()?.prev,
                    nextId = chapter.getOrNull()?.next,
                    onTimer = chapter.getOrNull()?.onTimer,
                    price = chapter.getOrNull()?.price,
                    audioLink = chapter.getOrNull()?.audioLink,
                )
            )

            val autoUnlocked =
                handleAutoUnlock(
                    Chapter(
                        bookUid = book.bookId ?: "",
                        chapterId = lastChapterRead,
                        title = chapter.getOrNull()?.title ?: "",
                        position = chapter.getOrNull()?.position ?: 0L,
                        isFree = chapter.getOrNull()?.isFree ?: false,
                        previousId = chapter.getOrNull()?.prev,
                        nextId = chapter.getOrNull()?.next,
                        onTimer = chapter.getOrNull()?.onTimer,
                        price = chapter.getOrNull()?.price,
                        audioLink = chapter.getOrNull()?.audioLink,
                    ), result.data!!.myChapter, book
                )

            val timerUnlock = (result.data as ChapterPermission).isChapterUnlockedByTimer
            // A chapter opened by its timer is saved with unlock type "wait", separately from any
            // "coin" unlock saved inside handleAutoUnlock.
            if (timerUnlock) {
                saveUnlockChapterTypeUseCase.invoke(
                    Chapter(
                        bookUid = book.bookId ?: "",
                        chapterId = lastChapterRead,
                        title = chapter.getOrNull()?.title ?: "",
                        position = chapter.getOrNull()?.position ?: 0L,
                        isFree = chapter.getOrNull()?.isFree ?: false,
                        previousId = chapter.getOrNull()?.prev,
                        nextId = chapter.getOrNull()?.next,
                        onTimer = chapter.getOrNull()?.onTimer,
                        price = chapter.getOrNull()?.price,
                        audioLink = chapter.getOrNull()?.audioLink,
                    ),
                    "wait"
                )
            }

            // Returns before any media is added if the chapter fetch failed or the coroutine was
            // cancelled during the earlier suspending calls.
            if (!chapter.isSuccess || !coroutineContext.isActive) return@safeLaunch

            val listenProgress = fetchLastListenProgressUseCase(book)
            var listenProgValue = 0L
            // Playback resumes only inside the same chapter and before its end. For example,
            // progress 90000 with duration 300000 resumes at 90000. Progress equal to or past the
            // duration, a missing duration (treated as 0) or progress saved for another chapter
            // all start at 0.
            if (listenProgress?.listenProgress != null) {
                if (listenProgress.lastListenChapter == lastChapterRead) {
                    if ((listenProgress.listenProgress
                            ?: 0L) < (listenProgress.listenChapterDuration ?: 0L)
                    ) {
                        listenProgValue = listenProgress.listenProgress!!
                    }
                }
            }
            val item = AudioBookChapterWrapper(
                bookId = book.bookId ?: "",
                bookTitle = book.name ?: "",
                bookAuthor = book.author?.name ?: "",
                bookImageUrl = book.coverUrl?.getCoverImageUrlWithSize(
                    CellSizes.mediumCellSize
                ) ?: "",
                allowed = autoUnlocked || !(result.data as ChapterPermission).myChapter.locked,
                chapterTitle = chapter.getOrNull()?.title ?: "",
                chapterId = lastChapterRead ?: "",
                details = chapter.getOrNull()?.copy(
                    price = chapterPrice,
                    title = ""
                ),
                mills = (result.data as ChapterPermission).timer,
                unlockAfter = (result.data as ChapterPermission).unlockAfter,
                listenProgress = listenProgValue
            ).copy()
            // The player controller is called on the main dispatcher, the same way as the speed
            // change.
            viewModelScope.safeLaunch(Dispatchers.Main) {
                mediaPlayerControllerImpl.addMediaItem(item, true)
            }
        }
    }

    fun saveListenProgress() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // Position and duration are read before the null check; when no media is loaded, the
            // method returns and nothing is saved.
            val media = globalAudioBookController.currentMedia.value
            val position = globalAudioBookController.playerStateFlow.value.currentPosition
            val duration = globalAudioBookController.playerStateFlow.value.totalDuration
            media ?: return@safeLaunch
            // Only the id, title and cover are filled in, and this partial Book is what both the
            // open-date save and the progress calls receive.
            val book = Book(
                bookId = media.bookId,
                name = media.bookTitle,
                coverUrl = media.bookImageUrl,
            )
            // Launched as a separate coroutine and not awaited, so the open date is written
            // concurrently with the progress save below.
            viewModelScope.safeLaunch(ioDispatcher) {
                saveBookOpenDateInDbUseCase(book)
            }
            val progress = getCurrentProgress(book, media.details?.position)
            // A chapter that is not allowed passes 0 for both position and duration and sets
            // skipSaveProgress, so its playback position is never handed to the repository.
            val (newListenProgress, newListenVideoDuration) =
                if (media.allowed)
                    position to duration
                else
                    0L to 0L;
            booksRepo.saveListenProgress(
                book = book,
                chapterId = media.chapterId,
                position = newListenProgress,
                duration = newListenVideoDuration,
                currentChapterProgress = progress,
                skipSaveProgress = !media.allowed
            )
        }
    }

    companion object {
        /**
         * Shared by fetchCurrentSpeedList and updatePlaybackSpeed. Renaming the key drops the
         * saved speed, which then falls back to 1f.
         */
        const val KEY_PLAYBACK_SPEED = "key_audio_books_playback_speed"
    }
}
