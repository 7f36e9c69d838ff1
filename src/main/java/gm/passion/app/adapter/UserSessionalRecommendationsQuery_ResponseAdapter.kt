/*
 * Decodes the user sessional recommendations response into UserSessionalRecommendationsQuery
 * objects and encodes them back. Data reads an optional list under "recommendations", and
 * Recommendation handles each element. Recommendation takes the __typename, rewinds, and passes
 * the same object to the BookMedium fragment adapter for the remaining fields. Encoding mirrors
 * this, writing __typename first and then letting the fragment adapter add its fields to the same
 * object.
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
import gm.passion.app.UserSessionalRecommendationsQuery
import gm.passion.app.fragment.BookMediumImpl_ResponseAdapter

/**
 * An adapter translates the GraphQL responses into the corresponding Kotlin data classes, and back.
 */
object UserSessionalRecommendationsQuery_ResponseAdapter {
  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Data : Adapter<UserSessionalRecommendationsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "recommendations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSessionalRecommendationsQuery.Data {
      var _recommendations: List<UserSessionalRecommendationsQuery.Recommendation>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are buffered with obj(true) so that Recommendation's rewind can replay each
          // one. A null list stays null, and an empty array becomes an empty list.
          0 -> _recommendations = Recommendation.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.UserSessionalRecommendationsQuery.Data(recommendations = _recommendations)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: gm.passion.app.UserSessionalRecommendationsQuery.Data
    ) {
      writer.name("recommendations")
      Recommendation.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recommendations)
    }
  }

  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Recommendation : Adapter<UserSessionalRecommendationsQuery.Recommendation> {
    /**
     * selectName returns 0 only for "__typename", which is the single branch the loop below
     * handles.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSessionalRecommendationsQuery.Recommendation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter has to start again at the object's first key, not where the typename
      // loop stopped.
      reader.rewind()
      val fragments =
          BookMediumImpl_ResponseAdapter.BookMedium.fromJson(reader, customScalarAdapters)

      // A recommendation without __typename fails here with a NullPointerException from the !!
      // operator.
      return UserSessionalRecommendationsQuery.Recommendation(
        __typename = __typename!!,
        bookMedium = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserSessionalRecommendationsQuery.Recommendation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object that already holds __typename, so the
      // output is one flat object per recommendation.
      BookMediumImpl_ResponseAdapter.BookMedium.toJson(writer, customScalarAdapters,
          value.bookMedium)
    }
  }
}
