// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): no
// config server can be had, so a fetch finds nothing new and every key answers the app's own
// in-app default, read from the defaults resource the app ships (res/xml/remote_config_defaults.xml,
// the map format of the real SDK's setDefaultsAsync). A key with no default reads as the real SDK
// reads it: "" as a string, 0 as a number. Only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(context: Context) {

    private val defaults: Map<String, String> = readDefaults(context)

    /** Succeeds with false: there is no newer config to activate than the defaults in use. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    /** Every key that has a value (here, the defaults). */
    val all: MutableMap<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValuesTo(HashMap()) { (_, value) -> FirebaseRemoteConfigValue(value) }

    companion object {
        const val DEFAULT_NAMESPACE = "firebase"

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get(DEFAULT_NAMESPACE)

        /** Reads the `<defaultsMap><entry><key/><value/></entry>...` resource, if the app has one. */
        private fun readDefaults(context: Context): Map<String, String> {
            val id = context.resources.getIdentifier("remote_config_defaults", "xml", context.packageName)
            if (id == 0) return emptyMap()
            val result = LinkedHashMap<String, String>()
            val parser = context.resources.getXml(id)
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) result[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
            parser.close()
            return result
        }
    }
}
