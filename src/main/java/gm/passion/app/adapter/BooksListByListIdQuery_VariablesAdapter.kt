/*
 * Writes the variables of a BooksListByListIdQuery as JSON: list_id as a string, then limit and
 * page as ints, in that order. Reading them back is refused with IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BooksListByListIdQuery

object BooksListByListIdQuery_VariablesAdapter : Adapter<BooksListByListIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksListByListIdQuery {
    // Any attempt to parse these variables from JSON fails here rather than returning a partly
    // filled query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BooksListByListIdQuery,
  ) {
    writer.name("list_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.list_id)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
