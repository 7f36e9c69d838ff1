/*
 * Holds the account settings screen's state: the user's email and the result of deleting the
 * account, each exposed as a StateFlow that starts as Result.loading(). fetchUserEmail,
 * deleteAccount and logout each launch on the class's own scope with ioDispatcher. They return
 * right away, and results reach the UI only through the flows. Email comes from profileManager,
 * while deletion and logout go through authManager.
 */
package gm.passion.app.ui.main.profile.settings

import android.app.Application
import android.content.Context

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.ui.base.BaseAndroidViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val authManager: AuthManager,
    private val profileManager: ProfileManager,
    configPref: ConfigSharedPref,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Stays loading until fetchUserEmail completes, and after that it only ever holds a success
     * value.
     */
    private val _email: MutableStateFlow<Result<String>> = MutableStateFlow(Result.loading())
    val email: StateFlow<Result<String>> = _email.asStateFlow()

    private val _deleteAccountFlow = MutableStateFlow<Result<Boolean>>(Result.loading())
    /**
     * Stays loading if deleteAccount returns early for a signed-out user; otherwise it becomes
     * success(true) or an error.
     */
    val deleteAccountState: StateFlow<Result<Boolean>> = _deleteAccountFlow

    val scope = CoroutineScope(Job())

    fun deleteAccount() {
        scope.launch(ioDispatcher) {
            val context = getApplication<Application>().applicationContext
            try {
                // Nothing to delete without a signed-in user
                if (!authManager.isLoggedIn()) return@launch

                val result = authManager.deleteAccount()

                // Both checks are needed: a Success status whose data is false or null counts as
                // failure. For example, Success with data false goes to the error branch with
                // result.message or the fallback string.
                if (result.status == Status.Success && result.data == true) {
                    _deleteAccountFlow.value = Result.success(true)
                } else {
                    _deleteAccountFlow.value = Result.error(result.message ?: context.getString(R.string.account_deletion_failed))
                }
            } catch (e: Exception) {
                // Thrown exceptions end up in the same error state as a failed result, so
                // collectors see the failure.
                _deleteAccountFlow.value = Result.error(e.message ?: context.getString(R.string.account_deletion_failed))
            }
        }
    }

    fun fetchUserEmail() {
        scope.launch(ioDispatcher) {
            // A failed lookup and a null email both emit success with an empty string, never an
            // error.
            val userEmail = profileManager.getUserEmail().getOrNull() ?: ""
            _email.emit(Result.success(userEmail))
        }
    }

    fun logout() {
        scope.launch(ioDispatcher) {
            // The isLoggedIn check means logout is only called for a signed-in user.
            if (authManager.isLoggedIn()) {
                authManager.logout()
            }
        }
    }
}
