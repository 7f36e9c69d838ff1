/*
 * Maps one user from the author search to SearchAuthorV2Query.UsersSearch, pairing its __typename
 * with the AuthorFull fragment data. The loop keeps only __typename and stops at the end of the
 * object. Then rewind goes back to the object's start so the AuthorFull adapter sees every key
 * again. Writing puts out __typename, then the fragment's fields into the same object.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.SearchAuthorV2Query
import gm.passion.app.fragment.AuthorFullImpl_ResponseAdapter

object SearchAuthorV2Query_ResponseAdapter_UsersSearch: Adapter<SearchAuthorV2Query.UsersSearch> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAuthorV2Query.UsersSearch {
         var __typename: String? = null

        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()

    val authorFull = AuthorFullImpl_ResponseAdapter.AuthorFull.fromJson(reader, customScalarAdapters)

    // Fails with a NullPointerException if __typename was absent from the user object.
    return SearchAuthorV2Query.UsersSearch(
          __typename!!,
          authorFull
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      SearchAuthorV2Query.UsersSearch) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AuthorFullImpl_ResponseAdapter.AuthorFull.RESPONSE_NAMES
    AuthorFullImpl_ResponseAdapter.AuthorFull.toJson(writer, customScalarAdapters, value.authorFull)
  }
}
