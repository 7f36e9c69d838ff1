package gm.passion.app.domain.usecases.intercom

import com.google.firebase.auth.FirebaseAuth
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

/** Identifies the Intercom user by the signed-in user's id; does nothing while nobody is signed in. */
class SetupIntercomUserIdData(private val auth: FirebaseAuth) {
    operator fun invoke() {
        val userId = auth.currentUser?.uid ?: return
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(userId))
    }
}
