// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk; its AARs are not served
// here). The messenger and the conversations live on Intercom's service, which can't be had: the
// stand-in keeps the identified user and the space last asked for, and has no unread
// conversations. Only the members the app calls.
package io.intercom.android.sdk

import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    /** The user the messenger is opened for; null until one logs in. */
    var identifiedUser: Registration? = null
        private set

    /** The space last presented; the messenger itself can't be shown without the service. */
    var presentedSpace: IntercomSpace? = null
        private set

    private val unreadListeners = mutableSetOf<UnreadConversationCountListener>()

    fun loginIdentifiedUser(registration: Registration) {
        identifiedUser = registration
    }

    fun present(space: IntercomSpace) {
        presentedSpace = space
    }

    /** A new listener hears the current count, which stays 0: no conversation reaches the stand-in. */
    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        if (unreadListeners.add(listener)) listener.onCountUpdate(0)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.remove(listener)
    }

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}
