/*
 * A header bar that inflates its own layout, sets the title, optional icon, divider and action
 * button once from XML attributes, then lets callers change them at runtime through setters. The
 * binding is created by a property initializer. Kotlin runs initializers in declaration order, so
 * the binding exists before the init block reads it. Click callbacks are wrapped in a debouncing
 * listener on the icon and the action button.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import gm.passion.app.R
import gm.passion.app.databinding.ViewHeaderCollapsedBinding
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.visible

@StabilityInferred(parameters = 0)
class ViewHeaderCollapsedView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    val binding = inflateBinding(context)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ViewHeaderCollapsedView,
            0, 0
        )
        try {
            binding.tvTitle.text = typedArray.getString(R.styleable.ViewHeaderCollapsedView_text)

            // The icon is shown only when the attribute gives a drawable; otherwise the icon keeps
            // the visibility set in the layout.
            typedArray.getDrawable(R.styleable.ViewHeaderCollapsedView_icon)?.let {
                binding.ivIcon.apply {
                    setImageDrawable(it)
                    visible()
                }
            }

            // A hidden divider uses GONE and takes no space, while a hidden action button below
            // uses INVISIBLE and keeps its space in the layout.
            binding.divider.visibility =
                if (typedArray.getBoolean(R.styleable.ViewHeaderCollapsedView_divider_visible, false)) View.VISIBLE
                else View.GONE

            binding.btnAction.visibility =
                if (typedArray.getBoolean(R.styleable.ViewHeaderCollapsedView_btn_action_visible, false)) View.VISIBLE
                else View.INVISIBLE

            binding.btnAction.text = typedArray.getString(R.styleable.ViewHeaderCollapsedView_btn_action_text)

        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads above throws.
            typedArray.recycle()
        }
    }

    private fun inflateBinding(context: Context): ViewHeaderCollapsedBinding {
        // With attachToRoot false, the inflated root is added by hand as this FrameLayout's child,
        // and the binding is built from that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_header_collapsed, this, false)
        addView(view)
        return ViewHeaderCollapsedBinding.bind(view)
    }

    fun setText(text: CharSequence?) {
        binding.tvTitle.text = text
    }

    /**
     * A null value counts as false, so the button becomes INVISIBLE.
     */
    fun setBtnActionVisibility(visible: Boolean?) {
        binding.btnAction.visibility =
            if (visible == true) View.VISIBLE
            else View.INVISIBLE
    }

    fun setBtnActionText(text: String?) {
        binding.btnAction.text = text
    }

    fun setBtnActionActive(active: Boolean?) {
        binding.btnAction.isEnabled = active == true
    }

    /**
     * A null callback still installs a listener, so clicks are handled and do nothing.
     */
    fun setBtnActionCallback(callback: OnClickListener?) {
        binding.btnAction.setDebouncingOnClickListener {
            callback?.onClick(it)
        }
    }

    fun setNavButtonCallback(callback: OnClickListener?) {
        binding.ivIcon.setDebouncingOnClickListener {
            callback?.onClick(it)
        }
    }

    fun setIcon(@DrawableRes icon: Int?) {
        binding.ivIcon.apply {
            if (icon != null) {
                setImageDrawable(ContextCompat.getDrawable(this@ViewHeaderCollapsedView.context, icon))
                visibility = View.VISIBLE
            } else {
                // A null icon only hides the view; the previous drawable stays set.
                visibility = View.INVISIBLE
            }
        }
    }

    fun setIconEnabled(isEnabled: Boolean?) {
        // A null value leaves the icon enabled.
        binding.ivIcon.isEnabled = isEnabled ?: true
    }
}
