/*
 * Backs the onboarding subscription screen. Subscription data is published through a StateFlow
 * that starts loading, and subscription state results go through a LiveData of Result. The screen
 * records the selected id and offer id in public fields. trackSubscriptionShown sends the
 * impression event with the place fixed to onboarding.
 */
package gm.passion.app.ui.onboarding.subscription

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import de.ConfigPreferences
import de.ConfigSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.SubscriptionViewData
import i6.AnalyticsBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import md.AnalyticsTracker
import nd.ScreensAnalytics
import se.SubscriptionOnBoardingUseCase
import td.ScreenProvider
import vh.MutableResultLiveData
import yd.BillingRepository

class SubscriptionsViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigProvider: ScreenProvider,
    private val configPref: ConfigPreferences,
    profilePref: ConfigSharedPref,
    profileManager: ProfileManager,
    private val billingRepo: BillingRepository,
    private val featureGate: AnalyticsBundle,
    private val analyticsTracker: x_2,
    private val subscriptionOnBoardingUseCase: SubscriptionOnBoardingUseCase,
    private val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {

    /**
     * Both ids start null and are written from outside. offerId here is separate from the
     * parameter of trackSubscriptionShown, which is passed its offer id explicitly.
     */
    var selectedId: String? = null
    var offerId: String? = null

    private val mutableSubscriptions = MutableStateFlow<Result<SubscriptionViewData>>(Result.loading())
    val subscriptions: StateFlow<Result<SubscriptionViewData>> = mutableSubscriptions

    private val mutableState = MutableResultLiveData<Result<SubscriptionStateViewData>>()
    val state: LiveData<Result<SubscriptionStateViewData>> = mutableState

    /**
     * Sends subscription_shown with id, offer_id and a constant place of onboarding. The value
     * read from analyticsTracker is cast to AnalyticsTracker before tracking, so a value of any
     * other type throws ClassCastException.
     */
    fun trackSubscriptionShown(identifier: String, offerId: String) {
        (analyticsTracker.a as AnalyticsTracker).track(
            "subscription_shown",
            mapOf(
                "id" to identifier,
                "place" to "onboarding",
                "offer_id" to offerId
            )
        )
    }

    /**
     * Starts false, and nothing in this class changes it, so callers own both setting and clearing
     * it.
     */
    var purchaseInProgress: Boolean = false

}
