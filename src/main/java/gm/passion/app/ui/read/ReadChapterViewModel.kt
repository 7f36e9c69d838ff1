/*
 * Drives the chapter reader screen. It loads a chapter through fetchData, tracks how far the
 * reader scrolls, decides whether a chapter is locked, and unlocks it by auto-unlock, coins or
 * watched ads. It also moves on to the next chapter, the next book or the next book in a series,
 * and logs chapter open, close and book-finished analytics. State reaches the fragment through
 * StateFlows, SharedFlows and LiveData, and the ViewModel reads the fragment back through
 * weakFragment to find out which lock overlay is showing. fetchData must run first, because it
 * sets book, which most other methods return early or log nothing without.
 */
package gm.passion.app.ui.read

import gm.passion.app.R
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource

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
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.ads.IsEligibleForShowReadingAdsUseCase
import gm.passion.app.domain.usecases.analytics.ReadChapterLoggingUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.autoUnlockChapter
import gm.passion.app.domain.usecases.chapters.GetMyChapterBannerRewardClaimStateUseCase
import gm.passion.app.domain.usecases.chapters.ShowNextChapterAdUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ShouldShowWebFunnelSubBenefitsScreenUseCase
import gm.passion.app.domain.usecases.lifecycle.LifecycleAppStateUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.onboarding.IsShowReadingSettingsTooltipUseCase
import gm.passion.app.domain.usecases.rate_us.IsEligibleToShowNewRateUsFlowUseCase
import gm.passion.app.domain.usecases.reading.OnReadChapterBackPressedUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.domain.usecases.theme.ThemeUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterDetailsWrapper
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.NextBookContainer
import gm.passion.app.models.ReaderTheme
import gm.passion.app.models.ThemePalette
import gm.passion.app.models.UnlockChapterState
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.models.isFreeForLimitedTime
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.handlers.ReaderGraphNodesHandler
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.main.home.LocalizationButtonState
import gm.passion.app.ui.read.views.ChapterLockSubscriptionView
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.GetWatchedAdsCountUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.auto_unlock.IsShowAutoUnlockEnabledUseCase
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.ChapterSeriesListUseCase
import gm.passion.app.usecases.chapters.IsChapterFinishedUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveChapterMaxScrollProgressUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.usecases.likes.ShouldShowRateInReadingUseCase
import gm.passion.app.usecases.reading.ReadingFlowHolderUseCase
import gm.passion.app.usecases.recommendations.FetchChapterRecommendationsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.usecases.subscription.GetOnboardingSubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.GetReduceTimerSubscriptionConfigUseCase
import gm.passion.app.util.SingleLiveEvent
import gm.passion.v2.type.PlaceType

import java.lang.ref.WeakReference
import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes its collaborators through the constructor and hands the application context to
 * PaywallViewModel. Parameters written without val are constructor-only, so they are not reachable
 * as properties of this class.
 */
