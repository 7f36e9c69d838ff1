/*
 * Emits how many hours the timer is cut by, 8 minus the config's totalHours (for example, 6 gives
 * 2).
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding

internal suspend fun ThreeSubscriptionsOnboardingViewModel.fetchReduceTimerTime() {
    val config = timerConfigProvider.provideConfig()
    val originalHours = 8
    val reducedTimeValue = originalHours - config.totalHours
    _reduceTimerTimeConfig.emit(reducedTimeValue)
}
