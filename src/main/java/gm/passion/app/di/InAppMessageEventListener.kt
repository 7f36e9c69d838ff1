/*
 * Logs every in-app message event the Customer.io SDK reports through the debug helper d, adding
 * the message id to each line. The listener keeps no state and does not change how messages are
 * shown or dismissed.
 */
package gm.passion.app.di

import gm.passion.app.util.extensions.d
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messaginginapp.type.InAppMessage

class InAppMessageEventListener : InAppEventListener {
    override fun messageShown(message: InAppMessage) {
        d("CustomerIO messageShown:${message.messageId}")
    }

    override fun messageDismissed(message: InAppMessage) {
        d("CustomerIO messageDismissed.message:${message.messageId}")
    }

    override fun errorWithMessage(message: InAppMessage) {
        d("CustomerIO errorWithMessage:${message.messageId}")

    }

    override fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String) {
        // The action value and action name are logged before the message id.
        d("CustomerIO messageActionTaken. actionValue:$actionValue, actionName:$actionName,message:${message.messageId}")
    }
}
