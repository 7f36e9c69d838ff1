/*
 * Opens the listen screen by emitting its destination with the book, a null chapterId and the
 * source. When the source is 7, it first resolves the chapter and opens the reader, as
 * OpenBookAction does.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book

class OpenListenBookAction(
    private val source: Int,
    private val book: Book,
    private val model: RewardsViewModel
) {

    suspend fun execute() {

        // this source also opens the reader at the resolved chapter
        if (source == 7) {

            val chapterNum = model.resolveChapterNumByChapterIdUseCase(book)

            // A null name or id falls back to "default", the same as in OpenBookAction.
            model.rewardsGraphNodesHandler.openReaderFromContinueReading(
                chapterNum,
                book.name ?: "default",
                book.bookId ?: "default"
            )

        }

        model._navigationFlow.emit(
            Result.success(
                Pair(
                    R.id.listen_book_fragment,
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
