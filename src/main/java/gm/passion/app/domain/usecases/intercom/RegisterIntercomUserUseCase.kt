package gm.passion.app.domain.usecases.intercom

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

/** Logs the user in to Intercom by the email stored for it; fails when none is stored. */
class RegisterIntercomUserUseCase(private val profileConfigSharedPref: ProfileConfigSharedPref) {
    operator fun invoke(): Result<Unit> = runCatching {
        val email = profileConfigSharedPref.intercomUserEmail
        require(email.isNotBlank()) { "No Intercom email stored" }
        Intercom.client().loginIdentifiedUser(Registration.create().withEmail(email))
    }
}
