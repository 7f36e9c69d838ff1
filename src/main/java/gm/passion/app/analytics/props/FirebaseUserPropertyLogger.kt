/*
 * Writes user properties to whichever client the logger was built with, FirebaseAnalytics or
 * Amplitude. The public constructors accept only those two types, and each call checks the runtime
 * type to choose the path.
 */
package gm.passion.app.analytics.props

import androidx.core.os.bundleOf

import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import com.google.firebase.analytics.FirebaseAnalytics

import gm.passion.app.shared.core.analytics.UserPropertyLogger

// Holds either a FirebaseAnalytics or an Amplitude client
class FirebaseUserPropertyLogger private constructor(
    val firebase: Any
): UserPropertyLogger {
    constructor(
        firebase: FirebaseAnalytics
    ): this(
        firebase = firebase as Any
    )

    constructor(
        firebase: Amplitude
    ): this(
        firebase = firebase as Any
    )

    override fun getName(): String {
        return if (firebase is Amplitude){
            "amplitude"
        } else {
            "firebase"
        }
    }

    override fun logUserProperty(
        name: String,
        params: Map<String, Any?>
    ) {
        if (firebase is FirebaseAnalytics){
            val value = params["value"] as? String
            val bulk = params["AB_property_event"] as? Boolean

            if (bulk == true){
                // Bulk properties are sent as an event carrying all params except the flag
                val propsMap = params.toMutableMap()
                // Removing the flag keeps it out of the logged bundle: for params {value=x,
                // AB_property_event=true, plan=pro}, the event gets value=x and plan=pro.
                propsMap.remove("AB_property_event")
                firebase.logEvent(
                    name,
                    bundleOf(*propsMap.toList().toTypedArray())
                )
            } else {
                // Reached when the flag is absent, false or not a Boolean. value is null if the
                // "value" entry is missing or not a String.
                firebase.setUserProperty(
                    name,
                    value
                )    
            }
        } else if (firebase is Amplitude){
            val identify: Identify = com.amplitude.android.events.Identify()
            // once defaults to false when it is missing or not a Boolean, so set overwrites the
            // property, while setOnce keeps the first value recorded.
            val once = params["once"] as? Boolean ?: false
            val value = params["value"] as? String
            // Without a String value, the Identify carries no operation but is still sent.
            if (value != null){
                if (once){
                    identify.setOnce(name, value)
                } else {
                    identify.set(name, value)
                }
            }
            
            firebase.identify(
                identify = identify
            )
        }
    }

}
