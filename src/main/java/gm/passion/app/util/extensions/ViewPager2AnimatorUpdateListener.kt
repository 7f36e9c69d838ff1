/*
 * Turns each frame of an integer ValueAnimator into a ViewPager2 fake drag by the change since the
 * previous frame, with the shared IntRef holding the last value seen.
 */
package gm.passion.app.util.extensions

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class ViewPager2AnimatorUpdateListener(
    val pager: ViewPager2,
    val previousValue: Ref.IntRef,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Frames whose animated value is not an Int are ignored.
        val currentValue = animator.animatedValue as? Int ?: return
        // The delta is negated: values 0 then 40 drag the pager by -40 pixels.
        pager.fakeDragBy(-(currentValue - previousValue.element).toFloat())
        previousValue.element = currentValue
    }
}
