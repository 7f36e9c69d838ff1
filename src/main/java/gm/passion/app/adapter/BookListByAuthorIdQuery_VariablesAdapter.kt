/*
 * Writes the variables of a BookListByAuthorIdQuery as JSON name/value pairs: author_id as a
 * string, then limit and page as ints, in that fixed order. Reading them back is refused.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BookListByAuthorIdQuery

object BookListByAuthorIdQuery_VariablesAdapter : Adapter<BookListByAuthorIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookListByAuthorIdQuery {
    // Reading variables is not supported, so any call fails at once with IllegalStateException and
    // never returns a partial query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookListByAuthorIdQuery,
  ) {
    // Each name call is followed by exactly one value write before the next name, so a name and
    // its adapter call must move together if the order changes.
    writer.name("author_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.author_id)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
