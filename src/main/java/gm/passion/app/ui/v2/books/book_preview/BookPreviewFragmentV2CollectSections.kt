/*
 * Passes emitted sections to the shared collector built with id 3.
 */
package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.collectSections() {
        viewModel.fetchBookPreviewSections.sectionsFlow.collect(BookPreviewFragmentV2SectionsAndErrorsCollector(this, 3))
    }
