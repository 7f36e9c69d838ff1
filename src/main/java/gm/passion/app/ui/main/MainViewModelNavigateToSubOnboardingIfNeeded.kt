/*
 * Opens the sub-onboarding description flow when the config enables it, passing the chosen
 * subscription pack id, or "-1" when the id is null.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun MainViewModel.navigateToSubOnboardingIfNeeded(subscriptionId: String?) {
    viewModelScope.launch {
        // escape if sub onboarding is disabled
        when (threeSubV2DataConfigProvider.provideConfig().subOnboardingDescriptionShownOn) {
            // Only an exact true continues; any other value ends the coroutine without navigating.
            true -> Unit
            else -> return@launch
        }
        delay(100)
        _navigationFlow.value = R.id.subOnboardingDescriptionNavFlow to
            bundleOf("selected_subscription_pack" to (subscriptionId ?: "-1")) // -1 by default
    }
}
