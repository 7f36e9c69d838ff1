// Stand-in for customer.io's in-app messaging module (io.customer.android:messaging-in-app, not
// served here). The messages live on the service, which can't be had: the module keeps its
// configuration (site id, region, the app's listener) and shows nothing. Only the members the app
// calls.
package io.customer.messaginginapp

import io.customer.messaginginapp.type.InAppEventListener
import io.customer.sdk.data.model.Region

class ModuleMessagingInApp(val config: MessagingInAppModuleConfig)

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region,
    val eventListener: InAppEventListener?
) {
    class Builder(private val siteId: String, private val region: Region) {
        private var eventListener: InAppEventListener? = null

        fun setEventListener(eventListener: InAppEventListener): Builder {
            this.eventListener = eventListener
            return this
        }

        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig(siteId, region, eventListener)
    }
}
