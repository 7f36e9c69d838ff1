/*
 * Fills the info view's how-to lines from the selected info pack id. These are a fixed first coin
 * count, the view model's weekly subscription income, and a text combining a multiplier with a
 * second coin count.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.widget.TextView
import gm.passion.app.R

internal class SetupInfoHowToTextsCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        // Only week.sub.15 and week.sub.9 are matched here, so week.sub or any other id gives 300.
        dialog.binding.infoView.setFirstHowToCoins(
            when(dialog.viewModel.selectedInfoPackId) {
                "week.sub.15" -> 1000
                "week.sub.9" -> 600
                else -> 300
            }
        )

        dialog.binding.infoView.setSecondHowToCoins(dialog.viewModel.getWeekSubIncome())
        // Inside run the view model is the receiver, so selectedInfoPackId and the multiplier use
        // case resolve on it.
        dialog.viewModel.run {
            val infoView = dialog.binding.infoView
            // This is a separate table from the first line: week.sub.15 gives 1050 here but 1000
            // above, and unknown ids give 140.
            val coins = when(dialog.viewModel.selectedInfoPackId) {
                "week.sub" -> 300
                "week.sub.9" -> 600
                "week.sub.15" -> 1050
                else -> 140
            }
            val multiplier = getThreeSubMultiplierUseCase(selectedInfoPackId)
            // Third how-to line: multiplier and coin amount formatted into the info text
            (infoView.binding.btUserId as TextView).text =
                infoView.resources.getString(R.string.three_sub_how_to_coins, multiplier, coins)
        }
    }
}
