/*
 * Collects error states into collector id 1, which shows failure modals, with no lifecycle gating.
 */
package gm.passion.app.ui.v2.books.book_preview

internal suspend fun BookPreviewFragmentV2.collectErrorStates(
) {
    viewModel.errorsFlowUseCase.errorsState.collect(BookPreviewFragmentV2SectionsAndErrorsCollector(this@collectErrorStates, 1))
}
