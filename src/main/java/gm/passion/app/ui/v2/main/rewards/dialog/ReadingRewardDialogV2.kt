/*
 * Shows reading reward content as a Compose dialog backed by two view models scoped to this
 * fragment. onCreateView starts the data fetch and hosts the content, whose dismiss callback
 * closes the dialog only while its activity exists and is not finishing. onViewCreated registers
 * the screen with the logger, logs the offer as shown and sizes the window, and onDestroyView
 * unregisters the same screen name. Every dismissal posts a fragment result so a listener for
 * "request_update" can refresh.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import androidx.fragment.app.FragmentManager

import androidx.compose.runtime.Composable

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingRewardViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

@AndroidEntryPoint
class ReadingRewardDialogV2 : Hilt_ReadingRewardDialogV2() {
    val viewModel: ReadingRewardViewModelV2 by viewModels()
    private val timerViewModel: TimerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on each view creation, so a fragment whose view is rebuilt fetches again on the
        // same view model instance.
        viewModel.fetchData()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MelPlayTheme {
                        ReadingAdsBannerDialogRoot(
                            viewModel = viewModel,
                            parentFragmentManager = parentFragmentManager,
                            dismiss = DismissIfActiveFunction(this@ReadingRewardDialogV2)
                        )
                }
            }
        }
    }

    /** The parent fragment manager is not needed by the dialog itself. */
    @Composable
    private fun ReadingAdsBannerDialogRoot(viewModel: ReadingRewardViewModelV2, parentFragmentManager: FragmentManager, dismiss: () -> Unit) =
        ReadingRewardContent(viewModel, timerViewModel, dismiss)

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.navListLoggerManager.removeScreen("Reading Rewards Modal")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted with the value true before super.onDismiss, on a cancel as well as on a plain
        // dismiss.
        setFragmentResult("request_update", bundleOf("request_update_param" to true))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Reading Rewards Modal")
        viewModel.logFreeOfferShown()
        // Styling applies only when the dialog and its window exist; the window then spans the
        // full width, wraps its height and gets a transparent background so only the composed
        // content shows.
        if (this.dialog != null && this.dialog!!.window != null) {
            setCancelable(true)
            this.dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            this.dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
