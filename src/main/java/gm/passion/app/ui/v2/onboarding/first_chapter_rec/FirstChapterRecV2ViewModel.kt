/*
 * Drives the onboarding step that recommends a book by its first chapter. It starts loading the
 * recommendations, records which book the user picks and pushes that pick to the screen through
 * selectedBookFlow. It then saves scroll-based reading progress, logs chapter and book analytics,
 * and finally emits a navigation signal. The picked book lives in selectedBook, which
 * fetchFirstChapterRecBookById sets and the progress, openBook and logging methods read. Most work
 * runs in viewModelScope on ioDispatcher. The fetch use case's _cachedList is both searched and
 * mutated here.
 */
package gm.passion.app.ui.v2.onboarding.first_chapter_rec

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.getBookInputParams

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.analytics.ReadChapterLoggingUseCase
import gm.passion.app.domain.usecases.chapters.FetchNextChapterIdByChapterIdUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ParseFastOnboardingInfoUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingSaveChapterWithProgressUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.BookWrapperWithChapter
import gm.passion.app.models.Chapter
import gm.passion.app.models.OnBoardingBookWithFullChapter
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase

import gm.passion.app.util.extensions.safeLaunch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The base class needs an Application, so the passed context is reduced to its applicationContext
 * and cast.
 */
