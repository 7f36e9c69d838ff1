/*
 * Fragment result callbacks for ReadChapterFragment, with classId alone deciding the reaction and
 * requestKey unread. Most ids forward to a single fragment or view model call. Id 0 reads a
 * rate-dialog flag, and ids outside 0–7 dispatch on the bundle's "action" string. An unmatched
 * action does nothing.
 */
package gm.passion.app.ui.read

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import gm.passion.app.data.Result
import gm.passion.app.ui.subscription.Subscriptions21ViewModelPurchaseItem12

/**
 * Fragment result listeners of [ReadChapterFragment]; [classId] selects the handled result.
 */
class ReadChapterFragmentResultListener(
    private val fragment: ReadChapterFragment,
    private val classId: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (classId) {
            0 -> {
                // The safe cast means a missing key or a non-Boolean value leaves the like state
                // untouched.
                if (bundle.get("rate_dialog_update_param") as? Boolean == true) {
                    fragment.viewModel._likeShowState.value = Result.success(false)
                }
            }
            1 -> fragment.viewModel.handleChapterAdsBannerState()
            2 -> fragment.viewModel.goToStatelessFailedDialog()
            // The toggle runs in a coroutine on lifecycleScope, which is cancelled once the
            // fragment's lifecycle is destroyed.
            3 -> fragment.lifecycleScope.launch { fragment.toggleSettingsMenu() }
            4 -> fragment.startSettingsTooltipFlow()
            5 -> fragment.viewModel.unlockChapter()
            6 -> fragment.startLockOverlayTooltipFlow()
            7 -> fragment.viewModel.openRequestNotificationPermissionCoinsFragment()
            else -> when (bundle.getString("action")) {
                "KEY_SHOW_RATE_US_DIALOG" -> fragment.activity?.let { fragment.requestReviewV2(it) }
                "KEY_SHOW_MAKE_US_BETTER_BOTTOM_SHEET" -> {
                    fragment.showInterface()
                    fragment.showToolbarAndMenu()
                    fragment.makeUsBetterBottomSheetViewModel.questionAnalytics
                        .logQuestionShown("rate_us ", "Make us better", "text / skip", null, "open")
                    // Edge-to-edge layout together with a transparent status bar lets the sheet
                    // draw behind the system bars.
                    fragment.activity?.let { WindowCompat.setDecorFitsSystemWindows(it.window, false) }
                    fragment.setStatusBarColor(android.R.color.transparent)
                    // Show the bottom sheet in the compose view, disposed with the view lifecycle
                    fragment.binding.cvBottomSheet.apply {
                        // The composition is tied to the view lifecycle owner, not the fragment,
                        // so it is disposed when the fragment's view is destroyed.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner)
                        )
                        setContent { Subscriptions21ViewModelPurchaseItem12(fragment, this, 1)() }
                        // The view is shown only after its content is set.
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
