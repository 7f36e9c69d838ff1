package gm.passion.app.shared.profile.data.local

import android.content.Context
import android.content.SharedPreferences

class MPLoginFlowSharedPref(context: Context) {

    val sharedPref: SharedPreferences by lazy {
        // The file is opened lazily on first read, not when the class is built.
        context.getSharedPreferences("mp_login_flow_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Checks if user has claimed facebook login reward.
     *
     * @return true if user has claimed facebook login reward, else false.
     */
    fun isFacebookLoginRewardClaimed(): Boolean {
        // Returns false when the key was never written.
        return sharedPref.getBoolean(KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED, false)
    }

    /**
     * Checks if user is eligible to get facebook login reward.
     *
     * @return true if user is eligible to get facebook login reward, else false.
     */
    fun isUserEligibleToGetLoginReward(): Boolean {
        return sharedPref.getBoolean(KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD, false)
    }

    fun setFacebookLoginRewardClaimed() = putBoolean(KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED, true)

    /** The eligibility flag as stored: set on a Facebook link, reset once the reward is claimed. */
    fun checkUserLoginRewardEligibility(): Boolean = isUserEligibleToGetLoginReward()

    fun setUserLoginRewardEligibility() = putBoolean(KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD, true)

    fun resetUserLoginRewardEligibility() = putBoolean(KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD, false)

    fun isUserSeenVisitStoreDialog(): Boolean = sharedPref.getBoolean(KEY_IS_USER_SEEN_VISIT_STORE_DIALOG, false)

    fun setUserSeenVisitStoreDialog() = putBoolean(KEY_IS_USER_SEEN_VISIT_STORE_DIALOG, true)

    /** How many times the paid-user reward snackbar was shown in the shops. */
    fun paidUserRewardSnackbarCounter(): Int = sharedPref.getInt(KEY_PAID_USER_REWARD_SNACKBAR_COUNTER, 0)

    fun incrementPaidUserRewardSnackbarCounter() =
        putInt(KEY_PAID_USER_REWARD_SNACKBAR_COUNTER, paidUserRewardSnackbarCounter() + 1)

    fun resetPaidUserRewardSnackbarCounter() = putInt(KEY_PAID_USER_REWARD_SNACKBAR_COUNTER, 0)

    /** How many times the welcome screen was shown on launch. */
    fun welcomeScreenCounter(): Int = sharedPref.getInt(KEY_WELCOME_SCREEN_COUNTER, 0)

    fun incrementWelcomeScreenCounter() = putInt(KEY_WELCOME_SCREEN_COUNTER, welcomeScreenCounter() + 1)

    fun resetWelcomeScreenCounter() = putInt(KEY_WELCOME_SCREEN_COUNTER, 0)

    private fun putBoolean(key: String, value: Boolean) = sharedPref.edit().putBoolean(key, value).apply()

    private fun putInt(key: String, value: Int) = sharedPref.edit().putInt(key, value).apply()

    companion object {
        /**
         * These strings are the stored keys, so renaming them loses values already saved.
         */
        private const val KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED = "KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED"
        private const val KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD = "KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD"
        private const val KEY_IS_USER_SEEN_VISIT_STORE_DIALOG = "KEY_IS_USER_SEEN_VISIT_STORE_AFTER_LOGIN_WITH_FACEBOOK_DIALOG"
        private const val KEY_PAID_USER_REWARD_SNACKBAR_COUNTER = "KEY_PAID_USER_REWARD_INFO_SNACKBAR_SHOW_COUNTER"
        private const val KEY_WELCOME_SCREEN_COUNTER = "KEY_WELCOME_SCREEN_ON_LAUNCH_SHOW_COUNTER"
    }

}
