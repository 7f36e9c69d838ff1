/*
 * Shows a cancellable dialog whose content is the LostDailyRewardStreakDialogPaywall composable,
 * fed by a fragment-scoped view model and a dismiss action that holds this dialog. Once the view
 * exists, the screen is added to the navigation list logger and a message-shown event is logged.
 * The screen is removed when the view is destroyed, so both calls must use the same
 * SCREEN_ANALYTICS key.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LostDailyRewardStreakDialog : Hilt_LostDailyRewardStreakDialog() {

    companion object {
        private const val SCREEN_ANALYTICS = "Daily Reward Streak Reset"
    }

    private val viewModel: LostDailyRewardStreakDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on the view tree lifecycle ties the composition to this view rather than
            // to the fragment, and each new view builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LostDailyRewardStreakDialogPaywall(
                    viewModel = viewModel,
                    action = LostDailyRewardStreakDialogDismissAction(this@LostDailyRewardStreakDialog)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.navListLoggerManager.removeScreen(SCREEN_ANALYTICS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen(SCREEN_ANALYTICS)
        viewModel.messageAnalytics.logMessageShown(
            "daily_reward_streak_reset",
            SCREEN_ANALYTICS,
            "info",
            null,
            "Okay"
        )
        val dialog = dialog
        // With no dialog, both the styling and the cancellable flag are skipped; otherwise the
        // default window background is cleared and the window spans the full width at content
        // height.
        dialog?.window?.let {
            isCancelable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
