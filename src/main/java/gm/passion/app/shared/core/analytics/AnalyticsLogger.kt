/*
 * Receives analytics events by name, with parameters kept in insertion order.
 */
package gm.passion.app.shared.core.analytics

interface AnalyticsLogger {
    val name: String

    fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any?>)
}
