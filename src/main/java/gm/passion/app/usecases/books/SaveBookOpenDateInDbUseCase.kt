package gm.passion.app.usecases.books

import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.models.Book
import gm.passion.app.models.entity.MyBook

import java.time.LocalDateTime
import java.time.ZoneId

class SaveBookOpenDateInDbUseCase(private val dao: MyBookDao) {

  suspend operator fun invoke(catalogBook: Book) {
    // Epoch milliseconds of the current local time, read in the device's default zone.
    val openDateTimestamp = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val myBook = dao.getByBookUid(catalogBook.bookId ?: "")
    // The first open creates the row, in my books. Later opens only refresh the timestamp and
    // keep the row's other fields.
    if (myBook == null) {
      dao.insert(MyBook(
        bookId = catalogBook.id,
        uid = catalogBook.bookId,
        totalChapters = catalogBook.chaptersCount ?: 0,
        isFavorite = false,
        isInMyBooks = true,
        openDateTimestamp = openDateTimestamp
      ))
    } else {
      myBook.openDateTimestamp = openDateTimestamp
      dao.update(myBook)
    }
  }
}
