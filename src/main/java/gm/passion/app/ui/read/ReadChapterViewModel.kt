package gm.passion.app.ui.read

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gm.passion.app.data.Result
import gm.passion.app.domain.usecases.reading.OnReadChapterBackPressedUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReadChapterViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var onBackPressedUseCase: OnReadChapterBackPressedUseCase

    @Inject
    lateinit var handleNextBookNavigationUseCase: HandleNextBookNavigationUseCase

    @Inject
    lateinit var isEligibleForShowReadingAdsUseCase: IsEligibleForShowReadingAdsUseCase

    @Inject
    lateinit var getMyChapterBannerRewardClaimStateUseCase: GetMyChapterBannerRewardClaimStateUseCase

    @Inject
    lateinit var getAdsWatchedToUnlockCountUseCase: GetAdsWatchedToUnlockCountUseCase

    @Inject
    lateinit var rewardsReadingUseCase: RewardsReadingUseCase

    private var book: Book? = null

    private var fullBook: Book? = null

    private var chapter: Chapter? = null

    private var startReadingTime: LocalDateTime? = null

    private val _lockOverlayUiState = MutableLiveData<Result<UiState>?>()

    private val _backNavigationFlow = MutableLiveData<Result<Pair<Int, Bundle>>>()

    private val _showReadingAdsBanner = MutableStateFlow<Result<ReadingAdsBannerData?>>(Result.success(null))

    private var isInit = true

    // Tracks whether we've navigated to the next book
    private var navigationToNextBookTriggered = false

    private var initChapterId: String? = null

    // Navigate to the next book after the current book has been fully read,
    // auto-unlocking the current chapter before the next-book navigation flow.
    suspend fun handleNextBook(book: Book?): Message {
        // Ensure unlock completes before proceeding
        book?.let {
            autoUnlockChapter(book, null, bookUid = book.uid , force = false)
        }
        return handleNextBookNavigationUseCase(book, navigate = { true }).also {
            // getInitChapter runs only after the navigation use case has returned.
            getInitChapter(book)
        }
    }

    // MARK: READ TIME

    private fun logStopReadingTime() {
        viewModelScope.launch {
            // The launch is tied to viewModelScope, so this log is cancelled if the ViewModel is
            // cleared first.
            rewardsReadingUseCase.logStopReading(startReadingTime)
        }
    }

    data class ReadingAdsBannerData(
        val chapter: Chapter,
        val ad: Ad?
    )

    companion object {
        private const val MIN_ADS_WATCHED_FOR_UNLOCK = 2
    }

    suspend fun logChapterOpen(
        book: Book?,
        chapter: Chapter?,
        source: String?,
        startScrollPct: Float? = 0f,
        visibleScreenPct: Float? = 0f,
        chapterId: String?,
        chapterPosition: Long?,
        referrer: String?,
        moreArgs: MutableMap<String, Any>? = null,
        isFirstOpen: Boolean
    ) {
    }

    suspend fun logChapterClose(
        chapterId: String?,
        chapterPosition: Long?,
        book: Book,
        reason: String,
        endScrollPct: Float,
        readPct: Float
    ) {
    }

    private fun handleChapterAdsBannerState() {
        viewModelScope.launch {
            // With no chapter, the banner state keeps its previous value.
            chapter?.let {
                if (isEligibleForShowReadingAdsUseCase(it)) {
                    _showReadingAdsBanner.value = Result.success(getMyChapterBannerRewardClaimStateUseCase(it))
                } else {
                    _showReadingAdsBanner.value = Result.success(null)
                }
            }
        }
    }

    private fun handleAdsChapterUnlock() {
        viewModelScope.launch {
            val bookUid = chapter?.bookUid

            // A missing chapter or bookUid posts an error, and no ad count is read.
            if (bookUid == null) {
                _lockOverlayUiState.postValue(Result.error(""))
                return@launch
            }
            // Read how many ads were watched and compare the count against the threshold.
            val watchedCount = getAdsWatchedToUnlockCountUseCase(bookUid)
            // With the threshold of 2, one watched ad posts an error and two or more unlock the
            // chapter.
            if (watchedCount >= MIN_ADS_WATCHED_FOR_UNLOCK) {
                chapter?.let { unlockChapterForAd(it, bookUid) }
            } else
                _lockOverlayUiState.postValue(Result.error(""))
        }
    }

    private fun handlePressingBackButton(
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
            var navigationResult: Pair<Int, Bundle> = if (b == null || parentId == null) {
                // Without a book or parentId, the result is -1 with an empty bundle, and the
                // back-press use case is skipped.
                Pair(-1, bundleOf())
            } else {
                val full = fullBook
                // While fullBook is unset, the partial book is sent with false and a loading state
                // is posted first. Otherwise fullBook is sent with true.
                if (full == null) {
                    // LiveData merges pending postValue calls, so observers may see only the later
                    // success and never this loading state.
                    _backNavigationFlow.postValue(Result.loading())
                    onBackPressedUseCase(source, b, ch, false)
                } else {
                    onBackPressedUseCase(source, full, ch, true)
                }
            }

            // This overrides whatever the back-press use case returned with -2 and an empty
            // bundle. The use case still runs first.
            if (navigationToNextBookTriggered) {
                navigationResult = Pair(-2, bundleOf())
            }

            // Reset state for next interaction
            isInit = false
            initChapterId = null

            // Propagate result to UI.
            _backNavigationFlow.postValue(Result.success(navigationResult))
        }
    }
}
