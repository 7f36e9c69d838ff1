/*
 * Marks a stored chapter as having sent its unlock event to analytics by reading the row, setting
 * the flag and inserting it again; any exception is logged, not rethrown.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.dao.MyChapterDao
import javax.inject.Inject
import timber.log.Timber

class SaveUnlockChapterBulkUnlockEventSentUseCase @Inject constructor(
    private val myChaptersDao: MyChapterDao
) {
    suspend operator fun invoke(chapterId: String) {
        try {
            // When the DAO returns null, nothing is written.
            myChaptersDao.getByChapterId(chapterId)?.apply {
                isSentUnlockActionToAnalytic = true
                myChaptersDao.insert(this)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
