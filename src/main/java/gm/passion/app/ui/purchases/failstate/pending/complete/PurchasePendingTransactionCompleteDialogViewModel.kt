/*
 * Supplies the completed-transaction dialog with the nav logger, the profile preferences holder
 * and the message analytics. The dialog reads these through the public properties and uses them
 * for screen tracking, clearing the modal's flag and logging the shown message.
 */
package gm.passion.app.ui.purchases.failstate.pending.complete

import android.app.Application
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.holders.BalanceFlowHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * PaywallViewModel needs an Application. It gets one by casting the injected context's
 * applicationContext, so the application context must be an Application instance.
 */
@HiltViewModel
class PurchasePendingTransactionCompleteDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    configSharedPref: ProfileConfigSharedPref,
    screensAnalytics: ScreensAnalytics,
    ioDispatcher: CoroutineDispatcher,
    balanceFlowHolder: BalanceFlowHolder,
    val navListLoggerManager: NavListLoggerManager,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    val messageAnalytics: MPInfoMessageAnalytics,
) : PaywallViewModel(context.applicationContext as Application) {

    init {
        MutableSharedFlow<Unit>()
    }
}
