/*
 * Builds one Epoxy model per recommended book, showing its cover and marking the item at the
 * fragment's selectedIndex. A click stores its index in the fragment and asks the controller for a
 * new build, so the old and the new selection are restyled together.
 */
package gm.passion.app.ui.v2.onboarding.first_chapter_rec

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.paris.styles.ResourceStyle
import gm.passion.app.R
import gm.passion.app.models.BookWrapperWithChapter
import gm.passion.app.ui.v2.onboarding.views.FirstChapterRecBookSuggestionViewModel_
import gm.passion.app.ui.v2.onboarding.views.FirstChapterRecBookSuggestionViewStyleApplier.StyleBuilder

/**
 * The recommended books of the first chapter page; each item must be a BookWrapperWithChapter,
 * or a ClassCastException is thrown.
 */
class FirstChapterRecBooksModelCallback(
  private val fragment: FirstChapterRecV2Fragment,
  private val list: List<*>,
) :
  EpoxyRecyclerView.ModelBuilderCallback {

  override fun buildModels(controller: EpoxyController) {
    list.forEachIndexed { index, c ->
      val chapter = c as BookWrapperWithChapter
      FirstChapterRecBookSuggestionViewModel_().apply {
        // Ids come from the position, so each build gives the item in the same place the same id.
        id("next_book_rec_$index")
        image(chapter.bookWithChapter.book.coverUrl)
        selectedIndex(fragment.selectedIndex == index)
        callback(View.OnClickListener {
          fragment.selectedIndex = index
          controller.requestModelBuild()
        })
        // The selected item gets the default style plus the VeryHighElevation resource style;
        // every other item gets only the default style.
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
