/*
 * Selectable onboarding language row that inflates its own layout, keeps its icon, text and
 * container children, and switches their look between selected and unselected states.
 */
package gm.passion.app.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gm.passion.app.R

class LanguageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Nullable because findViewById returns null for a missing id; every use goes through ?. so a
     * missing child is skipped silently.
     */
    val iconView: ImageView?
    val textView: TextView?
    val container: LinearLayout?

    init {
        // Must run before the lookups below, which only find children this call attaches.
        View.inflate(getContext(), R.layout.view_language, this)

        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.textView)
        container = findViewById(R.id.container)
    }

    fun setLanguageText(text: String?) {
        textView?.text = text
    }

    fun setToggled(toggled: Boolean) {
        if (toggled) {
            iconView?.visibility = View.VISIBLE
            container?.background = ContextCompat.getDrawable(
                context, R.drawable.bg_language_selected
            )
            textView?.setTextColor(ContextCompat.getColor(context, R.color.language_selected_text))
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text doesn't shift when
            // toggled.
            iconView?.visibility = View.INVISIBLE
            container?.background = ContextCompat.getDrawable(
                context, R.drawable.bg_language_unselected
            )
            textView?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.rewards_subscription_header_text
                )
            )
        }
    }

    fun setViewCallback(listener: View.OnClickListener?) {
        // Clicks register on the inner container rather than this view; null clears the listener.
        container?.setOnClickListener(listener)
    }
}
