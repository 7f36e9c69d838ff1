package gm.passion.app.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ItemDecoration class for setting margins on each side of an item in a list.
 *
 * @param leftMargin The left margin of each item.
 * @param rightMargin The right margin of each item.
 */
class MarginItemDecoration(
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
    private val removeLastBottomMargin: Boolean = false,
    private val removeLastRightMargin: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets a top margin. Later items are spaced only by bottom margins, so
        // gaps between items are not doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topMargin
        }
        outRect.left = leftMargin
        outRect.right = rightMargin
        outRect.bottom = bottomMargin
        if (removeLastBottomMargin) {
            // This throws if the RecyclerView has no adapter. When the flag is set, the last item
            // loses its bottom margin.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.bottom = 0
            }
        }
        if (removeLastRightMargin) {
            // When this flag is set, the last item also loses its right margin, for example at the
            // end of a horizontal list.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.right = 0
            }
        }
    }
}
