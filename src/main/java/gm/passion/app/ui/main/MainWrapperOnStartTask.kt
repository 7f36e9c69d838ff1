package gm.passion.app.ui.main

import gm.passion.app.util.extensions.safeLaunch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay

/**
 * Launch task in onStart.
 */
internal class MainWrapperOnStartTask(private val activity: MainWrapperActivity) {

    /**
     * This is the execution entry point.
     */
    suspend fun execute() {
        /**
         * Wait 1.5s before the pending "Purchase completed" dialog is handled here,
         * unless the listener has already opened it.
         */
        delay(1500L)

        // The flag is read only after the delay. If the listener opens the dialog within those
        // 1.5s, this path skips it and the dialog is not shown twice.
        if (!activity.isTransactionCompleteDialogOpenedFromListener) {
            activity.viewModel.viewModelScope.safeLaunch {
                activity.viewModel.handlePendingTransactionCompleteModal()
            }
        }
    }
}
