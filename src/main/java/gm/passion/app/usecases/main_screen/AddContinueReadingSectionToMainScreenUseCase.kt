/*
 * Inserts a "Continue reading" section into the main screen section list when its config flag is
 * on and the user's fetched books give more than one entry with a book. The books come from
 * FetchAllUserBooksUseCase, and each is paired with its progress as a BookWithProgress. Otherwise
 * the input list comes back unchanged, and an error is logged only when the book fetch failed.
 */
package gm.passion.app.usecases.main_screen

import gm.passion.app.util.extensions.e
import gm.passion.app.data.Response
import gm.passion.app.domain.providers.ContinueReadingDiscoverSectionEnabledConfigProvider
import gm.passion.app.models.BookWithProgress
import gm.passion.app.models.Section
import gm.passion.app.models.SectionWrapper
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase

class AddContinueReadingSectionToMainScreenUseCase(
    private val fetchAllUserBooks: FetchAllUserBooksUseCase,
    private val continueReadingDiscoverSectionEnabledConfigProvider:
        ContinueReadingDiscoverSectionEnabledConfigProvider
) {
    suspend operator fun invoke(sectionWrapperList: List<SectionWrapper>): Response<List<SectionWrapper>> {
        // The section is inserted into this copy, so the caller's list is never mutated.
        val results = sectionWrapperList.toMutableList()

        // Null when the fetch failed. Entries whose book is null are dropped, so an empty result
        // is still non-null.
        val mostRecentlyOpenedBooks = fetchAllUserBooks().getOrNull()
            ?.mapNotNull { openedBook -> openedBook.book?.let { BookWithProgress(book = it, progress = openedBook.progress) } }
        val isContinueReadingDiscoverSectionEnabled =
            continueReadingDiscoverSectionEnabledConfigProvider.provideConfig().enabled

        return if (mostRecentlyOpenedBooks != null && isContinueReadingDiscoverSectionEnabled &&
            mostRecentlyOpenedBooks.size > 1
        ) {
            val continueReadingSection = Section(
                section = "Continue reading",
                sectionType = "CONTINUE_READING",
                id = "continue_reading_section_id",
                booksProgress = mostRecentlyOpenedBooks
            )
            // Put the section second, or last when there is at most one section
            results.apply {
                if (!isEmpty()) {
                    add(1, SectionWrapper(continueReadingSection))
                } else {
                    add(SectionWrapper(continueReadingSection))
                }
            }
            Response(results)
        } else {
            // A disabled flag or fewer than two books is not logged. Only a failed fetch is.
            if (mostRecentlyOpenedBooks == null) {
                e(IllegalStateException("No available books for Continue Reading section"))
            }
            Response(sectionWrapperList)
        }
    }
}
