/*
 * Describes the GetUserMetadata GraphQL operation for Apollo. Its one required UserMetadataInput
 * variable goes out through the generated variables adapter, and the response's userMetadata.flow
 * integer comes back parsed into Data and UserMetadata. The query and both result classes compare
 * by value.
 */
package gm.passion.v2

import gm.passion.v2.adapter.GetUserMetadataQuery_VariablesAdapter

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import gm.passion.v2.adapter.GetUserMetadataQuery_ResponseAdapter_Data
import gm.passion.v2.type.UserMetadataInput

class GetUserMetadataQuery(
  val userMetadataInput: UserMetadataInput,
) : Query<GetUserMetadataQuery.Data> {
  override fun id(): String = "58f23e42698c7c5cfaa8d9dca4c3b59809a1cd5960d49a7815af2925f6bc9a39"

  override fun name(): String = "GetUserMetadata"

  /**
   * Declares the variable non-null and selects only flow, the single field that UserMetadata
   * holds.
   */
  override fun document(): String =
      "query GetUserMetadata(${'$'}userMetadataInput: UserMetadataInput!) { userMetadata(data: ${'$'}userMetadataInput) { flow } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads userMetadataInput from this query when it writes the variables JSON.
    GetUserMetadataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = GetUserMetadataQuery_ResponseAdapter_Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  /**
   * Hashes only the input's flow while equals compares the whole input. Queries whose inputs
   * differ but share a flow therefore get the same hash, and equals tells them apart.
   */
  override fun hashCode(): Int = userMetadataInput.flow.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetUserMetadataQuery) {
      return false
    }
    if (userMetadataInput != other.userMetadataInput) {
      return false
    }
    return true
  }

  override fun toString(): String = "GetUserMetadataQuery(userMetadataInput=$userMetadataInput)"

  /**
   * Wraps the userMetadata result, and its equals and hashCode defer to it.
   */
  class Data(userMetadata: UserMetadata) : Query.Data {
    val userMetadata: UserMetadata = userMetadata

    override fun hashCode(): Int = userMetadata.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (userMetadata != other.userMetadata) {
        return false
      }
      return true
    }

    override fun toString(): String = "Data(userMetadata=$userMetadata)"
  }

  class UserMetadata(flow: Int) {
    val flow: Int = flow

    /**
     * Int.hashCode returns the value itself, so a flow of 5 hashes to 5.
     */
    override fun hashCode(): Int = flow.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserMetadata) {
        return false
      }
      if (flow != other.flow) {
        return false
      }
      return true
    }

    override fun toString(): String = "UserMetadata(flow=$flow)"
  }
}
