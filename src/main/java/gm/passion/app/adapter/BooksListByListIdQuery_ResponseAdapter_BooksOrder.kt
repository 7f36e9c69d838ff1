/*
 * Maps one entry of a list's booksOrder array to a BooksListByListIdQuery.BooksOrder, whose only
 * field is the book it points to. The book may be JSON null, which gives a null book. Both
 * directions wrap the book adapter with obj(true), which buffers the book object so the book
 * adapter's rewind can read it twice.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksListByListIdQuery

object BooksListByListIdQuery_ResponseAdapter_BooksOrder: Adapter<BooksListByListIdQuery.BooksOrder> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
        "book"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooksListByListIdQuery.BooksOrder {
    var book: BooksListByListIdQuery.Book? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
                0 -> book = BooksListByListIdQuery_ResponseAdapter_Book.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
      }
    }

    // A missing book key leaves book null, the same as an explicit null.
    return BooksListByListIdQuery.BooksOrder(
          book
        )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BooksListByListIdQuery.BooksOrder) {
    writer.name("book")
        BooksListByListIdQuery_ResponseAdapter_Book.obj(
            true).nullable().toJson(writer, customScalarAdapters, value.book)
  }
}
