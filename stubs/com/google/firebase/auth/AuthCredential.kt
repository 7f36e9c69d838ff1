// Stand-in for Firebase Authentication's provider credentials (see FirebaseAuth.kt): a provider id
// and the token the provider's own sign-in gave.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String, private val token: String?) {
    internal val key: String get() = "$provider:$token"
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(PROVIDER_ID, accessToken)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken ?: accessToken)
}

/** One provider linked to a user. */
class UserInfo internal constructor(val providerId: String)
