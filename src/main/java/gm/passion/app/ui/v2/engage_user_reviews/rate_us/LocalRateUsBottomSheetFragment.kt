/*
 * Shows a Compose rating prompt in a dialog and hands the user's answer back to the caller as a
 * fragment result. A star score logs the answer, posts an action under one shared request key,
 * then dismisses; "Maybe Later" only logs and dismisses. The view model supplies analytics, a
 * shared-preferences holder and a navigation flow, which is observed once the view exists.
 */
package gm.passion.app.ui.v2.engage_user_reviews.rate_us

import gm.passion.app.util.extensions.trimNavArgsBundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R

@AndroidEntryPoint
class LocalRateUsBottomSheetFragment : Hilt_LocalRateUsBottomSheetFragment() {

    val viewModel: LocalRateUsBottomSheetViewModel by viewModels()
    /**
     * Lazy, so the controller is looked up on first use inside the observer, when the fragment is
     * attached.
     */
    private val controller by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LocalRateUsBottomSheetScreen(
                    onAppRated = { score ->
                        viewModel.questionAnalytics.logQuestionAnswered(
                            "rate_us ",
                            "Enjoying the app?",
                            score,
                            "rate",
                            null
                        )
                        // Low scores lead to the feedback sheet, higher ones to the rating dialog
                        if (score <= 3) {
                            // Both branches share one request key, and the listener tells them
                            // apart by "action": a score of 3 yields the feedback action, while 4
                            // yields the rating-dialog action.
                            setFragmentResult(
                                "key_show_make_us_better_bottom_sheet",
                                bundleOf("action" to "KEY_SHOW_MAKE_US_BETTER_BOTTOM_SHEET")
                            )
                        } else {
                            setFragmentResult(
                                "key_show_make_us_better_bottom_sheet",
                                bundleOf("action" to "KEY_SHOW_RATE_US_DIALOG")
                            )
                        }
                        dismissAllowingStateLoss()
                    },
                    onDismiss = {
                        viewModel.questionAnalytics.logQuestionAnswered(
                            "rate_us ",
                            "Enjoying the app?",
                            null,
                            "Maybe Later",
                            null
                        )
                        dismissAllowingStateLoss()
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the close event in onStop, so each return to the foreground logs a fresh
        // display.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_local_rate_us")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_local_rate_us")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            isCancelable = true
            // A transparent window lets the drawable set in the show listener supply the visible
            // background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Deferred until the dialog is shown, when the view has been placed in its parent.
        dialog?.setOnShowListener {
            (view.parent as View).background =
                AppCompatResources.getDrawable(view.context, R.drawable.background_dialog_adjute)
        }

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner) { liveState ->
            liveState.data?.let {
                // Pops this sheet first, so the destination in first, with the arguments in
                // second, replaces it.
                controller.navigateUp()
                controller.navigate(it.first, it.second)
            }
        }
        dialog?.setOnCancelListener {
            // A back press or outside tap closes the sheet without logging an answer.
            dismissAllowingStateLoss()
        }

        // Reset the chapter-unlock counter that triggers this prompt
        viewModel.mpProfileConfigSharedPref.sharedPref.edit().putInt("KEY_CHAPTER_UNLOCK_TO_SHOW_RATE_US_COUNTER", 0).apply()
        // Runs on every view creation, so a recreated sheet logs the question as shown again.
        viewModel.questionAnalytics.logQuestionShown(
            "rate_us ",
            "Enjoying the app?",
            "1 / 2 / 3 / 4 / 5 / Maybe later / skip",
            null,
            "option"
        )
    }
}
