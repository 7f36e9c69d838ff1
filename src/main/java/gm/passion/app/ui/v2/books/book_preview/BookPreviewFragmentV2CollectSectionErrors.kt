/*
 * Passes section errors to the shared collector built with id 2.
 */
package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.collectSectionErrors() {
        viewModel.fetchBookPreviewSections.sectionsErrorFlow.collect(BookPreviewFragmentV2SectionsAndErrorsCollector(this, 2))
    }
