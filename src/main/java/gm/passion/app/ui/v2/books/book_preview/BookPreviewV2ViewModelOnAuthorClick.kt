/*
 * Turns a tapped author into a navigation event that opens the books section filtered to that
 * author.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Author

internal suspend fun BookPreviewV2ViewModel.onAuthorClick(author: Author) {
    // An author without userId throws here, so no navigation event is emitted.
    val authorId = author.userId ?: throw(IllegalStateException("Author id is null"))
    _navigationFlow.emit(
        Result.success(Pair(
            R.id.sectionBooksV2,
            bundleOf(
                "sectionType" to "BP_AUTHOR",
                "sectionName" to author.name,
                "authorId" to authorId,
                "slug" to author.name
            )
        ))
    )
}
