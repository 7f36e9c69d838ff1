/*
 * Scroll listener for the library list that only passes each scroll event to the base class.
 */
package gm.passion.app.ui.v2.main.library

import androidx.recyclerview.widget.RecyclerView

public class LibraryV2FragmentScrollListener internal constructor(private val fragment:
        LibraryV2Fragment) : RecyclerView.OnScrollListener() {
    /**
     * dx and dy are the horizontal and vertical scroll amounts in pixels.
     */
    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
