/*
 * Emits a navigation to the audiobook player with the book and the source and a null chapter id;
 * any exception thrown while emitting is passed to e and is not rethrown.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun ReadChapterViewModel.runOpenAudioBook() {
    try {
        _navDirectionsFlow.emit(
            Result.success(
                R.id.audiobook_play to bundleOf(
                    "book" to book,
                    "chapterId" to null,
                    "source" to source
                )
            )
        )

    } catch (exception: Exception) {
        e(exception)
    }
}
