/*
 * Signs users into Firebase Auth anonymously or through Facebook or Google, and records an Apple
 * sign-in that has already completed. It keeps the local login flags, the shared profile store,
 * the analytics user property and the Pelveno user record in step with the session. Facebook and
 * Google link the new credential to any current Firebase user, anonymous or not, instead of
 * replacing it. Both then run the same steps in order: user-id update, analytics property,
 * logged-in flag, profile merge, Pelveno email, premium check, coin assignment, profile fetch and
 * flag restore. The logout variants clear the local username, the logged-in flag and the profile
 * cache, but logoutOnEmailLogin leaves the Firebase session in place.
 */
package gm.passion.app.auth

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.pelveno.core.PelvenoImpl
import com.pelveno.core.domain.model.user.User
import com.pelveno.core.domain.model.user.UserAttributes
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.usecases.auth.UpdatePelvenoUserInfoUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.models.MPUserProfile
import kotlinx.coroutines.tasks.await
import org.json.JSONException

/**
 * The new-Facebook-flow config is read by both the Facebook and Google logins to decide whether an
 * upgraded anonymous user becomes eligible for the auth reward.
 */
class AuthManager(
    private val updateUserIdUseCase: UpdateUserIdUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val profileConfig: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    private val analyticsHelper: AnalyticsHelper,
    private val welcomeOfferCoinsAmountProvider: WelcomeOfferCoinsAmountProvider,
    private val redeemPremiumUseCase: RedeemPremiumUseCase,
    private val assignCoinsForRedeemSubUseCase: AssignCoinsForRedeemSubUseCase,
    private val sharedProfileManager: MPProfileManager,
    private val updatePelvenoUserInfoUseCase: UpdatePelvenoUserInfoUseCase,
    private val newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider,
) {

    suspend fun loginAnon(): Result<Boolean> {
        val task = firebaseAuth.signInAnonymously()
        // If the task fails, await throws instead of returning, so callers can get an exception as
        // well as Result.error.
        task.await()
        return if (task.isSuccessful) {
            val userData = firebaseAuth.currentUser
            updateUserIdUseCase.updateUserId()
            analyticsHelper.logUserProperty(
                "firebase_id",
                (userData as? FirebaseUser)?.uid ?: ""
            )
            profileConfig.setLoggedIn(userData != null)
            // The guest profile overwrites any stored email with an empty string and the username
            // with "Guest".
            sharedProfileManager.savePartial(
                mutableMapOf("email" to "", "username" to "Guest")
            )
            Result.success(true)
        } else {
            Result.error(task.exception)
        }
    }

    /**
     * No Firebase call is made here; the caller passes a finished AuthResult. A null result or
     * user gives an error. Unlike the other logins, it does not set the logged-in flag or the
     * analytics property.
     */
    suspend fun loginApple(authResult: AuthResult?, profile: MPUserProfile?): Result<Boolean> {
        val user = authResult?.user
            ?: return Result.error(IllegalStateException("Apple auth result is null"))
        val username = user.displayName ?: ""
        val email = user.email ?: ""
        // Coins come from the existing profile, or else from the welcome offer. For example, with
        // no profile and a configured amount of 50, the result is coins_current 50,
        // coins_total_spent 0 and no bought chapters.
        val provisionedCoins =
            profile?.coinsCurrent ?: welcomeOfferCoinsAmountProvider.provideConfig().amount
        val totalSpent = profile?.coinsTotalSpent ?: 0
        val chaptersBought = profile?.boughtChapters ?: mutableMapOf()
        val mpUserProfile = MPUserProfile(
            username,
            email,
            coinsCurrent = provisionedCoins,
            coinsTotalSpent = totalSpent,
            boughtChapters = chaptersBought
        )
        // Photo, welcome-offer and social fields keep the existing profile's values; without a
        // profile they take MPUserProfile's defaults, because the constructor call does not set them.
        sharedProfileManager.savePartial(
            mapOf(
                "email" to mpUserProfile.email,
                "username" to mpUserProfile.username,
                "photo" to (profile?.photoUrl ?: mpUserProfile.photoUrl),
                "coins_current" to mpUserProfile.coinsCurrent,
                "coins_total_spent" to mpUserProfile.coinsTotalSpent,
                "chapters_bought" to mpUserProfile.boughtChapters,
                "welcome_offer_claimed" to (profile?.claimedWelcomeReward ?: mpUserProfile.claimedWelcomeReward),
                "socials_claimed" to (profile?.socialRewards ?: mpUserProfile.socialRewards)
            )
        )
        // Runs only after the profile has been saved.
        updateUserIdUseCase.updateUserId()
        return Result.success(true)
    }

    suspend fun loginFacebook(result: LoginResult?): Result<Boolean> {
        // A null result and a null token both return the same error message.
        val loginResult =
            result ?: return Result.error(IllegalStateException("Provided data is null or invalid"))
        val accessToken = loginResult.accessToken
            ?: return Result.error(IllegalStateException("Provided data is null or invalid"))
        val facebookAuthCredential = FacebookAuthProvider.getCredential(accessToken.token)
        // Captured before linking, because linking turns the anonymous user into a permanent one.
        val isAnonymous = firebaseAuth.currentUser?.isAnonymous == true
        // Linking keeps the current uid, so data held by an anonymous account carries over. If the
        // credential already belongs to another account, the task fails and await throws.
        val task = if (firebaseAuth.currentUser != null) {
            firebaseAuth.currentUser!!.linkWithCredential(facebookAuthCredential)
        } else {
            firebaseAuth.signInWithCredential(facebookAuthCredential)
        }
        task.await()
        val newFlowEnabled =
            newFacebookLoginFlowEnabled.provideConfig().enabled
        return if (task.isSuccessful) {
            // Only an upgraded anonymous user with the new flow disabled is marked. A user who was
            // already permanent, or who had no session, is never marked here.
            if (isAnonymous && !newFlowEnabled) {
                profileConfig.setEligibleForAuthReward(true)
            }
            val userData = firebaseAuth.currentUser
            updateUserIdUseCase.updateUserId()
            analyticsHelper.logUserProperty(
                "firebase_id",
                (userData as? FirebaseUser)?.uid ?: ""
            )
            profileConfig.setLoggedIn(userData != null)
            // The Graph request uses the SDK's current token rather than the one in loginResult.
            // executeAndWait blocks the calling thread until the response arrives.
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            val request = GraphRequest.newMeRequest(currentAccessToken) { _, _ -> }
            val parameters = Bundle()
            parameters.putString("fields", "id,name,email")
            request.parameters = parameters
            val response = request.executeAndWait()
            // A missing JSON body turns into an error carrying the response's exception, which may
            // itself be null.
            val internalProfile = response.jsonObject?.let { json ->
                try {
                    // The isNull checks turn absent or null fields into empty strings instead of a
                    // JSONException.
                    val email = if (json.isNull("email")) null else json.getString("email")
                    val name = if (json.isNull("name")) null else json.getString("name")
                    Result.success(
                        MPUserProfile(
                            name ?: "",
                            email ?: ""
                        )
                    )
                } catch (je: JSONException) {
                    je.printStackTrace()
                    Result.error(je)
                }
            } ?: Result.error(response.error?.exception)
            // On this early return, the Firebase session and the logged-in flag are already set.
            val mpUserProfile = internalProfile.data
                ?: return Result.error(IllegalStateException("Could not fetch facebook profile"))
            profileManager.updateProfileOnLoginIfRequired(mpUserProfile)
            // The profile was built with a non-null email, so an empty string can reach
            // updatePelvenoUser when Facebook gives no email.
            mpUserProfile.email?.let { email ->
                updatePelvenoUser(email)
            }
            // Each call is suspended in turn, so the coin assignment starts only after the premium
            // check finishes.
            redeemPremiumUseCase.validate(mpUserProfile.email, false)
            assignCoinsForRedeemSubUseCase.invoke()

            // The profile is fetched before the flags are restored.
            profileManager.fetchProfile()
            profileManager.restoreFlags()
            Result.success(true)
        } else {
            Result.error(task.exception)
        }
    }

    suspend fun loginGoogle(newIntent: Intent?): Result<Boolean> {
        // getResult throws ApiException when Google sign-in failed, and this method does not catch
        // it.
        val signInAccount = GoogleSignIn.getSignedInAccountFromIntent(newIntent)
            .getResult(ApiException::class.java)
        // Only the ID token is used; the access-token argument is null.
        val googleToken = GoogleAuthProvider.getCredential(signInAccount.idToken, null)
        val isAnonymous = firebaseAuth.currentUser?.isAnonymous == true
        val task = if (firebaseAuth.currentUser != null) {
            firebaseAuth.currentUser!!.linkWithCredential(googleToken)
        } else {
            firebaseAuth.signInWithCredential(googleToken)
        }
        task.await()
        // The Facebook flow flag also decides the Google auth reward.
        val newFlowEnabled =
            newFacebookLoginFlowEnabled.provideConfig().enabled
        return if (task.isSuccessful) {
            if (isAnonymous && !newFlowEnabled) {
                profileConfig.setEligibleForAuthReward(true)
            }
            val userData = firebaseAuth.currentUser
            updateUserIdUseCase.updateUserId()
            analyticsHelper.logUserProperty(
                "firebase_id",
                (userData as? FirebaseUser)?.uid ?: ""
            )
            profileConfig.setLoggedIn(userData != null)
            // The profile is built straight from the Google account, with no extra network
            // request.
            val internalProfile = MPUserProfile(
                signInAccount.displayName ?: "",
                signInAccount.email ?: ""
            )
            profileManager.updateProfileOnLoginIfRequired(internalProfile)
            internalProfile.email?.let { email ->
                updatePelvenoUser(email)
            }
            redeemPremiumUseCase.validate(internalProfile.email, false)
            assignCoinsForRedeemSubUseCase.invoke()

            profileManager.fetchProfile()
            profileManager.restoreFlags()
            Result.success(true)
        } else {
            Result.error(task.exception)
        }
    }

    /**
     * Local state is cleared before signOut. The result is true when no Firebase user remains
     * afterwards.
     */
    suspend fun logout(): Result<Boolean> {
        profileConfig.saveUsername("")
        profileConfig.setLoggedIn(false)
        profileManager.clearFullCache()
        firebaseAuth.signOut()
        return Result.success(firebaseAuth.currentUser == null)
    }

    suspend fun logoutAnon(): Result<Boolean> {
        profileConfig.saveUsername("")
        profileConfig.setLoggedIn(false)
        // Reset the locally stored reading date and reward flags before clearing the cache
        val managerConfig = profileManager.profileConfig
        // A null putString removes the key. Each edit is applied on its own and asynchronously.
        managerConfig.sharedPref.edit().putString("key_last_read_now_date", null).apply()
        managerConfig.sharedPref.edit().putBoolean("key_claimed_welcome_reward", false).apply()
        managerConfig.sharedPref.edit().putBoolean("key_claimed_local_welcome_reward", false).apply()
        managerConfig.sharedPref.edit().putBoolean("key_start_coins_received", false).apply()
        profileManager.clearFullCache()
        firebaseAuth.signOut()
        return Result.success(firebaseAuth.currentUser == null)
    }

    /**
     * The Firebase user stays signed in. Only local state is reset, and the result is always true.
     */
    suspend fun logoutOnEmailLogin(): Result<Boolean> {
        profileConfig.saveUsername("")
        profileConfig.setLoggedIn(false)
        profileManager.clearFullCache()
        return Result.success(true)
    }

    /**
     * Returns an error without touching anything when no user is signed in.
     */
    suspend fun deleteAccount(): Result<Boolean> {
        val user = firebaseAuth.currentUser
            ?: return Result.error(IllegalStateException("User is null"))
        // The profile is marked deleted while the user is still signed in, as the mark needs the
        // current user and a successful delete signs the user out.
        profileManager.markProfileAsDeleted()
        // Firebase can refuse this when the sign-in is not recent; await then throws, and local
        // state and the session are left as they were.
        val task = user.delete()
        task.await()
        return if (task.isSuccessful) {
            // Local state is cleared only after Firebase confirms the deletion.
            profileConfig.saveUsername("")
            profileConfig.setLoggedIn(false)
            profileManager.clearFullCache()
            Result.success(true)
        } else {
            Result.error(task.exception)
        }
    }

    /**
     * Anonymous users count as logged in here, whatever the stored logged-in flag says.
     */
    fun isLoggedIn(): Boolean {
        return firebaseAuth.currentUser != null
    }

    /**
     * True whenever Facebook is among the linked providers, even if the user last signed in
     * another way.
     */
    fun isUserLoginWithFacebook(): Boolean {
        val user = firebaseAuth.currentUser
            ?: return false
        return user.providerData?.any { userInfo ->
            userInfo.providerId == FacebookAuthProvider.PROVIDER_ID
        } ?: false
    }

    /**
     * Having no user is an error rather than false, so callers can tell "not signed in" apart from
     * "not anonymous".
     */
    fun isUserAnon(): Result<Boolean> {
        val user = firebaseAuth.currentUser
            ?: return Result.error(IllegalStateException("User is null"))
        return Result.success(user.isAnonymous)
    }

    /**
     * Does nothing without a signed-in uid. Only the email attribute is set. The cast throws
     * ClassCastException if pelvenoImpl is not a PelvenoImpl.
     */
    fun updatePelvenoUser(email: String) {
        firebaseAuth.currentUser?.uid?.let { uid ->
            val userAttributes = User(
                UserAttributes(null, email, null, null, null, null, null),
                null,
                null,
                null
            )
            (updatePelvenoUserInfoUseCase.pelvenoImpl as PelvenoImpl).setUserAttributes(uid, userAttributes)
        }
    }
}
