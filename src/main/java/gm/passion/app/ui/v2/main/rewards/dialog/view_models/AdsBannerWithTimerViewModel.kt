package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import gm.passion.app.models.responses.VideoRewardsCoinsAmountConfig
import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import gm.passion.app.util.extensions.e
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.config.RewardConfig
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.models.AdsBannerWithTimerViewData
import gm.passion.app.models.CoinBalance
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdsBannerWithTimerViewModel(
    context: Context,
    private val profileManager: ProfileManager,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val adsAnalytics: MPAdsAnalytics,
    private val balanceFlowHolder: BalanceFlowHolder,
    internal val screensAnalytics: ScreensAnalytics,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val rewardsConfigSharedPref: RewardsConfigSharedPref,
    private val scheduleResetBigShopAdsBannerUseCase: ScheduleResetBigShopAdsBannerUseCase,
    private val videoRewardsCoinsAmountConfigProvider: VideoRewardsCoinsAmountConfigProvider
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * No replay or buffer: emit waits for active collectors and is dropped when none are
     * subscribed.
     */
    private val _failedAdState = MutableSharedFlow<Result<Boolean>>()
    val failedAdState = _failedAdState.asSharedFlow()

    /**
     * Stays loading until fetchData sets success; no error state is ever set here.
     */
    private val _adsDialogState = MutableStateFlow<Result<AdsBannerWithTimerViewData>>(Result.loading())
    val adsDialogState = _adsDialogState.asStateFlow()

    private var hasReward = false

    // Seconds left until the 30-minute banner timer ends, or null if no timer was started
    fun getBigShopAdsTimerTimeInSeconds() : Long? {
        rewardsConfigSharedPref.getAdsBigShopBannerTimerStartTime()?.let {
            // Start time is local wall-clock; both sides use the current offset, so it cancels
            // out. Started 10:00, now 10:12 gives 1800 - 720 = 1080; past 10:30 the result goes
            // negative and is returned as is.
            val timeInSeconds =  it.plusMinutes(30L).toEpochSecond(OffsetDateTime.now().offset) - LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)
            return timeInSeconds
        } ?: run {
            return null
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            val coinsAmount = videoRewardsCoinsAmountConfigProvider.provideConfig()
                .amount
            // Any non-null value shows the timer, including a negative one after the 30 minutes
            // have passed.
            getBigShopAdsTimerTimeInSeconds()?.let { timeInSeconds ->
                AdsBannerWithTimerViewData(
                    dialogState = RewardConfig.BannerTimerVideoDialogState.SHOW_TIMER,
                    timerStartTime = timeInSeconds,
                    coinsAmount = coinsAmount
                ).let {
                    _adsDialogState.value = Result.success(it)
                }
            } ?: run {
                // No stored start time means the timer was never started, so the banner opens in
                // its initial state with zero seconds.
                AdsBannerWithTimerViewData(
                    dialogState = RewardConfig.BannerTimerVideoDialogState.INITIAL_SHOW,
                    timerStartTime = 0L,
                    coinsAmount = coinsAmount,
                ).let {
                    _adsDialogState.value = Result.success(it)
                }
            }
        }
    }

    fun goToStatelessFailedDialog() {
        viewModelScope.launch {
            try {
                _failedAdState.emit(Result.success(true))
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    fun handleRewardedAd() {
        viewModelScope.launch {
            try {
                val coinsAmount = (videoRewardsCoinsAmountConfigProvider.provideConfig() as VideoRewardsCoinsAmountConfig).amount
                scheduleResetBigShopAdsBannerUseCase.invoke()
                // Set before crediting coins, so if incrementCoins or later steps throw, closing
                // the ad still logs it as watched.
                hasReward = true
                val userCoins = profileManager.incrementCoins(coinsAmount)
                balanceFlowHolder.updateBalance(CoinBalance(userCoins))
                mpPurchaseAnalytics.logRewardClaimed(
                    "watch_ad",
                    MPRewardType.AD,
                    coinsAmount
                )
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    fun logAdClosed() {
        viewModelScope.launch {
            try {
                // Reflects only whether a reward was granted since the last close.
                if (hasReward) {
                    adsAnalytics.logUserWatchedAd(null)
                } else {
                    adsAnalytics.logUserSkippedAd()
                }
                // Cleared after each close so the next ad counts as skipped unless
                // handleRewardedAd runs again.
                hasReward = false
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }
}
