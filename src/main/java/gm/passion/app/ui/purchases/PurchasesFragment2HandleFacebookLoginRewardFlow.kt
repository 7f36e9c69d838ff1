/*
 * Shows the paid-user reward snackbar when the view model says it is due, logging the shown
 * message to analytics first. The message comes from one of two string resources, chosen by
 * isLastChanceEligibleForFacebookLoginReward and each formatted with facebookFlowBonusCoins. A
 * show counter in shared preferences is incremented before the snackbar is displayed.
 */
package gm.passion.app.ui.purchases

import androidx.core.content.ContextCompat

import gm.passion.app.R
import gm.passion.app.ui.base.BaseActivity

internal suspend fun PurchasesFragment2.handleFacebookLoginRewardFlow() {
    if (viewModel.checkIsShowFacebookLoginRewardInfoSnackBar()) {
       val message =  if (viewModel.isLastChanceEligibleForFacebookLoginReward) {
            viewModel.infoMessageAnalytics.logMessageShown(
                "fb_login_payer_reward",
                "Last chance! Get +100 coins with any purchase",
                "reward",
                null,
                "Close"
            )
            getString(
                R.string.shop_paid_user_reward_snackbar,
                viewModel.facebookFlowBonusCoins
            )
        } else {
            viewModel.infoMessageAnalytics.logMessageShown(
                "fb_login_payer_reward",
                "Make any purchase to receive 100 bonus coins",
                "reward",
                null,
                "Close"
            )
           getString(
                R.string.shop_paid_user_reward_snackbar_last_chance,
                viewModel.facebookFlowBonusCoins
            )
       }
        // count how often the reward info snackbar was shown
        val loginFlowSharedPref = viewModel.mpLoginFlowSharedPref
        // A missing key reads as 0, so the first display stores 1.
        val showCounter = loginFlowSharedPref.sharedPref
            .getInt("KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER", 0)
        // apply writes to disk asynchronously, so the increment may not be on disk yet when the
        // snackbar appears.
        loginFlowSharedPref.sharedPref.edit()
            .putInt("KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER", showCounter + 1).apply()
        (activity as BaseActivity).showSnackBar(message,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_snackbar_gift_coins))
    }
}
