/*
 * Holds the single required string id that BookIdentity_InputAdapter writes as the "id" field.
 */
package gm.passion.v2.type

data class BookIdentity(
  val id: String,
)
