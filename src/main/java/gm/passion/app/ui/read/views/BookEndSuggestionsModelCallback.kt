package gm.passion.app.ui.read.views

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.paris.styles.ResourceStyle
import gm.passion.app.R
import gm.passion.app.models.Book
import gm.passion.app.models.BookWrapperWithChapter
import gm.passion.app.models.InAppTheme
import gm.passion.app.models.toInAppTheme
import gm.passion.app.ui.v2.main.rewards.RewardsFragment
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2Fragment
import gm.passion.app.ui.v2.onboarding.views.FirstChapterRecBookSuggestionViewModel_
import gm.passion.app.ui.v2.onboarding.views.FirstChapterRecBookSuggestionViewStyleApplier.StyleBuilder

/**
 * instanceId decides what any and the list items must be: 0 is a BookEndSuggestionsView with
 * Books, 1 a RewardsFragment with Books, and anything else a FirstChapterRecV2Fragment with
 * BookWrapperWithChapter items. A mismatch throws ClassCastException.
 */
class BookEndSuggestionsModelCallback(
  private val list: List<*>,
  private val any: Any,
  private val instanceId: Int,
) :
  EpoxyRecyclerView.ModelBuilderCallback {
  /**
   * Fixes instanceId at 2, so this fragment always takes the else branch.
   */
  constructor(
    fragment: FirstChapterRecV2Fragment,
    list: List<*>,
  ) : this(list, fragment, 2)


  override fun buildModels(controller: EpoxyController) {
    when (instanceId) {
      0 -> {
        val view = any as BookEndSuggestionsView
        list.forEachIndexed { index, c ->
          val book = c as Book
          FixedBookViewModel_().apply {
            id("book_$index")
            headerSubText(book.name)
            image(book.coverUrl)
            // Falls back to DARK when the view has no palette or its theme is null.
            theme(view.palette?.theme?.toInAppTheme() ?: InAppTheme.DARK)
            callback(View.OnClickListener {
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
            id("book_$index${book.bookId}")
            bookName(book.name)
            image(book.coverUrl)
            callback(View.OnClickListener {
              fragment.suggestionBookCallback?.onSuggestedBookClicked(book)
            })
          }.addTo(controller)
        }
      }

      else -> {
        val fragment = any as FirstChapterRecV2Fragment
        list.forEachIndexed { index, c ->
          val chapter = c as BookWrapperWithChapter
          FirstChapterRecBookSuggestionViewModel_().apply {
            id("next_book_rec_$index")
            image(chapter.bookWithChapter.book.coverUrl)
            // The selection is read at build time, so a change shows only after a rebuild.
            selectedIndex(fragment.selectedIndex == index)
            callback(View.OnClickListener {
              // Stores the tapped index, then rebuilds so the highlight and elevation move to that
              // item.
              fragment.selectedIndex = index
              controller.requestModelBuild()
            })
            // Only the selected item gets VeryHighElevation on top of the default style.
            if (index == fragment.selectedIndex) {
              style(StyleBuilder().apply {
                addDefault()
                add(ResourceStyle(R.style.VeryHighElevation))
              }.build())
            } else {
              style(StyleBuilder().apply {
                addDefault()
                addDefault()
              }.build())
            }
          }.addTo(controller)
        }

      }
    }
  }
}
