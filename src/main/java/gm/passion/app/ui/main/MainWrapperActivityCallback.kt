package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import com.google.android.ump.ConsentInformation
import com.ironsource.mediationsdk.IronSource
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.models.TRReward
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.safeLaunch

/**
 * Callbacks [MainWrapperActivity] hands to the SDKs; classId picks the branch: 6 answers a consent
 * update, 7 receives the offer wall's rewards.
 */
internal class MainWrapperActivityCallback(
    private val activity: MainWrapperActivity,
    private val classId: Int
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, TRRewardCallback {

    /** The updated consent decides whether the ad network may personalise ads. */
    override fun onConsentInfoUpdateSuccess() {
        val canRequestAds = activity.consentInformation.canRequestAds()
        IronSource.setConsent(canRequestAds)
        d("consentInfoUpdated:$canRequestAds")
    }

    /** The offer wall's rewards are added to the user's coins. */
    override fun onMinoLinDidReceiveRewards(rewards: List<TRReward>) {
        activity.viewModel.apply {
            viewModelScope.safeLaunch {
                claimOfferWallRewards(rewards)
            }
        }
    }
}
