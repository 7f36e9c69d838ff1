/*
 * Compound view that inflates the action-button layout into itself once in init and binds it, then
 * lets callers set the button's text and a click callback that runs through a debouncing listener.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewActionButtonBinding
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class ActionButtonView : LinearLayout {

    val binding: ViewActionButtonBinding

    fun setButtonText(value: CharSequence?) {
        binding.btnAction.text = value
    }

    fun setCallback(value: View.OnClickListener?) {
        // A null callback still installs the debouncing listener, so taps then do nothing.
        binding.btnAction.setDebouncingOnClickListener { value?.onClick(it) }
    }

    constructor(context: Context) :
        super(context, null, 0)


    init {
        val parentView = LayoutInflater.from(context).inflate(
            R.layout.view_action_button, this, false
        )

        // The layout is inflated with attachToRoot false, so it is added here by hand before
        // binding.
        addView(parentView)

        binding = ViewActionButtonBinding.bind(parentView)
    }
}
