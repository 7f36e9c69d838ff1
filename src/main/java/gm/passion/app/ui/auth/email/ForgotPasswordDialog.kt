/*
 * Shows a confirmation dialog telling the user that a password email was sent to the address
 * passed in its navigation arguments. onCreateDialog supplies a themed Dialog. onCreateView
 * inflates the layout and builds the binding by hand. onViewCreated relies on that binding being
 * set, and it sizes the window, fills in the message and wires the OK button to navigate back.
 */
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

import gm.passion.app.R
import gm.passion.app.databinding.DialogForgotPasswordBinding

class ForgotPasswordDialog : DialogFragment() {

    private val args by navArgs<ForgotPasswordDialogArgs>()
    private var _binding: DialogForgotPasswordBinding? = null

    /**
     * The dialog uses the activity as its context and a dedicated theme instead of the
     * DialogFragment default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.ForgotPasswordDialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_forgot_password, container, false)
        // The first required child that is missing is reported by its id
        var missingId = R.id.forgot_password_title
        val first = ViewBindings.findChildViewById<TextView>(view, R.id.forgot_password_title)
        if (first != null) {
            missingId = R.id.forgot_password_message
            val second = ViewBindings.findChildViewById<TextView>(view, R.id.forgot_password_message)
            if (second != null) {
                missingId = R.id.forgot_password_ok
                val third = ViewBindings.findChildViewById<TextView>(view, R.id.forgot_password_ok)
                if (third != null) {
                    // The layout root must be a FrameLayout, because any other root type makes
                    // this cast throw ClassCastException.
                    val binding = DialogForgotPasswordBinding(view as FrameLayout, first, second, third)
                    _binding = binding
                    return binding.root
                }
            }
        }
        // This is reached only when one of the three views is absent, and the exception names that
        // view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent drawable removes the window's default background. MATCH_PARENT width
        // with WRAP_CONTENT height spans the screen width while fitting the content vertically.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // String.format fills the format specifiers of the string resource with args.email, so the
        // message names the address.
        _binding!!.tvMessage.text = String.format(getString(R.string.forgot_password_email_sent), args.email)

        // OK navigates up from this dialog's destination, which closes it.
        _binding!!.tvOk.setOnClickListener { findNavController().navigateUp() }
    }


}
