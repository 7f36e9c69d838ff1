// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    isAnonymous: Boolean,
) {
    /** True until a provider credential is linked. */
    var isAnonymous: Boolean = isAnonymous
        internal set

    /** No profile name is kept for the accounts of this stand-in. */
    val displayName: String? get() = null

    internal val providers = linkedSetOf<String>()

    /** One entry for each provider linked to the account (e.g. facebook.com). */
    val providerData: List<UserInfo> get() = providers.map { UserInfo(it) }

    private var idToken: String? = null

    /**
     * The user's ID token: an opaque string that no server checks here (the replacement backend
     * takes any). A forced refresh issues a new one.
     */
    @Synchronized
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh || idToken == null) idToken = "$uid.${UUID.randomUUID()}"
        return Tasks.forResult(GetTokenResult(idToken))
    }

    /** Links a provider to this account, keeping its uid; fails if another account has it. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = FirebaseAuth.getInstance().link(this, credential)

    /** Deletes the account and signs it out. */
    fun delete(): Task<Void> = FirebaseAuth.getInstance().delete(this)
}
