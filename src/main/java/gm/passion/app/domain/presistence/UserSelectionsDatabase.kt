/*
 * Declares the Room database at schema version 17 with five entity tables and four DAOs, whose
 * abstract accessors Room's generated subclass implements.
 */
package gm.passion.app.domain.presistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import gm.passion.app.MainApp
import gm.passion.app.books.BooksDao_Impl
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.models.BookLocalDTO
import gm.passion.app.models.Localization
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.models.entity.MyGenre
import gm.passion.app.sections.SectionsDao_Impl

/**
 * The Room database holding the user's selections
 */
@Database(
    entities = [MyGenre::class, MyBook::class, MyChapter::class, Localization::class, BookLocalDTO::class],
    version = 17
)
/**
 * Room uses the converter methods on MainApp's companion and on StringListConverter for entity or
 * DAO types that have no built-in column mapping.
 */
@TypeConverters(MainApp.Companion::class, StringListConverter::class)
abstract class UserSelectionsDatabase : RoomDatabase() {


    abstract fun myBookDao(): MyBookDao
    abstract fun myChapterDao(): MyChapterDao
    abstract fun sectionsDao(): SectionsDao_Impl
    abstract fun booksDao(): BooksDao_Impl

}
