/*
 * Runs three stages in order against the shared MainViewModel: a subscription check, a profile
 * fetch followed by initial coin handling, then the auth and login reward checks. Each stage has
 * its own try block, so an exception is logged with e() and the next stage still runs. The reward
 * checks read flags from shared preferences, credit coins, set flags so a reward is not granted
 * twice, and post the outcome to the model's LiveData for the UI.
 */
package gm.passion.app.ui.main

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.e
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.data.Result

internal class FetchProfileTask(private val model: MainViewModel) {
    suspend fun run() {
        try {
            model.subscriptionUseCase.checkAnyActiveSubscription()
        } catch (e: Exception) {
            e.e()
        }
        try {
            val profile = model.profileManager.getProfile().getOrNull()
            model.handleInitialCoins()
        } catch (e: Exception) {
            e.e()
        }
        // A failure while granting the auth reward also skips the login reward check
        try {
            // Both keys default to false, so a missing eligible flag means no reward, and a
            // missing claimed flag counts as not yet claimed.
            val isEligibleForAuthReward =
                model.profileSharedPref.sharedPref.getBoolean(
                    "KEY_ELIGIBLE_FOR_AUTH_REWARD",
                    false
                ) && !model.profileSharedPref.sharedPref.getBoolean(
                    "KEY_CLAIMED_AUTH_REWARD",
                    false
                )
            if (isEligibleForAuthReward) {
                val authReward = 33
                model.coinBalanceChangeUseCase.incrementCoins(authReward)

                // The claimed flag is written only after incrementCoins returns, so if crediting
                // throws, the flag stays false and the next run tries the reward again.
                model.profileSharedPref.sharedPref.edit().putBoolean(
                    "KEY_CLAIMED_AUTH_REWARD", true).apply()

                model.profileSharedPref.setEligibleForAuthReward(false)
                // postValue can be called from whatever thread this suspend function runs on, and
                // it hands the credited amount to observers.
                model._showCoinsIncrementFlow.postValue(Result.success(authReward))
            }

            with(model) {
                if (mpLoginFlowSharedPref.isUserEligibleToGetLoginReward() &&
                    !mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()
                ) {
                    // Whether the first-purchase event was sent decides the path: the store
                    // dialog, or a direct claim of the non-paid reward.
                    val isUserHavePaidFacebookLoginAccount =
                        isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
                    if (isUserHavePaidFacebookLoginAccount) {
                        val isUserSeenDialog = mpLoginFlowSharedPref.sharedPref.getBoolean(
                            "KEY_IS_USER_SEEN_VISIT_STORE_AFTER_LOGIN_WITH_FACEBOOK_DIALOG",
                            false
                        )
                        // Navigation to the dialog happens only while its seen flag, which
                        // defaults to false, is unset.
                        if (!isUserSeenDialog) {
                            _navigationFlow.postValue(
                                Pair(
                                    R.id.dialog_visit_store_for_coins_after_login_with_facebook,
                                    bundleOf()
                                )
                            )
                        }
                    } else {
                        // The claim runs as a separate coroutine in viewModelScope, so run()
                        // returns without waiting for it.
                        viewModelScope.safeLaunch { claimFacebookLoginNonPaidReward() }
                    }
                }
            }
        } catch (e: Exception) {
            e.e()
        }
    }
}
