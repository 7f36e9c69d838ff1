/*
 * Publishes eight hours minus the configured totalHours, so a config of 3 gives 5.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal suspend fun ThreeSubscriptionMiniShopViewModel.fetchReduceTimerTime() {
    val totalHours = 8
    val reduceTimes = timerConfigProvider.provideConfig().totalHours

    _reduceTimerTimeConfig.value = (totalHours - reduceTimes)
}
