/*
 * Runs updateCustomerIoStateUserPropertiesUseCase inside the view model's coroutine scope and
 * returns immediately.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.updateCustomerIoUserStateProperties() {
    viewModelScope.launch {
        updateCustomerIoStateUserPropertiesUseCase()
    }
}
