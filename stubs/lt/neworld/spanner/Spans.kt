// Stand-in for Spanner's span factories (lt.neworld:spanner), which no registry here serves: a
// click span that hands the tap to a view click listener.
package lt.neworld.spanner

import android.text.style.ClickableSpan
import android.view.View

object Spans {
    @JvmStatic
    fun click(listener: View.OnClickListener): SpanBuilder = SpanBuilder {
        object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }
    }
}
