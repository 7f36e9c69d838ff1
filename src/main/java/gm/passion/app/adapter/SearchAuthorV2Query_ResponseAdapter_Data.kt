/*
 * Reads the author search response's data object into SearchAuthorV2Query.Data, a required list of
 * matching users. Each user object is read through obj(true) so it is buffered, which the
 * UsersSearch adapter needs for its rewind before it reads the AuthorFull fragment.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import gm.passion.app.SearchAuthorV2Query

object SearchAuthorV2Query_ResponseAdapter_Data: Adapter<SearchAuthorV2Query.Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "usersSearch"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAuthorV2Query.Data {
        var usersSearch: List<SearchAuthorV2Query.UsersSearch>? = null

        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> usersSearch =
            SearchAuthorV2Query_ResponseAdapter_UsersSearch.obj(
            true).list().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The !! makes a missing usersSearch key throw a NullPointerException instead of giving an
    // empty result.
    return SearchAuthorV2Query.Data(
          usersSearch = usersSearch!!
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      SearchAuthorV2Query.Data) {
    // The list is written with the same buffered element adapter that is used for reading.
    writer.name("usersSearch")
        SearchAuthorV2Query_ResponseAdapter_UsersSearch.obj(
            true).list().toJson(writer, customScalarAdapters, value.usersSearch)
  }
}
