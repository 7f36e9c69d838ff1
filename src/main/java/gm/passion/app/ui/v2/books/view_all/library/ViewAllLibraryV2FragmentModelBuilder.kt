/*
 * Turns a list of OpenedBook into Epoxy models for the section grid; the fragment's
 * EpoxyRecyclerView calls it each time new content arrives. cardType selects between two card
 * layouts. Every card sends taps and menu actions back through the fragment's view model or its
 * shareBook. The two branches differ in span size, in whether reading progress is shown, and in
 * how removal is carried out.
 */
package gm.passion.app.ui.v2.books.view_all.library

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gm.passion.app.R
import gm.passion.app.models.OpenedBook
import gm.passion.app.ui.v2.books.view_all.views.viewAllLibraryProgressSection
import gm.passion.app.ui.v2.books.view_all.views.viewAllLibrarySection

// cardType 0 builds plain book cards, any other value builds cards with reading progress
class ViewAllLibraryV2FragmentModelBuilder(
    private val fragment: ViewAllLibraryV2Fragment,
    private val books: List<OpenedBook>,
    private val cardType: Int = 1
) : EpoxyRecyclerView.ModelBuilderCallback {
    /**
     * Each book adds exactly one model, in list order, so the grid order matches the list.
     */
    override fun buildModels(controller: EpoxyController) {
        when (cardType) {
            0 -> {
                // Plain cards take one of the grid's two columns, giving two books per row.
                books.forEachIndexed { index, book ->
                    controller.viewAllLibrarySection {
                        // Including the index keeps ids unique when the same bookId appears twice.
                        // For example, index 3 and bookId "b7" give "book_3_b7".
                        id("book_${index}_${book.bookId}")
                        bookName(book.book?.name)
                        image(book.book?.coverUrl)
                        callback {
                            // Both a tap and the download menu item open the book, passing the
                            // section type along with it.
                            fragment.viewModel.openBookClicked(book, fragment.args.sectionType)
                        }
                        // Returning true marks every menu click as handled, including item ids
                        // that match no branch below.
                        menuCallback { menuItem ->
                            when (menuItem.itemId) {
                                R.id.btn_download -> fragment.viewModel.openBookClicked(
                                    book,
                                    fragment.args.sectionType
                                )
                                // Removes immediately, with no confirmation, unlike the progress
                                // cards.
                                R.id.btn_remove -> fragment.viewModel.deleteBookFromReadLater(
                                    book.bookId
                                )
                                R.id.btn_share -> fragment.shareBook(book.bookId)
                            }
                            true
                        }
                        spanSizeOverride { _, _, _ ->
                            1
                        }
                    }
                }
            }
            else -> {
                // Progress cards span both columns, so each book gets its own row.
                books.forEachIndexed { index, book ->
                    controller.viewAllLibraryProgressSection {
                        // Same index-plus-bookId scheme as the plain cards, so ids stay unique
                        // even for repeated books.
                        id("book_${index}_${book.bookId}")
                        bookName(book.book?.name)
                        image(book.book?.coverUrl)
                        progress(book.progress)
                        // A book counts as finished only at exactly 100. At 99 it shows progress
                        // without the finished flag, and values above 100 are also not finished.
                        finished(book.progress == 100)
                        callback {
                            fragment.viewModel.openBookClicked(book, fragment.args.sectionType)
                        }
                        menuCallback { menuItem ->
                            when (menuItem.itemId) {
                                R.id.btn_download -> fragment.viewModel.openBookClicked(
                                    book,
                                    fragment.args.sectionType
                                )
                                R.id.btn_remove -> {
                                    // Removal here first asks for confirmation: deleteStory runs
                                    // only on OK, and Cancel just closes the dialog. The dialog
                                    // uses the fragment's context and resources, so it needs the
                                    // fragment to be attached when the menu item is clicked.
                                    val bookId = book.bookId
                                    MaterialAlertDialogBuilder(
                                        fragment.requireContext(),
                                        R.style.secondary_dialog
                                    )
                                        .setMessage(fragment.resources.getString(R.string.notification_delete_book_from_library))
                                        .setPositiveButton(R.string.action_ok) { dialog, _ ->
                                            fragment.viewModel.deleteStory(bookId)
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }
                                R.id.btn_share -> fragment.shareBook(book.bookId)
                            }
                            true
                        }
                        spanSizeOverride { _, _, _ ->
                            2
                        }
                    }
                }
            }
        }
    }
}
