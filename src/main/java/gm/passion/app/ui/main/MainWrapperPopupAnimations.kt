package gm.passion.app.ui.main

import android.view.View
import gm.passion.app.models.ErrorMessage
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible
import kotlinx.coroutines.delay

// The top pop-ups of MainWrapperActivity (snack bar, coins, errors) share one flag: while one is on
// screen no other starts, and its text may still be replaced.

private const val POPUP_FADE_MILLIS = 300L
private const val POPUP_SHOWN_MILLIS = 3000L

/** Fades the pop-up in, keeps it for a few seconds, hides it and frees the flag. */
private suspend fun showPopupOnce(container: View, activity: MainWrapperActivity) {
    container.alpha = 0f
    container.visible()
    container.animate().alpha(1f).setDuration(POPUP_FADE_MILLIS)
    delay(POPUP_SHOWN_MILLIS)
    container.gone()
    activity.isPopupAnimationRunning = false
}

/** The snack bar pop-up (a message with its background image). */
internal class SnackBarPopupAnimation(private val container: View, private val activity: MainWrapperActivity) {
    suspend operator fun invoke() = showPopupOnce(container, activity)
}

/** The pop-up telling the user how many coins were added. */
internal class AnimatePopupAppearance(private val container: View, private val activity: MainWrapperActivity) {
    suspend operator fun invoke() = showPopupOnce(container, activity)
}

/** The error banner; once it is gone the error is marked as shown. */
internal suspend fun animateErrorPopupAppearance(
    topContainer: View,
    activity: MainWrapperActivity,
    errorState: ErrorMessage,
) {
    showPopupOnce(topContainer, activity)
    activity.viewModel.setErrorCompleted(errorState)
}
