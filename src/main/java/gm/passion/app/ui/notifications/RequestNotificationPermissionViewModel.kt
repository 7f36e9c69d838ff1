/*
 * Holds the logging collaborators that the notification-permission fragment calls directly, and
 * wraps one onboarding-analytics call for the hint dialog's buttons.
 */
package gm.passion.app.ui.notifications

import android.app.Application
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.di.IODispatcher
import gm.passion.app.domain.usecases.analytics.NotificationsPermissionLoggingUseCase
import gm.passion.app.ui.base.PaywallViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The application context is cast to Application for the PaywallViewModel base;
 * navListLoggerManager and notificationsPermissionLoggingUseCase are public vals so the fragment
 * can reach them.
 */
@HiltViewModel
class RequestNotificationPermissionViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @IODispatcher ioDispatcher: CoroutineDispatcher,
    screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val notificationsPermissionLoggingUseCase: NotificationsPermissionLoggingUseCase,
) : PaywallViewModel(context.applicationContext as Application) {
    /**
     * Logs a fixed notification hint step with the caller's action label, which the fragment
     * passes as "Allow Notification" or "Maybe Later".
     */
    fun logNotificationPermissionHintDialogStepShown(action: String) {
        notificationsPermissionLoggingUseCase.onboardingAnalytics
            .logOnboardingStep(
                "notiffication_hint",
                "Never miss a new chapter or story!",
                action,
                null,
                "notification_hint",
            )
    }
}
