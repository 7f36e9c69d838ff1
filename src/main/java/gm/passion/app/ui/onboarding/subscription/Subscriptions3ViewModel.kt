/*
 * Holds the state for one onboarding subscription screen. Subscription data flows to the screen
 * through a StateFlow, and the results of subscription actions reach it through a LiveData of
 * Result. Billing, remote configuration, preferences and a subscription use case are kept as
 * collaborators for that work.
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
import le.SubscriptionUseCase
import nd.ScreensAnalytics
import td.ScreenProvider
import vh.MutableResultLiveData
import yd.BillingRepository

class Subscriptions3ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfigProvider: ScreenProvider,
    private val configPref: ConfigPreferences,
    profilePref: ConfigSharedPref,
    profileManager: ProfileManager,
    private val billingRepo: BillingRepository,
    private val featureGate: AnalyticsBundle,
    private val analyticsTracker: x_2,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {

    /**
     * This is public and writable, so the screen can record the chosen subscription identifier
     * here, and null means none has been chosen yet.
     */
    var subscriptionId: String? = null

    /**
     * The flow starts at Result.loading(), so collectors see a loading state before any data
     * arrives, because a StateFlow always holds a current value.
     */
    private val mutableSubscriptions = MutableStateFlow<Result<SubscriptionViewData>>(Result.loading())
    val subscriptions: StateFlow<Result<SubscriptionViewData>> = mutableSubscriptions

    private val mutableState = MutableResultLiveData<Result<SubscriptionStateViewData>>()
    val state: LiveData<Result<SubscriptionStateViewData>> = mutableState

}
