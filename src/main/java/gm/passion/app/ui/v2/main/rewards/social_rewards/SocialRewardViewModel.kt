/*
 * Runs the social media reward screen, where the user follows a network, waits out a timer, and
 * then claims coins. fetchData builds one item each for Facebook, TikTok and Instagram and merges
 * in the reward state saved in the profile. onFollowClick, onTimerFinished and claimReward move an
 * item through the steps INITIAL, tap followed, TIMER_ON, READY_TO_CLAIM and CLAIMED. All of them
 * share the list held in _contentFlow, and they change its items in place before emitting it
 * again. onTimerFinished and claimReward only change items that are already in that list, so
 * fetchData has to produce it first.
 */
package gm.passion.app.ui.v2.main.rewards.social_rewards

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.e

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.SocialRewardConfigProvider
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.rewards.SocialMediaItemUi
import gm.passion.app.models.rewards.SocialMediaName
import gm.passion.app.models.rewards.SocialMediaState
import gm.passion.app.models.rewards.toClaimed
import gm.passion.app.models.rewards.toTapFollowed
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The context is cast to Application before it is passed to PaywallViewModel, so it must be one
 * whose applicationContext is an Application.
 */
class SocialRewardViewModel(
    context: Context,
    configSharedPref: ProfileConfigSharedPref,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    analytics: BillingAnalytics,
    profileManager: ProfileManager,
    internal val screensAnalytics: ScreensAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    private val balanceFlowHolder: BalanceFlowHolder,
    private val coinBalanceChangeUseCase: CoinBalanceChangeUseCase,
    private val socialRewardConfigProvider: SocialRewardConfigProvider,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val externalNavAnalytics: MPExternalNavAnalytics,
    private val mpProfileManager: MPProfileManager,
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * Holds Result.loading() until fetchData succeeds. A failure inside fetchData leaves it in
     * that loading state.
     */
    private val _contentFlow = MutableStateFlow<Result<List<SocialMediaItemUi>>>(Result.loading())
    val contentState: StateFlow<Result<List<SocialMediaItemUi>>> = _contentFlow

    /**
     * Shows 10 coins until fetchData emits the amount from the reward config.
     */
    private val _coinsFlow = MutableStateFlow(10)
    val coinsState: StateFlow<Int> = _coinsFlow

    /**
     * Every call rebuilds the list from scratch and re-reads the saved profile state.
     */
    fun fetchData() {
        viewModelScope.launch {
            val socialRewardConfig = socialRewardConfigProvider.provideConfig()
            val coins = socialRewardConfig.coins
            _coinsFlow.emit(coins)

            // Each item starts as INITIAL, with the config's coin amount and a zero timer. Saved
            // entries are matched by socialName, and a saved name with no matching item is skipped
            // because firstOrNull returns null.
            val sample = mutableListOf(
                SocialMediaItemUi(SocialMediaName.FACEBOOK, R.drawable.ic_social_facebook, SocialMediaState.INITIAL, coins, 0L),
                SocialMediaItemUi(SocialMediaName.TIKTOK, R.drawable.ic_social_tiktok, SocialMediaState.INITIAL, coins, 0L),
                SocialMediaItemUi(SocialMediaName.INSTAGRAM, R.drawable.ic_social_instagram, SocialMediaState.INITIAL, coins, 0L)
            )

            try {
                // A failed fetch gives null here, and the list is then emitted with every item
                // still INITIAL.
                val socials = mpProfileManager.fetchSocialRewards().getOrNull()
                socials?.entries?.forEach { (name, socialData) ->
                    if (socialData.claimed == true) {
                        sample.firstOrNull { item -> item.name.socialName == name }
                            ?.state = SocialMediaState.CLAIMED
                    } else {
                        if (socialData.tapFollow == true) {
                            // tapFollow with no saved date means the follow tap has not yet been
                            // timed. The deadline is saved so that later fetches resume the same
                            // countdown instead of restarting it.
                            if (socialData.date == null) {
                                // first follow tap: start a three-minute timer
                                val dateForTimer = LocalDateTime.now().plusMinutes(3)

                                // Both times are converted with the same current offset, so the
                                // offset cancels out. The difference is about 180 seconds, which
                                // becomes 180000 ms below.
                                val timerForSocial = dateForTimer.toEpochSecond(OffsetDateTime.now().offset) -
                                        LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)

                                // The deadline is stored as the ISO text of a LocalDateTime, and
                                // the parse call in the branch below reads it back.
                                mpProfileManager.saveSocialRewardDate(name, dateForTimer.toString())

                                sample.firstOrNull { item -> item.name.socialName == name }?.apply {
                                    this.state = SocialMediaState.TIMER_ON
                                    this.timerTimeLeftInMills = timerForSocial * 1000
                                }
                            } else {
                                // have saved date for this social
                                val dateSaved = LocalDateTime.parse(socialData.date)
                                // Example: a saved deadline of 12:03:00 and a current time of
                                // 12:01:30 give 90 seconds, so the item gets TIMER_ON with 90000
                                // ms. At 12:03:00 or later the result is 0 or negative, and the
                                // item becomes READY_TO_CLAIM.
                                val timerForSocial = dateSaved.toEpochSecond(OffsetDateTime.now().offset) -
                                        LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)

                                if (timerForSocial > 0) {
                                    sample.firstOrNull { item -> item.name.socialName == name }?.apply {
                                        this.state = SocialMediaState.TIMER_ON
                                        this.timerTimeLeftInMills = timerForSocial * 1000
                                    }
                                } else {
                                    sample.firstOrNull { item -> item.name.socialName == name }
                                        ?.state = SocialMediaState.READY_TO_CLAIM
                                }
                            }
                        }
                    }
                }

                // Emitted only after every saved entry has been merged, so the screen never sees a
                // half-merged list.
                _contentFlow.emit(Result.success(sample))
            } catch (e: Exception) {
                // Any exception is logged and nothing is emitted, including a date that
                // LocalDateTime.parse rejects. The content stays in its loading state.
                e(e)
            }
        }
    }

    /**
     * Only saves tapFollow without a date and does not change the local list. The timer starts on
     * the next fetchData, when the missing date is found.
     */
    fun onFollowClick(dataUi: SocialMediaItemUi) {
        viewModelScope.launch {
            val update = dataUi.toTapFollowed()
            mpProfileManager.savePartial(
                mapOf(
                    "tapFollow" to true,
                    "name" to update.name,
                    "firebase_feature_name" to "save_social_reward_claimed",
                    "firebase_feature_dynamic_part_path" to update.name
                )
            )

            // All three networks make the same logging call. Any other SocialMediaName value logs
            // nothing.
            when (dataUi.name) {
                SocialMediaName.FACEBOOK -> {
                    externalNavAnalytics.logSocialLinkPressed(dataUi.name.socialName)
                }
                SocialMediaName.INSTAGRAM -> {
                    externalNavAnalytics.logSocialLinkPressed(dataUi.name.socialName)
                }
                SocialMediaName.TIKTOK -> {
                    externalNavAnalytics.logSocialLinkPressed(dataUi.name.socialName)
                }
                else -> {}
            }
        }
    }

    /**
     * Compares items by the name enum. The item is changed inside the current list, which is then
     * wrapped in a new Result. If the content is not loaded yet, data is null and
     * Result.success(null) is emitted.
     */
    fun onTimerFinished(dataUi: SocialMediaItemUi) {
        viewModelScope.launch {
            val data = contentState.value.data
            data?.firstOrNull { it.name == dataUi.name }?.state = SocialMediaState.READY_TO_CLAIM
            _contentFlow.emit(Result.success(data))
        }
    }

    /**
     * The steps run in this order: save claimed, credit the coins, mark the item claimed, push the
     * new balance, then log.
     */
    fun claimReward(dataUi: SocialMediaItemUi) {
        viewModelScope.launch {
            val update = dataUi.toClaimed()
            mpProfileManager.savePartial(
                mapOf(
                    "claimed" to true,
                    "firebase_feature_name" to "save_social_reward_claimed",
                    "firebase_feature_dynamic_part_path" to update.name
                )
            )

            coinBalanceChangeUseCase.incrementCoins(dataUi.coinsCoast)
            // Launched as its own coroutine on ioDispatcher and never awaited, so the balance
            // update below may run before the item shows CLAIMED.
            viewModelScope.safeLaunch(ioDispatcher) {
                val data = contentState.value.data
                data?.firstOrNull { it.name == dataUi.name }?.state = SocialMediaState.CLAIMED
                _contentFlow.emit(Result.success(data))
            }
            // Reads the stored coin count after incrementCoins has returned, and publishes it
            // through balanceFlowHolder.
            val coinBalance = CoinBalance(profileConfigSharedPref.getCoins())
            balanceFlowHolder.updateBalance(coinBalance)

            // log
            when (dataUi.name) {
                SocialMediaName.FACEBOOK -> {
                    mpPurchaseAnalytics.logRewardClaimed(
                        id = "social_network_Facebook",
                        rewardType = MPRewardType.SOCIAL_MEDIA_FACEBOOK,
                        amount = dataUi.coinsCoast
                    )
                }
                SocialMediaName.TIKTOK -> {
                    mpPurchaseAnalytics.logRewardClaimed(
                        id = "social_network_TikTok",
                        rewardType = MPRewardType.SOCIAL_MEDIA_TIKTOK,
                        amount = dataUi.coinsCoast
                    )
                }
                SocialMediaName.INSTAGRAM -> {
                    mpPurchaseAnalytics.logRewardClaimed(
                        id = "social_network_Instagram",
                        rewardType = MPRewardType.SOCIAL_MEDIA_INSTAGRAM,
                        amount = dataUi.coinsCoast
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Asks the config provider for the coin amount again instead of reading coinsState, so it does
     * not depend on fetchData having run.
     */
    fun logFreeOfferShown() {
        viewModelScope.launch {
            mpPurchaseAnalytics.logFreeOfferShown(
                amount = socialRewardConfigProvider.provideConfig().coins,
                screenId = "socialMediaReward_FB_TT_IG",
                type = "social_media",
                text = "Social Media Reward"
            )
        }
    }
}
