/*
 * Decides whether to show the coins-for-notification-permission screen while reading. It reads the
 * onboarding config, then either records in shared preferences that the prompt was asked and
 * returns, or waits half a second and emits a navigation result to that screen.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.checkIsPermissionGranted

import android.os.Build

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

import kotlinx.coroutines.delay

suspend fun ReadChapterViewModel.runOpenRequestNotificationPermissionCoinsFragment() {

    val improvedOnboardingFlowEnabledConfig = improvedOnboardingFlowEnabledConfigProvider.provideConfig().enabled

    // Skip and mark as asked when already asked, not needed on this SDK, already granted or the flow is disabled
    if (configSharedPref.sharedPref.getBoolean(
            "key_coins_post_notification_permission_was_asked",
            false
        )
        || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        || context.checkIsPermissionGranted()
        || improvedOnboardingFlowEnabledConfig.not()
    ) {
        // The flag is written only on this skip path; the navigation path below leaves it as it
        // is, so later calls reach this check again while it stays false.
        configSharedPref.sharedPref.edit().putBoolean(
            "key_coins_post_notification_permission_was_asked", true
        ).apply()

        return
    }

    // Suspends the caller for 500 ms before navigating; if the coroutine is cancelled during the
    // wait, no navigation is emitted.
    delay(500)

    _navDirectionsFlow.emit(
        Result.success(
            R.id.action_readChapterFragment_to_reqNotificationPermissionCoinsFragment to bundleOf()
        )
    )
}
