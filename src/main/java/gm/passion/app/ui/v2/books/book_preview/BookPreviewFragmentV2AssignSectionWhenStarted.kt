/*
 * Waits until the view lifecycle is at least STARTED, then copies args.section into
 * viewModel.section.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.withStarted

internal suspend fun BookPreviewFragmentV2.assignSectionWhenStarted(
) {
    viewLifecycleOwner.withStarted {
        viewModel.section = args.section
    }
}
