/*
 * Runs the welcome screen's sign-in. The UI calls loginAnon, loginFacebook or loginGoogle, and
 * each one launches a coroutine in viewModelScope, emits loading on the shared auth flow, hands
 * the work to AuthManager and then emits a success or error Result. Facebook and Google share one
 * recovery path: if the provider account collides with an existing one and the current user is
 * anonymous, the anonymous session is logged out and the same login is retried once. Most outcomes
 * are also reported to auth and onboarding analytics. Separately, init works out the bonus content
 * for the screen and puts it in a state flow.
 */
package gm.passion.app.ui.v2.auth.welcome

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.revenuecat.purchases.Purchases

import gm.passion.app.R
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.models.AuthViewData
import gm.passion.app.models.WelcomeLoginContentUi
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WelcomeV2ViewModel(
	context: Context,
	val configPref: ConfigSharedPref,
	profileConfig: ProfileConfigSharedPref,
	private val authManager: AuthManager,
	profileManager: ProfileManager,
	firebase: FirebaseAuth,
	val analytics: NavigationAnalytics,
	val authAnalytics: AuthAnalytics,
	analyticsHelper: AnalyticsHelper,
	private val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase,
	private val ioDispatcher: CoroutineDispatcher,
	val screensAnalytics: ScreensAnalytics,
	private val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
	private val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
	private val mpOnboardingAnalytics: MPOnboardingAnalytics,
	private val mpAnalyticsHelper: MPAnalyticsHelper,
) : BaseAndroidViewModel(context.applicationContext as Application) {

	/**
	 * No replay or buffer is set, so a Result emitted while nothing collects is dropped, and a
	 * collector that subscribes later does not receive earlier login outcomes.
	 */
	private val _authFlow = kotlinx.coroutines.flow.MutableSharedFlow<Result<AuthViewData>>()
	val state: SharedFlow<Result<AuthViewData>> = _authFlow

	/**
	 * Starts as loading and is replaced once with success by the coroutine in init.
	 */
	private val _contentFlow =
		MutableStateFlow(value = Result.loading<WelcomeLoginContentUi?>())
	val contentState: StateFlow<Result<WelcomeLoginContentUi?>> = _contentFlow

	/**
	 * Only a Firebase collision exception passes its own message through to the UI, falling back
	 * to the generic error string when that message is null. Every other exception maps to the
	 * generic string.
	 */
	private suspend fun handleErrorMessage(e: Exception, context: Context) {
		if (e is FirebaseAuthUserCollisionException) {
			_authFlow.emit(
				Result.error(
					e.message ?: context.getString(R.string.error)
				)
			)
		} else {
			_authFlow.emit(Result.error(context.getString(R.string.error)))
		}
	}

	/**
	 * Exceptions thrown by authManager.loginFacebook are not caught here. They reach the caller
	 * loginFacebook, whose catch block decides whether to retry.
	 */
	private suspend fun loginFacebookWithIntent(
		result: LoginResult?,
		context: Context
	) {
		val data = authManager.loginFacebook(result)

		if (data.data == true) {
			logLoginStatus(exceptionCause = null, exceptionDetail = null, success = true)
			// The eligibility flag is written only while the reward is still unclaimed, so a user
			// who has already claimed it is not made eligible again.
			if (!mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()) {
				mpLoginFlowSharedPref.sharedPref.edit()
					.putBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", true).apply()
			}
			// The id is read from the SDK result, not from AuthManager, so it is null when result
			// or its access token is null.
			val fbId = result?.accessToken?.userId
			// RevenueCat: set fb_login_id
			Purchases.sharedInstance.setAttributes(mapOf("fb_login_id" to fbId))
			// The RevenueCat attribute above receives the nullable id as it is, while this user
			// property replaces null with an empty string.
			mpAnalyticsHelper.logUserProperty("fb_login_id", fbId ?: "")
			mpOnboardingAnalytics.logOnboardingStep(
				id = "main_login_complete",
				value = "facebook",
				action = "complete",
				customProperties = null,
				type = "login",
			)
			_authFlow.emit(Result.success(AuthViewData(true)))
		} else {
			val e = data.exception
			// If AuthManager returned no exception, the method name is logged as the cause so the
			// failure still shows in analytics.
			logLoginStatus(
				exceptionCause = e?.toString() ?: "loginFacebookWithIntent",
				exceptionDetail = e?.stackTraceToString(),
				success = false
			)

			_authFlow.emit(
				Result.error(
					(context.getString(R.string.error))
				)
			)
		}

	}

	private suspend fun loginGoogleWithIntent(
		data: Intent?,
		context: Context
	) {
		// Like the Facebook path, thrown exceptions go up to loginGoogle's catch. A false or null
		// result goes to the else branch.
		val result = authManager.loginGoogle(data)
		if (result.data == true) {
			logLoginStatus(exceptionCause = null, exceptionDetail = null, success = true)
			mpOnboardingAnalytics.logOnboardingStep(
				id = "main_login_complete",
				value = "google",
				action = "complete",
				customProperties = null,
				type = "login",
			)
			_authFlow.emit(Result.success(AuthViewData(true)))
		} else {
			val e = result.exception
			// The Google failure always logs the fixed method name as the cause. The exception
			// only appears in the detail.
			logLoginStatus(
				exceptionCause = "loginGoogleWithIntent",
				exceptionDetail = e?.stackTraceToString(),
				success = false
			)
			_authFlow.emit(Result.error(context.getString(R.string.error)))
		}

	}

	fun loginAnon() {
		viewModelScope.launch {
			val context = getApplication<Application>().applicationContext
			try {
				_authFlow.emit(Result.loading())
				val isLoggedIn = authManager.isLoggedIn()
				// An existing anonymous session is reused without logging anything. A logged-in
				// non-anonymous user falls through to loginAnon.
				if (isLoggedIn && authManager.isUserAnon().data == true) {
					_authFlow.emit(Result.success(AuthViewData(true)))
				} else {
					val data = authManager.loginAnon()
					if (data.data == true) {
						logLoginStatus(exceptionCause = null, exceptionDetail = null, success = true)
						_authFlow.emit(Result.success(AuthViewData(true)))
					} else {
						// The logging is wrapped separately so that a failure while logging cannot
						// stop the error Result from being emitted.
						try {
							val e = data.exception
							// This uses the cause of the exception rather than the exception
							// itself, so the logged cause is null whenever the exception has no
							// cause.
							logLoginStatus(
								exceptionCause = e?.cause?.toString(),
								exceptionDetail = e?.stackTraceToString(),
								success = false
							)
						} catch (e: Exception) {
							e.e()
						}
						_authFlow.emit(Result.error(context.getString(R.string.error)))
					}

				}
			} catch (e: Exception) {
				// Logging is guarded again so the error still reaches the UI if analytics throws.
				try {
					logLoginStatus(e.toString(), e.stackTraceToString(), false)
				} catch (e: Exception) {
					e.e()
				}

				_authFlow.emit(Result.error(context.getString(R.string.error)))
				e.e()
			}
		}
	}

	fun loginFacebook(result: LoginResult?) {
		viewModelScope.launch {
			val context = getApplication<Application>().applicationContext
			try {
				_authFlow.emit(Result.loading())
				loginFacebookWithIntent(result, context)
			} catch (e: Exception) {
				// Besides the Firebase collision type, one exact message string is also treated as
				// a collision. A different wording or a localized message would take the plain
				// failure branch instead.
				if (e is FirebaseAuthUserCollisionException || e.localizedMessage == "User has already been linked to the given provider.") {
					try {
						val isAnon = authManager.isUserAnon()
						// The retry happens only once. If the second attempt throws, the inner
						// catch below reports it and nothing retries again.
						if (isAnon.data == true) {
							authManager.logoutAnon()
							// The retry does not emit loading again, because the loading emitted
							// before the first attempt is still the last state.
							loginFacebookWithIntent(result, context)
						} else {
							logLoginStatus(e.toString() + " loginFacebook: isUserAnon false", e.stackTraceToString(), false)
							handleErrorMessage(e, context)
							e.e()
						}
					} catch (error: Exception) {
						logLoginStatus(error.toString() + " loginFacebook: logout", error.stackTraceToString(), false)
						handleErrorMessage(error, context)
						error.e()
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
				// Unlike the Facebook path, only the exception type is checked here, with no
				// message match.
				if (e is FirebaseAuthUserCollisionException) {
					try {
						val isAnon = authManager.isUserAnon()
						if (isAnon.data == true) {
							authManager.logoutAnon()
							loginGoogleWithIntent(data, context)
						} else {
							logLoginStatus(e.toString() + " loginGoogle:AuthUserCollision", e.stackTraceToString(), false)

							handleErrorMessage(e, context)
							e.e()
						}
					} catch (error: Exception) {
						logLoginStatus(error.toString() + " loginGoogle:AuthUserCollision catch", error.stackTraceToString(), false)
						handleErrorMessage(error, context)
						error.e()
					}
				} else if (e is ApiException) {
					// 12501: sign-in cancelled by the user
					if (e.status.statusCode == 12501) {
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
	 * Public so the screen can report login status directly. It only renames the arguments for
	 * AuthAnalytics.
	 */
	fun logLoginStatus(
		exceptionCause: String?,
		exceptionDetail: String?,
		success: Boolean
	) {
		authAnalytics.logLoginStatus(
			errorMessage = exceptionCause,
			error = exceptionDetail,
			isSuccess = success
		)
	}

	/**
	 * Logs the start of the login step with the given action, using the same "login" type as the
	 * completion events.
	 */
	fun logOnboardingLoginStartStep(action: String) {
		mpOnboardingAnalytics.logOnboardingStep(
			id = "main_login",
			value = "Join to Passion",
			action = action,
			customProperties = null,
			type = "login",
		)
	}

	init {
		viewModelScope.safeLaunch {
			val useCaseData = newFacebookLoginFlowDataConfigProvider.provideConfig()
			// Whether the user has paid is taken from whether the first-purchase event has already
			// been sent, read through the use case's preference object.
			val hasUserPaid = isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
			val isFacebookLoginRewardClaimed = mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()
			// The bonus amount depends on the paid state. For example, with hasUserPaid true the
			// value is paidBonus, otherwise nonPaidBonus. The bonus is offered only while the
			// Facebook login reward is unclaimed.
			_contentFlow.value = Result.success(
				WelcomeLoginContentUi(
					isPaidFlow = hasUserPaid,
					bonusCoins = if (hasUserPaid) useCaseData.paidBonus else useCaseData.nonPaidBonus,
					isBonusAvailable = !isFacebookLoginRewardClaimed,
				)
			)
		}
	}
}
