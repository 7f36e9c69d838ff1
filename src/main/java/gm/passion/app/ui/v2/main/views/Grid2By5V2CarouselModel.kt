/*
 * Carousel laid out as a horizontally scrolling staggered grid of five rows, with nested scrolling
 * turned off.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel

class Grid2By5V2CarouselModel @JvmOverloads constructor(context: Context) : Carousel(context) {
    var manager: StaggeredGridLayoutManager

    init {
        // Keeps this horizontal grid from taking part in a parent's nested scrolling.
        isNestedScrollingEnabled = false
        // Span count 5 with HORIZONTAL orientation gives five rows, which createLayoutManager
        // returns.
        manager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return manager
    }

}
