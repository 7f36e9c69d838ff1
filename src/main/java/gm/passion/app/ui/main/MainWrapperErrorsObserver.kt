package gm.passion.app.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Subscribe to error events from [ErrorsFlowUseCase].
 */
internal class MainWrapperErrorsObserver(private val activity: MainWrapperActivity) {

    /**
     * Get flow of error states from viewModel and collect them when possible.
     */
    suspend fun observe() {
        // Collection runs from CREATED, so emissions are still received while the activity is
        // stopped. The collector's launchWhenStarted holds their UI work until the activity is
        // started again.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {

            val flow =
                activity.viewModel.errorsFlowUseCase.errorsState


            flow.collect(MainWrapperCollector(activity, UI_SHOP_ERROR_MESSAGES_ID))
        }
    }
}
