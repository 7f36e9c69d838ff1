/*
 * Chooses how to ask for notification permission from the API level and two config flags. On API
 * 33 and above with the dialog enabled, the improved-onboarding flag picks the dialog or the
 * fragment destination. With the dialog disabled, a success result is emitted so a collector can
 * request the permission directly. Below API 33 the dialog is only recorded as shown.
 */
package gm.passion.app.ui.main

import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.data.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun MainViewModel.openRequestNotificationPermissionDialog() {
    viewModelScope.launch {
        // This config is read on every API level, before the version check.
        val isShowReminderDialog = showRequestNotificationPermissionDialogConfigProvider.provideConfig().show

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isShowReminderDialog) {
            val isImprovedOnboardingEnabled = improvedOnboardingFlowEnabledConfigProvider.provideConfig().enabled
            if (isImprovedOnboardingEnabled) {
                _navigationFlow.value = R.id.requestPermissionOnboardingDialog to bundleOf()
            } else {
                _navigationFlow.value = R.id.requestPermissionOnboardingFragment to bundleOf()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // short delay before requesting the permission directly
            delay(10)
            _requestPushNotificationPermissionFlow.emit(Result.success(true))
        } else {
            // for android 12 and lower we don't need permission
            notificationsPermissionLoggingUseCas.setRequestNotificationPermissionDialogShown()
        }
    }
}
