/*
 * Toggles a catalog book's read-later flag in the local my-books table and returns the row as read
 * back afterwards. With no row yet, one is inserted already marked read later and not in my books;
 * otherwise the stored flag is flipped, with null counting as false.
 */
package gm.passion.app.usecases.books

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook

class ToggleBookmarkUseCase(
  private val dao: MyBookDao,
  private val profileConfigSharedPref: ProfileConfigSharedPref
) {

  suspend operator fun invoke(catalogBook: Book): MyBook? {
    val key = "key_book_marked_read_later"
    // Remember that the user has used "read later" at least once
    if (!profileConfigSharedPref.sharedPref.getBoolean(key, false)) {
      profileConfigSharedPref.sharedPref.edit().putBoolean(key, true).apply()
    }
    val dbInstances = dao.getByBookUid(catalogBook.bookId ?: "")
    if (dbInstances == null) {
      dao.insert(
        MyBook(
          bookId = catalogBook.id,
          totalChapters = catalogBook.chaptersCount ?: 0,
          isInReadLater = true,
          isFavorite = false,
          isInMyBooks = false,
          uid = catalogBook.bookId
        )
      )
    } else {
      dbInstances.isInReadLater = !(dbInstances.isInReadLater ?: false)
      dao.update(dbInstances)
    }
    // Reading back after the write means a freshly inserted row is returned too.
    val updatedBook = dao.getByBookUid(catalogBook.bookId ?: "")
    return updatedBook
  }
}
