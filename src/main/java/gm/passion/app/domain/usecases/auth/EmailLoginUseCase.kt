/*
 * Signs a user in or registers them by email and password through Firebase Authentication, then
 * runs the follow-up account steps. saveEmailAddress stores the email in mutable state, and
 * createUserOrSignInUsingEmail and resetPassword read it, so saveEmailAddress must run first.
 * createUserOrSignInUsingEmail checks whether the address already has sign-in methods and either
 * signs in or creates or links an account. On success, each path refreshes the user id, validates
 * premium redemption for the email, assigns coins and updates the user through AuthManager.
 * Expected rejections return Result.success(false), while failed Firebase tasks throw from
 * await().
 */
package gm.passion.app.domain.usecases.auth

import android.text.TextUtils
import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.util.extensions.e
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.shared.profile.data.source.models.MPUserProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class EmailLoginUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val updateUserIdUseCase: UpdateUserIdUseCase,
    private val firebase: FirebaseAuth,
    private val profileManager: ProfileManager,
    private val profileConfig: ProfileConfigSharedPref,
    private val authManager: AuthManager,
    private val redeemPremiumUseCase: RedeemPremiumUseCase,
    private val assignCoinsForRedeemSubUseCase: AssignCoinsForRedeemSubUseCase,
    private val newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider,
) {

    /**
     * Shared by all three public methods and null until saveEmailAddress gets a non-blank value.
     * It is stored before the pattern check, so an address that fails validation still becomes the
     * one used later.
     */
    var currentEmail: String? = null

    suspend fun saveEmailAddress(
        email: String?,
    ): Result<Boolean> = withContext(ioDispatcher) {
        // A null or blank input leaves any previously stored email in place and reports false.
        if (email.isNullOrBlank()) return@withContext Result.success(false)
        currentEmail = email
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            Result.success(true)
        } else {
            Result.success(false)
        }
    }

    suspend fun createUserOrSignInUsingEmail(password: String?): Result<Boolean> {

        val mAuth: FirebaseAuth = firebase

        // Reads the stored address, so without a prior non-blank saveEmailAddress call this
        // returns false and makes no request.
        if (currentEmail.isNullOrBlank()) {
            return Result.success(false)
        }
        // A password of 7 characters or fewer returns false without any Firebase call.
        if (password.isNullOrBlank() || password.length < 8) {
            return Result.success(false)
        }
        // An email with no sign-in methods has no account yet
        val signInMethods = mAuth.fetchSignInMethodsForEmail(currentEmail!!).await().signInMethods

        // A non-null, non-empty method list leads to sign-in, and a null or empty list leads to
        // account creation.
        return if (signInMethods != null && signInMethods.size > 0) {
            withContext(ioDispatcher) {
                signInUsingEmail(mAuth, currentEmail!!, password)
            }
        } else {
            withContext(ioDispatcher) {
                createUserUsingEmail(mAuth, currentEmail!!, password)
            }
        }
    }

    private suspend fun signInUsingEmail(
        mAuth: FirebaseAuth,
        email: String,
        password: String,
    ): Result<Boolean> {
        val signInWithEmail = mAuth.signInWithEmailAndPassword(email, password)
        signInWithEmail.await()
        if (!signInWithEmail.isSuccessful) {

            return Result.success(false)
        }
        // These steps run only after a completed sign-in, in this order: the AuthManager logout
        // hook, the user id refresh, premium validation, coin assignment, and finally the
        // AuthManager user update with the email.
        authManager.logoutOnEmailLogin()
        updateUserIdUseCase.updateUserId()
        redeemPremiumUseCase.validate(email, isAutoValidation = false)
        assignCoinsForRedeemSubUseCase.invoke()
        authManager.updatePelvenoUser(email)
        return Result.success(true)
    }

    private suspend fun createUserUsingEmail(
        mAuth: FirebaseAuth,
        email: String,
        password: String,
    ): Result<Boolean> {
        // Set once the create-or-link task completes, so the catch block can tell a failure of
        // that task from a failure in a later step.
        var signedUp = false
        try {
            val isAnonymous: Boolean
            val signUp: Task<AuthResult>
            // With a current user, the credential is linked to that user; isAnonymous records
            // whether it was anonymous, for the reward flag below.
            if (mAuth.currentUser != null) {
                // Attach the email credential to the signed-in (possibly anonymous) user
                val credential = EmailAuthProvider.getCredential(email, password)
                isAnonymous = mAuth.currentUser!!.isAnonymous
                signUp = mAuth.currentUser!!.linkWithCredential(credential)
            } else {
                isAnonymous = false
                signUp = mAuth.createUserWithEmailAndPassword(email, password)

            }
            signUp.await()
            signedUp = true
            // The profile is built from currentEmail and updated before the success check, so this
            // happens even on the path that returns false.
            val mpUserProfile = MPUserProfile("", currentEmail)
            profileManager.updateProfileOnLoginIfRequired(mpUserProfile)
            profileManager.restoreFlags()
            val isNewEnabled = newFacebookLoginFlowEnabled.provideConfig().enabled
            if (!signUp.isSuccessful) {

                return Result.success(false)
            }
            // Only an anonymous user who linked the email gets the reward flag, and only while the
            // new Facebook login flow config is disabled.
            if (isAnonymous && !isNewEnabled) {
                profileConfig.setEligibleForAuthReward(true)
            }
            updateUserIdUseCase.updateUserId()
            mpUserProfile.email?.let {
                authManager.updatePelvenoUser(it)
            }
            redeemPremiumUseCase.validate(email, isAutoValidation = false)
            assignCoinsForRedeemSubUseCase.invoke()
            return Result.success(true)
        } catch (e: Exception) {
            // Only a failure to create or link the account falls back here; cancellation and
            // exceptions from the later steps propagate. An exception from this second attempt
            // propagates to the caller.
            if (e is CancellationException || signedUp) throw e
            e.e()
            // Fall back to creating a new account
            val task =
                mAuth.createUserWithEmailAndPassword(email, password)
            task.await()
            val mpUserProfile = MPUserProfile("", currentEmail)
            profileManager.updateProfileOnLoginIfRequired(mpUserProfile)
            profileManager.restoreFlags()

            // Unlike the main path, the fallback never sets the auth reward flag.
            if (!task.isSuccessful) {

                return Result.success(false)
            }
            updateUserIdUseCase.updateUserId()
            mpUserProfile.email?.let {
                authManager.updatePelvenoUser(it)
            }
            redeemPremiumUseCase.validate(email, isAutoValidation = false)
            assignCoinsForRedeemSubUseCase.invoke()
            return Result.success(true)
        }
    }


    /**
     * Reads the stored email; a null or blank value returns false without sending a reset request.
     */
    suspend fun resetPassword(): Result<Boolean> = withContext(ioDispatcher) {
        val email = currentEmail
        if (email.isNullOrBlank()) {
            Result.success(false)
        } else {
            val task =
                firebase.sendPasswordResetEmail(email)
            task.await()
            if (task.isSuccessful) {
                Result.success(true)
            } else {
                Result.success(false)
            }
        }
    }
}
