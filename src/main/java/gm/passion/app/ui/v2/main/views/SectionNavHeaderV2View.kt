/*
 * Clickable section header that inflates its layout into itself and keeps the layout's root
 * LinearLayout and its title view. setHeaderText shows the text, and setCallback routes clicks on
 * the root to the given listener.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import gm.passion.app.R
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class SectionNavHeaderV2View constructor(
    context: Context
) : LinearLayout(context) {
    private val root: LinearLayout
    private val headerTitle: MaterialTextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_section_nav_header_v2, this, false)
        addView(view)
        headerTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvHeaderTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHeaderTitle))
        // The cast fails at construction if the layout's root is not a LinearLayout.
        root = view as LinearLayout
    }

    fun setHeaderText(text: CharSequence?) {
        headerTitle.text = text
    }

    fun setCallback(listener: OnClickListener?) {
        // The wrapper is installed even for a null listener, in which case clicks do nothing. The
        // listener receives the inner root view, not this view.
        root.setDebouncingOnClickListener { listener?.onClick(it) }
    }
}
