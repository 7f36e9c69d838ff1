/*
 * Holds state for a special-offers list: offers as a read-only StateFlow of Result seeded with
 * Result.initial(), plus a claim result and a claim event exposed as LiveData over private mutable
 * holders. A private claimed flag starts false. A companion helper logs a reward_claimed event
 * through offerTracker.
 */
package gm.passion.app.ui.rewards.offers

import af.AppViewModel
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import de.RewardsSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.SpecialOffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import od.OfferTracker
import uh.OfferRepository
import uh.RewardsRepository
import vh.MutableResultLiveData

/**
 * offerSource and rewardSource have the same OfferRepository type but are injected as separate
 * parameters, so each may be a different instance.
 */
class SpecialOffersListViewModel(
    context: Context,
    private val rewardsSharedPref: RewardsSharedPref,
    private val helper: x_2,
    private val profileManager: ProfileManager,
    private val offerRepository: RewardsRepository,
    private val offerSource: OfferRepository,
    private val rewardSource: OfferRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics,
    private val offerTracker: OfferTracker,
) : AppViewModel(context.applicationContext as Application) {

    private val mutableOffers = MutableStateFlow<Result<List<SpecialOffer>>>(Result.initial())
    val offers: StateFlow<Result<List<SpecialOffer>>> = mutableOffers

    private val mutableClaimResult = MutableResultLiveData<Result<Boolean>>()
    val claimResult: LiveData<Result<Boolean>> = mutableClaimResult

    private val mutableClaimEvent = MutableResultLiveData<Pair<Int, Bundle?>>()
    val claimEvent: LiveData<Pair<Int, Bundle?>> = mutableClaimEvent

    private var claimed = false

    companion object {
        /**
         * As a companion extension, it can reach the private offerTracker. The place and amount
         * values are fixed, so every call reports one claim from special_box.
         */
        @JvmStatic
        fun SpecialOffersListViewModel.trackOfferClaimed() {
            offerTracker.tracker.logEvent(
                "reward_claimed",
                mapOf(
                    "place" to "special_box",
                    "amount" to 1
                )
            )
        }
    }
}
