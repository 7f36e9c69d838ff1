/*
 * Carries an optional count and offset for a GraphQL input object. Pagination_InputAdapter writes
 * only the fields that are Optional.Present, so Absent means the field is left out.
 */
package gm.passion.v2.type

import com.apollographql.apollo3.api.Optional

class Pagination(
  count: Optional<Int?> = Optional.Absent,
  offset: Optional<Int?> = Optional.Absent,
) {
  val count: Optional<Int?> = count

  val offset: Optional<Int?> = offset

  /**
   * Equality compares the Optional wrappers themselves, so Absent and Present(null) count as
   * different values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Pagination

    if (count != other.count) return false
    if (offset != other.offset) return false

    return true
  }

  override fun hashCode(): Int {
    var result = count.hashCode()
    result = 31 * result + offset.hashCode()
    return result
  }

  override fun toString(): String = "Pagination(count=$count, offset=$offset)"
}
