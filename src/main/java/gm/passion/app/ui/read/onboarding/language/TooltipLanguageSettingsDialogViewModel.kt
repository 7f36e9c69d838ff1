/*
 * Hilt-injected view model for the language tooltip dialog. It exposes screen analytics and config
 * preferences on top of the paywall base and passes that base the application context cast to
 * Application.
 */
package gm.passion.app.ui.read.onboarding.language

import android.app.Application
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.ui.base.PaywallViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class TooltipLanguageSettingsDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val configSharedPref: ConfigSharedPref,
) : PaywallViewModel(context.applicationContext as Application)
