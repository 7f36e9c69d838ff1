/*
 * Shows a non-cancelable Compose dialog after a failed purchase, offering only Close and Contact
 * Us. Both buttons log the chosen answer and dismiss the dialog, and Contact Us also starts a
 * messages flow in the view model. The view model's navigationState flow is observed for the life
 * of the view. A result whose first value is -1 opens an email chooser, and any other value is
 * treated as a navigation destination. The screen is added to the nav list logger when the view is
 * created and removed when it is destroyed, so the two calls stay paired.
 */
package gm.passion.app.ui.purchases.failstate

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.firebase.auth.FirebaseAuth

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class PurchaseFailedDialog : Hilt_PurchaseFailedDialog() {

    private val viewModel: PurchaseFailedDialogViewModel by viewModels()
    private val controller by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's, so it does not outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MelPlayTheme {
                    ContactUsFailedPurchaseDialog(
                        onContactUs = { onContactUsClicked() },
                        onClose = { onCloseClicked() }
                    )
                }
            }
        }
    }

    private fun onContactUsClicked() {
        viewModel.logFailedPurchaseQuestionAnswered("Contact Us")
        viewModel.startIntercomMessagesFlow()
        viewModel.externalNavAnalytics.logIntercomMessengerLinkPressed("purchase_couldnt_completed")
        // The dismiss is skipped once the activity is finishing. dismissAllowingStateLoss avoids
        // the exception a normal dismiss throws after state has been saved.
        if (activity?.isFinishing == false) {
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClicked() {
        viewModel.logFailedPurchaseQuestionAnswered("Close")
        if (activity?.isFinishing == false) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must use the same screen name as addScreen in onViewCreated, or the entry is never
        // removed.
        viewModel.navListLoggerManager.removeScreen("Purchase Failed Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Purchase Failed Modal")
        // log the question
        viewModel.questionAnalytics.logQuestionShown(
            "purchase_couldnt_completed", "Your Purchase Could Not Be Completed", "Close / Contact Us",
            null, "option"
        )

        dialog?.window?.apply {
            // With cancel disabled, back presses and outside taps do not close the dialog, so only
            // the two buttons do.
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Observing through viewLifecycleOwner stops delivery when the view is destroyed.
        // response.first is either -1 or a destination id, and response.second is passed as that
        // destination's arguments.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { response ->
            // -1 stands for the contact us e-mail
            if (response.first == -1) {
                activity?.let {
                    try {
                        val version = "1.83.1"
                        val device = Build.VERSION.RELEASE
                        val user = FirebaseAuth.getInstance().currentUser
                        val uid = user?.uid

                        // The feedback text is formatted with the user id (null when no one is
                        // signed in), the OS release and the version string.
                        val body = it.getString(R.string.feedback_general, uid, device, version)
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.data = Uri.parse("mailto:")
                        val sendTo = Intent(Intent.ACTION_SENDTO)
                        sendTo.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                        sendTo.putExtra(Intent.EXTRA_TEXT, body)
                        // The selector restricts the chooser to apps that handle mailto:, while
                        // sendTo still carries the recipient and body extras.
                        sendTo.selector = emailIntent
                        // A failure to start the chooser or build the intent is caught below and
                        // passed to e(), so the dialog stays open.
                        it.startActivity(Intent.createChooser(sendTo, it.getString(R.string.send_email)))
                    } catch (e: Exception) { e.e() }
                }

            } else {
                // Any destination other than -1 is navigated to with the default transition
                // animations.
                controller.navigate(response.first, response.second, NavOptions.Builder().defaultAnimations())
            }
        })
    }
}
