/*
 * Requests the coins notification-permission screen after a half-second delay. This happens only
 * on Android 13 or later, with the improved onboarding config enabled, the permission not granted
 * and the asked flag unset.
 */
package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.checkIsPermissionGranted

import android.os.Build
import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result
import kotlinx.coroutines.delay

internal suspend fun ListenAudioBookViewModel.openRequestNotificationPermissionCoinsFragment() {

    val enabled = improvedOnboardingFlowEnabledConfigProvider.provideConfig().enabled

    // Any skip reason also sets the asked flag, so later calls stop at the first check.
    if (configSharedPref.sharedPref.getBoolean("key_coins_post_notification_permission_was_asked", false) ||
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        context.checkIsPermissionGranted() ||
        !enabled
    ) {
        configSharedPref.sharedPref.edit()
            .putBoolean("key_coins_post_notification_permission_was_asked", true)
            .apply()
        return
    }

    delay(500)
    _navDirectionsFlow.emit(
        Result.success(
            R.id.requestNotificationPermissionCoinsFragment to bundleOf()
        )
    )
}
