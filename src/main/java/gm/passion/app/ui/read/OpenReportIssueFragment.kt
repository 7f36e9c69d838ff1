/*
 * Emits a navigation result that opens the report-issue dialog with the chapter number, book name
 * and book id; any exception from emitting is logged through e.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

suspend fun ReadChapterViewModel.runOpenReportIssueFragment() {
    try {
        // Without a chapter, chapterNum becomes the string "null", since toString is called on a
        // nullable position; without a book, both name and id fall back to "-1".
        _navDirectionsFlow.emit(
            Result.success(
                R.id.action_readChapterFragment_to_reportIssueDialogFragment to bundleOf(
                    "chapterNum" to (chapter?.position.toString()),
                    "bookName" to (book?.name ?: "-1"),
                    "bookId" to (book?.bookId ?: "-1")
                )
            )
        )
    } catch (e: Exception) {
        e(e)
    }
}