class ReadChapterViewModel(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val booksRepo: BooksRepo,
    val globalScope: CoroutineScope,
    val chaptersRepo: ChaptersRepo,
    chapterDao: MyChapterDao,
    val configSharedPref: ConfigSharedPref,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    val themePrefs: ThemeConfigSharedPref,
    val analytics: NavigationAnalytics,
    val billingAnalytics: BillingAnalytics,
    val analyticHelper: AnalyticsHelper,
    profileManager: ProfileManager,
    val chapterPermissionUseCase: ChapterPermissionUseCase,
    val rewardsReadingUseCase: RewardsReadingUseCase,
    val chapterListUseCase: ChapterListUseCase,
    val subscriptionUseCase: SubscriptionUseCase,
    val getChapterPrice: GetChapterPriceUseCase,
    val screensAnalytics: ScreensAnalytics,
    val adsAnalytics: MPAdsAnalytics,
    val myChapterDao: MyChapterDao,
    val myBookDao: MyBookDao,
    val purchaseUpdateUseCase: PurchaseUpdateUseCase,
    welcomeOfferUseCase: WelcomeOfferUseCase,
    val shouldShowRate: ShouldShowRateInReadingUseCase,
    val getLockScreenType: GetLockScreenTypeUseCase,
    subscriptionScreenProvider: SubscriptionScreenProvider,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val fetchRecommendationsUseCase: FetchChapterRecommendationsUseCase,
    val isLastChapter: IsLastChapterUseCase,
    val themeUseCase: ThemeUseCase,
    val getPlaceBySource: GetPlaceBySourceUseCase,
    val getPlaceByParent: GetPlaceByParentUseCase,
    val readChapterLogging: ReadChapterLoggingUseCase,
    val isChapterFinished: IsChapterFinishedUseCase,
    val onBackPressedUseCase: OnReadChapterBackPressedUseCase,
    val saveBookOpenDateInDbUseCase: SaveBookOpenDateInDbUseCase,
    val fetchBookById: FetchBookByIdUseCase,
    val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase,
    val unlockSideEffectsUseCase: ChapterUnlockSideEffectsUseCase,
    val shouldSendFirstBookEventUseCase: ShouldSendFirstBookEventUseCase,
    val showNextChapterAdUseCase: ShowNextChapterAdUseCase,
    getWatchedAdsCountUseCase: GetWatchedAdsCountUseCase,
    getReduceTimerSubscriptionConfigUseCase: GetReduceTimerSubscriptionConfigUseCase,
    getOnboardingSubscriptionConfigUseCase: GetOnboardingSubscriptionConfigUseCase,
    reduceProfileTimestampByHalf: ReduceProfileTimestampByHalfUseCase,
    val balanceFlowHolder: BalanceFlowHolder,
    val readingFlowHolder: ReadingFlowHolder,
    val readingFlowHolderUseCase: ReadingFlowHolderUseCase,
    val isEligibleForUnlockOverlaySubscriptionUseCase: IsEligibleForUnlockOverlaySubscriptionUseCase,
    val isChapterLockedUseCase: IsChapterLockedUseCase,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val fetchSeriesListUseCase: ChapterSeriesListUseCase,
    val isEligibleForShowReadingAdsUseCase: IsEligibleForShowReadingAdsUseCase,
    val getMyChapterBannerRewardClaimStateUseCase: GetMyChapterBannerRewardClaimStateUseCase,
    val getAdsWatchedToUnlockCountUseCase: GetAdsWatchedToUnlockCountUseCase,
    val incrementChapterTotalAdUnlockedCountUseCase: IncrementChapterTotalAdUnlockedCountUseCase,
    val saveUnlockChapterTypeUseCase: SaveUnlockChapterTypeUseCase,
    val saveUnlockChapterEventSentUseCase: SaveUnlockChapterEventSentUseCase,
    val webFunnelSubBenefitsScreenUseCase: ShouldShowWebFunnelSubBenefitsScreenUseCase,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase,
    val lifecycleAppStateUseCase: LifecycleAppStateUseCase,
    val saveChapterMaxScrollProgressUseCase: SaveChapterMaxScrollProgressUseCase,
    val gson: Gson,
    val isShowAutoUnlockEnabledUseCase: IsShowAutoUnlockEnabledUseCase,
    val activateConfigAutoUnlockUseCase: ActivateConfigAutoUnlockUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    placesGraphManager: MPPlacesGraphManager,
    val bookPreviewAnalytics: MPBookPreviewAnalytics,
    val settingsAnalytics: MPSettingsAnalytics,
    val isShowReadingSettingsTooltipUseCase: IsShowReadingSettingsTooltipUseCase,
    val localizationReaderBtnEnabledConfigProvider: LocalizationReaderBtnEnabledConfigProvider,
    val languageSharedPref: LanguageSharedPref,
    val isLockOverlayWelcomeBonusEnabledUseCase: IsLockOverlayWelcomeBonusEnabledUseCase,
    val readerGraphNodesHandler: ReaderGraphNodesHandler,
    val isEligibleAudioBookUseCase: IsEligibleAudioBookUseCase,
    val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider,
    val isEligibleToShowNewRateUsFlowUseCase: IsEligibleToShowNewRateUsFlowUseCase,
    val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
    val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
) : PaywallViewModel(context.applicationContext as Application) {
    // A scope kept apart from viewModelScope. Its SupervisorJob keeps one failed child from
    // cancelling its siblings, and its handler passes every uncaught throwable to e(). onCleared
    // does not cancel it, so work started here, such as marking a chapter as read or unlocking
    // one, can finish after the screen is gone.
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() })

    // Set from outside. Every read goes through get() inside a try, and falls back to false or
    // null once the fragment has been collected or was never set, so overlay checks then report no
    // overlay.
    var weakFragment: WeakReference<ReadChapterFragment>? = null

    // Highest scroll fraction reached in the current chapter. updateLocalScrollProgress only ever
    // raises it, fetchData resets it to 0, and logChapterClose compares it with the stored
    // maxScrollProgress.
    var localMaxScrollProgress: Float = 0f
    // When greater than 0, getPlaceBySource(source) replaces the parent-based place in
    // logChapterOpen and logBookFinished. The default of 0 keeps the parent-based place.
    var source: Int = 0
    // Keyed by book id. A present entry means book_finished was already logged for that book by
    // this ViewModel, so it is logged at most once per book.
    val finishedBookTracker = mutableMapOf<String?, Boolean>()
    var chapter: Chapter? = null
    var book: Book? = null
    // Written by fetchData only while isInit is false, which is the first load or a load after
    // fetchNextChapter or a back press cleared the flag. It also supplies the chapter_id for the
    // capped-interstitial event.
    var currentChapterId: String? = null
    var startReadingTime: LocalDateTime? = null

    /**
     * State
     */
    val _contentFlow: MutableStateFlow<Result<ChapterDetailsWrapper>> =
        MutableStateFlow(Result.loading())
    // Exposes the same flow object under a read-only type. It starts as loading until the chapter
    // content is emitted.
    val contentState: StateFlow<Result<ChapterDetailsWrapper>> = _contentFlow

    val _likeShowState: MutableStateFlow<Result<Boolean>> =
        MutableStateFlow(Result.loading())
    // Success(true) means the rate prompt may show. fetchRateBookShowState sets it only after
    // checking both the rate rule and the chapter's lock.
    val likeShowState: StateFlow<Result<Boolean>> = _likeShowState.asStateFlow()

    val _listenAudioBookBtnShowState: MutableStateFlow<Result<Boolean>> = MutableStateFlow(Result.loading())
    val listenAudioBookBtnShowState = _listenAudioBookBtnShowState.asStateFlow()

    val themeState = themeUseCase.themeState
    val fontState = themeUseCase.fontState
    val fontSizeState = themeUseCase.fontSizeState

    // logOfferClosed reacts only when this holds 5. The default is 1.
    var lockScreenType: Int = 1
    // Guards currentChapterId in fetchData, so repeated reloads of the same screen keep the
    // chapter first requested.
    var isInit = false

    val recommendedBooks = ArrayList<Book>()

    /**
     *  Ads
     */
    val _adLoadFlowFlow = SingleLiveEvent<Result<Boolean>>()
    val adLoadFlowFlow: LiveData<Result<Boolean>> = _adLoadFlowFlow

    var currentScrollPosition = 0f
    var currentScreenProportion = 0f

    val showNextBookOverlayFlow = SingleLiveEvent<Result<Boolean>>()

    val _recommendationsFlow: SingleLiveEvent<Result<List<Any>?>> = SingleLiveEvent()
    val recommendationsState: LiveData<Result<List<Any>?>> = _recommendationsFlow

    val _lockOverlayUiState: SingleLiveEvent<Result<LockOverlayUiState2>> =
        SingleLiveEvent()
    val lockOverlayUiState: LiveData<Result<LockOverlayUiState2>> = _lockOverlayUiState

    val backgroundControlFlow = MutableLiveData<ReaderTheme>()
    val backgroundControlState = backgroundControlFlow

    // A MutableSharedFlow with no replay and no buffer. emit suspends until every current
    // collector has taken the value, and a value emitted while nothing collects is dropped. Each
    // value pairs a destination id with its arguments.
    val _navDirectionsFlow = MutableSharedFlow<Result<Pair<Int, Bundle?>>>()
    val navDirectionsState = _navDirectionsFlow.asSharedFlow()

    val _openAnotherChapterFlow = SingleLiveEvent<Result<NextBookContainer>>()
    val openAnotherChapterState = _openAnotherChapterFlow

    val _nextBookIdInSeriesFlow = MutableStateFlow<Result<Book?>>(Result.loading())
    val nextBookIdInSeriesFlow = _nextBookIdInSeriesFlow.asStateFlow()

    val _showReadingAdsBanner = MutableStateFlow<Result<Boolean>>(Result.loading())
    val showReadingAdsBanner = _showReadingAdsBanner

    // Same delivery rules as _navDirectionsFlow, with no replay and no buffer, so a timer value
    // emitted before the fragment collects is lost.
    val _timerTimeFlow = MutableSharedFlow<Int>()
    val timerTimeFlow = _timerTimeFlow.asSharedFlow()

    // Default passed to getPlaceByParent by the logging methods. handlePressingBackButton uses its
    // own parentId argument instead of this field.
    var parentId: Int? = -1
    var initChapterId: String? = null
    var retryAdSetupCount = 0
    // Set back to true by every fetchData, so each newly loaded chapter starts from its initial
    // scroll position again.
    var isInitialScrolledToPosition = true
    // When true, a back press yields the code -2 in place of the back-press use case's result.
    var navigationToNextBookTriggered = false

    // The book with its recommendations. It is either the book passed to fetchData, when that book
    // already has recommendations, or one fetched in the background, and it stays null until that
    // fetch completes. handlePressingBackButton picks its branch on this value.
    var fullBook: Book? = null
    var currentChapterScrolledToBottom = false
    // Starts at -1. fetchNextChapter sets it to 1L before loading the following chapter.
    var initialChapterFlag: Long? = -1

    val fontControlFlow = MutableLiveData<Int>()
    val fontControlState = fontControlFlow

    val fontSizeControlFlow = MutableLiveData<Int>()
    val fontSizeControlState = fontSizeControlFlow

    // Receives loading while a back press is resolved with the partial book, then success with the
    // destination pair.
    val _backNavigationFlow = SingleLiveEvent<Result<Pair<Int, Bundle?>>>()
    val backNavigationState = _backNavigationFlow

    val _chapterPrice = MutableStateFlow(33)
    val chapterPrice = _chapterPrice

    val _localizationButtonFlow = SingleLiveEvent<Result<LocalizationButtonState>>()
    val localizationButton = _localizationButtonFlow

    // Starts as success(false).
    val _uiVisibilityFlow = MutableStateFlow(Result.success(false))
    val uiVisibilityFlow = _uiVisibilityFlow.asStateFlow()

    // Receives the failures of the chapter-loading coroutine launched in fetchData.
    val _errFlow = MutableSharedFlow<Throwable>()
    val errFlow = _errFlow

    // Runs at construction, before fetchData has supplied a chapter.
    init {
        setupAds()
    }

    // Reads chapter when the coroutine runs. With no chapter set, the banner state becomes
    // success(false) without consulting the eligibility use case.
    private fun setupAds() {
        viewModelScope.launch(ioDispatcher) {
            _showReadingAdsBanner.value = Result.success(chapter?.let { isEligibleForShowReadingAdsUseCase(it) } ?: false)
        }
    }

    // Decides whether the like/rate control shows for this chapter, based on the lock check and
    // the rate rule for the book.
    internal suspend fun fetchRateBookShowState(
        bookId: String,
        currentBook: Book?,
        chapter: Chapter,
    ) {
        val isLocked = isChapterLockedUseCase(currentBook, chapter)
        val isRateShown = shouldShowRate(bookId)
        // Equal to isRateShown && !isLocked. For example, a rate that is due on an unlocked
        // chapter gives true, while a rate that is due on a locked chapter, or no rate due, gives
        // false.
        _likeShowState.emit(Result.success(!(!isRateShown || isLocked)))
    }

    // Entry point for loading content. It resets the per-chapter scroll state, records the book,
    // makes sure fullBook is filled, then either loads the chapter or, with no chapterId, loads
    // the book-finished recommendations.
    fun fetchData(
        book: Book,
        chapterId: String?,
        initialChapterPosition: Long?,
        forceReload: Boolean,
    ) {
        // Per-chapter state starts over, so the max-progress value logged on close belongs only to
        // this chapter.
        localMaxScrollProgress = 0f
        isInitialScrolledToPosition = true
        this.book = book
        // Only the first load after isInit is cleared records the chapter id as current.
        if (!isInit) {
            currentChapterId = chapterId
            isInit = true
        }
        try {
            // A book without recommendations is fetched in full in the background, and fullBook
            // stays unchanged until that fetch succeeds. A book that already has recommendations
            // becomes fullBook directly.
            if (book.recommendedBooks.isNullOrEmpty()) {
                book.bookId?.let {
                    viewModelScope.safeLaunch {
                        fullBook = fetchFullBookByIdUseCase.invoke(it).getOrNull()
                    }
                }
            } else {
                fullBook = book
            }
        } catch (e: Exception) {
            e.e()
        }
        // The handler passed here forwards failures of this coroutine to _errFlow. A null
        // chapterId means there is no chapter to show, so only recommendations are posted, using
        // the BOOK_FINISHED place.
        viewModelScope.safeLaunch(ioDispatcher, { error -> _errFlow.emit(error) }) {
            if (chapterId == null) {
                val recommendations = fetchRecommendations(book, PlaceType.BOOK_FINISHED)
                _recommendationsFlow.postValue(Result.success(recommendations))
                return@safeLaunch
            }
            // Loads the chapter with its body, the unlock state and the saved scroll position.
            FetchChapterAction(this@ReadChapterViewModel, book, initialChapterPosition, forceReload, chapterId).invoke(this)
        }
    }

    // Tries to spend coins on a locked chapter and returns true only when it was unlocked.
    // Whatever the outcome, it posts a lock overlay state whose forceReload equals isEligibleAds.
    internal suspend fun handleAutoUnlock(
        chapter: Chapter?,
        myChapter: MyChapter,
        book: Book?,
        isEligibleAds: Boolean,
    ): Boolean {
        var showOverlay = false
        var unlocked = false
        if (myChapter.locked) {
            val result = unlockSideEffectsUseCase.autoUnlockChapter(chapter, book)

            // Any state other than UNLOCKED, including a missing result, asks for the overlay. An
            // UNLOCKED result with a null chapter refreshes the balance but neither shows the
            // overlay nor reports an unlock.
            when (result.data?.state) {
                UnlockChapterState.UNLOCKED -> {
                    fetchBalance()
                    if (chapter != null) {
                        saveUnlockChapterTypeUseCase(chapter, "coin")
                        activateConfigAutoUnlockUseCase()
                        startLocalRateUseFlow()
                        logChapterOpen(
                            "unlock",
                            parentId,
                            chapter.chapterId,
                            chapter.position,
                            book,
                            "coin",
                            chapter,
                            "unlocked",
                            "Reading Screen",
                            true
                        )
                        unlocked = true
                    }
                }

                else -> showOverlay = true
            }
        }
        // Posted even when the chapter was never locked, in which case locked is false and the
        // overlay is told to hide.
        _lockOverlayUiState.postValue(
            Result.success(
                LockOverlayUiState2(
                    locked = showOverlay,
                    forceReload = isEligibleAds
                )
            )
        )
        return unlocked
    }

    // Hands the work to runMarkAutoUnlock on ioDispatcher inside viewModelScope.
    fun markAutoUnlock(isAutoUnlock: Boolean) {
        viewModelScope.safeLaunch(ioDispatcher) {
            runMarkAutoUnlock(isAutoUnlock)
        }
    }

    // Visibility of the paywall overlay container in the fragment's binding. It is false when
    // there is no fragment, no binding, or when the lookup throws.
    fun checkIfUnlockOverlayIsVisible(): Boolean {
        try {
            return weakFragment?.get()?.binding?.paywallOverlayContainer?.isVisible ?: false
        } catch (e: Exception) {
            e.e()
            return false
        }
    }

    fun fetchListenAudioBookBtnState() {
        viewModelScope.safeLaunch {
            runFetchListenAudioBookBtnState()
        }
    }

    fun onTimerFinish() {
        viewModelScope.safeLaunch(ioDispatcher) {
            runOnTimerFinish()
        }
    }

    // True only when the fragment's current lock overlay is a ChapterLockTimerViewV2. Any failure
    // counts as false.
    fun checkLockOverlayTypeIsChapterLockTimer(): Boolean {
        return try {
            weakFragment?.get()?.lockOverlay is ChapterLockTimerViewV2
        } catch (e: Exception) {
            e.e()
            false
        }
    }

    // Names the screen for analytics. With no overlay visible it is "Reading Screen". With an
    // overlay, the timer, ads and subscription overlay types are checked in that order and the
    // first match wins. An overlay of any other type keeps "Reading Screen".
    fun getLockedScreenId(): String {
        var screenId = "Reading Screen"
        if (checkIfUnlockOverlayIsVisible()) {
            if (checkLockOverlayTypeIsChapterLockTimer()) {
                screenId = "Unlock Chapter Timer Overlay"
            } else {
                try {
                    // Returns at once, so the subscription check below is skipped for the ads
                    // overlay.
                    if (weakFragment?.get()?.lockOverlay is ChapterLockAdsViewV2) {
                        return "Unlock Chapter Timer Ads Overlay"
                    }
                } catch (e: Exception) {
                    e.e()
                }
                try {
                    if (weakFragment?.get()?.lockOverlay is ChapterLockSubscriptionView) {
                        screenId = "Unlock Chapter Sub Overlay"
                    }
                } catch (e: Exception) {
                    e.e()
                }
            }
        }
        return screenId
    }

    // Maps the stored background key to a reader theme. Any other value, including a missing one,
    // falls back to LIGHT.
    fun getTheme(): ReaderTheme {
        return when (themePrefs.background) {
            "bg_yellow" -> ReaderTheme.YELLOW
            "bg_dark" -> ReaderTheme.DARK
            "bg_white" -> ReaderTheme.LIGHT
            else -> ReaderTheme.LIGHT
        }
    }

    // Builds the lock overlay colours and background for the current theme. In DARK, the primary
    // and tertiary colours come from the same resource, while the other themes use separate light
    // resources.
    fun getThemePalette(): ThemePalette {
        val theme = getTheme()
        val applicationContext = getApplication<Application>().applicationContext
        val primaryColor = if (theme == ReaderTheme.DARK) {
            ContextCompat.getColor(applicationContext, R.color.reader_text_dark)
        } else {
            ContextCompat.getColor(applicationContext, R.color.rewards_subscription_header_text)
        }
        val secondaryColor = if (theme == ReaderTheme.DARK) {
            ContextCompat.getColor(applicationContext, R.color.reader_secondary_dark)
        } else {
            ContextCompat.getColor(applicationContext, R.color.reader_secondary_light)
        }
        val tertiaryColor = if (theme == ReaderTheme.DARK) {
            ContextCompat.getColor(applicationContext, R.color.reader_text_dark)
        } else {
            ContextCompat.getColor(applicationContext, R.color.reader_tertiary_light)
        }
        val background: Drawable? = when (theme) {
            ReaderTheme.LIGHT -> ContextCompat.getDrawable(applicationContext, R.drawable.bg_lock_overlay_light)
            ReaderTheme.DARK -> ContextCompat.getDrawable(applicationContext, R.drawable.bg_lock_overlay_dark)
            ReaderTheme.YELLOW -> ContextCompat.getDrawable(applicationContext, R.drawable.bg_lock_overlay_yellow)
        }
        return ThemePalette(primaryColor, secondaryColor, tertiaryColor, background, theme)
    }

    // True when the show-auto-unlock use case says so. Otherwise the user's saved auto-unlock
    // preference decides.
    suspend fun isAutoUnlockEnabled(): Boolean {
        return if (isShowAutoUnlockEnabledUseCase()) {
            true
        } else {
            profileConfigSharedPref.getAutoUnlock()
        }
    }

    // Closes the current chapter and opens the following one. It does nothing without a book, logs
    // "finish" or "next", pre-posts the lock overlay when the next chapter is locked, and then
    // loads the next chapter or, when there is none, hands over to handleNextBook.
    internal suspend fun fetchNextChapter(
        isChapterFinished: Boolean,
        chapter: Chapter,
        currentScrollPosition: Float,
        currentScreenProportion: Float,
    ) {
        val currentBook = book ?: return

        // A chapter counts as finished either by the flag or by scrolling to at least 95 percent.
        // For example, 0.96 marks it as read and logs "finish", while 0.90 with the flag false
        // only logs "next".
        if (isChapterFinished || currentScrollPosition >= 0.95f) {
            markChapterAsRead(chapter)
            logChapterClose(
                this.chapter?.chapterId,
                chapter.position,
                currentBook,
                "finish",
                currentScrollPosition,
                currentScreenProportion
            )
        } else {
            logChapterClose(
                this.chapter?.chapterId,
                chapter.position,
                currentBook,
                "next",
                currentScrollPosition,
                currentScreenProportion
            )
        }
        // A missing nextId is looked up as an empty id.
        val nextOfCurrentChapterMyChapter =
            myChapterDao.getByChapterId(chapter.nextId.orEmpty())
        if (nextOfCurrentChapterMyChapter != null) {
            // Books free for a limited time never get the overlay here, even when the stored next
            // chapter is locked.
            if (nextOfCurrentChapterMyChapter.locked && !currentBook.isFreeForLimitedTime) {
                _lockOverlayUiState.postValue(
                    Result.success(
                        LockOverlayUiState2(
                            locked = true,
                            forceReload = false
                        )
                    )
                )
            }
        }
        // Clearing isInit lets fetchData record nextId as the current chapter. The current
        // chapter's position is passed on as initialChapterPosition.
        chapter.nextId?.let { nextId ->
            initialChapterFlag = 1L
            isInit = false
            fetchData(
                currentBook,
                nextId,
                chapter.position,
                false
            )
        } ?: kotlin.run { handleNextBook(currentBook) }
    }

    // Runs on the separate scope, so marking the chapter as read continues after the ViewModel is
    // cleared.
    private fun markChapterAsRead(chapter: Chapter) {
        scope.safeLaunch(ioDispatcher) {
            runMarkChapterAsRead(chapter)
        }
    }

    // Uses the new backend when it is enabled for this type, sending the place and a one-element
    // id list, with an empty id when the book has none. Otherwise it uses the chapter
    // recommendations use case. A failed fetch yields null either way.
    internal suspend fun fetchRecommendations(
        book: Book,
        click: PlaceType
    ): List<Any>? {
        if (isNewBackendRecommendationsEnabledByTypeUseCase()) {
            return newFetchRecommendationsUseCase.fetchRecommendedBooks(
                click,
                listOf(book.bookId ?: "")
            ).getOrNull()
        }
        return fetchRecommendationsUseCase(book).getOrNull()
    }

    // Percentage of the book reached, computed from the chapter position over the number of
    // chapter states.
    internal suspend fun getCurrentProgress(book: Book, chapter: Chapter?): Int {
        val chapterStates = chapterListUseCase.fetchChapterState(book.bookId).getOrNull()
        val total = chapterStates?.size ?: 1
        val position = chapter?.position ?: 1L
        // For example, position 3 out of 12 states gives 3 / 12 * 100 = 25. A failed state fetch
        // counts the total as 1, and a null chapter counts its position as 1.
        return (position.toFloat() / total * 100).toInt()
    }

    // True only when both the current book and chapter are the last ones and the chapter was
    // finished.
    internal suspend fun isBookRead(isChapterFinished: Boolean): Boolean {
        return isLastChapter(book, chapter) && isChapterFinished
    }

    // Logs book_finished once per book id. The place comes from the parent unless source is
    // positive, and the type is "premium" only for premiumType PREMIUM.
    internal fun logBookFinished(book: Book) {
        if (finishedBookTracker[book.bookId] == null) {
            var place = getPlaceByParent(parentId)
            if (source > 0) {
                place = getPlaceBySource(source)
            }
            finishedBookTracker[book.bookId ?: ""] = true
            val type = if (book.premiumType == "PREMIUM") "premium" else "ordinary"
            readChapterLogging.analytics.analytics.logEvent(
                "book_finished",
                mapOf(
                    "book_name" to (book.name ?: ""),
                    "place" to place,
                    "book_id" to (book.bookId ?: ""),
                    "type" to type,
                )
            )
        }
    }

    // Does nothing when the book has no recommendations or the first one cannot be fetched.
    // Otherwise it reloads with that book and no chapter, which makes fetchData post book-finished
    // recommendations.
    suspend fun handleNextBook(book: Book) {
        // Suggest the first recommendation as the next book if available
        book.recommendedBooks?.firstOrNull()?.let { nextBookId ->
            fetchBookById.booksRepo.fetchBookById(nextBookId).getOrNull()?.let { nextBook ->
                fetchData(
                    nextBook,
                    null,
                    null,
                    forceReload = false
                )
            }
        }
    }

    // Logs how a chapter was left, whether "finish", "next" or "exit", along with its lock state
    // and progress figures, and also saves the maximum scroll progress. Failures are caught and
    // passed to e(), so closing never throws.
    suspend fun logChapterClose(
        chapterId: String?,
        position: Long?,
        book: Book,
        nextOrFinished: String,
        currentScrollPosition: Float,
        currentScreenProportion: Float,
    ) {
        try {
            val myChapter = myChapterDao.getByChapterId(chapterId ?: "")
            // The larger of the stored and the in-memory progress. For example, stored 0.6 with
            // local 0.8 gives 0.8, and with nothing stored the local value is used.
            val maxScroll: Float = myChapter?.maxScrollProgress?.let { progress ->
                if (localMaxScrollProgress > progress) {
                    localMaxScrollProgress
                } else {
                    progress
                }
            } ?: localMaxScrollProgress
            // A chapter closed while the unlock overlay shows is reported as "locked".
            val isUnlocked =
                if (checkIfUnlockOverlayIsVisible()) "locked" else "unlocked"
            saveChapterMaxScrollProgress(chapterId)
            // Each figure is formatted with five decimals. For example, 0.5 becomes "0.50000".
            val data = gson.toJson(
                mapOf(
                    Pair("screen_proportion", String.format("%.5f", currentScreenProportion)),
                    Pair("max_progress", String.format("%.5f", maxScroll)),
                    Pair("progress", String.format("%.5f", currentScrollPosition)),
                )
            ).toString()
            readChapterLogging.logChapterCloseNavigation(
                nextOrFinished,
                position,
                book,
                isUnlocked,
                data
            )
        } catch (e: Exception) {
            e.e()
        }
    }

    // Runs runSaveChapterMaxScrollProgress on viewModelScope. A null id is passed through
    // unchanged.
    fun saveChapterMaxScrollProgress(chapterId: String? = null) {
        viewModelScope.safeLaunch {
            runSaveChapterMaxScrollProgress(chapterId)
        }
    }

    // Resolves the open method, the unlock source, the lock state and the coin price from the
    // arguments, the stored chapter and the visible overlay, then sends two chapter-open events.
    // Failures are caught and passed to e().
    suspend fun logChapterOpen(
        openMethod: String? = null,
        parentId: Int?,
        chapterId: String?,
        position: Long?,
        book: Book?,
        unlockedBy: String?,
        chapter: Chapter?,
        lockState: String? = null,
        screenId: String? = null,
        isAutoUnlock: Boolean = false,
    ) {
        // The open events describe a book, so nothing is logged without one.
        if (book == null) return
        try {
            val myChapter = myChapterDao.getByChapterId(chapterId ?: "")
            var place = getPlaceByParent(parentId)
            val price = getChapterPrice(chapter)
            if (source > 0) {
                place = getPlaceBySource(source)
            }
            // An explicit openMethod wins. Otherwise a nonzero saved progress gives "continue" and
            // none gives "open", but a visible overlay forces "open". A bulk-unlocked chapter
            // whose unlock was not yet sent becomes "unlock" once and is then marked as sent.
            var method: String
            if (openMethod != null) {
                method = openMethod
            } else {
                val progressMethod =
                    if (myChapter?.maxScrollProgress != null && myChapter.maxScrollProgress != 0f) "continue" else "open"
                method = if (checkIfUnlockOverlayIsVisible()) "open" else progressMethod
                // a bulk unlock is reported once as an unlock
                if (myChapter?.unlockType == "bulk_unlock" && myChapter.isSentUnlockActionToAnalytic != true) {
                    saveUnlockChapterEventSentUseCase(myChapter.chapterId)
                    method = "unlock"
                }
            }

            // A missing unlockedBy is filled from the stored unlockType, which also makes the
            // chapter "unlocked". Without a stored type, a free chapter or a zero price gives
            // "free"/"unlocked". Anything else is "locked", with "unlock_overlay" as the source
            // only when the overlay is visible.
            var resolvedUnlockedBy = unlockedBy
            var resolvedLockState = lockState
            if (resolvedUnlockedBy == null) {
                if (myChapter?.unlockType != null) {
                    resolvedUnlockedBy = myChapter.unlockType
                    resolvedLockState = "unlocked"
                } else {
                    val isFree = chapter?.isFree == true || price == 0
                    resolvedLockState = if (isFree) "unlocked" else "locked"
                    resolvedUnlockedBy = when {
                        isFree -> "free"
                        checkIfUnlockOverlayIsVisible() -> "unlock_overlay"
                        else -> null
                    }
                }
            }
            // Reached when unlockedBy was given but lockState was not, so the overlay decides the
            // state.
            if (resolvedLockState == null) {
                resolvedLockState = if (!checkIfUnlockOverlayIsVisible()) "unlocked" else "locked"
            }
            // A price appears only for coin unlocks. For example, price 10 by "coin" sends 10,
            // while price 10 by "ad" sends null.
            val coinPrice: Int? = if (price > 0 && resolvedUnlockedBy == "coin") price else null

            var isOverlayVisible = false
            var isTimerOverlay = false
            // Overlay flags are set only for opens that are not unlocks and have no stored unlock
            // type. Timer and ads overlays both count as timer overlays.
            if (openMethod != "unlock" && myChapter?.unlockType == null) {
                if (checkIfUnlockOverlayIsVisible()) {
                    isTimerOverlay = try {
                        val lockOverlay = weakFragment?.get()?.lockOverlay
                        lockOverlay is ChapterLockTimerViewV2 || lockOverlay is ChapterLockAdsViewV2
                    } catch (e: Exception) {
                        e.e()
                        false
                    }
                    isOverlayVisible = true
                }
            }
            val screen = screenId ?: getLockedScreenId()
            val unlockedChapterId = myChapter?.chapterId
            // Marks the unlock as sent, so that a later open of the same chapter is not reported
            // as an unlock again.
            if (method == "unlock" && unlockedChapterId != null) {
                saveUnlockChapterEventSentUseCase(unlockedChapterId)
            }
            // Both event versions receive the same method, place, unlock source, lock state and
            // price. The first adds the overlay flags and the title, and the second adds the
            // screen, the auto-unlock flag and the chapter id.
            readChapterLogging.logChapterOpenNavigation(
                method,
                place,
                position,
                book,
                resolvedUnlockedBy,
                resolvedLockState,
                coinPrice,
                isOverlayVisible,
                isTimerOverlay,
                chapter?.title
            )
            readChapterLogging.logChapterOpenedNavigationV2(
                method,
                place,
                position,
                book,
                resolvedUnlockedBy,
                resolvedLockState,
                coinPrice,
                screen,
                isAutoUnlock,
                chapter?.chapterId ?: ""
            )
        } catch (e: Exception) {
            e.e()
        }
    }

    // Called between chapters. It remembers the scroll figures, then shows the read_chapters
    // interstitial when one is ready. Otherwise it logs a capped placement if that applies and
    // moves on to the next chapter.
    internal fun showInterstitialAd(
        isChapterFinished: Boolean,
        chapter: Chapter,
        currentScrollPosition: Float,
        currentScreenProportion: Float,
    ) {
        this.currentScrollPosition = currentScrollPosition
        this.currentScreenProportion = currentScreenProportion
        val onAdNotShown = {
            showInterstitialAdCallback(
                isChapterFinished,
                chapter,
                currentScrollPosition,
                currentScreenProportion
            )
        }
        // On this branch the next chapter is not fetched here.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("read_chapters")
        } else {
            // The chapter_id is added only when a current chapter id is known.
            if (IronSource.isInterstitialPlacementCapped("read_chapters")) {
                val params = mutableMapOf(
                    "placement" to "read_chapters"
                )
                currentChapterId?.let {
                    params["chapter_id"] = it
                }
                adsAnalytics.analytics.logEvent("is_int_ad_capped", params)
            }
            onAdNotShown()
        }
    }

    // Unlocks a chapter paid for with watched ads. It stops silently when the permission result or
    // its stored chapter is missing. The unlock type is always saved, and the counter and
    // analytics run only with a current book.
    private suspend fun unlockChapterForAd(chapter: Chapter, chapterId: String) {
        val permission = chapterPermissionUseCase.unlockChapter(chapter).data ?: return
        val myChapter = permission.myChapter ?: return
        val price = getChapterPrice(chapter)
        val currentBook = book
        saveUnlockChapterTypeUseCase(chapter, "ad")
        if (currentBook != null) {
            incrementChapterTotalAdUnlockedCountUseCase(chapterId)
            billingAnalytics.logUnlockChapter(chapter.position, currentBook, false, price)
            logChapterOpen(
                "unlock",
                parentId,
                chapter.chapterId,
                chapter.position,
                currentBook,
                "ad",
                chapter,
                "unlocked",
                "Unlock Chapter Timer Ads Overlay"
            )
        }
        startLocalRateUseFlow()
        // Uses the stored chapter's lock flag, with forceReload true.
        _lockOverlayUiState.postValue(
            Result.success(LockOverlayUiState2(myChapter.locked, true))
        )
    }

    // Turns the stored font key into an index for the font control: georgia 0, arial 1, gill_sans
    // 2. Unknown or missing keys give 0.
    internal fun updateFont() {
        val font = themePrefs.sharedPref.getString("k_theme_read_font", "georgia") ?: "georgia"
        val fontIndex = when (font) {
            "georgia" -> 0
            "arial" -> 1
            "gill_sans" -> 2
            else -> 0
        }
        fontControlFlow.postValue(fontIndex)
    }

    // Runs runFetchBalance on ioDispatcher inside viewModelScope.
    fun fetchBalance() {
        viewModelScope.safeLaunch(ioDispatcher) {
            runFetchBalance()
        }
    }

    // Only lockScreenType 5 logs a manual close of the lock overlay subscription offer. Other
    // values log nothing.
    fun logOfferClosed() {
        when (lockScreenType) {
            5 -> mpPurchaseAnalytics.logOfferClosed(
                "sc_lock_overlay_subscription",
                MPPurchaseSessionScreenState.MANUAL_CLOSED
            )
        }
    }

    // Returns false without navigating when the welcome bonus is off. Otherwise it emits the
    // dialog destination with an empty bundle and returns true.
    suspend fun navigateToWelcomeBonus(): Boolean {
        if (!isLockOverlayWelcomeBonusEnabledUseCase()) {
            return false
        }
        _navDirectionsFlow.emit(Result.success(Pair(R.id.welcomeBonusDialog, bundleOf())))
        return true
    }

    fun saveFont(font: String) {
        viewModelScope.safeLaunch {
            saveFont(this@ReadChapterViewModel, font)
        }
    }

    fun startLocalRateUseFlow() {
        viewModelScope.safeLaunch {
            StartLocalRateUseFlowAction(this@ReadChapterViewModel)()
        }
    }

    fun unlockChapter() {
        // Uses the separate scope so the unlock is not cancelled with the ViewModel. The coins
        // are charged by the unlock action, which refuses when the balance is short.
        scope.safeLaunch(ioDispatcher) {
            UnlockChapterAction(this@ReadChapterViewModel)()
        }
    }

    // Reached when no interstitial was shown. It loads the next chapter after a pause.
    private fun showInterstitialAdCallback(
        isChapterFinished: Boolean,
        chapter: Chapter,
        currentScrollPosition: Float,
        currentScreenProportion: Float,
    ) {
        viewModelScope.safeLaunch(ioDispatcher) {
            // Waits 1500 ms before closing the chapter and loading the next one.
            delay(1500)
            fetchNextChapter(
                isChapterFinished,
                chapter,
                currentScrollPosition,
                currentScreenProportion
            )
        }
    }

    // Keeps only the maximum. For example, 0.4 followed by 0.3 leaves 0.4.
    fun updateLocalScrollProgress(fraction: Float) {
        if (localMaxScrollProgress < fraction) localMaxScrollProgress = fraction
    }

    // Finds the book that follows the current one in its series. It returns null without a current
    // book id, when the fetch fails, when the book is not in the list, or when it is the last
    // entry.
    internal suspend fun checkIfNextBookInSeriesAvailable(): Book? {
        val currentBookId = book?.bookId ?: return null
        val books = fetchSeriesListUseCase.fetchBooksWithChapters(currentBookId).getOrNull()
        val index = books?.indexOfFirst { it.book.bookId == currentBookId }
        // For example, with three books and the current one at index 1, books[2] is returned. At
        // index 2 the result is null.
        if (books != null && index != null && index >= 0 && index < books.size - 1) {
            return books[index + 1].book
        }
        return null
    }

    fun saveReadProgress(scrollPosition: Int) {
        // On the global scope, so the progress saved on pause is kept when the screen goes away.
        globalScope.safeLaunch(ioDispatcher) {
            saveReadProgress(this@ReadChapterViewModel, scrollPosition)
        }
    }

    fun fetchScreenSettings() {
        viewModelScope.safeLaunch {
            runFetchScreenSettings()
        }
    }

    fun finishReading(isAtTheBottom: Boolean) {
        viewModelScope.safeLaunch(ioDispatcher) {
            runFinishReading(isAtTheBottom)
        }
    }

    fun fetchLocalizationButtonState() {
        viewModelScope.safeLaunch {
            runFetchLocalizationButtonState()
        }
    }

    fun saveFontSize(fontSize: Float, fromUser: Boolean) {
        viewModelScope.safeLaunch {
            saveFontSize(this@ReadChapterViewModel, fontSize, fromUser)
        }
    }

    fun openPreviousChapter(scrollPercentage: Float, screenProportion: Float) {
        viewModelScope.safeLaunch { runOpenPreviousChapter(scrollPercentage, screenProportion) }
    }

    fun onChapterListClicked(scrollPercentage: Float, screenProportion: Float) {
        viewModelScope.safeLaunch { runOnChapterListClicked(scrollPercentage, screenProportion) }
    }

    fun openNextChapter(scrolledToBottom: Boolean, scrollPercentage: Float, screenProportion: Float) {
        viewModelScope.safeLaunch(ioDispatcher) { runOpenNextChapter(scrolledToBottom, scrollPercentage, screenProportion) }
    }

    fun navigateToNextChapter(scrolledToBottom: Boolean, scrollPercentage: Float, screenProportion: Float) {
        viewModelScope.safeLaunch(ioDispatcher) { runNavigateToNextChapter(scrolledToBottom, scrollPercentage, screenProportion) }
    }

    fun navigateToNextBookInSeries() {
        viewModelScope.safeLaunch(ioDispatcher) { runNavigateToNextBookInSeries() }
    }

    fun navigateToChangeLanguageDialog() {
        viewModelScope.safeLaunch { runNavigateToChangeLanguageDialog() }
    }

    fun openAudioBook() {
        viewModelScope.safeLaunch { runOpenAudioBook() }
    }

    fun openReportIssueFragment() {
        viewModelScope.safeLaunch { runOpenReportIssueFragment() }
    }

    fun openReadingBannerAdsDialog() {
        viewModelScope.safeLaunch { runOpenReadingBannerAdsDialog() }
    }

    fun openRequestNotificationPermissionCoinsFragment() {
        viewModelScope.safeLaunch { runOpenRequestNotificationPermissionCoinsFragment() }
    }

    fun goToStatelessFailedDialog() {
        // On ioDispatcher, as the rewards tab runs it for the same failed-ad result: the dialog that
        // sends the result leaves first, and the reader navigates only while it is current.
        viewModelScope.safeLaunch(ioDispatcher) { runGoToStatelessFailedDialog() }
    }

    fun logTimerOverlayShown(forceReload: Boolean) {
        viewModelScope.safeLaunch(ioDispatcher) { runLogTimerOverlayShown(forceReload) }
    }

    fun fetchCurrentTimerTime() {
        viewModelScope.safeLaunch(ioDispatcher) { runFetchCurrentTimerTime() }
    }

    // The ads overlay's unlock: with at least MIN_ADS_WATCHED_FOR_UNLOCK ads watched for the book
    // the chapter is unlocked for ads, otherwise the overlay gets an error.
    fun handleAdsChapterUnlock() {
        viewModelScope.launch {
            val bookUid = chapter?.bookUid

            if (bookUid == null) {
                _lockOverlayUiState.postValue(Result.error(""))
                return@launch
            }
            // Read how many ads were watched and compare the count against the threshold.
            val watchedCount = getAdsWatchedToUnlockCountUseCase(bookUid)
            // MIN_ADS_WATCHED_FOR_UNLOCK is 2, so one watched ad posts the error, while two or
            // more unlock the chapter. The book uid is passed as the second argument of
            // unlockChapterForAd.
            if (watchedCount >= MIN_ADS_WATCHED_FOR_UNLOCK) {
                chapter?.let { unlockChapterForAd(it, bookUid) }
            } else
                _lockOverlayUiState.postValue(Result.error(""))
        }
    }

    // MARK: READ TIME

    fun logStopReadingTime() {
        // Passes startReadingTime as it stands, including null when it was never set.
        viewModelScope.launch {
            rewardsReadingUseCase.logStopReading(startReadingTime)
        }
    }

    fun handleChapterAdsBannerState() {
        viewModelScope.launch {
            // With no chapter the banner state keeps its previous value.
            chapter?.let {
                // An eligible chapter shows the banner (asked once its reward is claimed); others hide it.
                _showReadingAdsBanner.value =
                    Result.success(if (isEligibleForShowReadingAdsUseCase(it)) getMyChapterBannerRewardClaimStateUseCase(it) else null)
            }
        }
    }

    // Handles a back press: logs the close as "exit" when a book is loaded, works out the
    // destination, resets the loading flags and posts the result to backNavigationState.
    fun handlePressingBackButton(
        parentId: Int?,
        source: Int,
        scrollPercentage: Float,
        screenProportion: Float
    ) {
        viewModelScope.launch {
            // Log chapter close before computing the navigation result.
            val b = book
            val ch = chapter
            if (b != null) {
                logChapterClose(ch?.chapterId, ch?.position, b, "exit", scrollPercentage, screenProportion)
            }

            // Compute navigation result
            var navigationResult: Pair<Int, Bundle> = if (b == null || ch == null || parentId == null) {
                // Without a book, chapter or parentId, the result is -1 with an empty bundle, and
                // the back-press use case is skipped.
                Pair(-1, bundleOf())
            } else {
                val full = fullBook
                // While fullBook is unset, the partial book is sent with false. Otherwise fullBook
                // is sent with true.
                if (full == null) {
                    _backNavigationFlow.postValue(Result.loading())
                    onBackPressedUseCase(source, b, ch, false)
                } else {
                    onBackPressedUseCase(source, full, ch, true)
                }
            }

            // -2 overrides whatever the use case returned once navigation to the next book has
            // started.
            if (navigationToNextBookTriggered) {
                navigationResult = Pair(-2, bundleOf())
            }

            // Reset state for next interaction
            isInit = false
            // Clearing isInit lets the next fetchData record its chapter as current again.
            initChapterId = null

            // Propagate result to UI.
            _backNavigationFlow.postValue(Result.success(navigationResult))
        }
    }

    companion object {
        /**
         * Number of watched ads handleAdsChapterUnlock requires before an ad unlock.
         */
        private const val MIN_ADS_WATCHED_FOR_UNLOCK = 2
    }

    // Empties the reader graph and unregisters its handler from the places graph manager before
    // the base class clears, so the manager no longer calls into this reader.
    override fun onCleared() {
        readerGraphNodesHandler.graph?.clear()
        readerGraphNodesHandler.placesGraphManager.unregisterGraphHandler(readerGraphNodesHandler)
        super.onCleared()
    }
}
