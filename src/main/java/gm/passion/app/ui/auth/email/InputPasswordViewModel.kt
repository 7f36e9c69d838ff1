/*
 * Drives the password step of email sign-in: it asks the email login use case either to send a
 * password reset or to create or sign into an account, and reports each attempt to the screen.
 * Each attempt first posts a loading result, then a success state or a localized error message,
 * through a single-shot observable event. Error text uses the fragment's context when the weak
 * reference still yields one, and otherwise the application context. Both actions run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package gm.passion.app.ui.auth.email

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.models.InputPasswordState
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
class InputPasswordViewModel(
	context: Context,
	val profileManager: ProfileManager,
	val emailLoginUseCase: EmailLoginUseCase,
	val configPref: ConfigSharedPref,
	val authAnalytics: AuthAnalytics,
	val analytics: NavigationAnalytics,
	val ioDispatcher: CoroutineDispatcher,
	val screensAnalytics: ScreensAnalytics,
	val mpOnboardingAnalytics: MPOnboardingAnalytics
) :
	BaseAndroidViewModel(context.applicationContext as Application) {

	/**
	 * Held weakly so this view model does not keep the fragment alive; when it is null or cleared,
	 * messages fall back to the application context.
	 */
	var weakFragment: WeakReference<InputPasswordFragment>? = null
	private val _contentFlow = SingleLiveEvent<Result<InputPasswordState>>()
	/**
	 * This is the same mutable event object, not a read-only view of it.
	 */
	val uiState = _contentFlow

	fun resetPassword() = viewModelScope.launch {
		var context = getApplication<Application>().applicationContext
		weakFragment?.get()?.context?.let {
			context=it
		}
		try{
			_contentFlow.postValue(Result.loading())
			val result = emailLoginUseCase.resetPassword()
			// Only an explicit true counts as success; false or null data gives the generic error.
			if (result.data == true) {
				authAnalytics.analytics.logEvent("email_sign_in",
					mapOf("type" to "forgot_password"))
				_contentFlow.postValue(Result.success(InputPasswordState.PASSWORD_RESET_SUCCESS))
			} else
				_contentFlow.postValue(Result.error(context.getString(R.string.something_went_wrong)))
		} catch (e: Exception) {
			// Every exception from the reset is shown as an unregistered email, whatever its
			// cause.
			e.e()
			_contentFlow.postValue(Result.error(context.getString(R.string.email_not_registered)))
		}
	}

	fun savePassword(password: String) = viewModelScope.launch {
		var context = getApplication<Application>().applicationContext
		weakFragment?.get()?.context?.let {
			context=it
		}
		try {
			_contentFlow.postValue(Result.loading())
			val result = emailLoginUseCase.createUserOrSignInUsingEmail(password)
			// These run before the result is checked, so they run even when data is not true; an
			// exception from either also lands in the catch below.
			profileManager.fetchProfile()
			profileManager.restoreFlags()
			if (result.data == true) {
				authAnalytics.analytics.logEvent("email_sign_in",
					mapOf("type" to "password"))
				_contentFlow.postValue(Result.success(InputPasswordState.CREATE_USER_SUCCESS))
			} else
				_contentFlow.postValue(Result.error(context.getString(R.string.something_went_wrong)))

		} catch (e: Exception) {
			when (e) {
				// The account already exists, so sign in with the same credentials instead
				is FirebaseAuthUserCollisionException -> {
					try {
						// This repeats the same call after a collision, and this path does not
						// call restoreFlags.
						val result = emailLoginUseCase.createUserOrSignInUsingEmail(password)
						profileManager.fetchProfile()
						if (result.data == true)
							_contentFlow.postValue(Result.success(InputPasswordState.LOGIN_SUCCESS))
						else
							_contentFlow.postValue(Result.error(context.getString(R.string.something_went_wrong)))
					} catch (exp: Exception) {
						_contentFlow.postValue(Result.error(context.getString(R.string.error_creating_account)))
						exp.e()
					}
				}
				is FirebaseAuthInvalidCredentialsException -> {
					// The match is on the message text: a wrong password for an existing account
					// shows the login error, and any other credential failure shows the
					// account-creation error.
					if (e.message?.contains("The password is invalid or the user does not have a password") == true)
						_contentFlow.postValue(Result.error(context.getString(R.string.error_logging_in)))
					else {
						_contentFlow.postValue(Result.error(context.getString(R.string.error_creating_account)))
						e.e()
					}
				}
				else -> {
					// Every other exception gets the account-creation error and is logged.
					_contentFlow.postValue(Result.error(context.getString(R.string.error_creating_account)))
					e.e()
				}
			}
		}
	}

}
