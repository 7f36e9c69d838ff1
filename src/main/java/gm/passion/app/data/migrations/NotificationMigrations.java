package gm.passion.app.data.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class NotificationMigrations {
    /**
     * Created once at class load; every reader shares this single instance. Version 2 adds the
     * BookNotificationState table beside GenreNotificationState.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `BookNotificationState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` TEXT NOT NULL, `bookName` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `unlockRequestedDate` TEXT NOT NULL, `dueDate` TEXT NOT NULL)");
        }
    };
}
