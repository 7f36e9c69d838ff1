package gm.passion.app.domain.dao

import gm.passion.app.models.entity.MyBook

/**
 * The user's books ("my books", read later, progress); MyBookDao_Impl runs each call on Room.
 */
interface MyBookDao {
    suspend fun insert(books: MyBook)

    suspend fun update(books: MyBook)

    suspend fun getAll(): List<MyBook>

    suspend fun getByBookUid(uid: String?): MyBook?

    suspend fun getByReadLater(isInReadLater: Boolean): List<MyBook>

    /**
     * Stores the chapter unlock time for the book with this uid, unless one is stored already.
     */
    suspend fun addToChapterUnlocks(timestamp: Long, uid: String)

    suspend fun deleteAll()
}
