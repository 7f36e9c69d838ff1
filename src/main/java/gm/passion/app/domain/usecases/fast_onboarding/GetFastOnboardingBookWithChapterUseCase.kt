/*
 * Resolves the campaign book to open during fast onboarding and an optional chapter to start from.
 * The flow use case supplies a campaign config and a chapter id, and `getFastOnboardingFlow`
 * passes them to `getFastOnboardingBookWithChapter`. That method matches a config entry, fetches
 * the book with its chapters, picks a chapter by the saved index, stores the book's genre names
 * and returns the book with that chapter id.
 */
package gm.passion.app.domain.usecases.fast_onboarding

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.responses.CampaignBooksConfig
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase

class GetFastOnboardingBookWithChapterUseCase(
    val booksRepo: BooksRepo,
    val configPref: ConfigSharedPref,
    val getFastOnboardingBookFlowUseCase: GetFastOnboardingBookFlowUseCase,
    val saveSelectedGenreNames: SaveSelectedGenreNamesUseCase
) {
    suspend fun getFastOnboardingBookWithChapter(
        campaignBooksConfig: CampaignBooksConfig,
        chapterId: String?
    ): Pair<Book, String?>? {
        // Takes the first entry whose key equals `chapterId`; with a null `chapterId` only an
        // entry with a null key can match.
        val campaignBook = campaignBooksConfig.books?.find { it.key == chapterId }
        val campaignBookId = campaignBook?.bookId
        // Runs before the null check, so onboarding is marked displayed even when no campaign book
        // matches.
        configPref.setOnBoardingDisplayed()
        if (campaignBookId == null) {
            return null
        } else {
            val booksResponse =
                booksRepo.fetchBooksWithChapterByIds(bookIds = campaignBookId)
            // Only the first fetched entry is used; a failed or empty fetch leaves `book` null, so
            // the method returns null.
            val bookWithChapters = booksResponse.getOrNull()?.firstOrNull()
            val book = bookWithChapters?.book
            val savedChapterNumber = configPref.sharedPref.getInt("key_web_chapter_order", 0)

            // The default of 0 gives no chapter id; a saved 3 with five chapters gives the chapter
            // at index 3, and an index past the end gives null.
            val chapterSavedId = if (savedChapterNumber > 0 && bookWithChapters != null) {
                bookWithChapters?.chapters?.getOrNull(index = savedChapterNumber)?.chapterId
            } else {
                null
            }

            book?.genreList?.map { it.name }?.let { saveSelectedGenreNames(it) }

            return book?.let { update -> Pair(update, chapterSavedId) }
        }
    }

    /**
     * Returns null when the flow use case returns null or its campaign config is null.
     */
    suspend fun getFastOnboardingFlow(): Pair<Book, String?>? {
        val getCurrentCampaignBookFlow = getFastOnboardingBookFlowUseCase()
        if (getCurrentCampaignBookFlow == null) {
            return null
        } else {
            return getCurrentCampaignBookFlow.first?.let {
                getFastOnboardingBookWithChapter(
                    it,
                    getCurrentCampaignBookFlow.second
                )
            }
        }
    }
}
