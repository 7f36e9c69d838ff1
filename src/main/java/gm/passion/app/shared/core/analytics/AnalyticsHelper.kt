/*
 * Dispatches named events to registered loggers, looked up by provider name. For each target
 * provider it copies the event props, overlays the constant parameters from every registered group
 * for that provider, then hands the result to the matching logger.
 */
package gm.passion.app.shared.core.analytics

class AnalyticsHelper {
    private val registeredLoggers: ArrayList<AnalyticsLogger> = ArrayList()
    private val registeredConstParams: ArrayList<ConstParamGroupMiddleware> = ArrayList()
    private val registeredUserPropertyLogger: ArrayList<UserPropertyLogger> = ArrayList()

    val firebaseProvider = listOf("firebase")

    fun registerEventsLogger(eventsLogger: AnalyticsLogger) {
        if (registeredLoggers.contains(eventsLogger)) return
        registeredLoggers.add(eventsLogger)
    }

    /**
     * Middlewares are grouped by groupName; the first one for a name creates the group and later
     * ones join it.
     */
    fun registerConstParam(middleware: ConstParamMiddleware) {
        val constParams =
            registeredConstParams.firstOrNull { it.constParamGroupName == middleware.groupName }

        if (constParams == null) {
            val group = ConstParamGroupMiddlewareImpl()
            group.groupName = middleware.groupName
            group.list = arrayListOf(middleware)
            registeredConstParams.add(group)
        } else {
            if (constParams.getConstParams(middleware.groupName).contains(middleware)) return

            constParams.addConstParamMiddleware(middleware)
        }
    }

    fun logEvent(eventName: String, props: Map<String, Any?>) {
        logToRequiredAnalyticsProviders(eventName, props,
            registeredLoggers.map { it.name }
        )
    }

    fun logToRequiredAnalyticsProviders(
        eventName: String,
        props: Map<String, Any?>,
        requiredProviders: List<String>
    ) {
        // Names with no registered logger are skipped silently; if two loggers share a name, only
        // the first gets the event.
        requiredProviders.forEach { providerName ->
            val logger = registeredLoggers.firstOrNull { it.name == providerName }
            logger?.apply {
                // Each provider gets its own copy, so one provider's constant params never reach
                // another provider or the caller's map.
                val propsMutable = LinkedHashMap(props)

                for (group in registeredConstParams) {
                    for (constParam in group.getConstParams(providerName)) {
                        // Constant params overwrite caller props with the same key, and a later
                        // group overwrites an earlier one.
                        propsMutable[constParam.constParamKey] = constParam.getConstParamValue(providerName)
                    }
                }

                this.logEvent(eventName, propsMutable)
            }
        }
    }

    fun logUserProperty(key: String, value: String) {
        registeredUserPropertyLogger.forEach {
            it.logUserProperty(key, mapOf("value" to value))
        }
    }
}
