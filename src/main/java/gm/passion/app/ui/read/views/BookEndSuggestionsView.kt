/*
 * Holds the end-of-book suggestions section: a writer's note area, a books header, a carousel, a
 * click callback and the current palette. updatePalette stores the palette, which the carousel's
 * card models read for their theme, and it recolours the texts and the note background. The view
 * fields start as null and are only reached through safe calls, so views that were never assigned
 * are skipped.
 */
package gm.passion.app.ui.read.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import gm.passion.app.R
import gm.passion.app.models.ReaderTheme
import gm.passion.app.models.ThemePalette
import gm.passion.app.ui.v2.views.CustomSnappingCarousel

class BookEndSuggestionsView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
  private var tvWritersNoteHeader: TextView? = null
  private var writersNoteContainer: LinearLayout? = null

  var tvWritersNoteBook: TextView? = null

  var carousel: CustomSnappingCarousel? = null

  private var tvBooksHeaderTitle: TextView? = null

  var bookCallback: BookEndSuggestionsCallback? = null
  var palette: ThemePalette? = null

  /**
   * Call this before the carousel models are built so the cards pick up the new theme. LIGHT and
   * YELLOW share the basic note background, and DARK uses the evening one.
   */
  fun updatePalette(palette: ThemePalette) {
    this.palette = palette
    tvWritersNoteHeader?.setTextColor(palette.mainTextColor)
    tvWritersNoteBook?.setTextColor(palette.mainTextColor)
    tvBooksHeaderTitle?.setTextColor(palette.mainTextColor)
    when(palette.theme) {
      ReaderTheme.LIGHT -> {
        writersNoteContainer?.setBackgroundResource(R.drawable.notes_basic)
      }

      ReaderTheme.DARK -> {
        writersNoteContainer?.setBackgroundResource(R.drawable.notes_evening)
      }

      ReaderTheme.YELLOW -> {
        writersNoteContainer?.setBackgroundResource(R.drawable.notes_basic)
      }

      // A palette with no theme changes only the text colours and leaves the previous note
      // background in place.
      null -> {}
    }
  }


}
