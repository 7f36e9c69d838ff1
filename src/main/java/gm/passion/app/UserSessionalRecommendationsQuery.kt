/*
 * Describes a GraphQL query that asks for book recommendations based on a list of library book ids
 * and returns each recommendation as the BookMedium fragment. The variables adapter writes the
 * ids, and the response adapter reads the reply into Data. As a data class, it bases equality and
 * hashing on ids alone.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.UserSessionalRecommendationsQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium
import gm.passion.app.adapter.UserSessionalRecommendationsQuery_VariablesAdapter

data class UserSessionalRecommendationsQuery(
  val ids: Optional<List<String>?>, 
) : Query<UserSessionalRecommendationsQuery.Data> {
  
  override fun document(): String = OPERATION_DOCUMENT
  
  override fun name(): String = "UserSessionalRecommendations"
  
  override fun id(): String =
      "dfd992a0d7cc900e1ed760c7d813060e410ddc8432951006bec45069a8280c37"
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    UserSessionalRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  override fun adapter(): ObjectAdapter<Data> = UserSessionalRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()
  
  /**
   * Recommendations is nullable, so callers must handle a reply with no list as well as an empty
   * one.
   */
  data class Data(
    val recommendations: List<Recommendation>?, 
  ) : Query.Data
  
  data class Recommendation(
    val __typename: String, 
    val bookMedium: BookMedium, 
  )
  
  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query UserSessionalRecommendations(\$ids: [String!]) { recommendations(libraryBookIds: \$ids) { __typename ...BookMedium } }  fragment AuthorFull on User { user_id first_name last_name photo_link }  fragment Genre on Genre { genre_id title link icon_link slug }  fragment BookMedium on Book { book_id title description cover_link full_screen_link creator_id { __typename ...AuthorFull } read_count likes release_at genres { __typename ...Genre } is_ongoing is_new_release isListenable giftsCount restrict }"
  }
}
