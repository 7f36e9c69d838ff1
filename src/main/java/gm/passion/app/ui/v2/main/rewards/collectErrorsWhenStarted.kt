/*
 * Forwards view model error states to handleError while the view is started.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RewardsFragment.collectErrorsWhenStarted() {
	// Collection cancels below STARTED and restarts when the view returns to STARTED.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		viewModel.errorsFlowUseCase.errorsState.collect { errState ->
			handleError(errState)
		}
	}
}
