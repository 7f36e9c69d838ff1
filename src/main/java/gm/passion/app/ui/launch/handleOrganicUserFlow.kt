/*
 * Fires the organic state update in viewModelScope without waiting for it.
 */
package gm.passion.app.ui.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun LaunchViewModel.handleOrganicUserFlow() {
    viewModelScope.launch {
        updateOrganicStateUseCase()
    }
}
