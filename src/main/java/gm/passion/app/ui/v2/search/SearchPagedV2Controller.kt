/*
 * Maps each paged Book to a grid row model: a loaded book becomes a card with name, cover, read
 * count and first genre, and a not-yet-loaded slot becomes an empty spacer keyed by its position.
 * Tapping a card passes its Book to the given listener.
 */
package gm.passion.app.ui.v2.search

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import gm.passion.app.models.Book
import gm.passion.app.models.toFirstGenre
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.views.EmptySpaceViewModel_

class SearchPagedV2Controller(
    context: Context,
    private val onClickListener: (Book) -> Unit,
) : PagingDataEpoxyController<Book>() {

    var context: Context = context

    override fun buildItemModel(currentPosition: Int, item: Book?): EpoxyModel<*> {
        return if (item == null)
            EmptySpaceViewModel_()
                .id(currentPosition)
        else ViewAllGenreSectionViewModel_()
            .id("book_${currentPosition}_${item.bookId}")
            .bookName(item.name)
            .image(item.coverUrl)
            .readCount(item.views)
            .genre(item.toFirstGenre())
            .callback { _ ->
                onClickListener(item)
            }
            // Each item takes half of the row
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
    }
}
