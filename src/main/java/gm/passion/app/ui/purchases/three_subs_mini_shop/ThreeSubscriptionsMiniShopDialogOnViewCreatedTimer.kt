/*
 * Writes the wrapper's preformatted time into the last-chance timer text.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.models.ThreeSubTimerTimeWrapper

fun ThreeSubscriptionsMiniShopDialog.updateLastChanceTimer(
    time: ThreeSubTimerTimeWrapper) =
    binding.tvLastChanceTimer.setText(time.formattedTime)
