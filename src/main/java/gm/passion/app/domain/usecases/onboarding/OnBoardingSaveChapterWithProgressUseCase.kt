/*
 * Builds a MyChapter record for an onboarding book's first chapter, unlocked and at scroll and
 * page position zero, stores it through MyChapterDao and returns that same object.
 */
package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.models.OnBoardingBookWithFullChapter
import gm.passion.app.models.entity.MyChapter
import kotlinx.coroutines.CoroutineDispatcher

class OnBoardingSaveChapterWithProgressUseCase(
    private val myChaptersDao: MyChapterDao,
    ioDispatcher: CoroutineDispatcher
) {
    suspend fun addChapterToDatabase(
        chapter: OnBoardingBookWithFullChapter,
        isDone: Boolean
    ): MyChapter {
        // bookId is fixed at -1 while the book's own id goes into bookUid, and finished takes
        // isDone as given.
        val myChapter =
            MyChapter(
                bookId = -1L,
                bookUid = chapter.book.bookId,
                chapterId = chapter.firstChapterId,
                scrollPosition = 0,
                pagePosition = 0,
                finished = isDone,
                locked = false,
                isBannerAdClaimed = false
            )
        myChaptersDao.insert(myChapter)
        return myChapter
    }
}
