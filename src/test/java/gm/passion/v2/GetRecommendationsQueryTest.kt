package gm.passion.v2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import gm.passion.backend.TestBackend
import gm.passion.v2.type.BookIdentity
import gm.passion.v2.type.Pagination
import gm.passion.v2.type.PlaceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Recommendations through the second GraphQL client, at the host the app names for it. */
class GetRecommendationsQueryTest {

    @Test
    fun recommendationsForTheGivenBooksArePaged() = runBlocking {
        TestBackend.start()
        // The URL GraphqlModule gives the second client; the JVM settings bring it to the stand-in.
        val clientV2 = ApolloClient.Builder().serverUrl("https://api.secondary.example/client/graphql").build()
        val query = GetRecommendationsQuery(
            pagination = Pagination(count = Optional.present(1), offset = Optional.present(1)),
            place = Optional.Present(PlaceType.BOOK_FINISHED),
            booksList = Optional.Present(listOf(BookIdentity("b-salt-crown"))),
        )
        val recommendations = clientV2.query(query).execute().data!!.recommendations

        assertEquals(listOf("The Lighthouse Letters"), recommendations.books.map { it?.bookMediumV2?.title })
        assertEquals("Mara Quill", recommendations.books.single()?.bookMediumV2?.author?.penName)
        assertEquals(2, recommendations.pagination.total)
    }
}
