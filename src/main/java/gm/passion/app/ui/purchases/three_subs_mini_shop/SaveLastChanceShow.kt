/*
 * Starts the three-subscription timer. If no start time is saved yet, it first stores the current
 * time as the start date, so later calls keep the first date.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import java.time.LocalDateTime

internal suspend fun ThreeSubscriptionMiniShopViewModel.saveLastChanceShow() {
    if (billingConfigPref.getLastChanceTimerStartTime() == null) {
        val date = LocalDateTime.now()
        billingConfigPref.sharedPref.edit()
            .putString("key_last_chance_timer_start_date", date.toString())
            .apply()

        threeSubTimerUseCase.startTimer()
    } else {
        threeSubTimerUseCase.startTimer()
    }
}
