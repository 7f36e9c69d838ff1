/*
 * Drives a seven-day daily check-in reward screen: it works out each day's state from the stored
 * last-claimed day and the current reward day, records claims, credits coins and reports
 * analytics. A remote flag picks between a streak-based day calculation and an older one, and also
 * picks which clock a claim is stamped with. Results reach the UI through flows: contentState
 * carries the day list, bannerSlides and coins replay their latest value, coinDialogState holds
 * dialog state, and navigationState carries one-shot navigation targets. Each action runs as a
 * coroutine on ioDispatcher, and claimDailyReward calls fetchData after writing the claim so the
 * list is rebuilt.
 */
package gm.passion.app.ui.rewards.daily_rewards

import gm.passion.app.util.extensions.toBundle

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.config.RewardConfig
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.DailyRewardsStreakResetEnabledConfigProvider
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetOldDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetStreakDailyRewardDayUseCase
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinRewardDialogUI
import gm.passion.app.models.DailyReward
import gm.passion.app.models.DailyRewardState
import gm.passion.app.models.DailyRewardsUI
import gm.passion.app.models.toFirstGenre
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.core.purchases.models.MPRewardType
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.v2.main.views.BannerBookV2ViewModel_
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * The Application passed in is reduced to its application context before being handed to
 * PaywallViewModel, so the base class never holds a narrower context.
 */
