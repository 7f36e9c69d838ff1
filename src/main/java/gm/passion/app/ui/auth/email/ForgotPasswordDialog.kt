package gm.passion.app.ui.auth.email

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import gm.passion.app.databinding.DialogForgotPasswordBinding

/**
 * Dialog whose window is made transparent and full-width, showing the address a reset was sent to
 * and closing on tap.
 */
class ForgotPasswordDialog : DialogFragment() {

    private val args by navArgs<ForgotPasswordDialogArgs>()
    private var _binding: DialogForgotPasswordBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), 2132083753)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558523, container, false)
        // The first required child that is missing is reported by its id
        var missingId = 2131362069
        val first = ViewBindings.findChildViewById<TextView>(view, 2131362069)
        if (first != null) {
            missingId = 2131363453
            val second = ViewBindings.findChildViewById<TextView>(view, 2131363453)
            if (second != null) {
                missingId = 2131363454
                val third = ViewBindings.findChildViewById<TextView>(view, 2131363454)
                if (third != null) {
                    // The root is cast to FrameLayout, so a layout with another root type throws
                    // ClassCastException here instead of reporting a missing id.
                    val binding = DialogForgotPasswordBinding(view as FrameLayout, first, second, third)
                    _binding = binding
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the three children is absent; the message carries the resource
        // name of the first one missing.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelability and window sizing apply only when a dialog window exists; otherwise the
        // whole block is skipped.
        dialog?.window?.let {
            isCancelable = true
            // Transparent background lets the layout draw its own shape; width fills the screen
            // while height follows the content.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        _binding!!.tvMessage.text = String.format(getString(2132018426), args.email)

        _binding!!.tvOk.setOnClickListener { findNavController().navigateUp() }
    }


}
