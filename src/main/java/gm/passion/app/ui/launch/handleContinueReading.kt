package gm.passion.app.ui.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Prefetches the "Reading Now" book during app launch.
 */
fun LaunchViewModel.handleContinueReading() {
    // Fire-and-forget prefetch; it is cancelled if the view model clears.
    viewModelScope.launch {
        fetchContinueReadingBookUseCase()
    }
}
