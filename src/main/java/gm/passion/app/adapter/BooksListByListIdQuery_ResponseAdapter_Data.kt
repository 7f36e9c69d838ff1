/*
 * Reads the top-level data object of the list query into BooksListByListIdQuery.Data, which holds
 * every list the response returned. Each list element goes through the List adapter wrapped with
 * obj(false), so it is not buffered, since that adapter reads its object once without rewinding.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksListByListIdQuery

object BooksListByListIdQuery_ResponseAdapter_Data: Adapter<BooksListByListIdQuery.Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "lists"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksListByListIdQuery.Data {
        var lists: List<BooksListByListIdQuery.List>? = null

        while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lists = BooksListByListIdQuery_ResponseAdapter_List.obj(
            false).list().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // The !! throws a NullPointerException when the response has no lists key, so a missing field
    // fails the whole parse instead of giving an empty list.
    return BooksListByListIdQuery.Data(
          lists = lists!!
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BooksListByListIdQuery.Data) {
    writer.name("lists")
        BooksListByListIdQuery_ResponseAdapter_List.obj(
            false).nullable().list().toJson(writer, customScalarAdapters, value.lists)
  }
}
