/*
 * Defines one Apollo Kotlin GraphQL query that fetches a series by its id. Apollo writes the id
 * variable through serializeVariables, sends OPERATION_DOCUMENT, and reads the reply through the
 * response adapter into Data. Data.series is nullable, and each Series carries its __typename plus
 * the fields of SeriesFragment.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.SeriesByIdQuery_ResponseAdapter
import gm.passion.app.adapter.SeriesByIdQuery_VariablesAdapter
import gm.passion.app.fragment.SeriesFragment

/**
 * One series by its id, with its books and their chapters.
 */
data class SeriesByIdQuery(
  val id: String
) : Query<SeriesByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SeriesByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> = SeriesByIdQuery_ResponseAdapter.Data.obj()

  /**
   * The schema type is written with its full package because the bare name Query in this file
   * means Apollo's imported interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()

  data class Data(
    val series: Series?
  ) : Query.Data

  data class Series(
    val __typename: String,
    val seriesFragment: SeriesFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "816206457bee0f7a24603f3b8d725cb6a2f96c68a8d04118c48fc50f360dee92"

    /**
     * The backslashes stop Kotlin from reading $id as string interpolation. The fragment
     * definition is appended so that ...SeriesFragment can be resolved from this one text.
     */
    const val OPERATION_DOCUMENT: String =
        "query SeriesById(\$id: String!) { series(id: \$id) { __typename ...SeriesFragment } }  fragment SeriesFragment on Series { series_id title books { book_id title cover_link chapters { chapter_id title description price onTimer isFree cdn_link bucket_link deleted created_at audio_link giftsCount updated_at } } }"

    const val OPERATION_NAME: String = "SeriesById"
  }
}
