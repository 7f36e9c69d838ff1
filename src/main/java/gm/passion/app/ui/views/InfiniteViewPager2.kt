/*
 * Wraps a ViewPager2 inflated from a layout and exposes a currentItem that is shifted one position
 * from the pager's own index. The viewPager2 and internalRecyclerView properties are resolved
 * lazily, after init has inflated the layout. internalRecyclerView is the pager's first child if
 * that child is a RecyclerView, and null otherwise.
 */
package gm.passion.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import gm.passion.app.R

@StabilityInferred(parameters = 0)
class InfiniteViewPager2(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

    var currentItem: Int
        get() {
            // For example, pager index 4 reads as 3, while pager index 0 reads as -3.
            return if (viewPager2.currentItem == 0) -3
            else if (viewPager2.currentItem == -1) 0
            else viewPager2.currentItem.minus(1)
        }

        set(value) {
            // The value is passed to the pager with the one-step offset the getter removes.
            if (value == 0) {
                viewPager2.setCurrentItem(value.plus(1))
                return
            }
            viewPager2.setCurrentItem(value.plus(1))
        }

    val viewPager2 by lazy {findViewById<ViewPager2>(R.id.viewPager)}

    private val internalRecyclerView: RecyclerView? by lazy {
        viewPager2.getChildAt(0) as? RecyclerView
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_infinit_view_pager2, this, true)
    }
}
