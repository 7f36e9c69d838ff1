/*
 * Converts the JSON response of the series-by-id query into SeriesByIdQuery data objects and
 * writes them back out. Data reads the top-level "series" key and passes its object to Series.
 * Series records __typename, rewinds the reader and lets the SeriesFragment adapter read the same
 * object again for the fragment fields. Writing follows the same path, with the fragment fields
 * added to the object Series has opened.
 */
package gm.passion.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import gm.passion.app.SeriesByIdQuery
import gm.passion.app.fragment.SeriesFragmentImpl_ResponseAdapter

/**
 * An adapter translates the GraphQL responses into the corresponding Kotlin data classes, and back.
 */
object SeriesByIdQuery_ResponseAdapter {
  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Data : Adapter<SeriesByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "series"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesByIdQuery.Data {
      var _series: SeriesByIdQuery.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the series object so that Series can rewind over it, and a JSON null
          // gives a null series, so {"series": null} becomes Data(series = null).
          0 -> _series = Series.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return gm.passion.app.SeriesByIdQuery.Data(series = _series)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: gm.passion.app.SeriesByIdQuery.Data
    ) {
      writer.name("series")
      Series.obj(true).nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * An [Adapter] that reads/writes the GraphQL responses as Kotlin data classes.
   */
  object Series : Adapter<SeriesByIdQuery.Series> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SeriesByIdQuery.Series {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter has to start again at the object's first key, including keys the loop
      // above has already consumed.
      reader.rewind()
      val fragments =
          SeriesFragmentImpl_ResponseAdapter.SeriesFragment.fromJson(reader, customScalarAdapters)

      // This throws if the response had no __typename, because the loop then leaves it null.
      return SeriesByIdQuery.Series(
        __typename = __typename!!,
        seriesFragment = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SeriesByIdQuery.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same JSON object right after __typename, not into a nested
      // one.
      SeriesFragmentImpl_ResponseAdapter.SeriesFragment.toJson(writer, customScalarAdapters,
          value.seriesFragment)
    }
  }
}
