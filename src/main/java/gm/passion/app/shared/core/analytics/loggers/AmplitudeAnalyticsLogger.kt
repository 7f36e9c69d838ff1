/*
 * Adapts one of three analytics clients to AnalyticsLogger, picked by whichever constructor is
 * called. The client is stored as Any, so both name and logEvent dispatch on its runtime type.
 */
package gm.passion.app.shared.core.analytics.loggers

import androidx.core.os.bundleOf
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import gm.passion.app.shared.core.analytics.AnalyticsLogger
import io.customer.sdk.CustomerIO
import org.json.JSONException

internal class AmplitudeAnalyticsLogger : AnalyticsLogger {

    private val amplitudeClient: Any

    constructor(amplitudeClient: Amplitude) {
        this.amplitudeClient = amplitudeClient
    }

    constructor(customerIO: CustomerIO) {
        this.amplitudeClient = customerIO
    }

    constructor(firebase: FirebaseAnalytics) {
        this.amplitudeClient = firebase
    }

    /**
     * Anything that is neither Amplitude nor CustomerIO is reported as firebase.
     */
    override val name: String
        get() = when (amplitudeClient) {
            is Amplitude -> "amplitude"
            is CustomerIO -> "customer_io"
            else -> "firebase"
        }

    override fun logEvent(eventName: String, props: LinkedHashMap<String, Any?>) {
        // For Firebase, the props pairs become a Bundle through bundleOf, which throws on value
        // types a Bundle cannot hold.
        when (amplitudeClient) {
            is Amplitude -> try {
                // A JSONException drops the event silently, while other exceptions still
                // propagate.
                amplitudeClient.track(eventName, props.toMutableMap())
            } catch (_: JSONException) {
            }

            is CustomerIO -> try {
                amplitudeClient.track(eventName, props.toMutableMap())
            } catch (_: JSONException) {
            }

            is FirebaseAnalytics -> amplitudeClient.logEvent(
                eventName,
                bundleOf(*props.toList().toTypedArray())
            )
        }
    }
}
