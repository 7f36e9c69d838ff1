/*
 * Runs sign-in from the welcome screen for anonymous, Apple, Facebook and Google accounts, and
 * publishes each attempt's outcome through one replayed shared flow. Each public login method
 * launches a coroutine in viewModelScope, emits loading, hands the work to AuthManager (Apple also
 * goes through FirebaseAuth directly), and then emits success or an error message. Most failures
 * are sent to AuthAnalytics through logLoginStatus before the error is emitted. When Firebase
 * reports an account collision for an anonymous user, Facebook and Google log that user out and
 * retry once. Apple sign-in fetches the anonymous user's profile first and passes it to
 * AuthManager with the Firebase result.
 */
package gm.passion.app.ui.auth.welcome

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.OAuthProvider

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.AuthViewData
import gm.passion.app.shared.profile.data.source.models.MPUserProfile
import gm.passion.app.ui.base.BaseAndroidViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The base class receives the application context, so the view model does not keep the Context it
 * was built with.
 */
class WelcomeViewModel(
    context: Context,
    val configPref: ConfigSharedPref,
    private val profileConfig: ProfileConfigSharedPref,
    private val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val firebase: FirebaseAuth,
    val analytics: NavigationAnalytics,
    val authAnalytics: AuthAnalytics,
    analyticsHelper: AnalyticsHelper,
    private val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application) {


    /**
     * The latest value is replayed, so a collector that starts after an emission still receives
     * the most recent result.
     */
    private val _authFlow = MutableSharedFlow<Result<AuthViewData>>(replay = 1)
    /**
     * Read-only view of _authFlow. A typical attempt emits Loading, then one Success or Error, so
     * a late collector sees only the final value of the last attempt.
     */
    val state: SharedFlow<Result<AuthViewData>> = _authFlow


    /**
     * Any value other than true counts as failure, including null data. Exceptions thrown by
     * authManager.loginGoogle are not caught here; they reach loginGoogle's catch, which handles
     * collisions and cancellation.
     */
    private suspend fun loginGoogleWithIntent(data: Intent?, context: Context) {
        val result = authManager.loginGoogle(data)
        if (result.data == true) {
            logLoginStatus(null, null, true)
            _authFlow.emit(Result.success(AuthViewData(result.data)))
        } else {
            logLoginStatus("loginGoogleWithIntent", result.exception?.stackTraceToString(), false)
            _authFlow.emit(Result.error(context.getString(R.string.common_error)))
        }
    }

    private suspend fun loginFacebookWithIntent(accessToken: LoginResult, context: Context) {
        val result = authManager.loginFacebook(accessToken)
        if (result.data == true) {
            logLoginStatus(null, null, true)
            _authFlow.emit(Result.success(AuthViewData(result.data)))
        } else {
            // The label falls back to the method name when the result has no exception.
            logLoginStatus(result.exception?.toString() ?: "loginFacebookWithIntent", result.exception?.stackTraceToString(), false)
            _authFlow.emit(Result.error(context.getString(R.string.common_error)))
        }
    }

    /**
     * Do anon login
     */
    fun loginAnon() {
        viewModelScope.launch {
            val applicationContext = getApplication<Application>().applicationContext

            try {
                _authFlow.emit(Result.loading())

                // A user who is already signed in anonymously gets success straight away, with no
                // new login call and no analytics event.
                if (authManager.isLoggedIn() && authManager.isUserAnon().data == true) {
                    _authFlow.emit(Result.success(AuthViewData(true)))
                    return@launch
                }

                val result = authManager.loginAnon()
                // A null data value is treated as failure, the same as false.
                if (result.data != null && result.data) {
                    logLoginStatus(null, null, true)
                    _authFlow.emit(Result.success(AuthViewData(true)))
                } else {
                    // Logging is wrapped so that a failure in analytics still lets the error reach
                    // the flow.
                    try {
                        logLoginStatus(result.exception?.cause?.toString(), result.exception?.stackTraceToString(), false)
                    } catch (e: Exception) {
                        e.e()
                    }
                    _authFlow.emit(Result.error(applicationContext.getString(R.string.common_error)))
                }
            } catch (e: Exception) {
                // The same guard applies to unexpected exceptions from the checks or the login
                // call.
                try {
                    logLoginStatus(e.toString(), e.stackTraceToString(), false)
                } catch (e2: Exception) {
                    e2.e()
                }
                _authFlow.emit(Result.error(applicationContext.getString(R.string.common_error)))
                e.e()
            }
        }
    }


    /**
     * Do apple login
     */
    fun loginApple(activity: FragmentActivity) {
        viewModelScope.launch {
            val applicationContext = getApplication<Application>().applicationContext
            try {
                _authFlow.emit(Result.loading())

                // If this reference is cleared before use, the launch at 157 returns without
                // emitting anything, so Loading stays the last state.
                val weakActivity = WeakReference(activity)

                var profile: MPUserProfile? = null
                // The profile is fetched only for an anonymous user. Because of getOrNull, a
                // failed fetch gives null instead of stopping the login.
                if (authManager.isUserAnon().data == true) profile = profileManager.fetchProfile().getOrNull()

                val provider = OAuthProvider.newBuilder("apple.com")
                provider.scopes = mutableListOf("email", "name")

                // Passes the system language code, for example "en", as the locale of the Apple
                // sign-in page.
                provider.addCustomParameter("locale", Resources.getSystem().getConfiguration().locale.language)

                // Interactively sign in the user with their Apple ID, or reuse the pending AuthResult

                val pending = firebase.getPendingAuthResult()

                // FirebaseAuth keeps a pending result when a provider sign-in is already in
                // progress. That result is reused instead of starting a second sign-in flow.
                if (pending != null) {
                    // await throws if the task failed, so failed sign-ins usually end in the outer
                    // catch rather than in handleAppleLogin's error branch.
                    pending.await()
                    handleAppleLogin(pending, applicationContext, profile)

                } else {
                    val task = firebase.startActivityForSignInWithProvider(weakActivity.get() ?: return@launch, provider.build())
                    task.await()
                    handleAppleLogin(task, applicationContext, profile)
                }
            } catch (e: Exception) {
                try {
                    logLoginStatus(e.toString(), e.stackTraceToString(), false)
                } catch (e2: Exception) {
                    e2.e()
                }
                _authFlow.emit(Result.error(applicationContext.getString(R.string.common_error)))
                e.e()
            }
        }
    }

    /**
     * Expects a completed task. On success it completes app-side login with the optional anonymous
     * profile, and only then marks the profile config as logged in.
     */
    private suspend fun handleAppleLogin(task: Task<AuthResult>, context: Context, profile: MPUserProfile?) {

        if (!task.isSuccessful) {
            try {
                logLoginStatus(task.exception?.cause?.toString() ?: "handleAppleLogin", task.exception?.toString() ?: "Invalid Apple Login with no Exception", false)
            } catch (e: Exception) {
                e.e()
            }
            _authFlow.emit(Result.error(context.getString(R.string.common_error)))
        }
        else {

            val result = task.result
            // If this call throws, setLoggedIn is skipped and the exception goes to loginApple's
            // catch, which emits the generic error.
            authManager.loginApple(result, profile)

            profileConfig.setLoggedIn(true)

            logLoginStatus(null, null, true)
            _authFlow.emit(Result.success(AuthViewData(true)))
        }
    }

    /**
     * Do facebook login request
     */
    fun loginFacebook(accessToken: LoginResult) {
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext

            try {
                _authFlow.emit(Result.loading())
                loginFacebookWithIntent(accessToken, context)

            } catch (e: Exception) {
                // A collision is recognised by the exception type or by this exact message text,
                // so a message-only match also triggers the anonymous logout and retry.
                if (e is FirebaseAuthUserCollisionException || e.localizedMessage == "User has already been linked to the given provider." ) {
                    try {
                        // An unknown anonymous status (null) is treated as not anonymous, so no
                        // logout or retry happens.
                        val isUserAnon = authManager.isUserAnon().data ?: false
                        if (isUserAnon) {
                            // The anonymous session is dropped before retrying. A second failure
                            // here is not retried; it goes to the inner catch.
                            authManager.logoutAnon()
                            loginFacebookWithIntent(accessToken, context)
                        } else {
                            logLoginStatus("$e loginFacebook: isUserAnon false", e.stackTraceToString(), false)
                            handleErrorMessage(e, context)
                            e.e()
                        }
                    } catch (e: Exception) {
                        // Covers exceptions from isUserAnon, logoutAnon, or the retried login.
                        logLoginStatus("$e loginFacebook: logout", e.stackTraceToString(), false)
                        handleErrorMessage(e, context)
                        e.e()
                    }
                } else {
                    logLoginStatus(e.toString(), e.stackTraceToString(), false)
                    handleErrorMessage(e, context)
                    e.e()
                }
            }
        }
    }



    fun loginGoogle(data: Intent?) {
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            try {
                _authFlow.emit(Result.loading())
                loginGoogleWithIntent(data, context)
            } catch (e: Exception) {
                if (e is FirebaseAuthUserCollisionException) {
                    try {
                        // Same logout-and-retry rule as Facebook, but only the exception type is
                        // checked here.
                        if (authManager.isUserAnon().data == true) {
                            authManager.logoutAnon()
                            loginGoogleWithIntent(data, context)
                        } else {
                            logLoginStatus("$e loginGoogle:AuthUserCollision", e.stackTraceToString(), false)
                            handleErrorMessage(e, context)
                            e.e()
                        }
                    } catch (e: Exception) {
                        logLoginStatus("$e loginGoogle:AuthUserCollision catch", e.stackTraceToString(), false)
                        handleErrorMessage(e, context)
                        e.e()
                    }

                } else if (e is ApiException) {
                    // 12501: sign-in cancelled by the user
                    if (e.status.statusCode == 12501) {
                        // Cancellation emits an error with an empty message and is not logged to
                        // analytics.
                        _authFlow.emit(Result.error(""))
                    } else {
                        logLoginStatus(e.toString(), e.stackTraceToString(), false)
                        handleErrorMessage(e, context)
                        e.e()
                    }
                } else {
                    logLoginStatus(e.toString(), e.stackTraceToString(), false)
                    handleErrorMessage(e, context)
                    e.e()
                }
            }
        }
    }

    /**
     * Collision errors show Firebase's own message, falling back to common_error when that message
     * is null. Every other exception shows common_error.
     */
    private suspend fun handleErrorMessage(e: Exception, context: Context) {
        when (e) {
            is FirebaseAuthUserCollisionException -> {
                val message = e.message ?: context.getString(R.string.common_error)
                _authFlow.emit(Result.error(message))
            }
            else -> _authFlow.emit(Result.error(context.getString(R.string.common_error)))
        }
    }

    /**
     * Public pass-through, so every logging path in this class goes through the same AuthAnalytics
     * call.
     */
    fun logLoginStatus(error: String?, stackTrace: String?, success: Boolean) {
        authAnalytics.logLoginStatus(error, stackTrace, success)
    }
}
