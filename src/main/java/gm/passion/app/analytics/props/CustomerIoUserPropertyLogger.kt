/*
 * Forwards user properties to Customer.io. It identifies the signed-in Firebase user with a single
 * trait named after the property, taking the trait's value from the params' "value" entry.
 */
package gm.passion.app.analytics.props

import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.shared.core.analytics.UserPropertyLogger

import io.customer.sdk.CustomerIO

class CustomerIoUserPropertyLogger(
    val customerIO: CustomerIO,
    val firebaseAuth: FirebaseAuth
): UserPropertyLogger {
    override fun getName(): String {
        return "customer_io"
    }

    override fun logUserProperty(
        name: String,
        params: Map<String, Any?>
    ) {
        // A missing or non-String value is sent as an empty-string trait.
        val value = params["value"] as? String
        // Only signed-in users are identified
        firebaseAuth.currentUser?.uid?.let{
            customerIO.identify(
                userId = it,
                traits = mapOf<String, Any>(name to (value ?: ""))
            )
        }
    }
}
