/*
 * Keeps a row of dot views in step with a looping pager. The constructor stores the container and
 * pager, and rejects a pager with no adapter. onPageSelected maps the pager position to a dot
 * index and marks only that child as selected.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.asksira.loopingviewpager.LoopingViewPager
import gm.passion.app.R

class LoopingPageIndicator : ViewPager.OnPageChangeListener {

    @JvmField
    val mContext: Context
    @JvmField
    val mContainer: LinearLayout?
    @JvmField
    val mViewPager: ViewPager
    @JvmField
    var mPageCount = 0
    @JvmField
    val mDrawable: Int
    @JvmField
    var mInitialPage: Int = 0
    @JvmField
    var mSize: Int = 0
    @JvmField
    var mSpacing: Int = 0


    constructor(context: Context, containerView: LinearLayout, viewPager: LoopingViewPager) {
        mContext = context
        mContainer = containerView
        mDrawable = R.drawable.dot_indicator
        if (viewPager.adapter == null) {
            throw IllegalArgumentException("ViewPager does not have an adapter set on it.")
        }

        this.mViewPager = viewPager
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        var position = position
        // Shift back one page, then wrap. With mPageCount 3, position 4 gives 3 % 3 = 0, the first
        // dot. Position 0 gives -1, which matches no child, so no dot is selected.
        position -= 1
        val currentItem = position % mPageCount

        if (mContainer != null) {
            val children = mContainer!!.childCount
            for (i in 0 until children) {
                mContainer!!.getChildAt(i).isSelected = i == currentItem
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