class FirstChapterRecV2ViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val fetchFirstChapterRecBooksUseCase: FetchFirstChapterRecBooksUseCase,
    private val toggleBookmarkUseCase: ToggleBookmarkUseCase,
    private val chapterListUseCase: ChapterListUseCase,
    private val booksRepo: BooksRepo,
    private val onBoardingUseCase: OnBoardingUseCase,
    private val onBoardingSaveChapterWithProgressUseCase: OnBoardingSaveChapterWithProgressUseCase,
    private val fetchNextChapterIdByChapterIdUseCase: FetchNextChapterIdByChapterIdUseCase,
    private val shouldSendFirstBookEventUseCase: ShouldSendFirstBookEventUseCase,
    private val myBookDao: MyBookDao,
    private val readChapterLoggingUseCase: ReadChapterLoggingUseCase,
    private val onboardingAnalytics: MPOnboardingAnalytics,
    private val parseFastOnboardingInfoUseCase: ParseFastOnboardingInfoUseCase,
    private val configSharedPref: ConfigSharedPref,
    private val mpMarketingUserAttributionSharedPref: MPMarketingUserAttributionFlowSharedPref,
    private val settingsAnalytics: MPSettingsAnalytics,
    val onboardingGraphNodesHandler: OnboardingGraphNodesHandler,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Runs the fast-onboarding parse first, then sends the attribution "exit" settings event at
     * most once for users not stored as organic. A missing organic flag reads as false, so such
     * users count as non-organic.
     */
    fun parseFastOnboardingInfo() {
        viewModelScope.launch(ioDispatcher) {
            parseFastOnboardingInfoUseCase.invoke()
            val isUserOrganic =
                configSharedPref.sharedPref.getBoolean("key_is_user_organic_apps_flyer_status", false)
            if (!isUserOrganic && !mpMarketingUserAttributionSharedPref.sharedPref
                    .getBoolean("key_is_attribution_settings_event_sent", false)
            ) {
                // The sent flag is written before logging, so later calls skip the event even if
                // logging throws.
                mpMarketingUserAttributionSharedPref.setAttributionSettingsEventSent()
                settingsAnalytics.logAttributionFlowSettingsChanged(
                    value = "exit"
                )
            }
        }
    }

    /**
     * The results are not collected here; later methods read them from the use case's _cachedList.
     */
    fun fetchFirstChapterRecBooks() {
        viewModelScope.launch(ioDispatcher) {
            fetchFirstChapterRecBooksUseCase.invoke()
        }
    }

    /**
     * Stores the scroll offset as progress in the selected book's first chapter. Scrolling at or
     * past the text height stores the height itself, and a negative offset stores 0. For example,
     * with height 1200 a scroll of 1500 saves 1200, and a scroll of -30 saves 0. Nothing is saved
     * when no book is selected.
     */
    fun saveOnBoardingBookReadProgress(
        heightChapterText: Int,
        scrollPositionY: Int
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // A local copy lets the null check smart-cast, since the field is a var that other
                // coroutines may change.
                val selectedBook = selectedBook
                if (selectedBook != null) {
                    val chapterId = selectedBook.firstChapterId
                    if (heightChapterText <= scrollPositionY) {
                        booksRepo.saveReadProgress(
                            selectedBook.book,
                            chapterId,
                            heightChapterText,
                            1
                        )
                    } else {
                        val p = if (scrollPositionY >= 0) scrollPositionY else 0
                        booksRepo.saveReadProgress(selectedBook.book, chapterId, p, 1)
                    }
                }
            } catch (e: Exception) {
                // The local copy is out of scope in the catch block, so this reads the field
                // again.
                d("book_id", selectedBook?.book?.bookId)
                e(e)
            }
        }
    }

    /**
     * Ignores a book equal to the current pick. selectedBook is set before the id check, so a book
     * with a null id still becomes the pick but emits and logs nothing.
     */
    fun fetchFirstChapterRecBookById(
        bookWithChapter: OnBoardingBookWithFullChapter
    ) {
        viewModelScope.launch(ioDispatcher) {
            if (selectedBook == bookWithChapter) return@launch
            selectedBook = bookWithChapter
            val selectedId = bookWithChapter.book.bookId ?: return@launch

            // If the id is not in the cached list, the method stops without emitting or logging.
            val targetBook =
                fetchFirstChapterRecBooksUseCase._cachedList
                    .firstOrNull { it.bookWithChapter.book.bookId == selectedId }
                    ?: return@launch

            // The shared flow replays the last book, so a page that starts collecting after this
            // emission (the fetch runs off the main thread) still shows it.
            _selectedBookFlow.emit(targetBook)

            // Book-started events are logged before the chapter-open events below.
            logBookStartedEvents(targetBook)

            try {
                val chapterId = targetBook.bookWithChapter.firstChapterId
                val bookModel = targetBook.bookWithChapter.book
                val chapterTitle = targetBook.bookWithChapter.chapterTitle

                // Both chapter-open events report chapter position 1 as free and unlocked. A
                // failure is only logged and does not undo the selection or emission above.
                readChapterLoggingUseCase.logChapterOpenNavigation(
                    "open",
                    "onboarding",
                    1,
                    bookModel,
                    "free",
                    "unlocked",
                    null,
                    locked = false,
                    chapterTimerActive = false,
                    chapterName = chapterTitle
                )
                readChapterLoggingUseCase.logChapterOpenedNavigationV2(
                    "open",
                    "onboarding",
                    1,
                    bookModel,
                    "free",
                    "unlocked",
                    null,
                    "onboardingBookPreview",
                    false,
                    chapterId
                )
            } catch (e: Exception) {
                e(e)
            }
        }
    }

    /**
     * Commits the selected book and signals navigation. Progress is one chapter out of the book's
     * chapter count, in percent: 8 chapters give (1/8)*100 = 12.5, truncated to 12. A failed or
     * null chapter fetch falls back to a count of 1, which gives 100.
     */
    fun openBook() {
        viewModelScope.launch(ioDispatcher) {
            val book = selectedBook ?: return@launch

            val newChapterId =
                fetchNextChapterIdByChapterIdUseCase(book.firstChapterId, book.book.bookId)
            val fullCompleted =
                chapterListUseCase.fetchChapterState(book.book.bookId)
                    .getOrNull()
                    ?.size ?: 1

            // one chapter read out of the whole book, in percent
            val progress = ((1f / fullCompleted) * 100).toInt()

            // Progress is saved at the next chapter when one is found, otherwise at the first
            // chapter, with position 0.
            booksRepo.saveReadProgress(
                book.book,
                newChapterId ?: book.firstChapterId,
                0,
                progress
            )

            onBoardingSaveChapterWithProgressUseCase.addChapterToDatabase(book, true)

            // Hands the book to the shared onboarding use case so it is available beyond this view
            // model.
            onBoardingUseCase.selectedBook = book.book
            // Null ids and names become empty strings in the event parameters.
            val bookId = book.book.bookId ?: ""
            val bookName = book.book.name ?: ""
            val params =
                getBookInputParams(bookName, bookId, 1)
            onboardingGraphNodesHandler.logEventWithParams(params)

            // The handler is unregistered before navigation is emitted; onCleared unregisters it
            // again.
            onboardingGraphNodesHandler.placesGraphManager.unregisterGraphHandler(onboardingGraphNodesHandler)

            val navigationResultReason = true

            // This flow has no replay, so an emission made while nothing collects it is lost.
            _navigateToNextFlow.emit(Result.success(navigationResultReason))
        }
    }

    /**
     * Updates the readLater flag of the matching cached entry in place, so UI rebuilt from the
     * cache shows the new state, then toggles the bookmark. Only the cache receives state; the
     * toggle use case gets just the book.
     */
    fun saveBookmarkReadLaterState(
        book: Book,
        state: Boolean,
    ) {
        viewModelScope.launch(ioDispatcher) {
            val selectedId = book.bookId ?: return@launch
            fetchFirstChapterRecBooksUseCase._cachedList
                .firstOrNull { it.bookWithChapter.book.bookId == selectedId }
                ?.readLater = state
            toggleBookmarkUseCase.invoke(book)
        }
    }

    private val scope = CoroutineScope(
        SupervisorJob() +
                CoroutineExceptionHandler { _, throwable ->
                    e(throwable)
                }
    )

    private val _booksState = MutableStateFlow<Result<List<BookWrapperWithChapter>>>(Result.loading())

    private val _selectedBookFlow = MutableSharedFlow<BookWrapperWithChapter>(replay = 1)
    val selectedBookFlow = _selectedBookFlow

    /**
     * Navigation events have no replay, so they are not redelivered to a collector that subscribes
     * later.
     */
    private val _navigateToNextFlow = MutableSharedFlow<Result<Boolean>>()
    val navigateToNextState = _navigateToNextFlow.asSharedFlow()

    /**
     * The current pick, which stays null until fetchFirstChapterRecBookById runs.
     */
    private var selectedBook: OnBoardingBookWithFullChapter? = null
    /**
     * Skips everything for a book already in the user's books; a null id is looked up as an empty
     * string. Otherwise it saves progress at the first chapter and, when the first-book event is
     * due, saves again and logs it. A premiumType of exactly "PREMIUM" is reported as "premium",
     * and anything else as "ordinary".
     */
    private suspend fun logBookStartedEvents(
        targetBook: BookWrapperWithChapter
    ) {
        try {
            val bookId = targetBook.bookWithChapter.book.bookId ?: ""

            val currentBook = myBookDao.getByBookUid(bookId)
            if (currentBook != null && currentBook.isInMyBooks)  return

            booksRepo.saveReadProgress(
                targetBook.bookWithChapter.book,
                targetBook.bookWithChapter.firstChapterId, 0, 1
            )
            val chapter = Chapter(
                bookUid = bookId,
                title = targetBook.bookWithChapter.chapterTitle,
                chapterId = targetBook.bookWithChapter.firstChapterId,
                position = 1,
            )
            val bookType =
                if (targetBook.bookWithChapter.book.premiumType == "PREMIUM") "premium" else "ordinary"

            if (shouldSendFirstBookEventUseCase()) {
                booksRepo.saveReadProgress(
                    targetBook.bookWithChapter.book,
                    targetBook.bookWithChapter.firstChapterId, 0, 1
                )

                readChapterLoggingUseCase.logFirstBookNavigation(
                    book = targetBook.bookWithChapter.book,
                    chapter = chapter,
                    place = "onboarding",
                    type = bookType,
                )
            }
            // Runs as a separate coroutine that this method does not wait for, so this event may
            // complete after the method returns.
            viewModelScope.safeLaunch {
                readChapterLoggingUseCase.logBookStartedNavigation(
                    1,
                    targetBook.bookWithChapter.book
                )
            }
        } catch (e: Exception) {
            e(e)
        }
    }

    /**
     * Runs on the caller's thread. The value is an empty title when nothing is selected or the
     * name is null.
     */
    fun logOnboardingBookStep(
        action: String,
    ) {
        val bookTitle = selectedBook?.book?.name ?: ""
        onboardingAnalytics.logOnboardingStep(
            id = "book",
            value = bookTitle,
            action = action,
            customProperties = null,
            type = "default"
        )
    }

    /**
     * Also unregisters here, so the handler is removed even if the screen is left without
     * openBook.
     */
    override fun onCleared() {
        super.onCleared()
        onboardingGraphNodesHandler.placesGraphManager.unregisterGraphHandler(onboardingGraphNodesHandler)
    }
}
