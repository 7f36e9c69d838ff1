/*
 * Hilt view model that gives the fragment its navigation-list logger and its
 * notification-permission logging use case. It passes the application context, cast to
 * Application, to PaywallViewModel.
 */
package gm.passion.app.ui.notifications.second_show

import android.app.Application
import android.content.Context

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.usecases.analytics.NotificationsPermissionLoggingUseCase
import gm.passion.app.ui.base.PaywallViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the two val parameters become properties. The context is used once to build the Application
 * passed to PaywallViewModel, and the cast works because an app's application context is its
 * Application.
 */
@HiltViewModel
class RequestNotificationPermissionCoinsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    ioDispatcher: CoroutineDispatcher,
    screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val notificationsPermissionLoggingUseCase: NotificationsPermissionLoggingUseCase,
) : PaywallViewModel(
    context.applicationContext as Application
)
