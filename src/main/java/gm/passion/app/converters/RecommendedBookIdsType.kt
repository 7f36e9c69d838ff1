/*
 * Captures List<Long> as a Gson TypeToken, keeping the generic element type at runtime.
 */
package gm.passion.app.converters

import com.google.gson.reflect.TypeToken

internal class RecommendedBookIdsType : TypeToken<List<Long>>()
