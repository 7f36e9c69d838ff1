package gm.passion.app.util.extensions

/** The book fields that a "book_opened" event carries. */
fun getBookInputParams(bookName: String, bookId: String, chapterPos: Long): LinkedHashMap<String, Any?> =
    linkedMapOf("book_name" to bookName, "book_id" to bookId, "chapter_num" to chapterPos)

/** The book fields that a "book_engage" event carries; an unknown chapter is left out. */
fun getBookEngageInputParams(bookName: String, bookId: String, chapterNum: Long?): LinkedHashMap<String, Any> =
    linkedMapOf<String, Any>("book_name" to bookName, "book_id" to bookId).apply {
        chapterNum?.let { put("chapter_num", it) }
    }
