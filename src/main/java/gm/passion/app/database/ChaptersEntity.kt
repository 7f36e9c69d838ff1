/*
 * Row of the ChaptersEntity table, built by the row factory when id is 0.
 */
package gm.passion.app.database

public data class ChaptersEntity(
  val key: String,
  val updated: Long,
  val data_: String,
)
