/*
 * Emits navigation to the reader activity with the book, a fixed index and the current chapter id,
 * but only when a book is set.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun ListenAudioBookViewModel.openReader() {
    book?.also { myBook ->
        _navDirectionsFlow.emit(
            Result.success(
                R.id.readBookActivity to bundleOf(
                    "book" to myBook,
                    "index" to -1L,
                    "chapterId" to currentChapterId,
                )
            )
        )
    }
}
