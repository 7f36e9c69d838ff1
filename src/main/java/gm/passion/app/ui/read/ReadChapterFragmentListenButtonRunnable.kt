/*
 * When run, makes the given MaterialButton visible and changes nothing else.
 */
package gm.passion.app.ui.read

import android.view.View
import com.google.android.material.button.MaterialButton

class ReadChapterFragmentListenButtonRunnable (val view: MaterialButton) : Runnable{
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
