/*
 * Builds Epoxy book-card models for a carousel, and instanceId picks the model type and the click
 * target. Each list entry becomes one model, added to the controller in list order.
 */
package gm.passion.app.ui.read.views

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import gm.passion.app.models.Book
import gm.passion.app.models.InAppTheme
import gm.passion.app.models.toInAppTheme
import gm.passion.app.ui.v2.main.rewards.RewardsFragment
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_

/**
 * instanceId decides what any and the list items must be: 0 is a BookEndSuggestionsView with
 * Books, 1 a RewardsFragment with Books (the first chapter page's books are built by
 * FirstChapterRecBooksModelCallback). A mismatch throws ClassCastException.
 */
class BookEndSuggestionsModelCallback(
  private val list: List<*>,
  private val any: Any,
  private val instanceId: Int,
) :
  EpoxyRecyclerView.ModelBuilderCallback {

  override fun buildModels(controller: EpoxyController) {
    // Any instanceId other than 0 or 1 adds no models.
    when (instanceId) {
      0 -> {
        val view = any as BookEndSuggestionsView
        list.forEachIndexed { index, c ->
          val book = c as Book
          FixedBookViewModel_().apply {
            // The id uses only the position, so the third book gets book_2 whatever its content.
            id("book_$index")
            headerSubText(book.name)
            image(book.coverUrl)
            // Falls back to InAppTheme.DARK when the view has no palette or the palette has no
            // theme.
            theme(view.palette?.theme?.toInAppTheme() ?: InAppTheme.DARK)
            callback(View.OnClickListener {
              // bookCallback is read when the card is clicked, not when it is built, so a callback
              // set later still gets the click.
              view.bookCallback?.onBookClicked(book)
            })
          }.addTo(controller)
        }
      }

      1 -> {
        val fragment = any as RewardsFragment
        list.forEachIndexed { index, it ->
          val book = it as Book
          MediumBookV2ViewModel_().apply {
            // Adding bookId keeps ids apart for different books in the same slot, e.g. index 0
            // with bookId 42 gives book_0_42.
            id("book_${index}_${book.bookId}")
            bookName(book.name)
            image(book.coverUrl)
            callback(View.OnClickListener {
              fragment.suggestionBookCallback?.onSuggestedBookClicked(book)
            })
          }.addTo(controller)
        }
      }
    }
  }
}
