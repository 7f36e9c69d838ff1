/*
 * Converts one book entry of the recommendations query between JSON and the Book model. It reads a
 * nullable book_id string and a nullable array of recommendation objects, and hands each
 * recommendation to the Recommendation adapter. The Data adapter calls it for each element inside
 * obj, which opens and closes the JSON object around these field reads and writes.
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
import gm.passion.app.BookRecsByIdsQuery.Book
import gm.passion.app.BookRecsByIdsQuery.Recommendation

object BookRecsByIdsQuery_ResponseAdapter_Book : Adapter<Book> {
  /**
   * The position of each name is the index that selectName returns, so 0 is book_id and 1 is
   * recommendations; reordering this list without reordering the when branches would swap the two
   * fields.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "book_id",
      "recommendations"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Book {
    var book_id: String? = null
    var recommendations: List<Recommendation>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> book_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> recommendations =
            BookRecsByIdsQuery_ResponseAdapter_Recommendation.obj(false).list().nullable()
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field missing from the JSON leaves its variable null, so Book is built with null there
    // rather than failing.
    return Book(
      book_id = book_id,
      recommendations = recommendations
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Book
  ) {
    writer.name("book_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.book_id)
    writer.name("recommendations")
    // A null list is written as JSON null; otherwise each recommendation is written as its own
    // object.
    BookRecsByIdsQuery_ResponseAdapter_Recommendation.obj(false).list().nullable()
        .toJson(writer, customScalarAdapters, value.recommendations)
  }
}
