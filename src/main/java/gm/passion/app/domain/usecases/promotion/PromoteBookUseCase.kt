/*
 * Picks one book to promote after a given book by walking a fallback chain. If the fetched book
 * has recommendations, the first book from the recommendation use case is used. Otherwise,
 * onboarding recommendations stored in shared preferences come first, then the read-now config
 * ids, then any available book. Each path wraps the first result, or null, in a Response.
 */
package gm.passion.app.domain.usecases.promotion

import gm.passion.app.util.extensions.d
import gm.passion.app.data.Response
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.providers.ReadNowConfigProvider
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.models.Book
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import javax.inject.Inject

class PromoteBookUseCase @Inject internal constructor(
    private val onBoardingSharedPref: OnBoardingConfigSharedPref,
    private val configProvider: ReadNowConfigProvider,
    private val booksRepo: BooksRepo,
    private val fetchRecommendedBooksUseCase: FetchRecommendedBooksUseCase,
    private val availableBooksUseCase: AvailableBooksUseCase,
    private val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase,
) {

    companion object {
        /**
         * True only when the list is non-empty and is not just the book's own id; for example,
         * ["b1"] on book "b1" gives false, and ["b1","b2"] gives true.
         */
        @JvmStatic
        fun hasBooksToPromote(value: Book): Boolean {
            val hasRecommendedBooks = value.recommendedBooks != null && value.recommendedBooks?.isNotEmpty() == true
            val isOnlyRefBook = value.recommendedBooks?.size == 1 && value.recommendedBooks?.get(0) == value.bookId
            return hasRecommendedBooks && !isOnlyRefBook
        }
    }

    suspend fun getPromotedBookForAnotherBook(bookId: String): Response<Book> {
        // getOrNull turns a failed fetch into null, and a null book also satisfies the condition
        // below, sending control into the fallback branch.
        val newestBook = fetchFullBookByIdUseCase(bookId).getOrNull()
        d("getPromotedBookForAnotherBook $newestBook")
        // Check if the book has predefined recommended books.
        // If not, pick the first onboarding recommendation or a book from the read-now config.
        // If none are configured, promote any available book.
        if (newestBook?.recommendedBooks == null || newestBook.recommendedBooks?.isEmpty() == true) {
            val bookIds = mutableListOf<Book>()

            val onBoardingBookRecs =
                onBoardingSharedPref.sharedPref.getString("key_onboarding_book_recs", null)
            if (onBoardingBookRecs != null && onBoardingBookRecs.isNotEmpty()) {
                // The stored value is a colon-separated id list; for example, "a:b" becomes ["a",
                // "b"].
                val recBookIds = onBoardingSharedPref.sharedPref.getString("key_onboarding_book_recs", null)?.split(":")
                    ?: emptyList()
                bookIds.addAll(booksRepo.fetchBooksByIds(recBookIds).getOrNull() ?: emptyList())
                // This returns even when the fetch yields no books, so the read-now config is not
                // tried then, and a null book is wrapped.
                return Response<Book>(bookIds.getOrNull(0))
            }

            val bookRecConfigs = configProvider.provideConfig().books
            // A null or empty books list in the read-now config falls through to all available
            // books.
            if (bookRecConfigs.isNullOrEmpty()) {
                bookIds.addAll(availableBooksUseCase.fetchAvailableBooks())
            } else {
                bookIds.addAll(booksRepo.fetchBooksByIds(bookRecConfigs).getOrNull()
                    ?: emptyList())
            }
            return Response<Book>(bookIds.getOrNull(0))
        }

        if (newestBook == null) return Response<Book>(availableBooksUseCase.fetchAvailableBooks().getOrNull(0))

        // The first book of the recommendation result is picked; a failed fetch or an empty list
        // yields null.
        return Response<Book>(fetchRecommendedBooksUseCase.fetchRecommendedBooks(newestBook).getOrNull()?.getOrNull(0))
    }
}
