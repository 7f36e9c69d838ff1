/*
 * Describes the GetRecommendations GraphQL operation for Apollo. The constructor takes the
 * pagination, place and book-list variables, and serializeVariables writes them out through the
 * generated variables adapter. adapter() parses the server's response into the nested Data,
 * Recommendations, Book and Pagination classes, and each book comes back as its __typename plus a
 * BookMediumV2 fragment. The query and every result class compare and hash by value, field by
 * field.
 */
package gm.passion.v2

import gm.passion.v2.adapter.GetRecommendationsQuery_VariablesAdapter

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import gm.passion.v2.adapter.GetRecommendationsQuery_ResponseAdapter_Data
import gm.passion.v2.fragment.BookMediumV2
import gm.passion.v2.type.BookIdentity
import gm.passion.v2.type.PlaceType

class GetRecommendationsQuery(
  val pagination: gm.passion.v2.type.Pagination,
  place: Optional.Present<PlaceType?>,
  booksList: Optional.Present<List<BookIdentity?>?>,
) : Query<GetRecommendationsQuery.Data> {
  /**
   * The constructor accepts only a present value, which may itself be null, but the property
   * exposes it as the wider Optional type that the variables adapter reads.
   */
  val place: Optional<PlaceType?> = place

  // The book variable is always left absent
  val book: Optional<BookIdentity?> = Optional.Absent

  /**
   * Works like place: the value must be supplied, though the list and its entries may be null.
   */
  val booksList: Optional<List<BookIdentity?>?> = booksList

  /**
   * Fixed operation identifier that Apollo uses for this query together with name() and
   * document().
   */
  override fun id(): String = "39a7f3e43ab4a10cd747de1ab57a77204b295d7bb181774272f9414865aa8047"

  override fun name(): String = "GetRecommendations"

  /**
   * Text sent to the server, where ${'$'} yields a literal dollar sign for the variable names. The
   * selection asks for books through the BookMediumV2 fragment and for count, offset and total,
   * which the nested classes below mirror.
   */
  override fun document(): String =
      "query GetRecommendations(${'$'}pagination: Pagination!, ${'$'}place: PlaceType, ${'$'}book: BookIdentity, ${'$'}booksList: [BookIdentity]) { recommendations(pagination: ${'$'}pagination, place: ${'$'}place, book: ${'$'}book, booksList: ${'$'}booksList) { books { __typename ...BookMediumV2 } pagination { count offset total } } }  fragment BookMediumV2 on Book { id title description likes coverLink gifts reads createdAt updatedAt author { id penName photoUrl description } genre { id title iconLink } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query so the adapter can read all four variable properties.
    GetRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing of the response into Data goes through the generated adapter, wrapped as an object
   * adapter with buffering turned off.
   */
  override fun adapter(): ObjectAdapter<Data> = GetRecommendationsQuery_ResponseAdapter_Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  override fun hashCode(): Int {
    // Mixes the four variables with factor 31 in the same order that equals compares them. book is
    // always Absent, so it adds the same term for every query.
    var result = pagination.hashCode()
    result = 31 * result + place.hashCode()
    result = 31 * result + book.hashCode()
    result = 31 * result + booksList.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetRecommendationsQuery) {
      return false
    }
    if (pagination != other.pagination) {
      return false
    }
    if (place != other.place) {
      return false
    }
    if (book != other.book) {
      return false
    }
    if (booksList != other.booksList) {
      return false
    }
    return true
  }

  override fun toString(): String =
      "GetRecommendationsQuery(pagination=$pagination, place=$place, book=$book, booksList=$booksList)"

  /**
   * Root of a parsed response, holding the single recommendations field.
   */
  class Data(recommendations: Recommendations) : Query.Data {
    val recommendations: Recommendations = recommendations

    override fun hashCode(): Int = recommendations.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (recommendations != other.recommendations) {
        return false
      }
      return true
    }

    override fun toString(): String = "Data(recommendations=$recommendations)"
  }

  class Recommendations(
    books: List<Book?>,
    pagination: Pagination,
  ) {
    /**
     * The list itself is never null, but any of its entries may be.
     */
    val books: List<Book?> = books

    val pagination: Pagination = pagination

    override fun hashCode(): Int = books.hashCode() * 31 + pagination.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Recommendations) {
        return false
      }
      if (books != other.books) {
        return false
      }
      if (pagination != other.pagination) {
        return false
      }
      return true
    }

    override fun toString(): String = "Recommendations(books=$books, pagination=$pagination)"
  }

  /**
   * Keeps __typename next to the fragment data, and equals requires both to match.
   */
  class Book(__typename: String, bookMediumV2: BookMediumV2) {
    val __typename: String = __typename

    val bookMediumV2: BookMediumV2 = bookMediumV2

    override fun hashCode(): Int = __typename.hashCode() * 31 + bookMediumV2.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Book) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (bookMediumV2 != other.bookMediumV2) {
        return false
      }
      return true
    }

    override fun toString(): String = "Book(__typename=$__typename, bookMediumV2=$bookMediumV2)"
  }

  class Pagination(
    count: Int,
    offset: Int,
    total: Int,
  ) {
    val count: Int = count

    val offset: Int = offset

    val total: Int = total

    /**
     * Int.hashCode is the value itself, so count=1, offset=2, total=3 gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = (count.hashCode() * 31 + offset.hashCode()) * 31 + total.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Pagination) {
        return false
      }
      if (count != other.count) {
        return false
      }
      if (offset != other.offset) {
        return false
      }
      if (total != other.total) {
        return false
      }
      return true
    }

    override fun toString(): String = "Pagination(count=$count, offset=$offset, total=$total)"
  }
}
