/*
 * Runs the recommended-books use case in the view model scope without using any result here.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainViewModel.prefetchUserRecommendations() {
    viewModelScope.launch {
        getRecommendedBooksUseCase()
    }
}
