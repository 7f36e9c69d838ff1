// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// sign-in service kept in memory. Anonymous and email accounts live only as long as the process;
// ID tokens are opaque strings and no server is called. Only the members the app calls.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    private class Account(val password: String, val user: FirebaseUser)

    private val accountsByEmail = mutableMapOf<String, Account>()

    /** Users signed in through a provider, by "providerId:token" of the credential. */
    private val usersByCredential = mutableMapOf<String, FirebaseUser>()

    /** The signed-in user, or null after signOut or before any sign-in. */
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(newUid(), null, true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (accountsByEmail.containsKey(email)) {
            return Tasks.forException(
                FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
            )
        }
        val user = FirebaseUser(newUid(), email, false)
        accountsByEmail[email] = Account(password, user)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accountsByEmail[email]
        if (account == null) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The email or password is wrong.")
            )
        }
        // The wording the email sign-in screen matches to tell a wrong password apart.
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
            )
        }
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    /** Signs in the user this provider credential belongs to, making one on its first use. */
    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = usersByCredential.getOrPut(credential.key) {
            FirebaseUser(newUid(), null, false).also { it.providers.add(credential.provider) }
        }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    /** A provider sign-in left running by an earlier activity; none is ever pending here. */
    fun getPendingAuthResult(): Task<AuthResult>? = null

    /**
     * Signs in through a provider's web page. No page can be shown here, so the provider's own
     * user is signed in at once, as signInWithCredential does for a provider credential.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        signInWithCredential(AuthCredential(provider.providerId, null))

    /** "password" for an email that has an account, nothing for an unknown one. */
    @Synchronized
    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> =
        Tasks.forResult(SignInMethodQueryResult(if (accountsByEmail.containsKey(email)) listOf(EmailAuthProvider.PROVIDER_ID) else emptyList()))

    /** No mail can be sent here; an email with no account fails as the service answers it. */
    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (accountsByEmail.containsKey(email)) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))

    @Synchronized
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> {
        val owner = usersByCredential[credential.key]
        if (owner != null && owner !== user) {
            return Tasks.forException(
                FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
            )
        }
        if (credential is EmailAuthCredential) {
            if (accountsByEmail.containsKey(credential.email)) {
                return Tasks.forException(
                    FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                )
            }
            accountsByEmail[credential.email] = Account(credential.password, user)
            user.email = credential.email
        }
        usersByCredential[credential.key] = user
        user.providers.add(credential.provider)
        user.isAnonymous = false
        return Tasks.forResult(AuthResult(user))
    }

    @Synchronized
    internal fun delete(user: FirebaseUser): Task<Void> {
        usersByCredential.values.removeAll { it === user }
        accountsByEmail.values.removeAll { it.user === user }
        if (currentUser === user) currentUser = null
        return Tasks.forResult(null)
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val sharedInstance by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = sharedInstance
    }
}
