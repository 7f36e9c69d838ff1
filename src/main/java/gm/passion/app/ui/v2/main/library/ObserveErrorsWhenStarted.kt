/*
 * Forwards each errFlow error to sendErrorMessage, collecting only while the view lifecycle is at
 * least STARTED.
 */
package gm.passion.app.ui.v2.main.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LibraryV2Fragment.observeErrorsWhenStarted() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.fetchLibraryV2SectionsUseCase.errFlow.collect {
            sendErrorMessage(it)
        }
    }
}
