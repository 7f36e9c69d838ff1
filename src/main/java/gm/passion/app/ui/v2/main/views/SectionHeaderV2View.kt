/*
 * Custom header row that inflates its own layout into itself and keeps a reference to the single
 * text view. The text is filled first from the header-text XML attribute and afterwards through
 * setHeaderText, which the Epoxy model in this package calls on every bind.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import gm.passion.app.R

class SectionHeaderV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val headerText: TextView

    init {
        // The layout is inflated with attachToRoot false and then added explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.view_section_header_v2, this, false)
        addView(view)
        // A missing id in the layout fails at construction, with the resource name in the message.
        headerText = ViewBindings.findChildViewById<TextView>(view, R.id.tvHeaderText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHeaderText))

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SectionHeaderV2View, 0, 0).apply {
                try {
                    // Index 0 is the first attribute in the styleable array. When that attribute
                    // is absent, as when the view is built in code with null attrs, getString
                    // returns null and the text is cleared.
                    headerText.text = getString(0)
                } finally {
                    // Recycling in finally returns the TypedArray even if setting the text throws.
                    recycle()
                }
            }
    }

    fun setHeaderText(text: CharSequence?) {
        headerText.text = text
    }
}
