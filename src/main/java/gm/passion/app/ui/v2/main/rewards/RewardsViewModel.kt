/*
 * Backs the rewards screen. It loads screen content on an IO dispatcher into a state flow, builds
 * the ordered list of special offers from eligibility checks and remote configs, and gates
 * rewarded video ads by ad availability and a daily counter. User actions, such as opening a book,
 * the reading rewards or the Facebook link dialog, run as action objects that receive this view
 * model and work through its dependencies and internal flows. Results reach the UI through a
 * StateFlow for content, SharedFlows for navigation and errors, and single-fire events for the
 * video dialog and the continue-reading book. A rewarded video takes two steps: onVideoRewardClick
 * signals either the ad dialog or the failure dialog, and openRewardedVideo registers the ad
 * listener and shows the ad.
 */
package gm.passion.app.ui.v2.main.rewards

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import com.ironsource.mediationsdk.IronSource
import gm.passion.app.R
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.EnableAuthPromoteConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.SocialRewardConfigProvider
import gm.passion.app.domain.providers.MinoLinEnabledConfigProvider
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsEligibleForFBLoginRewardOnRewardsScreenUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.rewards.CheckIfResetDailyVideoRewardsCounterUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.domain.usecases.rewards.ShouldShowSubscriptionBannerInRewardsUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.SpecialOffer
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.places.graph.handlers.RewardsGraphNodesHandler
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.usecases.rewards.RewardsVideoUseCase
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.v2.type.PlaceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The Application passed to the base class is taken from context.applicationContext, so an
 * Activity context given here is not the one held. Most dependencies are public vals, so any code
 * holding this view model can reach them, including the action objects created below with
 * this@RewardsViewModel.
 */
