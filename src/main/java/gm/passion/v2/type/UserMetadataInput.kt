/*
 * Wraps one optional flow number for a GraphQL input. UserMetadataInput_InputAdapter leaves an
 * Absent flow out and writes Present(null) as JSON null.
 */
package gm.passion.v2.type

import com.apollographql.apollo3.api.Optional

class UserMetadataInput(
  flow: Optional<Int?> = Optional.Absent,
) {
  val flow: Optional<Int?> = flow

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as UserMetadataInput

    if (flow != other.flow) return false

    return true
  }

  override fun hashCode(): Int = flow.hashCode()

  override fun toString(): String = "UserMetadataInput(flow=$flow)"
}
