/*
 * Forwards every viewModel.errFlow item to sendErrorMessage through collector id 0, but only while
 * the view lifecycle is STARTED.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun BookPreviewFragmentV2.collectErrorMessagesWhileStarted(
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle starts a new collection each time the view reaches STARTED and cancels
        // it on STOPPED.
        viewModel.errFlow.collect(BookPreviewFragmentV2SectionsAndErrorsCollector(this@collectErrorMessagesWhileStarted, 0))
    }
}
