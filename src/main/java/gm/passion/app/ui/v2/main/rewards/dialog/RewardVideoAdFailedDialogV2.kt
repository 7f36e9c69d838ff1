/*
 * Shows a dialog when a reward video ad could not be shown: it starts loading data through the
 * reward view model, renders the failure content in the app theme, and logs analytics and
 * navigation events across the view lifecycle. The three view models are scoped to this fragment
 * and shared by the lifecycle callbacks and the Compose content. On dismissal it posts a
 * "request_update" fragment result so a listener can refresh.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import gm.passion.app.ui.v2.main.rewards.dialog.view_models.fetchData

import androidx.compose.runtime.Composable

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import gm.passion.app.util.extensions.trimNavArgsBundle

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
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoAdFailedViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel

@AndroidEntryPoint
class RewardVideoAdFailedDialogV2 : Hilt_RewardVideoAdFailedDialogV2() {
    /**
     * The viewModels delegate scopes these to this fragment, so the instances outlive view
     * recreation and configuration changes.
     */
    private val viewModel by viewModels<RewardVideoViewModelV2>()
    private val timerViewModel by viewModels<TimerViewModel>()
    private val failedRewardViewModel by viewModels<RewardVideoAdFailedViewModelV2>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading starts here, before the Compose view is built, so it runs again each time the
        // fragment's view is recreated, not once per fragment.
        viewModel.fetchData()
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
     * The close action uses dismissAllowingStateLoss, so it can dismiss after state is saved, and
     * it still reaches onDismiss below.
     */
    @Composable
    private fun DetailContent() = RewardVideoFailedContent(viewModel, timerViewModel, onClose = ::dismissAllowingStateLoss)

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same label as addScreen in onViewCreated, so each added screen entry is paired
        // with a removal when the view goes away.
        failedRewardViewModel.navListLoggerManager.removeScreen("Failed Video Rewards")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is set before the base dismissal, so a listener on "request_update" receives
        // true on any dismissal, whether from the close action or from cancelling.
        setFragmentResult("request_update", bundleOf("request_update_param" to true))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Display and close logging follow onStart and onStop, so they can fire repeatedly while
        // the dialog stays open, unlike the once-per-view logging in onViewCreated.
        failedRewardViewModel.screensAnalytics.logScreenDisplayed(
            null.trimNavArgsBundle(),
            "sc_reward_video_ad_failed_dialog"
        )
    }

    override fun onStop() {
        super.onStop()
        failedRewardViewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_reward_video_ad_failed_dialog"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failedRewardViewModel.navListLoggerManager.addScreen("Failed Video Rewards")
        // Logged before the window check below, so it runs even when there is no dialog window.
        failedRewardViewModel.infoMessageAnalytics.logRewardAdsFailedMessageShown(
            "ads_not_available",
            "No Ads available"
        )
        // With no dialog window, the cancelable flag and window styling below are skipped.
        val window = this.dialog?.window ?: return
        isCancelable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width with height wrapping the content, over a transparent window background.
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }
}
