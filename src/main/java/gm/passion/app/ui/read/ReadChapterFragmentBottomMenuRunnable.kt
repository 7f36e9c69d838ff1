/*
 * When run, puts a LinearLayout into the state that classId picks: shown, shown but fully
 * transparent, shifted down by its own height, or gone.
 */
package gm.passion.app.ui.read

import android.view.View
import android.widget.LinearLayout

class ReadChapterFragmentBottomMenuRunnable (val view:LinearLayout, val classId: Int) : Runnable{
    override fun run() {
        when (classId) {
            0 -> view.visibility = View.VISIBLE
            1 -> {
                view.visibility = View.VISIBLE
                view.alpha = 0f
            }
            2 -> view.translationY = view.height.toFloat()
            else -> view.visibility = View.GONE
        }
    }
}
