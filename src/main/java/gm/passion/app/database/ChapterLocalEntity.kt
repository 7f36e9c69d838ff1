/*
 * Row of the ChapterLocalEntity table, built by the row factory when id is 1.
 */
package gm.passion.app.database

data class ChapterLocalEntity(
    val key: String,
    val updated: Long,
    val data_: String
)
