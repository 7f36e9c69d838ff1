/*
 * Converts a book of the chapters query by combining a __typename string, a nullable chapters
 * array and the BookFull fragment. The first pass picks out __typename and chapters, and parses
 * each chapter through the Chapter adapter. After a rewind, the fragment adapter reads the same
 * object again for its own fields. Both passes rely on the buffering that the Data adapter's
 * obj(true) provides.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.BooksDetailsWithChaptersQuery.Book
import gm.passion.app.BooksDetailsWithChaptersQuery.Chapter
import gm.passion.app.fragment.BookFullImpl_ResponseAdapter

object BooksDetailsWithChaptersQuery_ResponseAdapter_Book : Adapter<Book> {
  @JvmField
  val RESPONSE_NAMES: List<String> =
        listOf<String>(
      "__typename",
      "chapters"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Book {
    var __typename: String? = null
    var chapters: List<Chapter>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Chapters also use obj(true), because the Chapter adapter rewinds to read its fragment as
        // well.
        1 -> chapters =
            BooksDetailsWithChaptersQuery_ResponseAdapter_Chapter.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields live in the same object, so read it again from the start.
    reader.rewind()
    // Whatever the first pass already consumed is read again here, so the order of fields in the
    // JSON matters to neither pass.
    val bookFull = BookFullImpl_ResponseAdapter.BookFull.fromJson(reader, customScalarAdapters)
    // __typename!! throws if that field was absent, while chapters stays null when missing.
    return Book(
      __typename = __typename!!,
      chapters = chapters,
      bookFull = bookFull
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Book
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("chapters")
    BooksDetailsWithChaptersQuery_ResponseAdapter_Chapter.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.chapters)
    // This is written after chapters, so the output holds __typename, then chapters, then the
    // fragment's fields, all in one object.
    BookFullImpl_ResponseAdapter.BookFull.toJson(writer, customScalarAdapters, value.bookFull)
  }
}
