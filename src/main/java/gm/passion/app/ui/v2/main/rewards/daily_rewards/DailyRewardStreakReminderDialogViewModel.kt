/*
 * Supplies the reminder dialog's analytics, screen logger and preferences, along with a one-shot
 * navigation event stream. navigateToRewards emits, on viewModelScope, a successful Result holding
 * the rewards destination id and an empty bundle. The fragment observes navigationState and does
 * the actual navigation.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.util.extensions.safeLaunch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class DailyRewardStreakReminderDialogViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val navListLoggerManager: NavListLoggerManager,
    screensAnalytics: ScreensAnalytics,
    val questionsAnalytics: MPQuestionsAnalytics,
    val rewardsConfigSharedPref: RewardsConfigSharedPref
) : PaywallViewModel(context.applicationContext as Application) {
    /**
     * Has no replay and no buffer, so emit waits until current collectors take the value, and
     * drops it when there are none.
     */
    private val _navigationFlow: MutableSharedFlow<Result<Pair<Int, Bundle>>> = MutableSharedFlow()
    val navigationState: SharedFlow<Result<Pair<Int, Bundle>>> = _navigationFlow.asSharedFlow()

    fun navigateToRewards() {
        viewModelScope.safeLaunch {
            // The pair (R.id.nav_rewards, empty Bundle) becomes data.first and data.second in the
            // fragment's navigate call.
            _navigationFlow.emit(
                Result.success(R.id.nav_rewards to bundleOf())
            )
        }
    }
}
