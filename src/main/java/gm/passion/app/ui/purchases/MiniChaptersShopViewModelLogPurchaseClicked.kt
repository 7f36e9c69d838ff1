/*
 * When a purchase is clicked, claims the Facebook login paid reward. It does so only if the reward
 * is not yet claimed and either the shared pref says the user is eligible or the model's last
 * chance flag is set.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope

import gm.passion.app.util.extensions.safeLaunch

import gm.passion.app.data_models_billing.models.Product

internal class MiniChaptersShopViewModelLogPurchaseClicked(
    private val model: MiniChaptersShopViewModel,
    private val id: String,
    private val selectedProduct: Product?
) {
    fun execute() {
        with(model) {
            if (!mpLoginFlowSharedPref.isFacebookLoginRewardClaimed() &&
                (mpLoginFlowSharedPref.isUserEligibleToGetLoginReward() || isLastChanceEligibleForFacebookLoginReward)
            ) {
                // The claim runs in viewModelScope, so execute returns without waiting for it.
                viewModelScope.safeLaunch {
                    claimFacebookLoginPaidReward(id, selectedProduct)
                }
            }
        }
    }
}
