/*
 * Opens the like dialog for the current book through the navigation flow; when getBook returns
 * null nothing is emitted.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun BookPreviewV2ViewModel.onLikeDialogClick() {
    val curBook = getBook()
    if (curBook != null) {
        _navigationFlow.emit(
            Result.success(
                Pair(R.id.likeDialog, bundleOf("book" to curBook))
            )
        )
    }
}
