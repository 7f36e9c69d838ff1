/*
 * Emits navigation to the daily reward reminder dialog with an empty bundle, only when the use
 * case says it should show; otherwise nothing is emitted.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun DiscoverV2ViewModel.runOpenDailyRewardStreakReminderDialog() {
    if (isShowDailyRewardReminderDialogUseCase()) {
        _navigationFlow.emit(
            Result.success(
                R.id.dailyRewardReminderDialog to
                        bundleOf()
            )
        )
    }
}
