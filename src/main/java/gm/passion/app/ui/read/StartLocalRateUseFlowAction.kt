/*
 * Checks eligibility for the rate-us flow, and if it is eligible, sets the UI visibility flow to
 * true, waits, emits navigation to the rate screen with empty arguments, then resets visibility.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf

import gm.passion.app.data.Result

import kotlinx.coroutines.delay

internal class StartLocalRateUseFlowAction(
    private val model: ReadChapterViewModel
) {
    suspend operator fun invoke() {
        val show = model.isEligibleToShowNewRateUsFlowUseCase()
        if (show) {
            model._uiVisibilityFlow.value = Result.success(true)
            // Waits 350 ms so the visibility change can take effect before navigating.
            delay(350)
            model._navDirectionsFlow.emit(
                Result.success(gm.passion.app.R.id.to_rateFragment to bundleOf())
            )
            model._uiVisibilityFlow.value = Result.success(false)
        }
    }
}
