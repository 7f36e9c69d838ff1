/*
 * Passes the application context to PaywallViewModel and keeps the screen analytics, navigation
 * logger and info-message analytics as internal properties; it has no body, and the billing
 * analytics and dispatcher parameters are accepted but not stored.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.PaywallViewModel

import kotlinx.coroutines.CoroutineDispatcher

class RewardVideoAdFailedViewModelV2(
    context: Context,
    analytics: BillingAnalytics,
    ioDispatcher: CoroutineDispatcher,
    internal val screensAnalytics: ScreensAnalytics,
    internal val navListLoggerManager: NavListLoggerManager,
    internal val infoMessageAnalytics: MPInfoMessageAnalytics,
) : PaywallViewModel(context.applicationContext as Application)
