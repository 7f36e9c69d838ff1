/*
 * Waits four seconds in the calling coroutine, then starts the view model's dialog-start handling
 * in viewModelScope on its IO dispatcher.
 */
package gm.passion.app.ui.main

import gm.passion.app.util.extensions.safeLaunch
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay

class DialogStartDelay(private val activity: MainWrapperActivity) {
    suspend operator fun invoke() {
        delay(4000)
        activity.viewModel.apply {
            viewModelScope.safeLaunch(ioDispatcher) {
                handleDialogStart()
            }
        }
    }
}
