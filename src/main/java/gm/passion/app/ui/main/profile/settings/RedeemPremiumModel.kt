/*
 * Checks an e-mail address, asks the redeem use case to validate it, and reports through one
 * observed stream. Each call posts loading, then either an error or a success whose Boolean the
 * screen reads as lifetime versus weekly. After a success it runs the coin-assignment use case.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.e
import android.app.Application
import android.content.Context
import android.util.Patterns

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext


import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class RedeemPremiumModel @Inject constructor(
    @ApplicationContext val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val redeemPremiumUseCase: RedeemPremiumUseCase,
    authAnalytics: AuthAnalytics,
    val screensAnalytics: ScreensAnalytics,
    val assignCoinsForRedeemSubUseCase: AssignCoinsForRedeemSubUseCase,
    val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {
    private val _contentFlow = SingleLiveEvent<Result<Boolean>>()
    val uiState: SingleLiveEvent<Result<Boolean>> = _contentFlow
    fun validateEmail(email: String?) {
        // Runs on the injected dispatcher, so every update uses postValue.
        viewModelScope.launch(ioDispatcher) {
            var resultPosted = false
            try {
                _contentFlow.postValue(Result.loading())
                // Null, "" or any string the platform e-mail pattern rejects stops here with the
                // invalid-email error, and the use case is never called.
                if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    _contentFlow.postValue(Result.error(context.getString(R.string.email_invalid)))
                    return@launch
                }
                val code = redeemPremiumUseCase.validate(email, true)
                // Null data and false both become success(false), so only an explicit true counts
                // as lifetime.
                if (code.data == true) {
                    _contentFlow.postValue(Result.success(true))
                } else {
                    _contentFlow.postValue(Result.success(false))
                }
                // After this point a failure in the coin step is only logged, so it cannot replace
                // the success already posted.
                resultPosted = true
                assignCoinsForRedeemSubUseCase.invoke()
            } catch (e: Exception) {
                e.e()
                // Failures before the answer reach the screen as the exception's localized
                // message, or its toString if that is null.
                if (!resultPosted) {
                    _contentFlow.postValue(Result.error(e.localizedMessage ?: e.toString()))
                }
            }
        }
    }
}
