/*
 * Adds AppsFlyer and Firebase user IDs and the viewed places to an event's properties, then sends
 * the same map to Amplitude, AppsFlyer and Firebase.
 */
package gm.passion.app.analytics

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.toBundle

import org.json.JSONException

/**
 * Works on a copy, so the caller's map is left unchanged.
 */
internal suspend fun AnalyticsHelper.logEvent(props: Map<String, String>, eventName: String) {
    val params: MutableMap<String, Any> = props.toMutableMap()
    try {
        val rawAppsFlyerId = appsflyer.getAppsFlyerUID(context)
        // A missing ID is stored as an empty string, so the key is always sent.
        if (rawAppsFlyerId != null) {
            params["af_id"] = rawAppsFlyerId
        } else {
            params["af_id"] = ""
        }
        var rawProviderUid = ""
        val firebaseUserVal = firebaseAuth.currentUser
        if (firebaseUserVal != null && firebaseUserVal.uid != null) {
            rawProviderUid = firebaseUserVal.uid
        }
        params["fb_id"] = rawProviderUid
    } catch (e: JSONException) {
        e.e()
    }

    val viewedPlaces = navListLoggerManager.placeList
    var counter = 0
    // Places are keyed by position: two places give "place0" and "place1", overwriting any prop
    // with the same key.
    viewedPlaces.forEach { place ->
        params["place$counter"] = place.name
        ++counter
    }

    amplitudeClient.track(eventName, params)
    appsflyer.logEvent(context, eventName, params)
    firebase.logEvent(eventName, params.toBundle())
}
