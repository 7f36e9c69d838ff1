/*
 * Exposes reading-reward state as a read-only StateFlow of Result seeded with Result.initial(). A
 * companion helper logs a balance_refill event for reading rewards.
 */
package gm.passion.app.ui.rewards.reading

import af.AppNoDisplayViewModel
import android.app.Application
import android.content.Context
import de.ConfigSharedPref
import de.RewardsSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.RewardReadingState
import i6.uv1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import md.AnalyticsTracker
import nd.ScreensAnalytics
import uh.OfferRepository

/**
 * configSharedPref and screensAnalytics lack val, so they are constructor parameters only and are
 * not stored.
 */
class ReadingRewardViewModel(
    context: Context,
    configSharedPref: ConfigSharedPref,
    private val rewardsSharedPref: RewardsSharedPref,
    private val analyticsBundle: uv1,
    private val profileManager: ProfileManager,
    private val readingRepository: OfferRepository,
    screensAnalytics: ScreensAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : AppNoDisplayViewModel(context.applicationContext as Application) {

    companion object {
        /**
         * This is an extension on the view model inside the companion, so it can read the private
         * analyticsBundle. The coin_balance entry is read when the event is logged, so it reflects
         * the balance at that moment, while amount stays fixed.
         */
        @JvmStatic
        fun ReadingRewardViewModel.trackReadingRefill() {
            (analyticsBundle.a as AnalyticsTracker).logEvent(
                "balance_refill",
                mapOf(
                    "amount" to 15,
                    "unit" to "coin",
                    "type" to "reading_rewards",
                    "coin_balance" to (analyticsBundle.b as ConfigSharedPref).coinBalance()
                )
            )
        }
    }

    private val mutableState = MutableStateFlow<Result<RewardReadingState>>(Result.initial())
    val state: StateFlow<Result<RewardReadingState>> = mutableState
}
