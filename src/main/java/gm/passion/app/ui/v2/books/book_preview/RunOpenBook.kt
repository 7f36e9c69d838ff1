/*
 * Chooses how to open the loaded book, or else the navigation book, and stops if neither is set.
 * Some contexts hand off to openBook with a numeric code. Otherwise it logs an analytics event
 * with the resolved open type, then emits navigation to the reading activity with the book and
 * last read chapter.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.util.extensions.getBookInputParams

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope


import gm.passion.app.R
import gm.passion.app.data.Result

import kotlinx.coroutines.launch

fun BookPreviewV2ViewModel.runOpenBook() = viewModelScope.launch {

    val book = book ?: navigationBook ?: return@launch

    // True when any back-stack entry's destination is the about-book fragment; checked first, so
    // it outranks source and section.
    val isFragmentAboutBook = backStack.find { it.destination.id == R.id.aboutBookFragment } != null

    if (isFragmentAboutBook) {
        openBook(book, lastReadChapter, 4)
        return@launch
    }

    if (source == 17) {
        openBook(book, lastReadChapter, 17)
        return@launch
    }

    when (section) {
        "author_information" -> {
            openBook(book, lastReadChapter, 6)
            return@launch
        }
        // The key is spelled with a Cyrillic 'с'
        "previous_book_\u0441ategory" -> {
            openBook(book, lastReadChapter, 9)
            return@launch
        }
        "read_now_screen" -> {
            openBook(book, lastReadChapter, 5)
            return@launch
        }
        "free_read" -> {
            openBook(book, lastReadChapter, 19)
            return@launch
        }
        else -> {}
    }

    val bookOpenType = resolveChapterNumByChapterIdUseCase(book)
    // A null book name or id is logged as "default".
    bookPreviewGraphNodesHandler.logEventWithParams(
        getBookInputParams(
            book.name ?: "default",
            book.bookId ?: "default",
            bookOpenType
        )
    )
    _navigationFlow.emit(Result.success(
        Pair(
            R.id.read_activity,
            bundleOf(
                Pair("book", book),
                Pair("chapterId", lastReadChapter),
            )
        )
    ))
}
