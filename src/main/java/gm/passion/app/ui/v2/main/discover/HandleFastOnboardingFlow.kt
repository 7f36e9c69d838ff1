/*
 * Opens the read-now loot box screen for the fast onboarding book only when additional fast
 * onboarding is enabled, a flow exists and the notification permission dialog has already been
 * shown.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

import kotlinx.coroutines.delay

internal suspend fun handleFastOnboardingFlow(model: DiscoverV2ViewModel) {
    if (!model.isStartAdditionalFastOnboardingUseCase()) {
        return
    }

    val flow = model.getFastOnboardingBookWithChapterUseCase.getFastOnboardingFlow()
    // A missing preference counts as not shown, so navigation is skipped.
    if (flow == null || model.configSharedPref.sharedPref
            .getBoolean("key_post_notification_permission_dialog_shown", false).not()
    ) {
        return
    }

    delay(10L)
    model._navigationFlow.emit(Result.success(R.id.readNowLootBoxFragment to bundleOf("book" to flow.first)))
}
