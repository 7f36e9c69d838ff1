/*
 * Publishes daily-reward and coin-balance state as read-only StateFlows of Result, both seeded
 * with Result.initial(). Two companion helpers act on an instance. One logs a daily_reward event.
 * The other copies the balance and limit from configSharedPref into the coin-balance flow as a
 * success.
 */
package gm.passion.app.ui.rewards.daily

import af.AppNoDisplayViewModel
import android.app.Application
import android.content.Context
import de.ConfigSharedPref
import de.RewardsSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.DailyReward
import i6.uv1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import md.AnalyticsTracker
import nd.ScreensAnalytics
import uh.RewardsRepository

class DailyRewardViewModel(
    context: Context,
    private val configSharedPref: ConfigSharedPref,
    private val rewardsConfig: RewardsSharedPref,
    private val analyticsBundle: uv1,
    private val profileManager: ProfileManager,
    private val rewardService: RewardsRepository,
    val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics,
) : AppNoDisplayViewModel(context.applicationContext as Application) {

    companion object {
        @JvmStatic
        fun DailyRewardViewModel.trackDailyReward(day: Int, configId: String) {
            (analyticsBundle.a as AnalyticsTracker).logEvent(
                "daily_reward",
                mapOf(
                    "config_id" to configId,
                    "day" to day,
                    "coin" to 33
                )
            )
        }

        @JvmStatic
        fun DailyRewardViewModel.publishCoinBalance() {
            val coinBalance = CoinBalance(
                configSharedPref.coinBalance(),
                configSharedPref.coinLimit()
            )
            // Replaces the flow's value, so collectors see both settings as they were read during
            // this call. Calling the helper again re-reads them.
            mutableCoinBalance.value = Result.success(coinBalance)
        }
    }

    private val mutableRewards = MutableStateFlow<Result<List<DailyReward>>>(Result.initial())
    val rewards: StateFlow<Result<List<DailyReward>>> = mutableRewards

    private val mutableCoinBalance = MutableStateFlow<Result<CoinBalance>>(Result.initial())
    val coinBalance: StateFlow<Result<CoinBalance>> = mutableCoinBalance
}
