// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// sign-in service kept in memory. Anonymous and email accounts live only as long as the process;
// ID tokens are opaque strings and no server is called. Only the members the app calls.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    private class Account(val password: String, val user: FirebaseUser)

    private val accountsByEmail = mutableMapOf<String, Account>()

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
        if (account == null || account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The email or password is wrong.")
            )
        }
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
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
