// Stands in for LoopingViewPager's adapter (com.asksira.loopingviewpager), which no registry here
// serves: a PagerAdapter over a list that, when infinite, adds a copy of the last item before the
// first and of the first after the last, so LoopingViewPager can wrap around from either end.
package com.asksira.loopingviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class LoopingPagerAdapter<T>(
    val itemList: List<T>,
    val isInfinite: Boolean,
) : PagerAdapter() {

    /** The page that shows [item]. */
    protected abstract fun createPage(container: ViewGroup, item: T): View

    val isLooping: Boolean get() = isInfinite && itemList.size > 1

    override fun getCount(): Int = if (isLooping) itemList.size + 2 else itemList.size

    /** The list index that pager position [position] shows. */
    fun listPosition(position: Int): Int =
        if (isLooping) (position - 1 + itemList.size) % itemList.size else position

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = createPage(container, itemList[listPosition(position)])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page
}
