/*
 * Writes the one variable of a BooksDetailsQuery, book_id, as a JSON string. Reading variables
 * back throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.BooksDetailsQuery

object BooksDetailsQuery_VariablesAdapter : Adapter<BooksDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BooksDetailsQuery,
  ) {
    // The key is written first and then its value, as JsonWriter expects inside an object.
    writer.name("book_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.book_id)
  }
}
