package gm.passion.app.ui.read

import gm.passion.app.R
import kotlinx.coroutines.delay

/**
 * Shows the snackbar popup after a delay of 500L, if the fragment still has a context.
 */
suspend fun ReadChapterFragment.showRetrySnackBarAfterDelay() {
    if (getContext() == null) return

    delay(500L)

    // The value 3 is passed as the string's format argument.
    val message = resources.getString(R.string.reader_retry_snackbar, 3)
    animateSnackBarPopupAppearance(message)
}
