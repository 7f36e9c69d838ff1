/*
 * Opens a book from the rewards screen. It resolves the chapter to continue, opens the reader
 * through the rewards graph handler, and then asks the UI to navigate to the chapter screen.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book

class OpenBookAction(
    private val source: Int,
    private val book: Book,
    private val model: RewardsViewModel
) {

    suspend fun execute() {

        val chapterNum = model.resolveChapterNumByChapterIdUseCase(book)

        // A null book name or id is passed as "default".
        model.rewardsGraphNodesHandler.openReaderFromContinueReading(
            chapterNum,
            book.name ?: "default",
            book.bookId ?: "default"
        )

        model._navigationFlow.emit(
            Result.success(
                Pair(
                    R.id.chapterFragment2,
                    bundleOf(
                        "book" to book,
                        "chapterId" to null,
                        "source" to source
                    )
                )
            )
        )

    }

}