class DailyRewardFullScreenViewModel(
    context: Application,
    private val configSharedPref: ProfileConfigSharedPref,
    private val rewardsConfig: RewardsConfigSharedPref,
    analytics: BillingAnalytics,
    private val profileManager: ProfileManager,
    private val useCase: RewardsDailyUseCase,
    private val getCurrentWorldTimeUseCase: GetCurrentServerTimeUseCase,
    private val fetchMainScreenSectionsUseCase: FetchMainScreenSectionsUseCase,
    private val getBannerSlides: GetBannerSlides,
    private val ioDispatcher: CoroutineDispatcher,
    internal val screensAnalytics: ScreensAnalytics,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val balanceFlowHolder: BalanceFlowHolder,
    private val mpPurchaseAnalytics: MPPurchaseAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val infoMessageAnalytics: MPInfoMessageAnalytics,
    private val dailyRewardsStreakResetEnabledConfigProvider: DailyRewardsStreakResetEnabledConfigProvider,
    private val getStreakDailyRewardDayUseCase: GetStreakDailyRewardDayUseCase,
    private val getOldDailyRewardDayUseCase: GetOldDailyRewardDayUseCase,
    private val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase,
    private val mpProfileManager: MPProfileManager,
) : PaywallViewModel(context.applicationContext as android.app.Application) {

    /**
     * Starts as loading and stays that way until fetchData publishes a day list.
     */
    private val _contentFlow = MutableStateFlow<Result<DailyRewardsUI>>(Result.loading())
    val contentState: StateFlow<Result<DailyRewardsUI>> = _contentFlow.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes after fetchBannerSlides emitted still receive
     * the latest slide list.
     */
    private val _bannerSlides = MutableSharedFlow<List<BannerBookV2ViewModel_>>(replay = 1)
    val bannerSlides = _bannerSlides.asSharedFlow()

    /**
     * Also replays one value, so a late collector still gets the last amount from fetchCoins.
     */
    private val _coins = MutableSharedFlow<Result<Int>>(replay = 1)
    val coins = _coins.asSharedFlow()

    /**
     * Has no replay and no buffer: an event emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * Starts as a success holding INITIAL_SHOW with a counter of 2, so observers have a value
     * before updateCoinRewardDialogState is ever called.
     */
    private val _coinDialogState =
        MutableStateFlow<Result<CoinRewardDialogUI>>(
            Result.success(
                CoinRewardDialogUI(
                    RewardConfig.RewardCoinsDialogState.INITIAL_SHOW,
                    2
                )
            )
        )
    val coinDialogState: StateFlow<Result<CoinRewardDialogUI>> = _coinDialogState

    /**
     * First pushes the stored coin balance to balanceFlowHolder, then finds the current reward
     * day, builds the seven day entries and publishes them.
     */
    fun fetchData() {
        viewModelScope.safeLaunch(ioDispatcher) {
            balanceFlowHolder.updateBalance(CoinBalance(configSharedPref.getCoins()))

            val streakResetEnabled =
                dailyRewardsStreakResetEnabledConfigProvider.provideConfig().enabled
            // Defaults to 0 when nothing is stored yet, so a user who never claimed only matches a
            // current day of 0.
            val userLastClaimedDay = rewardsConfig.sharedPref.getInt("key_last_daily_reward_day", 0)
            var isStreakReset = false

            // isStreakReset is set only in the streak branch; with the flag off it stays false.
            val userCurrentDailyDay = if (!streakResetEnabled) {
                getOldDailyRewardDayUseCase()
            } else {
                val streakDay = getStreakDailyRewardDayUseCase()
                isStreakReset = streakDay.isStreakReset

                streakDay.currentDailyRewardDay
            }

            val rewards = buildList {
                // Covers days 1 to 7; the upper bound of until is excluded.
                for (i in 1 until 8) {
                    //Here we calculate if the day is available for opening
                    val isOpened = if (userLastClaimedDay == userCurrentDailyDay) {
                        isStreakReset
                    } else {
                        true
                    }
                    // The equality check comes first, so today's day never falls into the RECEIVED
                    // branch for earlier days. A current day of 0 leaves every day LOCKED, and a
                    // current day above 7 marks every day RECEIVED.
                    val state = when {
                        i == userCurrentDailyDay -> {
                            if (isOpened) DailyRewardState.OPEN
                            else DailyRewardState.RECEIVED
                        }

                        userCurrentDailyDay > i -> DailyRewardState.RECEIVED

                        else -> DailyRewardState.LOCKED
                    }

                    // Pairs each day number with its "dayN" identifier and the state computed
                    // above.
                    val reward = when (i) {
                        1 -> DailyReward("day1", i, state)
                        2 -> DailyReward("day2", i, state)
                        3 -> DailyReward("day3", i, state)
                        4 -> DailyReward("day4", i, state)
                        5 -> DailyReward("day5", i, state)
                        6 -> DailyReward("day6", i, state)
                        7 -> DailyReward("day7", i, state)
                        else -> DailyReward("day1", i, state)
                    }

                    add(reward)
                }
            }

            // Replaces the loading state with the list plus both flags, so the UI can tell a reset
            // streak from the feature being off.
            _contentFlow.value = Result.success(
                DailyRewardsUI(
                    isStreakReset,
                    rewards,
                    streakResetEnabled,
                )
            )
        }
    }

    /**
     * Overwrites the current dialog state with the given state and counter, wrapped as a success.
     */
    fun updateCoinRewardDialogState(state: RewardConfig.RewardCoinsDialogState, watchAdCounter: Int) {
        viewModelScope.safeLaunch(ioDispatcher) {
            _coinDialogState.value = Result.success(
                CoinRewardDialogUI(
                    state,
                    watchAdCounter
                )
            )
        }
    }

    /**
     * The order matters: record the day, pick a clock, store the time, rebuild the list, then
     * credit coins, refresh the balance and log.
     */
    fun claimDailyReward(day: Int) {
        viewModelScope.safeLaunch(ioDispatcher) {
            // Written before fetchData runs below, so the rebuilt list can reflect this claim.
            rewardsConfig.setDailyRewardsLastDay(day)

            val streakResetEnabled =
                dailyRewardsStreakResetEnabledConfigProvider.provideConfig().enabled

            // With the streak off the time comes from the server clock; with the streak on it
            // comes from server time in the user's time zone, as the comment inside this branch
            // requires.
            val currentTime = if (!streakResetEnabled) {
                //Important!!! Do not touch this code for
                //the daily reward we need the server time instead of user time zone
                //but only when the streak is off, for the streak we need to use
                //the user time!
                getCurrentWorldTimeUseCase.timeDateSource.provideServerTime()
            } else {
                getCurrentServerTimeWithUserTimeZoneUseCase()
            }

            // Stores the time as its toString() text. apply() makes the value visible to later
            // reads at once and writes it to disk in the background.
            rewardsConfig.sharedPref.edit()
                .putString(
                    "key_last_daily_reward_date",
                    currentTime.toString()
                )
                .apply()
            // fetchData launches its own coroutine and returns at once. Its balance push can
            // therefore read the coins before incrementCoins below has run.
            fetchData()

            // The same amount is credited here and reported to analytics below, so the two always
            // agree.
            val coinsToClaim = useCase.provideRewardByDay(day)
            profileManager.incrementCoins(coinsToClaim)

            //Analytics
            val timestamp = currentTime.toKotlinLocalDateTime()
                .toInstant(TimeZone.currentSystemDefault())
                .toEpochMilliseconds()
            // The timestamp reads the stored local date-time in the device's current default time
            // zone and turns it into epoch milliseconds. It is saved together with the claimed day
            // and a feature tag.
            mpProfileManager.savePartial(
                mapOf("day" to day, "date" to timestamp, "firebase_feature_name" to "save_claim_daily_reward")
            )

            // Pushed again after incrementCoins so observers see the credited total, even if
            // fetchData's earlier push showed the old one.
            balanceFlowHolder.updateBalance(CoinBalance(configSharedPref.getCoins()))
            // Logs the claim as a DAILY reward, with the coin amount and the day number as text.
            mpPurchaseAnalytics.logRewardClaimed(
                id = "daily_check_in",
                rewardType = MPRewardType.DAILY,
                amount = coinsToClaim,
                value = day.toString()
            )
        }
    }

    /**
     * Returns quietly when the sections call yields no value. Only BANNER_TOP sections with a
     * non-null banner list are used, and each such section emits its own list; the replay keeps
     * only the last.
     */
    fun fetchBannerSlides() {
        viewModelScope.safeLaunch(ioDispatcher) {
            val data = fetchMainScreenSectionsUseCase().getOrNull() ?: return@safeLaunch
            data.forEach { wrapper ->
                val section = wrapper.section
                if (section != null && section.sectionType == "BANNER_TOP") {
                    val sectionBanners = section.banners
                    if (sectionBanners != null) {
                        val banners = mutableListOf<BannerBookV2ViewModel_>()
                        sectionBanners.forEachIndexed { index, slide ->
                            val book = slide.book
                            if (book != null) {
                                val slideModel = BannerBookV2ViewModel_().apply {
                                    // The index counts every banner in the section, including
                                    // those skipped for having no book, so ids can skip numbers
                                    // but stay unique within one section.
                                    id("reward_slide$index")
                                    image(slide.cover)
                                    // A missing genre or name is shown as an empty string.
                                    bannerInfo(book.toFirstGenre() ?: "")
                                    bannerTitle(book.name ?: "")
                                    callback(View.OnClickListener {
                                        // Open book details (preview)
                                        viewModelScope.launch {
                                            val screen = bookPreviewScreenProvider.provideScreen(
                                                mapOf(
                                                    "place" to "daily_reward_screen",
                                                    "book" to book,
                                                    "section" to section.section
                                                )
                                            )
                                            // Because navigationFlow has no replay, a tap made
                                            // while nothing is collecting does not navigate.
                                            _navigationFlow.emit(
                                                Result.success(Pair(screen.fragmentId, screen.params.toBundle()))
                                            )
                                        }
                                    })
                                }
                                banners.add(slideModel)
                            }
                        }
                        _bannerSlides.emit(banners)
                    }
                }
            }
        }
    }

    /**
     * Looks up the coin amount for the given day and emits it as a success, replayed to late
     * collectors.
     */
    fun fetchCoins(day: Int) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val resultCoins = useCase.provideRewardByDay(day)
            _coins.emit(Result.success(resultCoins))
        }
    }

    /**
     * Puts the day's coin amount into the logged message text.
     */
    fun logDailyRewardMessageShown(day: Int) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val res = useCase.provideRewardByDay(day)
            infoMessageAnalytics.logMessageShown(
                "daily_check_in",
                "You earned $res coins",
                "reward",
                null,
                "Collect"
            )
        }
    }

    /**
     * Trims the navigation arguments before logging the screen as displayed.
     */
    fun openScreenDailyRewards(args: Bundle) = screensAnalytics.logScreenDisplayed(args.trimNavArgsBundle(), "sc_daily_reward")

    /**
     * Logs the close with an empty Bundle, so no arguments are attached.
     */
    fun closeScreenDailyRewards() = screensAnalytics.logScreenClosed(Bundle(), "sc_daily_reward")

    /**
     * Uses the first OPEN day in the list. When no day is OPEN, for example after today's claim,
     * it reports 0 and skips the amount lookup.
     */
    fun logFreeOfferShown(list: List<DailyReward>) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val dailyReward = list.find { it.state == DailyRewardState.OPEN }

            val value = if (dailyReward == null) {
                0
            } else {
                useCase.provideRewardByDay(dailyReward.day)
            }

            mpPurchaseAnalytics.logFreeOfferShown(
                value,
                "Daily Rewards",
                "daily_check_in",
                "Daily Check-In"
            )
        }
    }

    /**
     * The claim dialog receives the day under the "day" key.
     */
    fun openClaimCoinsDialog(day: Int) {
        viewModelScope.safeLaunch(ioDispatcher) {
            _navigationFlow.emit(
                Result.success(
                    Pair(R.id.claimDailyRewardDialogFragment, bundleOf("day" to day))
                )
            )
        }
    }

    /**
     * Waits 500 ms before emitting. If viewModelScope is cancelled during the wait, the dialog is
     * never requested.
     */
    fun openLostStreakDialog() {
        viewModelScope.safeLaunch(ioDispatcher) {
            delay(500)
            _navigationFlow.emit(
                Result.success(
                    Pair(R.id.lostStreakDailyRewardDialogFragment, bundleOf())
                )
            )
        }
    }
}
