/*
 * Holds the state of a subscription screen in two observable holders: a flow of subscription view
 * data that starts as an empty Result, and a LiveData of subscription state given no initial value
 * here. Each is written only through its private mutable field and read through a public read-only
 * view, while sourceName is a plain settable property.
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
import analytics.ScreensAnalytics
import dispatchers.IoDispatcher
import remoteconfig.ScreenProvider
import livedata.MutableResultLiveData
import flow.MutableStateFlow
import flow.StateFlow
import billing.BillingRepository

/**
 * Only the parameters marked val are kept as properties. The superclass gets the context's
 * application context cast to Application, and profilePref and profileManager are not stored.
 */
class Subscriptions3ViewModel(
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
    /**
     * The same object is exposed under the read-only StateFlow type, so callers can collect it but
     * cannot emit into it.
     */
    val subscriptions: StateFlow<Result<SubscriptionViewData>> = mutableSubscriptions

    private val mutableSubscriptionState = MutableResultLiveData<Result<SubscriptionStateViewData>>()
    val subscriptionState: LiveData<Result<SubscriptionStateViewData>> = mutableSubscriptionState

    /**
     * It starts as null and nothing here reads or sets it.
     */
    var sourceName: String? = null

}
