/*
 * Reacts to view-tree scroll changes for one of two fragment types, chosen by classId. On the
 * reading screen any scroll hides a visible toolbar and menu. On the book preview it passes the
 * first fully visible list position to the toolbar handler.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import gm.passion.app.ui.base.AnalyticFragment
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2

class ReadChapterFragmentScrollChangedListener (val fragment: AnalyticFragment, val classId: Int) : ViewTreeObserver.OnScrollChangedListener  {
    override fun onScrollChanged() {
        when (classId) {
            0 -> {
                // If classId doesn't match the fragment's real type, this cast throws
                // ClassCastException.
                val readFragment = fragment as ReadChapterFragment
                if (readFragment.toolbarAndMenuVisible) {
                    readFragment.hideInterface()
                }
                readFragment.binding.scrollView.scrollY
            }
            else -> {
                val previewFragment = fragment as BookPreviewFragmentV2
                try {

                    val manager =
                        previewFragment.binding.bookPreviewRecyclerView.layoutManager as LinearLayoutManager

                    var position = manager.findFirstCompletelyVisibleItemPosition()

                    previewFragment.handleToolBarState(position)
                } catch (e: NullPointerException) {
                    e(e)
                }
            }
        }
    }

}
