/*
 * Forwards each error from the view model's errFlow to sendErrorMessage. Collection runs only
 * while the view is at least STARTED and begins again on each restart.
 */
package gm.passion.app.ui.read

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ReadChapterFragment.repeatErrorsCollection(
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.errFlow.collect {
            sendErrorMessage(it)
        }
    }
}
