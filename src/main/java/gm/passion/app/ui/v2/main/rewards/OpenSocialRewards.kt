/*
 * Navigates to social rewards by emitting, on the view model's navigation flow, a success result
 * pairing the action id with an empty bundle.
 */
package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.R
import gm.passion.app.util.extensions.safeLaunch

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.Result

fun RewardsViewModel.openSocialRewards() {
    viewModelScope.safeLaunch(ioDispatcher) {
        // Navigation action id of the social rewards screen
        _navigationFlow.emit(Result.success(R.id.action_social_rewards to bundleOf()))
    }
}
