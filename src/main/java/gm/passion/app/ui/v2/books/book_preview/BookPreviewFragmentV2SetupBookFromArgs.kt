/*
 * Passes args.book and this fragment to viewModel.setupBook.
 */
package gm.passion.app.ui.v2.books.book_preview

internal suspend fun BookPreviewFragmentV2.setupBookFromArgs(
) {
    viewModel.setupBook(args.book, this)
}
