/*
 * Starts threeSubTimerUseCase's timer inside the view model's coroutine scope and returns
 * immediately.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.startThreeSubTimerIfNeeded() {
    viewModelScope.launch {
        threeSubTimerUseCase.startTimer()
    }
}
