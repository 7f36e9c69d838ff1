/*
 * Hands columns 0, 1 and 2 of the current cursor row to the given factory as key, updated and
 * data.
 */
package gm.passion.app.database

import app.cash.sqldelight.db.SqlCursor

class GetChaptersEntityByKeyCursorMapper(
    private val mapper: (key_: String, updated: Long, data_: String) -> Any
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // Each !! throws if its column holds NULL.
        return mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getString(2)!!
        )
    }
}
