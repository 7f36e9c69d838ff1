/*
 * Runs the onboarding subscription product use case in viewModelScope, returning before it
 * completes.
 */
package gm.passion.app.ui.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun LaunchViewModel.fetchOnboardingSubscriptionProduct() {
    viewModelScope.launch {
        getOnboardingSubscriptionProductUseCase()
    }
}
