/*
 * When run, sets a FrameLayout's visibility for the state that classId picks; only 5, 7 and 8 hide
 * it, 4 also makes it fully transparent, and every other value shows it.
 */
package gm.passion.app.ui.read

import android.view.View
import android.widget.FrameLayout

class ReadChapterFragmentLikeButtonRunnable (val view:FrameLayout, val classId: Int) : Runnable{
    override fun run() {
        when (classId) {
            0, 1, 2, 3 -> view.visibility = View.VISIBLE
            4 -> {
                view.visibility = View.VISIBLE
                view.alpha = 0f
            }
            5 -> view.visibility = View.GONE
            6 -> view.visibility = View.VISIBLE
            7, 8 -> view.visibility = View.GONE
            9 -> view.visibility = View.VISIBLE
            else -> view.visibility = View.VISIBLE
        }
    }
}
