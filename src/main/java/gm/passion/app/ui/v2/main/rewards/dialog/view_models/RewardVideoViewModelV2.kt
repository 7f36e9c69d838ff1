/*
 * Holds the state of a daily video reward dialog: a state flow of Result values that starts as
 * loading and later carries a DailyVideoReward. It also holds the preferences, IO dispatcher, coin
 * config provider and analytics objects that the fetchData and logFreeOfferShown extensions read
 * from.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.models.DailyVideoReward
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class RewardVideoViewModelV2(
    context: Context,
    analytics: BillingAnalytics,
    val rewardsSharedPref: RewardsConfigSharedPref,
    val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
    val videoRewardsCoinsAmountConfigProvider: VideoRewardsCoinsAmountConfigProvider,
    val infoMessageAnalytics: MPInfoMessageAnalytics
) :
    PaywallViewModel(context.applicationContext as Application) {

    /**
     * Starts as loading, so collectors see loading until fetchData publishes a success. It is
     * public so the extension functions can write to it.
     */
    val _contentFlow = MutableStateFlow<Result<DailyVideoReward>>(Result.loading())
    /**
     * Returns the same MutableStateFlow instance, not a read-only view.
     */
    val contentState get() = _contentFlow
}
