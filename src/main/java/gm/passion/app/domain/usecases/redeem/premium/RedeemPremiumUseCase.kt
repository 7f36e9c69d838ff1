/*
 * Asks WebStatusDataSource whether an email has web premium and saves the answer to shared
 * preferences under KEY_HAS_PREMIUM; validate also stores the email, which checkIfUserHasPremium
 * later reads back to repeat the query.
 */
package gm.passion.app.domain.usecases.redeem.premium

import gm.passion.app.data.Result
import gm.passion.app.data.remote.WebStatusDataSource
import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class RedeemPremiumUseCase(
    val webStatusDataSource: WebStatusDataSource,
    val profileConfigSharedPref: ProfileConfigSharedPref
) {
    /**
     * Fallback returned when no email is stored; only checkIfUserHasPremium updates it, not
     * validate.
     */
    var premiumStatus: Boolean = false
    suspend fun validate(email: String?, isAutoValidation: Boolean): Result<Boolean?> {
        if (!email.isNullOrEmpty()) {
            profileConfigSharedPref.sharedPref.edit().putString("key_web_premium_email", email).apply()
        }

        // A blank but non-empty email such as "  " is saved above, yet returns false with no
        // remote call.
        if (email.isNullOrBlank()) {
            return Result.success(false)
        }

        val response =
            webStatusDataSource.provideWebPremiumStatus(email)

        profileConfigSharedPref.sharedPref.edit().putBoolean("KEY_HAS_PREMIUM", response.premium ?: false).apply()

        // Only a manual check sets the dialog flag; auto checks leave it unchanged.
        if (!isAutoValidation) {
            profileConfigSharedPref.sharedPref.edit()
                .putBoolean("key_should_show_redeem_dialog_modal", response.premium ?: false).apply()
        }

        return Result.success(response.premium)
    }

    suspend fun checkIfUserHasPremium(): Boolean {
        val email = profileConfigSharedPref.sharedPref.getString("key_web_premium_email", null)

        if (email == null || email.isEmpty()) {
            return premiumStatus
        }

        val response = webStatusDataSource.provideWebPremiumStatus(email)

        return (response.premium ?: false).also { status ->
            premiumStatus = status
            profileConfigSharedPref.sharedPref.edit().putBoolean("KEY_HAS_PREMIUM", status).apply()
        }
    }
}
