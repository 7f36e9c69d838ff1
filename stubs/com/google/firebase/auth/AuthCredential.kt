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

/** An email and password, to link to a signed-in (e.g. anonymous) user as an email account. */
class EmailAuthCredential internal constructor(val email: String, internal val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID, email)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

/** One provider linked to a user. */
class UserInfo internal constructor(val providerId: String)
