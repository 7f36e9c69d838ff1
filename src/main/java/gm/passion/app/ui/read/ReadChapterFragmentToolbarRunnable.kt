/*
 * When run, shows or hides a ConstraintLayout according to classId. With 1 it shifts the layout up
 * by its own height, so a 56 px layout gets translationY -56.
 */
package gm.passion.app.ui.read

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ReadChapterFragmentToolbarRunnable (val view:ConstraintLayout, val classId: Int) : Runnable{
    override fun run() {
        when (classId) {
            0 -> view.visibility = View.VISIBLE
            1 -> view.translationY = 0f - view.height
            else -> view.visibility = View.GONE
        }
    }
}
