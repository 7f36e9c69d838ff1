/*
 * Builds and refreshes the reading-reward dialog's state and handles claiming the reward.
 * fetchData gets the claim state from the use case and turns it into a dialog state, a claim flag
 * and a countdown to local midnight. It adds the minutes read from shared preferences and
 * publishes the result through contentState. claimReward claims through the use case, starts a
 * refresh, credits coins to the profile and logs analytics. The coin bonus is cached the first
 * time the reward is claimable, so later refreshes show the same amount; failures are only logged.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.e

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.config.RewardConfig
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.models.RewardReadingState
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReadingRewardViewModelV2(
    context: Context,
    configSharedPref: ProfileConfigSharedPref,
    private val rewardsSharedPref: RewardsConfigSharedPref,
    analytics: BillingAnalytics,
    private val profileManager: ProfileManager,
    private val useCase: RewardsReadingUseCase,
    screensAnalytics: ScreensAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    balanceFlowHolder: BalanceFlowHolder,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val mpCustomerIoUserProps: MPCustomerIoUserPropsAnalytics,
) : PaywallViewModel(context.applicationContext as Application) {
    /**
     * Holds Result.loading() until the first fetchData succeeds; a failed fetch is only logged, so
     * the previous value stays in place.
     */
    private val _contentFlow = MutableStateFlow<Result<RewardReadingState>>(Result.loading())
    val contentState: StateFlow<Result<RewardReadingState>> = _contentFlow
    /**
     * Null until a CAN_CLAIM state is first seen, then kept for the life of this view model; while
     * it is still null the dialog shows a bonus of 15.
     */
    private var rewardCoins: Int? = null

    /**
     * The coins credited come from the caller, not from rewardCoins; if useCase.claimReward
     * throws, the refresh, the coin increment and both analytics calls are all skipped.
     */
    fun claimReward(coins: Int) {
        viewModelScope.launch(ioDispatcher) {
            try {
                useCase.claimReward()
                // fetchData launches its own coroutine, so this call does not wait for the
                // refresh, which may run alongside the coin increment below.
                fetchData()
                profileManager.incrementCoins(coins)
                mpPurchaseAnalytics.logRewardClaimed("reading", MPRewardType.READING, coins)
                // Reports the reading reward claim state as a Customer.io user property
                mpCustomerIoUserProps.analytics.logUserProperty(
                    "eligible_reading_reward",
                    RewardConfig.ReadingRewardClaimState.CLAIMED.ordinal.toString()
                )
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch(ioDispatcher) {
            try {
                var isClaimAvailable = true
                var remainingTime = 0L
                val dialogState: RewardConfig.ReadingRewardDialogState
                when (useCase.getReadingRewardClaimState()) {
                    RewardConfig.ReadingRewardClaimState.CAN_CLAIM -> {
                        dialogState = RewardConfig.ReadingRewardDialogState.INITIAL_SHOWN
                        // Calculated only once, so later refreshes cannot change the bonus between
                        // showing the dialog and claiming.
                        if (rewardCoins == null) rewardCoins = useCase.calcClaimCoins()
                    }
                    RewardConfig.ReadingRewardClaimState.RETRY_AFTER_FAILURE,
                    RewardConfig.ReadingRewardClaimState.NEED_TO_READ_MORE -> {
                        isClaimAvailable = false
                        dialogState = RewardConfig.ReadingRewardDialogState.INITIAL_SHOWN
                    }
                    RewardConfig.ReadingRewardClaimState.CLAIMED,
                    RewardConfig.ReadingRewardClaimState.WAIT_UNTIL_NEXT_DAY -> {
                        isClaimAvailable = false
                        val today = java.time.LocalDateTime.now()
                        // Example: at 22:30 local time, tomorrow is the next day at 00:00, so
                        // remainingTime is 5400 seconds; both times use the same current offset,
                        // so the difference is seconds until local midnight.
                        val tomorrow = java.time.LocalDateTime.now().plusDays(1).toLocalDate().atStartOfDay()
                        val offset = java.time.OffsetDateTime.now().offset
                        remainingTime = (tomorrow.toEpochSecond(offset) - today.toEpochSecond(offset))
                        dialogState = RewardConfig.ReadingRewardDialogState.REWARD_CLAIMED
                    }
                }

                // Stored seconds are shown as whole minutes read; a stored 900 becomes 15.
                val readSeconds = rewardsSharedPref.sharedPref.getLong("key_read_seconds", 0L) / 60
                // requireToUnlock is fixed at 15, and unlocked depends only on the claim state,
                // not on how many minutes were read.
                val readingState = RewardReadingState(
                    currentUnlocked = readSeconds,
                    requireToUnlock = 15,
                    unlocked = isClaimAvailable,
                    bonus = rewardCoins ?: 15,
                    readingRewardState = dialogState,
                    timerTimeLeft = remainingTime
                )


                _contentFlow.value = Result.success(readingState)
            } catch (exception: Exception) {
                e(exception)
            }
        }
    }

    fun logFreeOfferShown() {
        viewModelScope.launch {
            val actionType = "reading"
            // Calls calcClaimCoins again instead of using rewardCoins, runs on viewModelScope's
            // default dispatcher rather than ioDispatcher, and has no exception handling.
            val coins = useCase.calcClaimCoins()
            mpPurchaseAnalytics.logFreeOfferShown(coins, "Reading Rewards Modal", actionType, "Coins wait for you")
        }
    }
}
