/*
 * Feeds hand-written JSON to the app's BookListByIdsQuery through Apollo's parseJsonResponse, so
 * the generated adapters and the bookMedium fragment are tested without any network. The book
 * helper builds one Book object, and optional flags let a test make description null or drop a
 * field.
 */
package gm.passion.app

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The GraphQL books-list answer read through the app's own query and adapters. */
class BookListResponseTest {
    private val query = BookListByIdsQuery(limit = 2, ids = Optional.Absent)

    /**
     * Returns one Book JSON object. A null description becomes a JSON null, and withOngoing =
     * false leaves out the is_ongoing key entirely.
     */
    private fun book(id: String, description: String?, withOngoing: Boolean = true) = """
        {"__typename": "Book", "book_id": "$id", "title": "Title $id",
         "description": ${description?.let { "\"$it\"" } ?: "null"},
         "cover_link": "https://cdn.example/$id.jpg", "full_screen_link": null,
         "creator_id": {"__typename": "User", "user_id": "u1", "first_name": "Ana", "last_name": "Lee", "photo_link": null},
         "read_count": 1500, "likes": 12, "release_at": "2024-05-01",
         "genres": [{"__typename": "Genre", "genre_id": "g1", "title": "Romance", "link": null, "icon_link": null, "slug": "romance"}],
         ${if (withOngoing) "\"is_ongoing\": true," else ""} "is_new_release": false,
         "isListenable": null, "giftsCount": 3, "restrict": 18}
    """

    @Test
    fun twoBooksAreReadWithTheirFragmentFields() {
        // Both books share the same template, differing only in id and description, so each
        // assertion isolates a single fragment field.
        val books = query.parseJsonResponse("""{"data": {"books": [${book("b1", "A story")}, ${book("b2", null)}]}}""")
            .data!!.books!!

        assertEquals(listOf("b1", "b2"), books.map { it.bookMedium.book_id })
        assertEquals("A story", books[0].bookMedium.description)
        assertNull(books[1].bookMedium.description)
        assertEquals("Lee", books[0].bookMedium.creator_id?.authorFull?.last_name)
        assertEquals("Romance", books[0].bookMedium.genres?.single()?.genre?.title)
        // The JSON integer 1500 is read into a Double, so it compares with 1500.0.
        assertEquals(1500.0, books[1].bookMedium.read_count)
    }

    @Test
    fun aMissingRequiredFieldFailsTheParse() {
        // With is_ongoing missing, the generated adapter fails with a NullPointerException instead
        // of leaving the field null, so the field is required.
        assertThrows(NullPointerException::class.java) {
            query.parseJsonResponse("""{"data": {"books": [${book("b1", "x", withOngoing = false)}]}}""")
        }
    }
}
