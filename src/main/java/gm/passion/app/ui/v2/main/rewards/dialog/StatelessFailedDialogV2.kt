/*
 * Shows a failure dialog that uses no view models or analytics: it renders the stateless failure
 * content in the app theme and closes through dismissAllowingStateLoss. Dismissal posts the same
 * "request_update" result with true that the reward video failure dialog sends, and the dialog
 * window gets a transparent background, full width and wrap-content height.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import androidx.compose.runtime.Composable

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatelessFailedDialogV2 : Hilt_StatelessFailedDialogV2() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MelPlayTheme {
                    Column {
                        DetailContent()
                    }

                }
            }
        }
    }

    /**
     * Closing with state loss allowed still passes through onDismiss, so the update result is
     * posted.
     */
    @Composable
    private fun DetailContent() = StatelessFailedContent(onClose = ::dismissAllowingStateLoss)

    override fun onDismiss(dialog: DialogInterface) {
        // The result is set before the base dismissal, so a listener sees true on every dismissal
        // path.
        setFragmentResult("request_update", bundleOf("request_update_param" to true))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no dialog window, the cancelable flag and window styling are skipped.
        val window = this.dialog?.window ?: return
        isCancelable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }
}
