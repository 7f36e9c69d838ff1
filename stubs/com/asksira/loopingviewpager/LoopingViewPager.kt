// Stands in for LoopingViewPager (com.asksira.loopingviewpager), which no registry here serves: a
// ViewPager that, with a looping LoopingPagerAdapter, starts on the first real page, jumps from
// the copies at either end back to the real page they show, and turns to the next page on its own
// every few seconds while auto-scroll is not paused.
package com.asksira.loopingviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollPaused = false
    private val autoScroll = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) setCurrentItem((currentItem + 1) % count, true)
            autoScrollHandler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                val looping = adapter as? LoopingPagerAdapter<*> ?: return
                if (state != SCROLL_STATE_IDLE || !looping.isLooping) return
                // The copies at either end stand for the real page at the other end.
                when (currentItem) {
                    0 -> setCurrentItem(looping.count - 2, false)
                    looping.count - 1 -> setCurrentItem(1, false)
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if ((adapter as? LoopingPagerAdapter<*>)?.isLooping == true) setCurrentItem(1, false)
        restartAutoScroll()
    }

    fun pauseAutoScroll() {
        autoScrollPaused = true
        autoScrollHandler.removeCallbacks(autoScroll)
    }

    fun resumeAutoScroll() {
        autoScrollPaused = false
        restartAutoScroll()
    }

    private fun restartAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScroll)
        if (!autoScrollPaused && isAttachedToWindow) autoScrollHandler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 3_000L
    }
}
