/*
 * Runs a dialog that offers coins for watching a rewarded video ad. Three flows carry state to the
 * UI: a state flow with the dialog's view data, which starts as loading, and two shared flows that
 * signal a failed ad and a claimed reward. fetchData reads the coin amount from the config
 * provider and shows the initial dialog state. handleRewardedAd marks the chapter's banner ad as
 * claimed, credits the coins, pushes the new balance and logs the claim. logAdClosed reads the
 * hasReward flag that handleRewardedAd sets, so the close must come after the reward for the ad to
 * be logged as watched.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import gm.passion.app.models.responses.VideoRewardsCoinsAmountConfig
import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.config.RewardConfig.ReadingAdsBannerDialogState
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.domain.usecases.chapters.SetBannerAdClaimedForMyChapterByIdUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.ReadingAdsBannerViewData
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.v2.main.rewards.RewardedVideoAdCallbacks
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import gm.passion.app.usecases.holders.BalanceFlowHolder

import gm.passion.app.util.extensions.safeLaunch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReadingAdsBannerViewModel(
    context: Context,
    val profileManager: ProfileManager,
    val ioDispatcher: CoroutineDispatcher,
    val adsAnalytics: MPAdsAnalytics,
    val balanceFlowHolder: BalanceFlowHolder,
    val screensAnalytics: ScreensAnalytics,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    val videoRewardsCoinsAmountConfigProvider: VideoRewardsCoinsAmountConfigProvider,
    val setBannerAdClaimedForMyChapterByIdUseCase: SetBannerAdClaimedForMyChapterByIdUseCase
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * Only goToStatelessFailedDialog emits here. With no replay, a value emitted while nothing
     * collects is not delivered later.
     */
    private val _failedAdState = MutableSharedFlow<Result<Boolean>>()
    val failedAdState = _failedAdState.asSharedFlow()

    /**
     * Only handleRewardedAd emits here, before any of its other steps, so collectors get the
     * signal even if a later step throws.
     */
    private val _rewardClaimedState = MutableSharedFlow<Result<Boolean>>()
    val rewardClaimedState = _rewardClaimedState.asSharedFlow()

    /**
     * Stays loading until fetchData or updateAdsDialogState replaces it with a success value that
     * holds a dialog state and the configured coin amount.
     */
    private val _adsDialogState = MutableStateFlow<Result<ReadingAdsBannerViewData>>(Result.loading())
    val adsDialogState = _adsDialogState.asStateFlow()

    /**
     * Only handleRewardedAd reads this. When it is null, the claimed-banner use case receives
     * "-1".
     */
    var chapterId: String? = null

    var book: Book? = null

    var chapter: Chapter? = null

    // Set once the reward for the watched ad has been granted; reset when the ad is closed.
    private var hasReward = false

    fun fetchData() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // The provider's result is cast to VideoRewardsCoinsAmountConfig, and its amount
            // becomes the coin count shown in the dialog.
            val config = videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig
            val viewData = ReadingAdsBannerViewData(ReadingAdsBannerDialogState.INITIAL_SHOW, config.amount)
            _adsDialogState.value = Result.success(viewData)
        }
    }

    fun goToStatelessFailedDialog() {
        viewModelScope.launch(ioDispatcher) {
            try {
                _failedAdState.emit(Result.success(true))
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    /**
     * Steps run in order, and an exception skips every step after it. The CLAIM_REWARD state
     * update starts its own coroutine, so it may land after the coins are credited.
     */
    fun handleRewardedAd() {
        viewModelScope.launch(ioDispatcher) {
            try {
                _rewardClaimedState.emit(Result.success(true))
                updateAdsDialogState(ReadingAdsBannerDialogState.CLAIM_REWARD)
                setBannerAdClaimedForMyChapterByIdUseCase(chapterId ?: "-1")
                val value = (videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig).amount
                // Set before the coins are credited, so a failure in incrementCoins or later still
                // makes logAdClosed log a watched ad.
                hasReward = true
                // The value incrementCoins returns is wrapped in CoinBalance and pushed to the
                // shared balance holder.
                val balance = profileManager.incrementCoins(value)
                balanceFlowHolder.updateBalance(CoinBalance(balance))
                mpPurchaseAnalytics.logRewardClaimed("watch_ad", MPRewardType.AD, value)
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    /**
     * Logs a watched ad if a reward was granted since the last close, otherwise a skipped ad. It
     * then clears the flag so the next ad starts unrewarded.
     */
    fun logAdClosed() {
        viewModelScope.launch(ioDispatcher) {
            try {
                if (hasReward) {
                    adsAnalytics.logUserWatchedAd(null)
                } else {
                    adsAnalytics.logUserSkippedAd()
                }
                hasReward = false
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    /**
     * Each call builds a new RewardedVideoAdCallbacks bound to this view model.
     */
    fun openRewardedVideoListener(): LevelPlayRewardedVideoListener = RewardedVideoAdCallbacks(this, 4)

    /**
     * Logs the offer with the configured coin amount alongside fixed labels.
     */
    fun logFreeOfferShown() {
        viewModelScope.safeLaunch(ioDispatcher) {
            val config = videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig
            mpPurchaseAnalytics.logFreeOfferShown(
                config.amount,
                "Video Rewards Modal",
                "watch_ad",
                "Earn 6 coins for watching Ad"
            )
        }
    }

    /**
     * Re-reads the config in a new coroutine, so the caller does not wait. The new view data pairs
     * the given state with the current coin amount.
     */
    private fun updateAdsDialogState(state: ReadingAdsBannerDialogState) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val config = videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig
            val viewData = ReadingAdsBannerViewData(state, config.amount)
            _adsDialogState.value = Result.success(viewData)
        }
    }
}
