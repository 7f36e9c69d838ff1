/*
 * Converts a SeriesResponse into a SeriesMedium, mapping each ordered book through
 * toOrderedBookMedium and passing a null book list on as null.
 */
@file:JvmName("SeriesResponseKt")

package gm.passion.app.models.responses

import gm.passion.app.models.SeriesMedium
import gm.passion.app.models.dto.OrderedBookDTO
import gm.passion.app.models.dto.toOrderedBookMedium

fun SeriesResponse.toSeries(): SeriesMedium = SeriesMedium(id, title, orderedBooks?.map(OrderedBookDTO::toOrderedBookMedium))
