package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.R

internal class OnViewCreated10ChildCoroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        dialog.viewModel.threeSubTimerUseCase.timerTime.collect {
            // Negative timer values are skipped, so the last shown time stays on screen.
            if (it >= 0) {
                dialog.binding.tvTimerMinutes.text = "${it}${dialog.requireContext().getString(R.string.three_sub_shop_page_time_left_suffix)}"
            }
        }
    }
}
