package gm.passion.app.ui.read

import gm.passion.app.R
import kotlinx.coroutines.delay

/**
 * Shows the snackbar popup after a delay of 500L, if the fragment still has a context.
 */
suspend fun ReadChapterFragment.showSnackBarAfterDelay() {
    // Returns at once, without waiting, when the fragment is detached.
    if (getContext() == null) return

    delay(500L)
    val message = resources.getString(R.string.reader_chapter_unlocked_snackbar)
    animateSnackBarPopupAppearance(message)
}
