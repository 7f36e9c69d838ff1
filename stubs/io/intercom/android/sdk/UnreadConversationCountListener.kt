// Stand-in for the Intercom Android SDK's unread-count callback (see Intercom.kt).
package io.intercom.android.sdk

fun interface UnreadConversationCountListener {
    fun onCountUpdate(unreadCount: Int)
}
