/*
 * Forwards each event and its props map unchanged to AppsFlyerLib, passing the stored Context on
 * every call.
 */
package gm.passion.app.shared.core.analytics.loggers

import android.content.Context
import com.appsflyer.AppsFlyerLib
import gm.passion.app.shared.core.analytics.AnalyticsLogger

internal class AppsflyerAnalyticsLogger(
    private val context: Context,
    private val appsflyer: AppsFlyerLib
) : AnalyticsLogger {

    override val name: String
        get() = "appsflyer"

    override fun logEvent(eventName: String, props: LinkedHashMap<String, Any?>) {
        appsflyer.logEvent(context, eventName, props)
    }
}
