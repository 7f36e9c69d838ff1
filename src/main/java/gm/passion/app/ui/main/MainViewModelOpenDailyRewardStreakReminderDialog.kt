/*
 * Publishes the daily reward reminder dialog destination with an empty bundle, only when the use
 * case returns true.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import kotlinx.coroutines.launch

internal fun MainViewModel.openDailyRewardStreakReminderDialog() {
    viewModelScope.launch {
        if (isShowDailyRewardReminderDialogUseCase()) {
            _navigationFlow.value = R.id.dailyRewardReminderDialog to bundleOf()
        }
    }
}
