/*
 * Sets the line limit and layout height for the description (id 0) or the title (any other id)
 * from measurements held by the view model.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.ViewGroupStyleApplier
import gm.passion.app.R
import gm.passion.app.ui.v2.books.book_preview.views.BpDescriptionViewStyleApplier
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewStyleApplier

class BookPreviewStyler(
    private val model: BookPreviewV2ViewModel,
    private val id: Int
) {
    fun buildStyle(builder: ViewGroupStyleApplier.BaseStyleBuilder<*, *>) {
        when {
            id == 0 -> {
                // This cast expects a description builder whenever id is 0; any other builder type
                // throws ClassCastException.
                val styleBuilder = builder as BpDescriptionViewStyleApplier.StyleBuilder
                // Once expanded, the limit becomes Int.MAX_VALUE and the height is the measured
                // bookSummaryHeight.
                if (model.readMoreClicked.value == true) {
                    styleBuilder.disableMaxLines(Int.MAX_VALUE)
                    styleBuilder.layoutHeight(model.bookSummaryHeight)
                }
                else if (model.bookSummaryLines > 5) {
                    styleBuilder.disableMaxLines(5)
                    styleBuilder.layoutHeightDp(model.context.resources.getInteger(R.integer.bp_description_five_line))
                } else {
                    styleBuilder.disableMaxLines(5)
                    styleBuilder.layoutHeight(model.bookSummaryHeight)
                }
            }
            else -> {
                val styleBuilder = builder as BpTitleViewStyleApplier.StyleBuilder
                // One and two lines get their own dp heights; 0 and 3 or more fall to the
                // three-line height.
                when (model.bookTitleCalculatedLines) {
                    1 -> styleBuilder.layoutHeightDp(model.context.resources.getInteger(R.integer.bp_title_one_line))
                    2 -> styleBuilder.layoutHeightDp(model.context.resources.getInteger(R.integer.bp_title_two_line))
                    else -> styleBuilder.layoutHeightDp(model.context.resources.getInteger(R.integer.bp_title_three_line))
                }
            }
        }
    }
}
