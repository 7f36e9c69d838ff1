/*
 * Adapts a Kotlin lambda into a View.OnClickListener and passes each clicked view straight to it.
 */
package gm.passion.app.ui.read

import android.view.View

class ReadChapterFragmentClickListener (val function: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
