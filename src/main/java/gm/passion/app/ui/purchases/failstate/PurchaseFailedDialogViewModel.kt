/*
 * Routes a user from a failed-purchase dialog to support and logs their answer to the
 * failed-purchase question. startIntercomMessagesFlow reads the Intercom config and the stored
 * Intercom email inside a coroutine. It either opens Intercom's messages space directly or emits a
 * navigation result, which the UI collects from navigationState. Each emitted result pairs a
 * destination id with an empty bundle.
 */
package gm.passion.app.ui.purchases.failstate

import android.app.Application
import android.content.Context
import android.os.Bundle


import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PurchaseFailedDialogViewModel(
    context: Context,
    configSharedPref: ProfileConfigSharedPref,
    screensAnalytics: ScreensAnalytics,
    ioDispatcher: CoroutineDispatcher,
    balanceFlowHolder: BalanceFlowHolder,
    internal val navListLoggerManager: NavListLoggerManager,
    internal val externalNavAnalytics: MPExternalNavAnalytics,
    internal val questionAnalytics: MPQuestionsAnalytics,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val intercomMessengerConfigProvider: IntercomMessengerConfigProvider,
): PaywallViewModel(context.applicationContext as Application) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects is dropped, so the UI must be collecting before
     * navigation is triggered.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState: SharedFlow<Result<Pair<Int, Bundle>>> = _navigationFlow.asSharedFlow()

    // Opens Intercom messages when enabled and an email is known, otherwise navigates to an email screen.
    fun startIntercomMessagesFlow() {
        viewModelScope.safeLaunch {
            if(intercomMessengerConfigProvider.provideConfig().enabled) {
                // isNotBlank treats an empty or whitespace-only stored email as missing, which
                // leads to the email-input route.
                if (profileConfigSharedPref.intercomUserEmail.isNotBlank()) {
                    Intercom.client().present(IntercomSpace.Messages)
                } else {
                    openInputIntercomEmailFragment()
                }
            } else openEmailFragment()
        }
    }

    private fun openInputIntercomEmailFragment() {
        viewModelScope.safeLaunch {
            // The UI is expected to navigate with this action id, passing the empty bundle as
            // arguments.
            _navigationFlow.emit(Result.success(Pair(R.id.action_go_zendesk, bundleOf())))
        }
    }

    private fun openEmailFragment() {
        viewModelScope.safeLaunch {
            // Emits -1 in place of a navigation action id, so the collector has to tell this case
            // apart from real destinations.
            _navigationFlow.emit(Result.success(Pair(-1, bundleOf())))
        }
    }

    /**
     * Sends the caller's chosen option under a fixed question id and text, with no amount or
     * custom properties.
     */
    fun logFailedPurchaseQuestionAnswered(option: String) {
        questionAnalytics.logQuestionAnswered(
            id = "purchase_couldnt_completed",
            text = "Your Purchase Could Not Be Completed",
            amount = null,
            option = option,
            customProperties = null,
        )
    }
}
