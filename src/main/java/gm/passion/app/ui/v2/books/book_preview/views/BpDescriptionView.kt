/*
 * Shows a book description with a "read more" button whose visibility, line limit and click action
 * are set from outside. The constructor inflates the description layout and binds the button and
 * text view. It also sets up the layout root's LayoutTransition so that size changes animate. The
 * companion's defaultStyle gives a 155 dp height and full width, and stores Int.MAX_VALUE under
 * the disableMaxLines attribute.
 */
package gm.passion.app.ui.v2.books.book_preview.views


import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutHeightDp
import com.airbnb.paris.extensions.layoutWidth
import com.airbnb.paris.styles.Style

import gm.passion.app.R

import gm.passion.app.util.extensions.setDebouncingOnClickListener

class BpDescriptionView(ctx: Context) :
    LinearLayout(ctx, null, 0) {

    private val btReadMore: TextView
    private val tvDescription: AppCompatTextView

    // настройка автоматического рендеринга LayoutTransition
    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_bp_description, this, false)
        addView(view)
        btReadMore = ViewBindings.findChildViewById<TextView>(view, R.id.btReadMore)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btReadMore))
        // The root must be a LinearLayout, or this cast throws ClassCastException. Its
        // LayoutTransition is the one configured below.
        val group = view as LinearLayout
        tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDescription))
        with(group) {
            // CHANGING animates the group's bounds when tvDescription grows or shrinks, for
            // example after maxLines is raised. DISAPPEARING is turned off, so hidden or removed
            // children vanish without animation. The 350 ms duration applies to every transition
            // type.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
            layoutTransition.setDuration(350)
        }
    }

    fun setText(text: String?) {
        tvDescription.text = text
    }

    /**
     * Sets visibility of "show more" button
     */
    fun setReadMoreEnabled(enabled: Boolean?) {
        // Null leaves the button as it is. True shows it, and false hides it as GONE, so it takes
        // no space.
        enabled?.let { e -> btReadMore.isVisible = e }
    }

    /**
     * Sets maximum lines for description to expand
     */
    fun setDisableMaxLines(position: Int?) {
        // Null keeps the current limit. For example, 3 clips the text to three lines, while
        // Int.MAX_VALUE shows the whole text.
        position?.let { p -> tvDescription.maxLines = p }
    }

    /**
     * Sets callback for "show more" button
     */
    fun setCallback(onClickListener: View.OnClickListener?) {
        // The listener receives this BpDescriptionView, not the button, as the clicked view. With
        // a null listener, taps still pass through the debouncing handler but do nothing.
        btReadMore.setDebouncingOnClickListener { onClickListener?.onClick(this) }
    }

    companion object {
        @SuppressLint("RestrictedApi")
        @JvmField
        val defaultStyle: Style = ExtendableStyleBuilder<View>().let { builder ->
            builder.layoutHeightDp(155)
            builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)

            // Puts Int.MAX_VALUE under the attribute index read from the BpDescriptionV2
            // styleable, so this style carries a no-limit value for disableMaxLines.
            builder.builder.put(R.styleable.BpDescriptionV2[R.styleable.BpDescriptionV2_disableMaxLines], Int.MAX_VALUE)
            builder.build()
        }
    }
}
