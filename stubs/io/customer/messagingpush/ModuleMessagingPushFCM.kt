// Stand-in for customer.io's push module (io.customer.android:messaging-push-fcm, not served
// here): the module keeps its configuration, how a tapped push opens the app. Only the members the
// app calls.
package io.customer.messagingpush

import io.customer.messagingpush.config.PushClickBehavior

class ModuleMessagingPushFCM(val config: MessagingPushModuleConfig)

class MessagingPushModuleConfig private constructor(val pushClickBehavior: PushClickBehavior?) {
    class Builder {
        private var pushClickBehavior: PushClickBehavior? = null

        fun setPushClickBehavior(pushClickBehavior: PushClickBehavior): Builder {
            this.pushClickBehavior = pushClickBehavior
            return this
        }

        fun build(): MessagingPushModuleConfig = MessagingPushModuleConfig(pushClickBehavior)
    }
}
