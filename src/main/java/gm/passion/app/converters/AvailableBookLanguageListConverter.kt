/*
 * Holds one Gson instance, built with default settings, in a static JVM field.
 */
package gm.passion.app.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder

abstract class AvailableBookLanguageListConverter {
    companion object {
        @JvmField
        val gson: Gson = GsonBuilder().create()
    }
}
