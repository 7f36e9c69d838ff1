// Stand-in for customer.io's in-app messaging callbacks (io.customer.android:messaging-in-app, not
// served here). No in-app message can come from the service here. Only the members the app calls.
package io.customer.messaginginapp.type

interface InAppEventListener {
    fun messageShown(message: InAppMessage)
    fun messageDismissed(message: InAppMessage)
    fun errorWithMessage(message: InAppMessage)
    fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String)
}

/** An in-app message, known by its id. */
class InAppMessage(val messageId: String)
