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
        val myChapter =
            MyChapter(
                bookId = chapter.book.bookId,
                chapterId = chapter.firstChapterId,
                finalSceneIndex = 0,
                viewedImagesCount = 0,
                isCompleted = isDone,
                dateUpdated = -1L
            )
        myChaptersDao.insert(myChapter)
        return myChapter
    }
}
