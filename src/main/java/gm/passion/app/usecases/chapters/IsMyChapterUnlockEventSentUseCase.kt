/*
 * Reads, on the given IO dispatcher, whether the stored record for a chapter is marked as having
 * sent its unlock event to analytics.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.util.extensions.e
import gm.passion.app.domain.dao.MyChapterDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IsMyChapterUnlockEventSentUseCase(
    private val myChaptersDao: MyChapterDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(chapterId: String): Boolean? =
        withContext(ioDispatcher) {
            try {
                myChaptersDao.getByChapterId(chapterId)?.isSentUnlockActionToAnalytic
            } catch (exception: Exception) {
                e(exception)
                // A missing record and a DAO failure both yield null, so callers cannot tell them
                // apart; failures are logged first.
                null
            }
        }
}
