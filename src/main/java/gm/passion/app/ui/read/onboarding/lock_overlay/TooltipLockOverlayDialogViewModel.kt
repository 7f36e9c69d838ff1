/*
 * Supplies the dialog with screen and info-message analytics as public properties. It builds its
 * PaywallViewModel base from the Application reached through the given context's application
 * context.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.PaywallViewModel

import kotlinx.coroutines.CoroutineDispatcher

class TooltipLockOverlayDialogViewModel constructor(
    context: Context,
    ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    configSharedPref: ConfigSharedPref,
) : PaywallViewModel(context.applicationContext as Application) {
}
