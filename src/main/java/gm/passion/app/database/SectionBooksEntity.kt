/*
 * Row of the SectionBooksEntity table, built for any id other than 0 or 1.
 */
package gm.passion.app.database

data class SectionBooksEntity(
    val key: String,
    val updated: Long,
    val data_: String
)
