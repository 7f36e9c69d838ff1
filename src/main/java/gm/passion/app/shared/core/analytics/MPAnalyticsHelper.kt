/*
 * Routes analytics events and user properties to registered loggers. Callers register loggers,
 * constant-parameter groups, and before and after middleware. Each event first passes through the
 * before middleware. Then, for each target logger name, it is copied, stripped of technical keys,
 * enriched with constant parameters and sent. Finally it passes through the after middleware.
 * Registration order sets the order of calls, and a later constant group overwrites an earlier one
 * on a shared key.
 */
package gm.passion.app.shared.core.analytics

import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware

class MPAnalyticsHelper() {
    private val registeredLoggers = arrayListOf<AnalyticsLogger>()
    private val registeredConstParamGroups = arrayListOf<ConstParamGroupMiddleware>()
    private val registeredUserPropertyLogger = arrayListOf<UserPropertyLogger>()

    private val firebaseProvider = listOf("firebase")

    private val registeredBeforeEventMiddleware = arrayListOf<SessionEventSequenceCheckMiddleware>()
    private val registeredAfterEventMiddleware = arrayListOf<SessionEventSequenceBumpMiddleware>()

    /**
     * Groups middleware by groupName. The first middleware with a new name creates a
     * ConstParamGroupMiddlewareImpl, and later ones with the same name are appended to that group.
     */
    fun registerConstParam(middleware: ConstParamMiddleware) {
        val group = registeredConstParamGroups.find { it.getConstParamGroupName() == middleware.groupName }
        if (group == null) {
            val newGroup = ConstParamGroupMiddlewareImpl()
            // The list is lateinit, so it must be assigned here before addConstParamMiddleware
            // touches it.
            newGroup.list = arrayListOf()
            newGroup.addConstParamMiddleware(middleware)
            newGroup.groupName = middleware.groupName
            registeredConstParamGroups.add(newGroup)
        } else {
            group.addConstParamMiddleware(middleware)
        }
    }

    fun registerConstParamGroup(group: ConstParamGroupMiddleware) {
        // contains compares by equals, so registering the same group twice has no effect, but a
        // different group object with an existing name is still added as a separate entry.
        if (!registeredConstParamGroups.contains(group))
            registeredConstParamGroups.add(group)
    }

    fun registerBeforeEventMiddleware(middleware: SessionEventSequenceCheckMiddleware) {
        if (!registeredBeforeEventMiddleware.contains(middleware))
            registeredBeforeEventMiddleware.add(middleware)
    }

    fun registerAfterEventMiddleware(middleware: SessionEventSequenceBumpMiddleware) {
        if (!registeredAfterEventMiddleware.contains(middleware))
            registeredAfterEventMiddleware.add(middleware)
    }

    fun registerEventsLogger(eventsLogger: AnalyticsLogger) {
        if (!registeredLoggers.contains(eventsLogger))
            registeredLoggers.add(eventsLogger)
    }

    fun registerUserPropertyLogger(userPropertyLogger: UserPropertyLogger) {
        if (!registeredUserPropertyLogger.contains(userPropertyLogger))
            registeredUserPropertyLogger.add(userPropertyLogger)
    }

    /**
     * Log event to all registered analytics providers.
     */
    fun logEvent(eventName: String, props: Map<String, Any?>) {
        // The before middleware receive the caller's props, not the per-logger copy, and run once
        // per event however many loggers are targeted.
        registeredBeforeEventMiddleware.forEach {
            it.execute(props)
        }

        // Every registered logger is a target; names are passed and resolved back to loggers in
        // logToRequiredAnalyticsProviders.
        val loggers = registeredLoggers.map { it.name }
        logToRequiredAnalyticsProviders(eventName, props, loggers)

        registeredAfterEventMiddleware.forEach {
            it.execute(props)
        }
    }

    /**
     * Log event to Firebase only.
     */
    fun logEventOnlyFirebase(
        eventName: String,
        props: Map<String, Any?>
    ) {
        registeredBeforeEventMiddleware.forEach {
            it.execute(props)
        }

        // If no logger named "firebase" is registered, nothing is sent, but both middleware lists
        // still run.
        logToRequiredAnalyticsProviders(eventName, props, firebaseProvider)

        registeredAfterEventMiddleware.forEach {
            it.execute(props)
        }
    }

    /**
     * Logs an A/B test user property to the Firebase user property logger only.
     *
     * The `AB_property_event` is always set to `true` and added to the properties.
     */
    fun logFirebaseABUserProperty(
        key: String,
        props: LinkedHashMap<String, Any>
    ) {
        // Only the first user-property logger named "firebase" is used; if none is registered, the
        // call is skipped through the safe call.
        val firebaseUserPropertyLogger =
            registeredUserPropertyLogger.firstOrNull() { it.name == "firebase" }
        // The caller's map is copied so adding the flag does not change it, and the flag
        // overwrites any existing value under that key.
        val finalProps = props.toMutableMap()
        finalProps["AB_property_event"] = true
        firebaseUserPropertyLogger?.logUserProperty(key, finalProps)
    }

    /**
     * Log user property value
     */
    fun logUserProperty(key: String, value: String) {
        // Each user-property logger receives the same single-entry map, with the value under the
        // key "value".
        registeredUserPropertyLogger.forEach {
            it.logUserProperty(key, mapOf("value" to value))
        }
    }


    /**
     * Logs data to the required analytics providers.
     *
     * @param context The name of the event being logged.
     * @param data The data to be logged, represented as a key-value map.
     * @param requiredProviders A list of required analytics provider names.
     */

    private fun logToRequiredAnalyticsProviders(
        context: String,
        data: Map<String, Any?>,
        requiredProviders: List<String>,
    ) {
        requiredProviders.forEach { requiredLoggerName ->
            registeredLoggers
                .firstOrNull {
                    it.name == requiredLoggerName
                }?.let { requiredLogger ->
                    val parameters = LinkedHashMap(data)
                    // This key is read before technical fields are stripped, so it is seen even if
                    // it is one of those fields.
                    val placesScreenGraphName =
                        parameters["snapshot_place_graph_feature_name"]?.toString()
                    // Technical fields are not sent to the providers
                    parameters.keys.removeAll(
                        MPAnalyticHelperConstParamsTechFields.entries.map { it.key }.toSet()
                    )
                    // When the event carries snapshot_place_graph_feature_name, for example "x",
                    // the group named "places_graph" is skipped. All other groups apply in
                    // registration order, and a constant key equal to an event key replaces the
                    // event's value.
                    registeredConstParamGroups
                        .filter {
                            if (placesScreenGraphName != null) {
                                it.getConstParamGroupName() != "places_graph"
                            } else {
                                true
                            }
                        }
                        .forEach { constParamsGroup ->
                            val constParams = constParamsGroup.getConstParams(requiredLoggerName)
                            // Each middleware is asked for its value with the logger name, so one
                            // constant key can carry different values for different providers.
                            constParams.forEach { middleware ->
                                parameters[middleware.getConstParamKey()] =
                                    middleware.getConstParamValue(requiredLoggerName)
                            }
                        }

                    // The provider receives the original event name with the filtered and enriched
                    // copy.
                    requiredLogger.logEvent(eventName = context, eventParams = parameters)
                }
        }
    }
}
