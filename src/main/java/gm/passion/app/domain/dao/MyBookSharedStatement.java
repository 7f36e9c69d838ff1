/*
 * Supplies SQL text to Room's SharedSQLiteStatement, which compiles it once and hands the same
 * statement out through acquire and release; classId picks between the two MyBook writes.
 */
package gm.passion.app.domain.dao;

import androidx.room.SharedSQLiteStatement;

import gm.passion.app.domain.presistence.UserSelectionsDatabase;

public final class MyBookSharedStatement extends SharedSQLiteStatement
{
	// 0: set unlock timestamp if missing, other: clear all
	public final int classId;

  public MyBookSharedStatement(UserSelectionsDatabase database, int classId) {
    super(database);
    this.classId = classId;
  }

  @Override
  public final String createQuery() {
    switch (classId) {
			// Placeholder 1 is the timestamp and placeholder 2 the uid. The IS NULL test makes
			// repeated calls keep the first stored value.
			case 0: return "UPDATE MyBook SET timestampUnlockChapter = ? WHERE uid = ? AND timestampUnlockChapter is NULL";
			default: return "DELETE FROM MyBook";
    }
  }
}
