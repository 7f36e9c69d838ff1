// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val isAnonymous: Boolean,
) {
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
}