class RewardsViewModel(
    context: Context,
    val rewardsSharedPref: RewardsConfigSharedPref,
    val profileSharedPref: ProfileConfigSharedPref,
    val analytics: NavigationAnalytics,
    val profileManager: ProfileManager,
    val dailyUseCase: RewardsDailyUseCase,
    val videoUseCase: RewardsVideoUseCase,
    val readingUseCase: RewardsReadingUseCase,
    val getRecommendedBooksUseCase: GetRecommendedBooksUseCase,
    val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
    val getPlaceBySourceUseCase: GetPlaceBySourceUseCase,
    val showSubscriptionBanner: ShouldShowSubscriptionBannerInRewardsUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val adsAnalytics: MPAdsAnalytics,
    billingAnalytics: BillingAnalytics,
    val purchaseScreenProvider: BigShopScreenProvider,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val subscriptionScreenProvider: SubscriptionScreenProvider,
    val enableAuthPromoteConfigProvider: EnableAuthPromoteConfigProvider,
    val socialRewardConfigProvider: SocialRewardConfigProvider,
    val balanceFlowHolder: BalanceFlowHolder,
    val subscriptionUseCase: SubscriptionUseCase,
    val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    val mpPurchaseAnalytics: MPPurchaseAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val checkIfResetDailyVideoRewardsCounterUseCase: CheckIfResetDailyVideoRewardsCounterUseCase,
    val minoLinEnabledConfigProvider: MinoLinEnabledConfigProvider,
    val isUserNonPayingUseCase: IsUserNonPayingUseCase,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val externalNavAnalytics: MPExternalNavAnalytics,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    val rewardsGraphNodesHandler: RewardsGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase,
    val isEligibleForFBLoginRewardOnRewardsScreenUseCase: IsEligibleForFBLoginRewardOnRewardsScreenUseCase,
    val authManager: AuthManager,
    val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
    val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase
) : PaywallViewModel(context.applicationContext as Application) {

    // Holds the most recent content load, so that a new fetchData call can cancel a load that is
    // still running.
    private var fetchJob: Job? = null

    var hasReward: Boolean = false

    // Starts in the loading state, so the screen shows loading until the first fetch publishes a
    // result. It is kept internal so code in the same module can write to it, while other modules
    // see only the read-only contentState.
    internal val _contentFlow =
        MutableStateFlow<Result<RewardsUiState>>(Result.loading())
    val contentState: StateFlow<Result<RewardsUiState>> = _contentFlow
    // Carries whether the rewarded video dialog can open: true opens the ad dialog and false opens
    // the failure dialog.
    internal val _rewardVideoFlow = SingleLiveEvent<Result<Boolean>>()
    val rewardVideoState: SingleLiveEvent<Result<Boolean>> = _rewardVideoFlow
    // Has no replay, so a navigation result emitted while nothing is collecting is not delivered
    // later.
    internal val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()
    internal val _continueReadingBook = SingleLiveEvent<Result<Pair<Book, Boolean>>>()
    val continueReadingBook: SingleLiveEvent<Result<Pair<Book, Boolean>>> = _continueReadingBook

    // Has no replay, like the navigation flow, so only collectors that are active at the time
    // receive an error.
    internal val _errFlow = MutableSharedFlow<ErrorDataClass>()
    val errFlow: SharedFlow<ErrorDataClass> = _errFlow

    // Cancels the previous fetch before starting a new one, so only the latest call can publish
    // content. Repeated calls, such as on each screen resume, do not stack parallel loads.
    fun fetchData() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.safeLaunch(
            ioDispatcher,
            block = {
                fetchContent()
            }
        )
    }

    // Picks the recommendation source with the feature check. Either way, a failed or null result
    // becomes an empty list, so callers never get an error or null from here.
    internal suspend fun getRecommendedBooks(): List<Book> {
        if (isNewBackendRecommendationsEnabledByTypeUseCase()) {
            return newFetchRecommendationsUseCase
                .fetchRecommendedBooks(PlaceType.REWARDS, emptyList())
                .getOrNull() ?: emptyList()
        }
        return getRecommendedBooksUseCase().getOrNull() ?: emptyList()
    }

    // Each eligibility and config value is read once, before any offer is built, so every offer in
    // one call sees the same snapshot. The cast to EnabledState throws if the offerwall config
    // provider returns another type.
    internal suspend fun getSpecialOffers(): List<SpecialOffer> {
        val context = getApplication<Application>().applicationContext
        val list = ArrayList<SpecialOffer>()
        val isDailyEligible = dailyUseCase.isEligible()
        val isVideoEligible = videoUseCase.isEligible()
        val isReadingEligible = readingUseCase.isEligible()
        val isFacebookRewardEligible = isEligibleForFBLoginRewardOnRewardsScreenUseCase()
        val showAuthPromote = enableAuthPromoteConfigProvider.provideConfig().show
        val isSocialRewardActive = socialRewardConfigProvider.provideConfig().isActive
        val isOfferwallEnabled = (minoLinEnabledConfigProvider.provideConfig() as EnabledState).enabled
        val isNonPaying = isUserNonPayingUseCase()

        // Every offer is built in full, including its drawables, even when it is left out of the
        // list below.
        val dailyOffer = SpecialOffer(
            "daily_reward", R.string.rewards_daily_title, R.string.rewards_daily_subtitle, R.drawable.ic_offer_daily, R.drawable.bg_offer_daily,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_daily),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_daily), isDailyEligible
        )
        val videoOffer = SpecialOffer(
            "reward_video", R.string.rewards_video_title, R.string.rewards_video_subtitle, R.drawable.ic_offer_video, R.drawable.bg_offer_video,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_video_large),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_video), isVideoEligible
        )
        val readingOffer = SpecialOffer(
            "reward_reading", R.string.rewards_reading_title, R.string.rewards_reading_subtitle, R.drawable.ic_offer_reading, R.drawable.bg_offer_default,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_reading_large),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_default), isReadingEligible
        )
        // The auth offer takes its eligibility from the reading use case rather than from an auth
        // check of its own.
        val authOffer = SpecialOffer(
            "reward_auth", R.string.rewards_auth_title, R.string.rewards_auth_subtitle, R.drawable.ic_offer_auth, R.drawable.bg_offer_auth,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_auth),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_auth), isReadingEligible, "33"
        )

        val config = newFacebookLoginFlowDataConfigProvider.provideConfig()
        // Users who already paid get a different text and bonus for the Facebook login reward
        val facebookOffer = SpecialOffer(
            "reward_facebook_auth", R.string.rewards_facebook_title,
            if (isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()) R.string.rewards_facebook_subtitle_paid else R.string.rewards_facebook_subtitle,
            R.drawable.ic_offer_facebook, R.drawable.bg_offer_auth,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_facebook), null, true,
            (if (isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()) config.paidBonus else config.nonPaidBonus).toString(),
            authManager.isUserAnon().data ?: true
        )
        val socialOffer = SpecialOffer(
            "reward_social", R.string.rewards_social_title, R.string.rewards_social_subtitle, R.drawable.ic_offer_social, R.drawable.bg_offer_default,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_social_large),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_default), isSocialRewardActive
        )
        val offerwallOffer = SpecialOffer(
            "reward_offerwall", R.string.rewards_offerwall_title, R.string.rewards_offerwall_subtitle, R.drawable.ic_offer_offerwall, R.drawable.bg_offer_default,
            ContextCompat.getDrawable(context, R.drawable.ic_offer_offerwall),
            ContextCompat.getDrawable(context, R.drawable.bg_offer_default), isOfferwallEnabled
        )

        // Order for a user who qualifies for everything except the plain auth offer: facebook,
        // daily, video, offerwall, reading, social. Daily, video and reading are always listed,
        // while the offerwall needs both the enabled config and a non-paying user.
        list.add(dailyOffer)
        list.add(videoOffer)
        if (isOfferwallEnabled && isNonPaying) {
            list.add(offerwallOffer)
        }
        list.add(readingOffer)
        if (isSocialRewardActive) {
            list.add(socialOffer)
        }
        // The Facebook login reward goes first; the plain auth reward is shown only when it does not apply
        if (isFacebookRewardEligible) {
            // Inserting at index 0 moves every offer already in the list down by one, so the
            // Facebook offer is first whatever else was added.
            list.add(0, facebookOffer)
        } else if (!profileManager.isAuthorized() && showAuthPromote) {
            // An unauthorized user who is not eligible for the Facebook reward and has the promote
            // config on gets the auth offer appended last. For example, the list becomes daily,
            // video, reading, auth when the offerwall and social offers are off.
            list.add(authOffer)
        }
        return list
    }

    // Inside with, sharedPref and resetDailyVideoRewardsCounter belong to rewardsSharedPref. The
    // reset check comes before the read, so on a new day the count is cleared before it is
    // compared.
    fun onVideoRewardClick() = with(rewardsSharedPref) {
        if (checkIfResetDailyVideoRewardsCounterUseCase()) resetDailyVideoRewardsCounter()
        // Despite the key name, the stored int is used as the number of videos already watched
        // today, and it reads 0 when unset.
        val videoAdsLimit = sharedPref.getInt("key_last_daily_video_reward_day", 0)
        // With no ad loaded, the failure dialog is signalled whatever the count is.
        if (IronSource.isRewardedVideoAvailable()) {
            // At most 6 rewarded videos per day
            if (videoAdsLimit < 6) {
                openVideoAdsDialog(true)
            } else openVideoAdsFailedDialog()
        } else openVideoAdsFailedDialog()
    }

    /** Shows the rewarded video; [RewardedVideoAdCallbacks] pays its reward through [handleRewardedAd]. */
    fun openRewardedVideo() {
        // The listener is registered before showAdView, so the callbacks of this show reach the
        // new RewardedVideoAdCallbacks bound to this view model.
        IronSource.setLevelPlayRewardedVideoListener(RewardedVideoAdCallbacks(this, 0))
        IronSource.showRewardedVideo("special_box")
    }

    // Runs the open-book action on the IO dispatcher inside viewModelScope, so it is cancelled
    // when the view model is cleared.
    fun openBook(book: Book, source: Int = 7) {
        viewModelScope.safeLaunch(ioDispatcher) { OpenBookAction(source, book, this@RewardsViewModel).execute() }
    }

    // Works like openBook, with the same default source, but runs the listen-book action.
    fun openListenBook(book: Book, source: Int = 7) {
        viewModelScope.safeLaunch(ioDispatcher) { OpenListenBookAction(source, book, this@RewardsViewModel).execute() }
    }

    // Hands off to the reading-rewards action on the IO dispatcher, and this method returns before
    // the action finishes.
    fun openReadingRewards() {
        viewModelScope.safeLaunch(ioDispatcher) { OpenReadingRewardsAction(this@RewardsViewModel).execute() }
    }

    // The Facebook link dialog is driven by its action object, which receives this view model for
    // its dependencies and flows.
    fun openLinkFacebookAccountDialog() {
        viewModelScope.safeLaunch(ioDispatcher) { OpenLinkFacebookAccountDialogAction(this@RewardsViewModel).execute() }
    }

    private fun openVideoAdsDialog(isAvailable: Boolean) {
        // postValue is used because the block runs on the IO dispatcher and not on the main
        // thread.
        viewModelScope.safeLaunch(ioDispatcher, block = { _rewardVideoFlow.postValue(Result.success(isAvailable)) })
    }

    // Always posts false, which the observer of rewardVideoState receives as the failure case. It
    // is public, so code outside onVideoRewardClick can trigger it as well.
    fun openVideoAdsFailedDialog() {
        viewModelScope.safeLaunch(ioDispatcher, block = { _rewardVideoFlow.postValue(Result.success(false)) })

    }
}
