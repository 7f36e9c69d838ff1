package gm.passion.app.domain.dao

import gm.passion.app.models.entity.MyChapter

/**
 * The user's chapters (reading and listening progress, unlocks); MyChapterDao_Impl runs each call
 * on Room.
 */
interface MyChapterDao {
    suspend fun insert(chapter: MyChapter)

    suspend fun update(chapter: MyChapter)

    suspend fun getByChapterId(chapterId: String?): MyChapter?

    suspend fun getByBookUidAndChapterId(bookUid: String?, chapterId: String?): MyChapter?

    suspend fun getChaptersByBookUid(bookUid: String?): List<MyChapter>

    suspend fun deleteAll()
}
