/*
 * Extends PaywallViewModel, built from the application, and exposes the screen logger and message
 * analytics that the dialog calls during its view lifecycle; Hilt supplies every constructor
 * argument.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

import android.app.Application
import android.content.Context

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.PaywallViewModel

@HiltViewModel
class LostDailyRewardStreakDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val navListLoggerManager: NavListLoggerManager,
    screensAnalytics: ScreensAnalytics,
    val messageAnalytics: MPInfoMessageAnalytics,
) : PaywallViewModel(context.applicationContext as Application)
