/*
 * Saves the entered email into shared preferences under a fixed key, then runs the Intercom
 * registration use case on the injected dispatcher and reports progress through a SingleLiveEvent
 * of Result<Boolean>. Success runs the user-data setup use case before posting true, and failure
 * removes the stored email before posting the error. The remaining methods send screen and
 * question analytics with constants shared between paired events.
 */
package gm.passion.app.ui.intercom

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.intercom.RegisterIntercomUserUseCase
import gm.passion.app.domain.usecases.intercom.SetupIntercomUserIdData
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.trimNavArgsBundle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import gm.passion.app.data.Result as AppResource

@HiltViewModel
class InputIntercomEmailViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val registerIntercomUserUseCase: RegisterIntercomUserUseCase,
    private val questionsAnalytics: MPQuestionsAnalytics,
    private val setupIntercomUserData: SetupIntercomUserIdData
): BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Posted with loading first on each saveEmail call, then success or error, using postValue
     * because the work runs on ioDispatcher rather than the main thread.
     */
    private val _contentFlow = SingleLiveEvent<AppResource<Boolean>>()
    val uiState = _contentFlow

    fun saveEmail(email: String?) {
        // Runs in viewModelScope, so the save and registration are cancelled if the view model is
        // cleared.
        viewModelScope.launch(ioDispatcher) {
            try {
                _contentFlow.postValue(AppResource.loading())
                if (email == null) return@launch
                // Written before the use case runs, since registerIntercomUserUseCase takes no
                // argument; a failed registration removes it again.
                saveIntercomEmail(email)
                val result = registerIntercomUserUseCase()
                // isSuccess and exceptionOrNull are read from the returned result, so a failure
                // posts its cause as the error.
                if (result.isSuccess) {
                    setupIntercomUserData()
                    _contentFlow.postValue(AppResource.success(true))
                } else {
                    // An error follows loading on failure, so the fragment enables continue again.
                    clearEmail()
                    _contentFlow.postValue(AppResource.error(result.exceptionOrNull()))
                }
            } catch (e: Exception) {
                // Exceptions are logged and posted as an error.
                e(e)
                _contentFlow.postValue(AppResource.error(e))
            }
        }
    }

    private fun saveIntercomEmail(email: String) {
        // apply commits asynchronously, so the write does not block the coroutine.
        profileConfigSharedPref.sharedPref.edit().putString(KEY_INTERCOM_USER_EMAIL, email).apply()
    }

    private fun clearEmail() {
        // Putting null for a key removes it from the preferences, leaving no stale email after a
        // failed registration.
        profileConfigSharedPref.sharedPref.edit().putString(KEY_INTERCOM_USER_EMAIL, null).apply()
    }

    fun logScreenDisplayed() {
        // Displayed and closed events share SCREEN_NAME_PRODUCT so they can be paired.
        screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), SCREEN_NAME_PRODUCT)
    }

    fun logScreenClosed() {
        screensAnalytics.logScreenClosed(bundleOf(), SCREEN_NAME_PRODUCT)
    }

    fun logShown() {
        questionsAnalytics.logQuestionShown(QUESTION_ID, QUESTION_TEXT, "continue / close", null, "open")
    }

    fun logAnswer(option: String) {
        // The option logged is the trimmed email the user entered.
        questionsAnalytics.logQuestionAnswered(QUESTION_ID, QUESTION_TEXT, null, option, null)
    }

    private companion object {
        const val SCREEN_NAME_PRODUCT = "sc_input_intercom_email"
        const val QUESTION_ID = "mail_authentication_intercom"
        const val QUESTION_TEXT = "Enter the email you used for your account"
        const val KEY_INTERCOM_USER_EMAIL = "key_intercom_user_email"
    }
}
