/*
 * Runs the rewarded-ad part of the daily reward dialog. openRewardedVideo registers a
 * RewardedVideoAdCallbacks built with this view model and then shows an IronSource rewarded video.
 * handleRewardedAd credits coins through ProfileManager, publishes the new balance to
 * BalanceFlowHolder, logs the claim, and reports loading, then success or error, through
 * rewardVideoState. The hasReward flag is set when a reward is handled, then read and cleared by
 * logAdClosed to choose between watched and skipped analytics. A separate shared flow signals the
 * UI to show a failed-ad dialog.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.v2.main.rewards.RewardedVideoAdCallbacks
import com.ironsource.mediationsdk.IronSource
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent

import gm.passion.app.util.extensions.e

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
class DailyRewardClaimCoinsAdViewModel constructor(
    context: Context,
    private val profileManager: ProfileManager,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val adsAnalytics: MPAdsAnalytics,
    private val balanceFlowHolder: BalanceFlowHolder,
    subscriptionUseCase: SubscriptionUseCase,
    screensAnalytics: ScreensAnalytics,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * postValue is used on this below because updates are made from ioDispatcher threads, not the
     * main thread.
     */
    private val _rewardVideoFlow = SingleLiveEvent<Result<Boolean>>()
    val rewardVideoState = _rewardVideoFlow

    /**
     * This flow has no replay or buffer, so an emit made while nothing is collecting is dropped,
     * not queued.
     */
    private val _failedAdState = MutableSharedFlow<Result<Boolean>>()
    val failedAdState = _failedAdState.asSharedFlow()

    fun goToStatelessFailedDialog() {
        viewModelScope.launch(ioDispatcher) {
            try {
                _failedAdState.emit(Result.success(true))
            } catch (e: Exception) {
                e.e()
            }
        }
    }

    /**
     * If logAdClosed runs before handleRewardedAd has set this, the close is logged as a skipped
     * ad.
     */
    private var hasReward = false

    fun handleRewardedAd() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // This is set before the coin update, so a failure after this point still counts
                // the ad as watched when it closes.
                hasReward = true
                _rewardVideoFlow.postValue(Result.loading())
                // Watching a rewarded ad grants 5 coins
                val newCoinBalance = profileManager.incrementCoins(5)
                // The value returned by incrementCoins is wrapped and published as the current
                // balance, for example 20 becomes 25.
                balanceFlowHolder.updateBalance(CoinBalance(newCoinBalance))
                mpPurchaseAnalytics.logRewardClaimed(
                    id = "watch_ad",
                    rewardType = MPRewardType.AD,
                    amount = 5

                )
                _rewardVideoFlow.postValue(Result.success(true))
            } catch (e: Exception) {
                // On failure, observers leave the loading state with an error result.
                e.e()
                _rewardVideoFlow.postValue(Result.error(e))
            }
        }
    }

    fun openRewardedVideo() {
        // The listener is set before showing the ad, so the ad's callbacks reach this view model
        // rather than an earlier listener.
        IronSource.setLevelPlayRewardedVideoListener(RewardedVideoAdCallbacks(this, 3))
        IronSource.showRewardedVideo("special_box")
    }

    /** The offer is two ads of 5 coins each (handleRewardedAd). */
    fun logFreeOfferShown(rewardType: MPRewardType, screenId: String, type: String, text: String) {
        viewModelScope.launch(ioDispatcher) { mpPurchaseAnalytics.logFreeOfferShown(10, screenId, type, text) }
    }

    fun logAdClosed() {
        viewModelScope.launch(ioDispatcher) {
            try {
                if (hasReward) {
                    adsAnalytics.logUserWatchedAd(null)
                } else {
                    adsAnalytics.logUserSkippedAd()
                }
                // This is cleared so that the next ad starts out unrewarded.
                hasReward = false
            } catch (e: Exception) {
                e.e()
            }
        }
    }

}
