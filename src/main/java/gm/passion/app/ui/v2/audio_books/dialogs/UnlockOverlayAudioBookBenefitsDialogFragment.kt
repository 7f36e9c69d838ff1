/*
 * Shows the audio-book subscription benefits as a dialog whose content is a Compose screen hosted
 * in a ComposeView. onCreateView builds that screen with fixed theme colours and a close action
 * that dismisses the dialog. onViewCreated then makes the window transparent, full width and
 * cancelable. On dismiss it posts a fragment result, so a listener on the parent can react.
 */
package gm.passion.app.ui.v2.audio_books.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.v2.compose.audio_books.UnlockOverlayBenefitsDialog

@AndroidEntryPoint
class UnlockOverlayAudioBookBenefitsDialogFragment constructor() :
    Hilt_UnlockOverlayAudioBookBenefitsDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Set up ComposeView
        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment view's lifecycle, so it does not
        // outlive the view that hosts it.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            UnlockOverlayBenefitsDialog(
                headerText = stringResource(R.string.audio_sub_benefits_title),
                backgroundColor = White,
                primaryTextColor = TextPrimary,
                secondaryTextColor = TextTertiary,
                onCloseClick = { dismiss() },
            )
        }

        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss, under key request_update with a true flag; only a listener
        // registered for that key receives it.
        setFragmentResult(
            "request_update",
            bundleOf("request_update_param" to true)
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            val window: Window? = it.window
            // The window is changed only once it exists; WRAP_CONTENT lets the Compose content
            // decide the height, and the transparent background lets the content's own shape show.
            if (window != null) {
                isCancelable = true
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Set transparent background
                window.setLayout(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ) // Adjust layout size
            }
        }
    }

}
