/*
 * Writes the variables of a TagBooksListQuery as JSON: tag_id as a string, then limit and page as
 * ints, in that order. Reading them back throws IllegalStateException.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import gm.passion.app.TagBooksListQuery

object TagBooksListQuery_VariablesAdapter : Adapter<TagBooksListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagBooksListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagBooksListQuery,
  ) {
    // Each writer.name call is paired with exactly one value write, so dropping or reordering one
    // half of a pair breaks the JSON.
    writer.name("tag_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.tag_id)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
