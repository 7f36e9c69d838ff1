/*
 * Stops the threeSubs timer by cancelling and clearing the shared timer, then hides the
 * last-chance button. If the bundle carries a three_sub_id, the view model is then asked on its IO
 * dispatcher to navigate to subscription onboarding if needed.
 */
package gm.passion.app.ui.main

import gm.passion.app.util.extensions.safeLaunch
import android.os.Bundle

import androidx.lifecycle.viewModelScope


class ThreeSubsCleanup(private val activity: MainWrapperActivity, private val bundle: Bundle) {
    operator fun invoke() {
        val threeSubsTimerService =
            activity.viewModel.threeSubTimerUseCase.threeSubsTimerService
        threeSubsTimerService.timer?.cancel()
        threeSubsTimerService.timer = null
        activity.hideLastChanceBtn()
        bundle.getString("three_sub_id")?.let { subscriptionId ->
            activity.viewModel.apply {
                viewModelScope.safeLaunch(ioDispatcher) {
                    navigateToSubOnboardingIfNeeded(subscriptionId)
                }
            }
        }
    }
}
