/*
 * Shows the reward-video offer as a dialog fragment whose Compose content is built in
 * onCreateView, right after the view model is asked to fetch its data. The two Compose callbacks
 * are RewardVideoAdDialogV2Action objects: id 0 posts a "rewarded_video_request" result and
 * dismisses, while id 1 only dismisses. Every dismissal that reaches onDismiss also posts
 * "request_update". Screen analytics are paired across onStart and onStop, and the nav-list logger
 * entry is paired across onViewCreated and onDestroyView.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import gm.passion.app.util.extensions.trimNavArgsBundle

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.fetchData
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.logFreeOfferShown

@AndroidEntryPoint
class RewardVideoAdDialogV2 : Hilt_RewardVideoAdDialogV2() {

    val viewModel by viewModels<RewardVideoViewModelV2>()

    /**
     * Both view models are scoped to this fragment, so the timer state lasts only as long as the
     * dialog.
     */
    private val timerViewModel by viewModels<TimerViewModel>()

    private val args: RewardVideoAdDialogV2Args by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.fetchData()

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, which keeps it in step with onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Id 1 only closes the dialog, while id 0 first requests the rewarded video
                    // and then closes it.
                    RewardVideoDialog(
                        viewModel = viewModel,
                        timerViewModel = timerViewModel,
                        onCloseClicked = RewardVideoAdDialogV2Action(this@RewardVideoAdDialogV2, 1),
                        onVideoOfferClicked = RewardVideoAdDialogV2Action(this@RewardVideoAdDialogV2, 0)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This label must match the one added in onViewCreated, or the entry is never removed.
        viewModel.navListLoggerManager.removeScreen("Video Rewards Modal")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super on every dismissal, whether by the close action, the video action or
        // a cancel, so the caller refreshes in each case.
        setFragmentResult("request_update", bundleOf("request_update_param" to true))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to the dialog logs another display; onStop logs the
        // close with an empty bundle.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), SCREEN_NAME)
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), SCREEN_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navListLoggerManager.addScreen("Video Rewards Modal")
        viewModel.logFreeOfferShown(args.isInitialOpen)

        // With no dialog window this block is skipped; otherwise the transparent background and
        // full-width, content-height layout let the Compose content set the visible shape.
        dialog?.window?.let { window: Window ->
            setCancelable(true)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private companion object {
        const val SCREEN_NAME = "sc_reward_video_dialog"
    }
}
