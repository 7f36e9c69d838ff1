// Stand-in for the Intercom Android SDK's user registration (see Intercom.kt): who the messenger
// is opened for, by user id or by email.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var userId: String? = null
        private set
    var email: String? = null
        private set

    fun withUserId(userId: String): Registration = apply { this.userId = userId }

    fun withEmail(email: String): Registration = apply { this.email = email }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
