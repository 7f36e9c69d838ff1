package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import gm.passion.app.R
import io.sentry.Stack

class SectionHeaderV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // root holds the inflated layout, logger holds the header text view
    val binding: Stack

    init {
        // The layout is inflated with attachToRoot false and then added explicitly. Its root must
        // stay a LinearLayout, or the cast below throws.
        val view = LayoutInflater.from(context).inflate(2131558849, this, false)
        addView(view)
        val headerText = ViewBindings.findChildViewById<TextView>(view, 2131363537)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363537))
        binding = Stack(view as LinearLayout, headerText, 9)

        // Index 0 is the first SectionHeaderV2View attribute. If XML does not set it, getString
        // returns null and the header starts empty.
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SectionHeaderV2View, 0, 0).apply {
                try {
                    (binding.logger as TextView).text = getString(0)
                } finally {
                    // This runs in finally so the TypedArray is recycled even if setting the text
                    // throws.
                    recycle()
                }
            }
    }

    fun setHeaderText(text: CharSequence?) {
        (binding.logger as TextView).text = text
    }
}
