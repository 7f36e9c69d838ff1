/*
 * Bundles the actions of an overlay shown in a ComposeView as a no-argument function, so it can be
 * handed over as a click or dismiss callback. Invoking it picks one action by classId. Every
 * branch hides the overlay. The branches other than 0 also log an answer, set decor fitting back
 * to true and dispose the composition.
 */
package gm.passion.app.ui.read

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import gm.passion.app.R

class OfferViewActions(
    private val fragment: ReadChapterFragment,
    private val composeView: ComposeView,
    private val classId: Int
) :
    () -> Unit {

    override fun invoke() {
        // Example: classId 2 submits the rating, while 3 or any negative value falls through to
        // skip.
        when (classId) {
            0 -> {
                dialogDismiss()
            }
            1 -> {
                onDismiss()
            }
            2 -> {
                submitRatingForMakeUsBetter()
            }
            else -> {
                skip()
            }
        }
    }

    /**
     * Stores args.book on the fragment, then refetches chapter data with it; the overlay is only
     * hidden here, its composition is not disposed.
     */
    private fun dialogDismiss() {
        fragment.run {
            book = args.book
            viewModel.fetchData(book!!, null, args.index, fromBackStack)
            composeView.visibility = View.GONE
        }
    }

    private fun onDismiss() {
        fragment.run {
            makeUsBetterBottomSheetViewModel.logMakeUsBetterQuestionAnswered("skip")
            val activity = activity
            // Nothing is changed when the fragment is not attached to an activity.
            activity?.let { WindowCompat.setDecorFitsSystemWindows(it.window, true) }
            val snackBarMessage = composeView.resources.getString(R.string.read_chapter_review_popup_text)
            fragment.animateSnackBarPopupAppearance(snackBarMessage)
            composeView.visibility = View.GONE
            composeView.disposeComposition()
        }
    }

    /**
     * Same steps as onDismiss, but no snackbar is shown.
     */
    private fun skip() {
        fragment.run {
            makeUsBetterBottomSheetViewModel.logMakeUsBetterQuestionAnswered("skip")
            val activity = activity
            activity?.let { WindowCompat.setDecorFitsSystemWindows(it.window, true) }
            composeView.visibility = View.GONE
            composeView.disposeComposition()
        }
    }

    private fun submitRatingForMakeUsBetter() {
        fragment.run {
            // Logs the feedback the view model currently holds, where the other branches log the
            // fixed answer "skip".
            makeUsBetterBottomSheetViewModel.logMakeUsBetterQuestionAnswered(makeUsBetterBottomSheetViewModel.userFeedBack)
            val activity = activity
            activity?.let { WindowCompat.setDecorFitsSystemWindows(it.window, true) }

            // apply writes the flag asynchronously, so the call does not block on disk.
            viewModel.profileConfigSharedPref.sharedPref.edit()
                .putBoolean("key_user_rated", true).apply()
            val snackBarMessage = composeView.resources.getString(R.string.read_chapter_review_popup_text)
            fragment.animateSnackBarPopupAppearance(snackBarMessage)
            composeView.visibility = View.GONE
            composeView.disposeComposition()
        }
    }
}
