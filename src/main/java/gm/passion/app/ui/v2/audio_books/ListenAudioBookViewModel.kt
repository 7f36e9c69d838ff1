/*
 * Backs an audiobook listening screen: it keeps the current book and chapter id and publishes
 * content, lock overlay, navigation, timer, auto-unlock and settings-sheet state through flows the
 * screen collects. Loading goes through fetchData, which refreshes the balance, stores the book,
 * and then runs FetchDataCoroutine followed by fetchDataBody on viewModelScope. Any failure there
 * is sent to _errFlow. fetchNextChapter and handleNextBook move playback forward by clearing
 * isInit before calling fetchData, which lets fetchData adopt the new chapter id. Chapters are
 * unlocked with coins in handleAutoUnlock, by ad in unlockChapterForAd, or through unlockChapter
 * on a separate scope, and each reports back through the lock overlay flow.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.R
import gm.passion.app.util.extensions.safeLaunch

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.analytics.ReadChapterLoggingUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.autoUnlockChapter
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.UnlockChapterState
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.models.isFreeForLimitedTime
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.auto_unlock.IsShowAutoUnlockEnabledUseCase
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * The base PaywallViewModel receives only the application context, cast to Application. The
 * parameters declared without val are not stored as properties of this class.
 */
open class ListenAudioBookViewModel(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val booksRepo: BooksRepo,
    val chaptersRepo: ChaptersRepo,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    val analytics: NavigationAnalytics,
    val billingAnalytics: BillingAnalytics,
    val analyticHelper: AnalyticsHelper,
    val chapterPermissionUseCase: ChapterPermissionUseCase,
    val chapterListUseCase: ChapterListUseCase,
    subscriptionUseCase: SubscriptionUseCase,
    val getChapterPrice: GetChapterPriceUseCase,
    screensAnalytics: ScreensAnalytics,
    val myChapterDao: MyChapterDao,
    val myBookDao: MyBookDao,
    purchaseUpdateUseCase: PurchaseUpdateUseCase,
    val getLockScreenType: GetLockScreenTypeUseCase,
    isLastChapter: IsLastChapterUseCase,
    getPlaceBySource: GetPlaceBySourceUseCase,
    val getPlaceByParent: GetPlaceByParentUseCase,
    val readChapterLogging: ReadChapterLoggingUseCase,
    val saveBookOpenDateInDbUseCase: SaveBookOpenDateInDbUseCase,
    val fetchBookById: FetchBookByIdUseCase,
    val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase,
    val unlockSideEffectsUseCase: ChapterUnlockSideEffectsUseCase,
    val shouldSendFirstBookEventUseCase: ShouldSendFirstBookEventUseCase,
    val balanceFlowHolder: BalanceFlowHolder,
    readingFlowHolder: ReadingFlowHolder,
    val isEligibleForUnlockOverlaySubscriptionUseCase: IsEligibleForUnlockOverlaySubscriptionUseCase,
    val purchaseAnalytics: MPPurchaseAnalytics,
    navListLoggerManager: NavListLoggerManager,
    val getAdsWatchedToUnlockCountUseCase: GetAdsWatchedToUnlockCountUseCase,
    val incrementChapterTotalAdUnlockedCountUseCase: IncrementChapterTotalAdUnlockedCountUseCase,
    val saveUnlockChapterTypeUseCase: SaveUnlockChapterTypeUseCase,
    val saveUnlockChapterEventSentUseCase: SaveUnlockChapterEventSentUseCase,
    errorsFlowUseCase: ErrorsFlowUseCase,
    val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase,
    val isShowAutoUnlockEnabledUseCase: IsShowAutoUnlockEnabledUseCase,
    val activateConfigAutoUnlockUseCase: ActivateConfigAutoUnlockUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    placesGraphManager: MPPlacesGraphManager,
    val bookPreviewAnalytics: MPBookPreviewAnalytics,
    val settingsAnalytics: MPSettingsAnalytics,
    val isLockOverlayWelcomeBonusEnabledUseCase: IsLockOverlayWelcomeBonusEnabledUseCase,
    val fetchLastListenProgressUseCase: FetchLastListenProgressUseCase,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val mpBookPreviewAnalytics: MPBookPreviewAnalytics,
    val configSharedPref: ConfigSharedPref,
    val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider,
) : PaywallViewModel(
    context.applicationContext as Application,
) {
    /*
        MutableStateFlow behaviour:
        1. Set value
        2. Collector collects the value -> Pause (value already collected)
        3. Set same value
        4. Flow skip it because nothing have changed
     */

    var book: Book? = null
    var chapter: Chapter? = null

    // Independent of viewModelScope, so unlock work is not cancelled with the screen
    val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )
    val _contentFlow = MutableStateFlow<Result<AudioBookChapterWrapper>>(Result.loading())
    val contentState: StateFlow<Result<AudioBookChapterWrapper>> = _contentFlow

    // This is written only inside fetchData, and only while isInit is false. It keeps its value
    // across later fetchData calls until isInit is cleared again.
    var currentChapterId: String? = null
    // logOfferClosed logs only when this equals 5. With the default of 1 it logs nothing until the
    // value is changed.
    var lockScreenType: Int = 1

    // Three methods here emit LockOverlayUiState2(locked, flag). The second flag is true only when
    // the emit comes from unlockChapterForAd.
    val _lockOverlayUiState = MutableStateFlow<Result<LockOverlayUiState2>>(
        Result.loading()
    )
    val lockOverlayUiState: StateFlow<Result<LockOverlayUiState2>> = _lockOverlayUiState

    // A MutableSharedFlow with no replay and no buffer: emit suspends until every current
    // collector has taken the value, and a value emitted while nobody collects is dropped.
    val _navDirectionsFlow = MutableSharedFlow<Result<Pair<Int, Bundle>?>>()
    val navDirectionsState = _navDirectionsFlow.asSharedFlow()

    val _timerTimeFlow = MutableStateFlow<Long?>(null)
    val timerTimeFlow = _timerTimeFlow.asStateFlow()

    // This decides whether fetchData takes its chapter id argument. Callers that switch chapter or
    // book clear it first.
    var isInit = false
    val _autoUnlockStateFlow = MutableStateFlow(false)
    val autoUnlockStateFlow: StateFlow<Boolean> = _autoUnlockStateFlow

    private val singleLiveEvent = SingleLiveEvent<Any>()

    val _chapterPrice = MutableStateFlow(33)
    val _showSettingsBottomSheet = MutableStateFlow(false)
    val showSettingsBottomSheet: StateFlow<Boolean> = _showSettingsBottomSheet

    val parentId: Int? = -1

    private val cache = LinkedHashMap<String, Any>()

    // fetchData's onError fills this with the chapter id argument of that call paired with the
    // throwable. With no replay, errors raised while nothing collects are lost.
    val _errFlow = MutableSharedFlow<Pair<String?, Throwable>>()

    // Returns without doing anything if no book is loaded yet. When nextId is null, the lookup
    // uses an empty id, and the overlay check below is skipped only if that lookup returns null.
    suspend fun fetchNextChapter(chapter: Chapter) {
        val book = book ?: return
        val nextChapter = myChapterDao.getByChapterId(chapter.nextId ?: "")
        // The lock overlay is shown before the next chapter loads, but only when that chapter is
        // locked and the book is not free for a limited time.
        if (nextChapter != null && nextChapter.locked && !book.isFreeForLimitedTime) {
            _lockOverlayUiState.emit(Result.success(LockOverlayUiState2(true, false)))
        }
        if (chapter.nextId != null) {
            isInit = false
            // isInit is cleared first so that fetchData stores nextId as currentChapterId. The
            // position passed is the current chapter's position, not the next one's.
            fetchData(book, chapter.nextId, chapter.position)
        } else {
            // With no next chapter, playback moves on to the book's first recommended book, if
            // there is one.
            handleNextBook(book)
        }
    }

    // The result is a truncated percentage. Example: position 3 of 12 chapters gives 3 / 12 * 100
    // = 25. If the chapter list can't be fetched, the count falls back to 1, and a null chapter
    // counts as position 1.
    suspend fun getCurrentProgress(book: Book, chapter: Chapter?): Int {
        val chapters = chapterListUseCase.fetchChapterState(book.bookId).getOrNull()
        val chaptersCount = chapters?.size ?: 1
        val position = chapter?.position ?: 1L
        return (position.toFloat() / chaptersCount * 100).toInt()
    }

    /**
     * Tries to unlock a locked chapter automatically.
     * Returns true when the chapter was unlocked; otherwise shows the lock overlay for a locked chapter.
     */
    suspend fun handleAutoUnlock(chapter: Chapter?, myChapter: MyChapter, book: Book?): Boolean {
        var isAutoUnlocked = false
        var showLockOverlay = myChapter.locked
        if (showLockOverlay) {
            // Only the state of the returned data is read. A missing data object counts as not
            // unlocked.
            val state = unlockSideEffectsUseCase.autoUnlockChapter(chapter, book).data?.state
            if (state == UnlockChapterState.UNLOCKED) {
                // fetchBalance launches its own coroutine, so this method does not wait for the
                // new balance.
                fetchBalance()
                showLockOverlay = false
                // With a null chapter, a successful unlock still hides the overlay but returns
                // false and records no unlock type.
                if (chapter != null) {
                    saveUnlockChapterTypeUseCase(chapter, "coin")
                    activateConfigAutoUnlockUseCase()
                    isAutoUnlocked = true
                }
            }
        }
        // Nothing is emitted for a chapter that was already unlocked or was just unlocked, so the
        // overlay flow keeps its previous value.
        if (showLockOverlay) {
            _lockOverlayUiState.emit(Result.success(LockOverlayUiState2(showLockOverlay, false)))
        }
        return isAutoUnlocked
    }

    suspend fun unlockChapterForAd(chapter: Chapter, chapterId: String) {
        // If the unlock result has no myChapter, the method returns with no analytics and no
        // overlay update.
        val myChapter = chapterPermissionUseCase.unlockChapter(chapter).data?.myChapter ?: return
        val price = getChapterPrice(chapter)
        // Copying the mutable property into a local val lets the compiler smart-cast it after the
        // null check.
        val currentBook = book
        // The "ad" unlock type is saved even when no book is loaded. The ad count and the unlock
        // analytics need a book.
        saveUnlockChapterTypeUseCase(chapter, "ad")
        if (currentBook != null) {
            incrementChapterTotalAdUnlockedCountUseCase(chapterId)
            billingAnalytics.logUnlockChapter(chapter.position, currentBook, false, price)
        }
        // The overlay follows the locked flag that the unlock call returned.
        _lockOverlayUiState.emit(Result.success(LockOverlayUiState2(myChapter.locked, true)))
    }

    fun fetchBalance() {
        // This is fire-and-forget on viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.safeLaunch(ioDispatcher) {
            FetchBalanceCoroutine(this@ListenAudioBookViewModel)()
        }
    }

    fun fetchData(
        book: Book,
        currentChapterId: String?,
        chapterPosition: Long?,
        forceReload: Boolean = false,
        allowed: Boolean = false,
    ) {
        // The balance is refreshed at the start of every load, including loads for the next
        // chapter or the next book.
        fetchBalance()
        this.book = book
        // The chapter id argument is adopted only on the first call after isInit is cleared. Later
        // calls keep the stored id, because the resolver reads the field, not the argument.
        if (!isInit) {
            this.currentChapterId = currentChapterId
            isInit = true
        }
        try {
            // The full book is fetched only when recommended books are missing, because
            // handleNextBook needs them. The fetch runs in its own coroutine, so it replaces the
            // book property later, not the book argument passed to fetchDataBody below.
            if (book.recommendedBooks.isNullOrEmpty()) {
                book.bookId?.let { fetchFullBook(it) }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        viewModelScope.safeLaunch(
            ioDispatcher,
            onError = { throwable -> _errFlow.emit(currentChapterId to throwable) },
        ) {
            // The old content stays visible, marked loading, until the new Result replaces it.
            FetchDataCoroutine(this@ListenAudioBookViewModel)()
            // This runs only after FetchDataCoroutine has returned, inside the same coroutine.
            fetchDataBody(book, chapterPosition, forceReload, allowed)
        }
    }

    private fun fetchFullBook(bookId: String) {
        viewModelScope.safeLaunch {
            // On failure the book property is left as it was.
            fetchFullBookByIdUseCase(bookId).getOrNull()?.let { book = it }
        }
    }

    suspend fun handleNextBook(book: Book) {
        // Only the first recommended id is used. A null or empty list ends the call with nothing
        // loaded.
        val nextBookId = book.recommendedBooks?.firstOrNull() ?: return
        val nextBook = fetchBookById.booksRepo.fetchBookById(nextBookId).getOrNull()
        // If the next book can't be fetched, the current state stays as it is and isInit is not
        // cleared.
        if (nextBook != null) {
            isInit = false
            // The null chapter id is adopted because isInit was just cleared, so the stored
            // currentChapterId becomes null for the new book.
            fetchData(nextBook, null, null)
        }
    }

    fun logOfferClosed() {
        if (lockScreenType == 5) {
            // Both the screen name and the close state are fixed, so every logged close is
            // recorded as a manual close of this overlay.
            purchaseAnalytics.logOfferClosed(
                "sc_lock_overlay_subscription",
                MPPurchaseSessionScreenState.MANUAL_CLOSED,
            )
        }
    }

    suspend fun navigateToWelcomeBonus(): Boolean {
        // When the bonus is disabled, nothing is emitted and the caller gets false.
        if (!isLockOverlayWelcomeBonusEnabledUseCase()) {
            return false
        }
        // Navigation destination of the welcome bonus screen
        _navDirectionsFlow.emit(Result.success(Pair(R.id.welcomeBonusDialog, bundleOf())))
        return true
    }

    fun unlockChapter() {
        // SupervisorJob keeps scope usable after a failed unlock, and its exception handler logs
        // the error instead of propagating it.
        scope.safeLaunch(ioDispatcher) {
            runUnlockChapter()
        }
    }

    /** The player screen's save when it pauses: the body is runSaveListenProgress. */
    fun saveListenProgress(listenProgress: Long, chapterDuration: Long, currentMediaItem: AudioBookChapterWrapper) {
        // This runs on viewModelScope, so the save is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.safeLaunch(ioDispatcher) {
            runSaveListenProgress(listenProgress, chapterDuration, currentMediaItem)
        }
    }

    fun updateCurrentData(audioBookChapterWrapper: AudioBookChapterWrapper, argsBook: Book) {
        // No dispatcher is given here, so the call runs on safeLaunch's default rather than on
        // ioDispatcher.
        viewModelScope.safeLaunch {
            runUpdateCurrentData(audioBookChapterWrapper, argsBook)
        }
    }
}
