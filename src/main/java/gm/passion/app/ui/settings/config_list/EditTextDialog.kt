/*
 * Shows a full-width dialog with a transparent background, where one config value is edited and
 * saved back into a list row. The adapter creates it, sets preview to the row's current text and
 * callback to the row's view, item and holder, then shows it. Both fields must be set before the
 * view is created, since onViewCreated reads preview only once. On save, the text goes into the
 * row's TextView, then into the item's config, then to the holder's save listener, and the dialog
 * closes.
 */
package gm.passion.app.ui.settings.config_list

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.databinding.DialogEditConfigBinding
import com.google.android.material.button.MaterialButton

import gm.passion.app.ui.settings.config_list.adapter.EditConfigCallback

class EditTextDialog : DialogFragment() {
    /**
     * Set only after every required child view is found, so reading binding before that throws.
     */
    private var _binding: DialogEditConfigBinding? = null
    private val binding get() = _binding!!

    var callback: EditConfigCallback? = null
    var preview: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as its lifecycle owner, so the back handler is removed
        // when the dialog fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissAllowingStateLoss()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ForgotPasswordDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_edit_config, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.etConfig
        val etConfig = ViewBindings.findChildViewById<EditText>(view, id)
        if (etConfig != null) {
            id = R.id.ivConfigBack
            val back = ViewBindings.findChildViewById<ImageView>(view, id)
            if (back != null) {
                id = R.id.llConfigEdit
                val layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (layout != null) {
                    id = R.id.btConfigSave
                    val save = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (save != null) {
                        id = R.id.tvConfigTitle
                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                        if (title != null) {
                            _binding = DialogEditConfigBinding.bind(view)
                            return binding.root
                        }
                    }
                }
            }
        }
        // id holds the last id looked up, so the message names the first view not found, in the
        // order etConfig, ivConfigBack, llConfigEdit, btConfigSave, tvConfigTitle.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isCancelable is set only when the dialog has a window; it stops back presses and outside
        // touches from cancelling the dialog.
        dialog?.window?.let { window ->
            isCancelable = false
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Only a first back press (repeatCount 0) dismisses the dialog, and repeats from a held
        // key are ignored; returning false leaves the event unconsumed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 -> {
                    dismiss()
                    false
                }
                else -> false
            }
        }

        binding.btConfigSave.setOnClickListener {
            // Blank or whitespace-only input is ignored, and the dialog stays open.
            if (binding.etConfig.text.toString().isBlank()) return@setOnClickListener

            // With no callback set, the click does nothing and the dialog stays open.
            callback?.let {
                it.etConfig.text = binding.etConfig.text.toString()
                // The item's config is read back from the row's TextView, so it matches what the
                // row now shows.
                it.obj.config = it.etConfig.text.toString()
                it.holder.onSaveListener.invoke(it.obj)
                dismissAllowingStateLoss()
            }
        }

        binding.ivConfigBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        preview?.let { preview ->
            binding.etConfig.setText(preview)
            // Puts the cursor after the last character; for example, preview "abc" gives selection
            // 3.
            binding.etConfig.setSelection(preview.length)
        }
    }

}
