/*
 * Routes a help request: inside a view-model coroutine it reads the Intercom messenger config, and
 * when that config is enabled and a stored Intercom email exists, it opens the Intercom Messages
 * space directly. In every other case it emits a navigation event on a shared flow that the UI
 * collects. The event is a success Result holding a destination id and an argument bundle.
 */
package gm.passion.app.ui.dialogs.need_help

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.extensions.safeLaunch
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NeedHelpViewModel(
    context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val configSharedPref: ProfileConfigSharedPref,
    val screensAnalytics: ScreensAnalytics,
    val questionAnalytics: MPQuestionsAnalytics,
    private val externalNavAnalytics: MPExternalNavAnalytics,
    private val intercomMessengerConfigProvider: IntercomMessengerConfigProvider

) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is not
     * kept; the UI must be collecting before startSupportFlow is called.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState: SharedFlow<Result<Pair<Int, Bundle>>> = _navigationFlow.asSharedFlow()

    fun startSupportFlow() {
        viewModelScope.safeLaunch {
            if (intercomMessengerConfigProvider.provideConfig().enabled) {
                // isNotBlank treats an email made only of whitespace as missing, so such a user is
                // sent to the email step.
                if (configSharedPref.intercomUserEmail.isNotBlank()) {
                    Intercom.client().present(IntercomSpace.Messages)
                } else {
                    openInputIntercomEmailFragment()
                }
            } else {
                // When the messenger is disabled, this emits -1 with an empty Bundle instead of a
                // resource action id.
                _navigationFlow.emit(
                    Result.success(
                        -1 to Bundle()
                    )
                )

            }
        }
    }

    private fun openInputIntercomEmailFragment() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    R.id.action_go_zendesk to bundleOf()
                )
            )
        }
    }

}
