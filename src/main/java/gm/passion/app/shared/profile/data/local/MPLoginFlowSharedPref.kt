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

    companion object {
        /**
         * These strings are the stored keys, so renaming them loses values already saved.
         */
        private const val KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED = "KEY_IS_FACEBOOK_LOGIN_REWARD_CLAIMED"
        private const val KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD = "KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD"
    }

}
