/*
 * Describes a GraphQL query that searches users whose first or last name matches the `partial`
 * text, pages the results with `limit` and `page`, and returns each match as the AuthorFull
 * fragment. The variables adapter writes the three constructor values as JSON variables, and the
 * response adapter reads the reply into Data, a list of UsersSearch entries. Because this is a
 * plain class rather than a data class, equality, hashing and toString are written by hand over
 * all three values.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.SearchAuthorV2Query_VariablesAdapter
import gm.passion.app.adapter.SearchAuthorV2Query_ResponseAdapter_Data
import gm.passion.app.fragment.AuthorFull

class SearchAuthorV2Query(
  val partial: String, 
  val limit: Int, 
  /**
   * The page of results to request; defaults to 0. It counts in equals, hashCode and toString.
   */
  val page: Int = 0, 
) : Query<SearchAuthorV2Query.Data> {
  
  override fun document(): String = OPERATION_DOCUMENT
  
  override fun name(): String = "SearchAuthorV2"
  
  override fun id(): String =
      "acfccc4bf375e7e7bae3cae6217b226a22017b61672124c0395f53119bc678c0"
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    SearchAuthorV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  override fun adapter(): ObjectAdapter<Data> = SearchAuthorV2Query_ResponseAdapter_Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchAuthorV2Query) return false
    if (partial != other.partial) return false
    if (limit != other.limit) return false
    return page == other.page
  }
  
  /**
   * Combines the three values with multiplier 31, and an Int hashes to itself, so limit 10 and
   * page 2 give partial.hashCode() * 961 + 312.
   */
  override fun hashCode(): Int {
    var result = partial.hashCode()
    result = result * 31 + limit.hashCode()
    return result * 31 + page.hashCode()
  }
  
  override fun toString(): String =
      "SearchAuthorV2Query(partial=$partial, limit=$limit, page=$page)"
  
  data class Data(
    val usersSearch: List<UsersSearch>, 
  ) : Query.Data
  
  data class UsersSearch(
    val __typename: String, 
    val authorFull: AuthorFull, 
  )
  
  companion object {
    /**
     * The string is built anew on each read. The one $partial variable feeds both the first_name
     * and last_name search entries, and the where filter on published_books_count is fixed text
     * rather than a variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchAuthorV2(\$partial: String!, \$limit: Int!, \$page: Int!) { usersSearch(limit: \$limit, page: \$page, relations: [], alias: \"users\", search: [{ users: { first_name: \$partial }  } ,{ users: { last_name: \$partial }  } ], where: [{ users: { published_books_count: \">=|1\" }  } ]) { __typename ...AuthorFull } }  fragment AuthorFull on User { user_id first_name last_name photo_link }"
  }
}
