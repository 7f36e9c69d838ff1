/*
 * Sends every alert the view model emits to a collector bound to this fragment.
 */
package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.collectAlerts() {
        viewModel.alertFlow.collect(BookPreviewFragmentV2AlertCollector(fragment=this))
    }
