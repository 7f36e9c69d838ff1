/*
 * Emits a navigation request to the crosspromo discount screen, but only when the web funnel
 * sub-benefits use case reports eligibility.
 */
package gm.passion.app.ui.read

import gm.passion.app.data.Result
import kotlinx.coroutines.delay

internal suspend fun ReadChapterViewModel.checkIfEligibleForCrosspromo() {
    val isEligibleForCrosspromo = webFunnelSubBenefitsScreenUseCase.invoke()
    if (isEligibleForCrosspromo) {
        delay(10)
        val directions = ReadChapterFragmentDirections.actionReadChapterFragmentToCrosspromoDiscountFragment()
        // The destination is sent as a successful Result pairing its action id with its arguments.
        _navDirectionsFlow.emit(
            Result.success(directions.actionId to directions.arguments)
        )
    }
}
