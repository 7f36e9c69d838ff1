/*
 * Claims the invite reward in the background and logs a navigation analytics event first. The work
 * runs on the injected IO dispatcher inside the view model's own scope. Failures are logged with
 * Timber and never reach the caller.
 */
package gm.passion.app.ui.dialogs

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.ui.base.BaseAndroidViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

class InviteRewardViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    configSharedPref: ProfileConfigSharedPref,
    analytics: BillingAnalytics,
    private val navAnalytics: NavigationAnalytics,
    private val inviteRewardUseCase: InviteRewardUseCase,
    screensAnalytics: ScreensAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {
    /**
     * The SupervisorJob keeps one failed launch from cancelling later ones, and the handler logs
     * anything the inner catch misses.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    )

    fun claimInviteReward() {
        scope.launch(ioDispatcher) {
            try {
                // The event is logged before the claim, so it is recorded even when the claim then
                // fails.
                navAnalytics.logInviteFriendEvent("reward_claimed")
                inviteRewardUseCase.claimInviteOffer()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
