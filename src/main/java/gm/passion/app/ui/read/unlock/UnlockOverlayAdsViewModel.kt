package gm.passion.app.ui.read.unlock

import gm.passion.app.util.extensions.safeLaunch

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.IncrementAdsWatchedToUnlockUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.e
import gm.passion.app.data.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UnlockOverlayAdsViewModel(
    context: Context,
    profileManager: ProfileManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val adsAnalytics: MPAdsAnalytics,
    balanceFlowHolder: BalanceFlowHolder,
    subscriptionUseCase: SubscriptionUseCase,
    private val incrementAdsWatchedToUnlock: IncrementAdsWatchedToUnlockUseCase,
    private val getAdsWatchedToUnlockUseCase: GetAdsWatchedToUnlockCountUseCase,
) :
    PaywallViewModel(context.applicationContext as Application) {

    var book: Book? = null
    var chapter: Chapter? = null

    private val _rewardVideoFlow = SingleLiveEvent<Result<Boolean>>()
    val rewardVideoState: SingleLiveEvent<Result<Boolean>> = _rewardVideoFlow

    /**
     * No replay and no buffer: emit suspends until collectors receive it, and is dropped when
     * nobody collects.
     */
    private val _failedAdState = MutableSharedFlow<Result<Boolean>>()
    val failedAdState = _failedAdState.asSharedFlow()

    /**
     * Holds 0 until the first fetch for a book completes.
     */
    private val _watchedAdsToUnlockFlow = MutableStateFlow(value = 0)
    val watchedAdsToUnlockState = _watchedAdsToUnlockFlow.asStateFlow()

    var hasReward: Boolean = false

    fun fetchAdsWatchedToUnlock(bookId: String) {
        viewModelScope.safeLaunch {
            _watchedAdsToUnlockFlow.value = getAdsWatchedToUnlockUseCase(bookId)
        }
    }

    fun handleRewardedAd() {
        viewModelScope.launch {
            // With no chapter or bookUid this returns without posting loading or success, so
            // observers see no change.
            val chapter = chapter ?: return@launch
            val bookUid = chapter.bookUid ?: return@launch
            _rewardVideoFlow.postValue(Result.loading())

            // Incrementing before the fetch lets the refreshed count include this ad.
            incrementAdsWatchedToUnlock(bookUid)
            fetchAdsWatchedToUnlock(bookUid)

            _rewardVideoFlow.postValue(
                Result.success(data = true)
            )
        }
    }

    /**
     * Emits an event on [failedAdState] so the failed-ad dialog can be shown.
     */
    fun goToStatelessFailedDialog() {
        viewModelScope.launch {
            try {
                _failedAdState.emit(Result.success(data = true))
            } catch (e: Exception) {
                e.e()
            }
        }
    }

    fun logAdClosed() {
        viewModelScope.launch {
            try {
                // If logging throws, hasReward is not reset and the next close is also logged as
                // watched.
                if (hasReward) {
                    adsAnalytics.logUserWatchedAd(null)
                } else {
                    adsAnalytics.logUserSkippedAd()
                }
                // Cleared so the next close counts as skipped unless a reward is granted again.
                hasReward = false
            } catch (e: Exception) {
                e.e()
            }
        }
    }
}
