package gm.passion.app.ui.purchases

import androidx.lifecycle.viewModelScope
import gm.passion.app.data_models_billing.models.Product
import gm.passion.app.util.extensions.safeLaunch

fun PurchasesViewModel2.launchFacebookLoginReward(id: String?, selectedProduct: Product?){

    // Claims only if the reward is still unclaimed and the user has regular or last-chance
    // eligibility.
    if(!mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()
        && (mpLoginFlowSharedPref.isUserEligibleToGetLoginReward()
        || isLastChanceEligibleForFacebookLoginReward)){

        //launch a separate coroutine for the reward claim
        viewModelScope.safeLaunch {

            //claim the user's Facebook login reward
            ClaimFacebookLoginPaidRewardLambda(this@launchFacebookLoginReward, id, selectedProduct).invoke(this)
        }

    }
}
