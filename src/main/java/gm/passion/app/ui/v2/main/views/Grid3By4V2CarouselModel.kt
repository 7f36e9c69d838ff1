/*
 * An Epoxy carousel that lays its items out in a horizontal staggered grid of three spans, hands
 * that manager back from createLayoutManager and turns nested scrolling off when created.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel

class Grid3By4V2CarouselModel(
    context: Context
) : Carousel(context) {

    var manager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)

    init {
        isNestedScrollingEnabled = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return manager
    }
}
