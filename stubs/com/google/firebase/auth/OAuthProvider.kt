// Stand-in for Firebase Authentication's web sign-in providers (e.g. Sign in with Apple; see
// FirebaseAuth.kt): the provider id and the scopes and parameters the app asks it for. No web page
// can be shown here; FirebaseAuth.startActivityForSignInWithProvider signs in the provider's user.
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>, val customParameters: Map<String, String>) {

    class Builder internal constructor(private val providerId: String) {
        var scopes: List<String> = emptyList()
        private val customParameters = linkedMapOf<String, String>()

        fun addCustomParameter(name: String, value: String): Builder = apply { customParameters[name] = value }

        fun build(): OAuthProvider = OAuthProvider(providerId, scopes, customParameters)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
