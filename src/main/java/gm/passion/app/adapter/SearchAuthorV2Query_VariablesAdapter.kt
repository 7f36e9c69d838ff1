/*
 * Writes the variables of a SearchAuthorV2Query as JSON: the search text partial as a string, then
 * limit and page as ints. Reading them back throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.SearchAuthorV2Query

object SearchAuthorV2Query_VariablesAdapter : Adapter<SearchAuthorV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAuthorV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchAuthorV2Query,
  ) {
    // All three keys are always written, with no Optional handling, so every field must hold a
    // value when the query is built.
    writer.name("partial")
    StringAdapter.toJson(writer, customScalarAdapters, value.partial)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
