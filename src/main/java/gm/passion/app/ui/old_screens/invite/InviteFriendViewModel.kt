/*
 * Backs the invite screen: it logs screen open and close, a shown event and an invited event.
 * inviteFriend runs on the injected IO dispatcher, logs the event, records the invite through the
 * use case, then posts a success result with a fixed link for the fragment to share. If any step
 * throws, the error is logged and nothing is posted, so the share chooser does not open.
 */
package gm.passion.app.ui.old_screens.invite

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class InviteFriendViewModel @Inject constructor(
    @ApplicationContext context: Context,
    internal val ioDispatcher: CoroutineDispatcher,
    private val analytics: NavigationAnalytics,
    private val inviteRewardUseCase: InviteRewardUseCase,
    private val screensAnalytics: ScreensAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * The mutable holder stays private; the fragment only observes navigationState.
     */
    private val _navigationFlow = SingleLiveEvent<Result<String>>()
    val navigationState: SingleLiveEvent<Result<String>> = _navigationFlow

    fun trackScreen() {
        // No navigation arguments exist for this screen, so a null Bundle goes through
        // trimNavArgsBundle.
        screensAnalytics.logScreenDisplayed((null as Bundle?).trimNavArgsBundle(), SCREEN_NAME)
    }

    fun trackExit() {
        screensAnalytics.logScreenClosed(bundleOf(), SCREEN_NAME)
    }

    fun logShownEvent() {
        // viewModelScope cancels the work when the view model is cleared; the catch keeps an
        // analytics failure from crashing the app.
        viewModelScope.launch(ioDispatcher) {
            try {
                analytics.logInviteFriendEvent("shown")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun inviteFriend() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Logged before the use case runs, so a failing invite still leaves an invited
                // event but posts no link.
                analytics.logInviteFriendEvent("invited")
                // The invite is dated here; its reward is offered a while later.
                inviteRewardUseCase.inviteFriend()
                // postValue, not setValue, because this coroutine runs on ioDispatcher rather than
                // the main thread.
                _navigationFlow.postValue(Result.success(INVITE_LINK))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private companion object {
        /**
         * One name for both the displayed and the closed events, so the two can be paired.
         */
        const val SCREEN_NAME = "sc_invite_friend"
        // The link the app shares, as the book page shares it.
        const val INVITE_LINK = "https://invite.example/share"

    }
}
