/*
 * Backs the unlock benefits screen. It hands BaseAndroidViewModel the application context taken
 * from context, keeps the analytics and logger as public properties, and exposes a paywall command
 * for observers.
 */
package gm.passion.app.ui.read.unlock

import android.app.Application
import android.content.Context
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher

class UnlockOverlayBenefitsViewModel(
  context: Context,
  ioDispatcher: CoroutineDispatcher,
  val screensAnalytics: ScreensAnalytics,
  subscriptionUseCase: SubscriptionUseCase,
  val navListLoggerManager: NavListLoggerManager,
) :
  BaseAndroidViewModel(context.applicationContext as Application) {
  /**
   * Emits a Unit with no payload, only to signal that the paywall should be shown.
   */
  val displayPaywallCommand = SingleLiveEvent<Unit>()
}
