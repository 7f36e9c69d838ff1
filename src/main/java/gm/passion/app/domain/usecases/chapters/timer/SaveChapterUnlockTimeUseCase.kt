/*
 * Records a chapter-unlock request at a given time. It stores the timestamp locally through the
 * DAO, then skips the remote save if the profile already holds that request. Otherwise it saves a
 * partial profile update and maps the outcome to a Response.
 */
package gm.passion.app.domain.usecases.chapters.timer

import gm.passion.app.data.Response
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.ChapterToUnlock
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.util.extensions.failure

import javax.inject.Inject

class SaveChapterUnlockTimeUseCase @Inject constructor(
    private val dao: MyBookDao,
    private val profileManager: ProfileManager,
    private val sharedProfileManager: MPProfileManager
) {

    suspend operator fun invoke(
        timestamp: Long,
        bookUid: String?,
        chapterId: String?
    ): Response<Boolean> {

        // Missing ids end early with a false result rather than a failure, before anything is
        // stored.
        if (bookUid == null || chapterId == null) return Response(false)
        dao.addToChapterUnlocks(timestamp, bookUid)

        val chapterToUnlock = ChapterToUnlock(
            bookUid = bookUid,
            chapterId = chapterId,
            requestTime = timestamp
        )

        val exist = profileManager.checkChapterToUnlockExist(chapterToUnlock)
        // Only a check that yields true skips the save; a failed or null check goes on to the
        // remote write.
        if (exist.getOrNull() == true) {
            return Response(false)
        }

        val postValues = mapOf(
            "book_id" to chapterToUnlock.bookUid,
            "last_read_chapter" to chapterToUnlock.chapterId,
            "timestamp" to chapterToUnlock.requestTime,
        ).toMutableMap()

        // This key is added after the map is built, which is why the map was made mutable.
        postValues["firebase_feature_name"] = "save_to_book_readings"

        val response = sharedProfileManager.savePartial(postValues)
        return if (response.isSuccess()) {
            Response(true)
        } else {
            // A failed save becomes a failure whose message is the response's message list as
            // text.
            Response.failure(Exception(response.messageList().toString()))
        }
    }

}
