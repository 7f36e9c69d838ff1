/*
 * Reads, on the IO dispatcher, the stored listen progress for one chapter from the local chapter
 * DAO. A missing row or any exception gives null, exceptions being logged through Timber, so
 * callers cannot tell the two cases apart.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.dao.MyChapterDao

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class GetMyChapterListenProgressUseCase @Inject constructor(
    private val myChaptersDao: MyChapterDao,
    @Named("IO") private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(chapterId: String): Long? {
        return withContext(ioDispatcher) {
            try {
                myChaptersDao.getByChapterId(chapterId)?.listenProgress
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
