/*
 * Brackets an animation with a ViewPager2 fake drag: the drag begins when the animation starts and
 * ends when it finishes, and fakeDragBy calls from the update listener move the pager only in
 * between.
 */
package gm.passion.app.util.extensions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class ViewPager2FakeDragListener(
    val pager: ViewPager2,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }
}
