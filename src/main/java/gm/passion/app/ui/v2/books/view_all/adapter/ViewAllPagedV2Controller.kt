/*
 * Maps each paged Book to a half-width grid card whose click passes that book to the listener
 * given at construction, and maps empty slots to blank placeholder models.
 */
package gm.passion.app.ui.v2.books.view_all.adapter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import gm.passion.app.models.Book
import gm.passion.app.models.toFirstGenre
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.ui.v2.views.EmptySpaceViewModel_

@StabilityInferred(parameters = 0)
class ViewAllPagedV2Controller(
  var context: Context,
  private val onClickListener: Function1<@ParameterName(name = "book") Book, Unit>
) : PagingDataEpoxyController<Book>() {

  override fun buildItemModel(currentPosition: Int, item: Book?): EpoxyModel<*> {
    // A non-null item becomes a card whose span is half the grid by integer division, e.g. 4 total
    // spans gives 2 and 3 gives 1.
    return item?.let { book ->
      ViewAllGenreSectionViewModel_().apply {
            // The id joins position and bookId, so the same book shown at two positions still gets
            // distinct ids.
            id("book_${currentPosition}_${book.bookId}")
          .bookName(book.name)
          .image(book.coverUrl)
          .readCount(book.views)
          .genre(book.toFirstGenre())
          .callback{
            onClickListener.invoke(book)
          }
          .spanSizeOverride { totalSpanCount, _, _ ->
            totalSpanCount / 2 // Each item takes half of the row.
          }
      }
    } ?: run {
      // A null item, such as a slot not yet loaded, returns from the function with an empty-space
      // model keyed by position alone.
      return EmptySpaceViewModel_().apply {
        id(currentPosition)
      }
    }
  }

}
