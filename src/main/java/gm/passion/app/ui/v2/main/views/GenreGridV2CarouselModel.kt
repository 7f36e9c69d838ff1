/*
 * Carousel that replaces Epoxy's default layout manager with a two-row staggered grid scrolling
 * horizontally.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel

class GenreGridV2CarouselModel @JvmOverloads constructor(context: Context) : Carousel(context) {
    /**
     * For a horizontal StaggeredGridLayoutManager, the span count of 2 means two rows. The
     * property is a var, but createLayoutManager returns whatever instance it holds.
     */
    var manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return manager
    }
}
