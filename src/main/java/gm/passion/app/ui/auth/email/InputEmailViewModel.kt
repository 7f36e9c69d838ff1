/*
 * Handles the email step of sign-in. saveEmail passes the address to the login use case inside
 * viewModelScope, then posts loading, followed by success or a localized error, to uiState. A
 * successful save also logs an analytics event that includes the address. The fragment reference
 * is used only to choose a context for the error string.
 */
package gm.passion.app.ui.auth.email

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class InputEmailViewModel(context: Context,
                          val ioDispatcher: CoroutineDispatcher,
                          private val emailLoginUseCase: EmailLoginUseCase,
                          private val authAnalytics: AuthAnalytics,
                          val screensAnalytics: ScreensAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {

    private val _contentFlow = SingleLiveEvent<Result<Boolean>>()
    /**
     * Same instance as _contentFlow, exposed under the public name.
     */
    val uiState:SingleLiveEvent<Result<Boolean>> = _contentFlow

    /** The email field's state as the user types; the continue button follows it. */
    data class Status(val isEmailValid: Boolean = false)

    val status = MutableLiveData(Status())

    /**
     * Held weakly so the view model does not keep the fragment alive; it stays null unless
     * something assigns it.
     */
    var weakFragment : WeakReference<InputEmailFragment>?  = null

    fun saveEmail(email: String?)  {
        viewModelScope.launch {
            try {
                _contentFlow.postValue( Result.loading())
                val result  =     emailLoginUseCase.saveEmailAddress(email)
                // Only data equal to true counts as saved; false or null data goes to the error
                // branch.
                if (result.data == true) {

                    // With a null email the event is skipped, but success is still posted.
                    if(email != null) {
                        authAnalytics.analytics.logEvent("email_sign_in", mapOf("type" to "email", "email" to email))
                    }
                    _contentFlow.postValue(Result.success(true))
                } else {
                    // Prefer the fragment's context for the message, fall back to the application context
                    val context = weakFragment?.get()?.context ?: getApplication<Application>().applicationContext
                    _contentFlow.postValue(Result.error(context.getString(R.string.error_saveemail)))
                }
            } catch (e: Exception) {
                // Exceptions are only logged and nothing more is posted, so the last value
                // observers received is loading.
                Timber.e(e)
            }
        }
    }
}
