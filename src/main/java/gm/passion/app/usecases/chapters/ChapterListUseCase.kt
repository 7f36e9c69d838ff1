/*
 * Builds a book's chapter list, pairing each chapter with whether the user still has to buy it.
 * Chapters and profile are fetched first; only a failed chapter fetch fails the whole call, and
 * the book is then looked up to check its limited-time free status.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.data.Response
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.isFreeForLimitedTime
import gm.passion.app.util.extensions.failure

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChapterListUseCase(
  private val ioDispatcher: CoroutineDispatcher,
  private val config: ConfigSharedPref,
  private val profileManager: ProfileManager,
  private val chaptersRepo: ChaptersRepo,
  private val booksRepo: BooksRepo
) {

  suspend fun fetchChapterState(bookUid: String?): Response<List<ChapterWrapper>> = withContext(ioDispatcher) {
    config.sharedPref.getString("key_user_campaign", null)
    val chapters = mutableListOf<ChapterWrapper>()
    val freeBook: Boolean

    val chapterResponse = chaptersRepo.fetchChaptersForBookId(bookUid)
    val profileResponse = profileManager.getProfile()

    val boughtChapters = profileResponse.getOrNull()?.boughtChapters

    if (!chapterResponse.isSuccess)
      // A cause that is missing or isn't an Exception becomes an IllegalStateException.
      return@withContext Response.failure(
        chapterResponse.exceptionOrNull() as? Exception ?: IllegalStateException("")
      )

    if (bookUid == null) {
      freeBook = false
    } else {
      val bookResponse = booksRepo.fetchBookById(bookUid)
      val book = bookResponse.getOrNull()
      // A failed or missing book lookup counts as not free.
      freeBook = book?.isFreeForLimitedTime == true
    }

    val sortedChapters = chapterResponse.getOrNull() ?: emptyList<Chapter>()
    sortedChapters.forEachIndexed { index, currentChapter ->
      val boughtChapterInfo = boughtChapters?.get(currentChapter.chapterId)
      // For example, a paid chapter in a non-free book, with no profile or no purchase entry for
      // its id, needs buying.
      val shouldBuyChapter = !freeBook && boughtChapterInfo == null && !currentChapter.isFree
      chapters.add(ChapterWrapper(currentChapter, shouldBuyChapter))
    }
    return@withContext Response<List<ChapterWrapper>>(chapters)
  }
}
