/*
 * Binds key, updated and data to the three placeholders of the REPLACE statement in
 * insertChapters.
 */
package gm.passion.app.database

import app.cash.sqldelight.db.SqlPreparedStatement

class InsertChaptersBinder(
    private val key: String,
    private val updated: Long,
    private val data_: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        with(statement) {
            // Indices are zero-based and follow the column order key, updated, data.
            bindString(0, key)
            bindLong(1, updated)
            bindString(2, data_)
        }
    }
}
