/*
 * Converts one list object into BooksListByListIdQuery.List with three optional fields: its id,
 * its LIST_TYPES value and its ordered books. A key that is absent from the JSON, or sent as null,
 * stays null in the result. The booksOrder array may itself be null. Its entries are read once
 * each through an unbuffered BooksOrder adapter, which in turn buffers each book.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksListByListIdQuery
import gm.passion.app.type.LIST_TYPES
import gm.passion.app.type.adapter.LIST_TYPES_ResponseAdapter

object BooksListByListIdQuery_ResponseAdapter_List: Adapter<BooksListByListIdQuery.List> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "list_id",
        "list_type",
        "booksOrder"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksListByListIdQuery.List {
    var list_id: String? = null
    var list_type: LIST_TYPES? = null
    var booksOrder: List<BooksListByListIdQuery.BooksOrder>? = null
    while (true) {
      // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES, so reordering that list without
      // changing these branches would put values into the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> list_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> list_type = LIST_TYPES_ResponseAdapter.nullable().fromJson(reader,
            customScalarAdapters)
                2 -> booksOrder =
            BooksListByListIdQuery_ResponseAdapter_BooksOrder.obj(
            false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    return BooksListByListIdQuery.List(
          list_id,
      list_type,
      booksOrder
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BooksListByListIdQuery.List) {
    // All three keys are written even when a value is null, so a null field comes out as an
    // explicit JSON null.
    writer.name("list_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.list_id)
    writer.name("list_type")
        LIST_TYPES_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.list_type)
        writer.name("booksOrder")
        BooksListByListIdQuery_ResponseAdapter_BooksOrder.obj(
            false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.booksOrder)
  }
}
