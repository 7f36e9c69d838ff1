/*
 * Holds subscription screen state like the numbered variant: a subscription flow that starts as an
 * empty Result, a subscription-state LiveData and a settable sourceName. It also sends two
 * analytics events through the tracker's AnalyticsTracker. Both events are named
 * "subscription_closed" with place "reading" and differ only in their action value. The "continue"
 * event is sent by a static companion function that takes the view model as an argument, and the
 * "close_screen" event by an instance method.
 */
package gm.passion.app.ui.subscription

import base.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import prefs.ConfigPreferences
import prefs.ConfigSharedPref
import profile.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.SubscriptionViewData
import common.AnalyticsBundle
import usecase.SubscriptionUseCase
import tracking.AnalyticsTracker
import analytics.ScreensAnalytics
import dispatchers.IoDispatcher
import remoteconfig.ScreenProvider
import livedata.MutableResultLiveData
import flow.MutableStateFlow
import flow.StateFlow
import billing.BillingRepository

class SubscriptionsViewModel(
    context: Context,
    private val ioDispatcher: IoDispatcher,
    val remoteConfigProvider: ScreenProvider,
    private val configPref: ConfigPreferences,
    profilePref: ConfigSharedPref,
    profileManager: ProfileManager,
    private val billingRepo: BillingRepository,
    val dataHelper: AnalyticsBundle,
    val eventTracker: x_2,
    private val subscriptionUseCase: SubscriptionUseCase,
    val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {

    private val mutableSubscriptions =
        MutableStateFlow(Result.empty<SubscriptionViewData>())
    val subscriptions: StateFlow<Result<SubscriptionViewData>> = mutableSubscriptions

    private val mutableSubscriptionState = MutableResultLiveData<Result<SubscriptionStateViewData>>()
    val subscriptionState: LiveData<Result<SubscriptionStateViewData>> = mutableSubscriptionState

    var sourceName: String? = null

    companion object {
        @JvmStatic
        fun trackContinueAction(model: SubscriptionsViewModel) {
            (model.eventTracker.a as AnalyticsTracker).track("subscription_closed", mapOf(
                "action" to "continue",
                "place" to "reading"))
        }
    }

    /**
     * The value in eventTracker.a is cast to AnalyticsTracker on each call. If that value is not
     * an AnalyticsTracker, the cast throws ClassCastException.
     */
    fun trackCloseAction() {
        (eventTracker.a as AnalyticsTracker).track("subscription_closed", mapOf(
            "action" to "close_screen",
            "place" to "reading"))
    }

}
