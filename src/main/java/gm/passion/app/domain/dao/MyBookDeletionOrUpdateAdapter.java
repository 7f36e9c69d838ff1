/*
 * Supplies SQL text and argument binding to Room's delete/update adapter, with classId choosing
 * one of three statements. Room calls createQuery to compile the statement, then bind for each
 * entity before executing it. The placeholder order in each SQL string must match the bind indexes
 * exactly. Entities arrive as Object and are cast by selector, so passing the wrong entity type
 * for a selector throws ClassCastException.
 */
package gm.passion.app.domain.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import gm.passion.app.models.entity.BookNotificationState;
import gm.passion.app.models.entity.MyBook;

public final class MyBookDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  // 0: MyBook delete, 1: MyBook update, other: BookNotificationState update
  public final int classId;
			public final Object dao;

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    // Both MyBook selectors delegate to the typed bind overload, which switches on classId again
    // to decide between binding only the id and binding every column.
    switch (classId) {
			case 0: bind(statement, (MyBook)entity); return;
			case 1: bind(statement, (MyBook)entity); return;
			default: {
				// Binds seven column values and then the id again for the WHERE clause; each
				// nullable getter binds NULL when its value is absent.
				BookNotificationState value = (BookNotificationState) entity;

				// The id is bound twice: slot 1 sets the column and slot 8 selects the row. A null
				// id binds NULL in slot 8, so the update matches no row.
				if (value.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, value.getId());
				}

				if (value.getBookId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, value.getBookId());
				}

				if (value.getBookName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getBookName());
				}

				if (value.getChapterId() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getChapterId());
				}

				if (value.getChapterName() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getChapterName());
				}

				if (value.getUnlockRequestedDate() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getUnlockRequestedDate());
				}

				if (value.getDueDate() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, value.getDueDate());
				}

				if (value.getId() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, value.getId());
				}

				return;
			}
    }
  }

  @Override
  public final String createQuery() {
    switch (classId) {
			case 0: return "DELETE FROM `MyBook` WHERE `id` = ?";
			// OR REPLACE means that if the new values break a uniqueness constraint, SQLite
			// deletes the conflicting rows and applies the update instead of failing. There are
			// nineteen SET placeholders plus the WHERE id, twenty in all.
			case 1: return "UPDATE OR REPLACE `MyBook` SET `id` = ?,`bookId` = ?,`isInReadLater` = ?,`isFavorite` = ?,`isLiked` = ?,`isLikeDismissed` = ?,`totalChapters` = ?,`isInMyBooks` = ?,`lastChapterId` = ?,`lastChapterScrollPosition` = ?,`totalBookProgress` = ?,`uid` = ?,`timestampUnlockChapter` = ?,`isReminderSet` = ?,`openDateTimestamp` = ?,`lastListenChapterId` = ?,`listenProgress` = ?,`lastListenChapterDuration` = ?,`isLastOpenedAudio` = ? WHERE `id` = ?";
			default: return "UPDATE OR REPLACE `BookNotificationState` SET `id` = ?,`bookId` = ?,`bookName` = ?,`chapterId` = ?,`chapterName` = ?,`unlockRequestedDate` = ?,`dueDate` = ? WHERE `id` = ?";
    }
  }

  public MyBookDeletionOrUpdateAdapter(Object dao, RoomDatabase __db, int classId) {
		// The database goes to the superclass so the adapter's shared statement is compiled
		// against it and reused between calls.
		super(__db);
    this.classId = classId;
		this.dao = dao;
  }

  /**
   * Selector 0 fills only the delete's single id placeholder; any other selector fills all twenty
   * update placeholders in the column order of the UPDATE text.
   */
  public final void bind(SupportSQLiteStatement statement, MyBook books) {
    switch (classId) {
			case 0: {
    if (books.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, books.getId());
    }
    break;
  }
			default: {
    if (books.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, books.getId());
    }
    // bookId and totalChapters come from primitives, so they are always bound as numbers with no
    // NULL path.
    statement.bindLong(2, books.getBookId());
    final Integer _tmp;
    // Nullable booleans keep three states in the column. For isInReadLater, true binds 1, false
    // binds 0 and null binds NULL.
    if (books.isInReadLater() == null) {
      _tmp = null;
    } else {
      _tmp = books.isInReadLater() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
    final int _tmp_1;
    // isFavorite is a primitive boolean, so it always binds 0 or 1; isInMyBooks below works the
    // same way.
    _tmp_1 = books.isFavorite() ? 1 : 0;
    statement.bindLong(4, _tmp_1);
    final Integer _tmp_2;
    if (books.isLiked() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = books.isLiked() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp_2);
    }
    final Integer _tmp_3;
    if (books.isLikeDismissed() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = books.isLikeDismissed() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp_3);
    }
    statement.bindLong(7, books.getTotalChapters());
    final int _tmp_4;
    _tmp_4 = books.isInMyBooks() ? 1 : 0;
    statement.bindLong(8, _tmp_4);
    // The value from getCurrentChapterId fills the ninth placeholder, which is the lastChapterId
    // column.
    if (books.getCurrentChapterId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, books.getCurrentChapterId());
    }
    if (books.getLastChapterScrollPosition() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, books.getLastChapterScrollPosition());
    }
    if (books.getTotalBookProgress() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, books.getTotalBookProgress());
    }
    if (books.getUid() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, books.getUid());
    }
    if (books.getTimestampUnlockChapter() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, books.getTimestampUnlockChapter());
    }
    final Integer _tmp_5;
    if (books.isReminderSet() == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = books.isReminderSet() ? 1 : 0;
    }
    if (_tmp_5 == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, _tmp_5);
    }
    if (books.getOpenDateTimestamp() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, books.getOpenDateTimestamp());
    }
    if (books.getLastListenChapterId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, books.getLastListenChapterId());
    }
    if (books.getListenProgress() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, books.getListenProgress());
    }
    if (books.getLastListenChapterDuration() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, books.getLastListenChapterDuration());
    }
    final Integer _tmp_6;
    if (books.isLastOpenedAudio() == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = books.isLastOpenedAudio() ? 1 : 0;
    }
    if (_tmp_6 == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, _tmp_6);
    }
    // Slot 20 repeats the id for the WHERE clause, so the row updated is the one whose id the
    // entity carries.
    if (books.getId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, books.getId());
    }
    break;
  }
    }
  }
}
