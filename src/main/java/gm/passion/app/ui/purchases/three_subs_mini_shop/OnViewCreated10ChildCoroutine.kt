/*
 * Collects the view model's timer flow and forwards each emission whose timestamp is zero or more
 * to the dialog's last-chance timer.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

internal class OnViewCreated10ChildCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        dialog.viewModel.threeSubTimerUseCase.timerTime.collect {
            // Negative timestamps are dropped, so the timer view keeps whatever value it last
            // showed.
            if (it.timeStamp >= 0) {
                dialog.updateLastChanceTimer(it)
            }
        }
    }
}
