package gm.passion.app

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import dagger.hilt.EntryPoints

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.GlobalEventsHandler
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.analytics.settings.SettingsEventsHandler
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.api.images.ImagesApi
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.data.services.ThreeSubsTimerService
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.providers.BigShopAdsBannerShowStateConfigProvider
import gm.passion.app.domain.providers.BigShopOpeningsAmountProvider
import gm.passion.app.domain.providers.ChaptersWithInterstitialAdConfigProvider
import gm.passion.app.domain.providers.CrossSaleConfigProvider
import gm.passion.app.domain.providers.CustomBooksNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.EnableAuthPromoteConfigProvider
import gm.passion.app.domain.providers.GenericLocalizedNotificationEnabledConfigProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.InappCoinsCountChangeConfigProvider
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.domain.providers.LastChapterRecommendationProvider
import gm.passion.app.domain.providers.LibraryAdsBannerShowStateConfigProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.NagencyPushNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.NextBookMapListProvider
import gm.passion.app.domain.providers.NgrowCustomTrueLunaNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionConfigProvider
import gm.passion.app.domain.providers.ProfileBannerTypeConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ReadNowConfigProvider
import gm.passion.app.domain.providers.ReadNowRedesignEnabledConfigProvider
import gm.passion.app.domain.providers.ReadingAdsBannerConfigProvider
import gm.passion.app.domain.providers.ReduceRequestsTimeoutEnabledConfigProvider
import gm.passion.app.domain.providers.RewardsSubscriptionBannerShowStateProvider
import gm.passion.app.domain.providers.SetDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.ShowOldSubscription4ScreenConfigProvider
import gm.passion.app.domain.providers.ShowRequestNotificationPermissionDialogConfigProvider
import gm.passion.app.domain.providers.SocialRewardConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.SubscriptionReduceTimerConfigProvider
import gm.passion.app.domain.providers.MinoLinEnabledConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.providers.UnlockOverlaySubscriptionConfigProvider
import gm.passion.app.domain.providers.UserDynamicInteractionDataConfigProvider
import gm.passion.app.domain.providers.UserDynamicInteractionEnabledConfigProvider
import gm.passion.app.domain.providers.WebFunnelBenefitsSubScreenEnabledConfigProvider
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.ads.IsEligibleForShowReadingAdsUseCase
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.analytics.UpdateCustomerIoStateUserPropertiesUseCase
import gm.passion.app.domain.usecases.analytics.UpdateReadingRewardStateUserPropertyUseCase
import gm.passion.app.domain.usecases.analytics.UpdateSubscriptionUserPropertiesUseCase
import gm.passion.app.domain.usecases.analytics.UpdateUserTimezoneOffsetPropertiesUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsEligibleForFBLoginRewardOnRewardsScreenUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsShowFacebookLoginRewardSnackbarInShopsUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsUserEligibleToLinkFacebookAccountForRewardUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.HasActiveNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveShopSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.IncrementSub4CancelCounterUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.ShouldShowBigShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.billing.ThreeSubscriptionBenefitsAssignHandler
import gm.passion.app.domain.usecases.billing.pending.SavePendingFailedTransactionUseCase
import gm.passion.app.domain.usecases.chapters.GetMyChapterBannerRewardClaimStateUseCase
import gm.passion.app.domain.usecases.chapters.SetBannerAdClaimedForMyChapterByIdUseCase
import gm.passion.app.domain.usecases.chapters.ShowNextChapterAdUseCase
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowPremiumSubscriptionAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ShouldShowWebFunnelSubBenefitsScreenUseCase
import gm.passion.app.domain.usecases.intercom.IntercomUnreadMessagesFlowUseCase
import gm.passion.app.domain.usecases.launch.GetRemoteConfigsUseCase
import gm.passion.app.domain.usecases.launch.LogRemoteConfigUseCase
import gm.passion.app.domain.usecases.launch.RawAnalyticsPropsUseCase
import gm.passion.app.domain.usecases.launch.SubscriptionCoinsCheckUseCase
import gm.passion.app.domain.usecases.launch.UserPropUpdateUseCase
import gm.passion.app.domain.usecases.library.FetchLibraryV2SectionsUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.onboarding.IsShowReadingSettingsTooltipUseCase
import gm.passion.app.domain.usecases.onboarding.SubscriptionOnBoardingUseCase
import gm.passion.app.domain.usecases.profile.ShouldShowProfileSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.promotion.PromoteBookUseCase
import gm.passion.app.domain.usecases.rate_us.IsEligibleToShowNewRateUsFlowUseCase
import gm.passion.app.domain.usecases.reading.OnReadChapterBackPressedUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.domain.usecases.rewards.CheckIfResetDailyVideoRewardsCounterUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.domain.usecases.rewards.ShouldShowSubscriptionBannerInRewardsUseCase
import gm.passion.app.domain.usecases.timer.GetThreeSubLastChanceTimeLeftUseCase
import gm.passion.app.domain.usecases.timer.IsShowThreeSubLastChanceTimerButtonUseCase
import gm.passion.app.domain.usecases.timer.ThreeSubTimerUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.common.analytics.di.helpers.CommonAnalyticsComponents
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.local.di.helpers.ProfileDataLocalComponent
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.usecases.ShowAltSubscriptionTermsUseCase
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.GetWatchedAdsCountUseCase
import gm.passion.app.usecases.ads.IncrementAdsWatchedToUnlockUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.auto_unlock.IsShowAutoUnlockEnabledUseCase
import gm.passion.app.usecases.books.ClearLocalRecommendationBooksCacheUseCase
import gm.passion.app.usecases.books.DeleteBookFromReadLaterUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.usecases.books.FetchShuffledBooksBySectionTypeUseCase
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import gm.passion.app.usecases.books.GetLocalRecommendedBooksUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.books.IsBookInProfileUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.IsChapterFinishedUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.chapters.SaveChapterMaxScrollProgressUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.usecases.images.SendImageToBackendUseCase
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase
import gm.passion.app.usecases.library.FetchCachedUserBooksUseCase
import gm.passion.app.usecases.library.FetchReadLaterBooksUseCase
import gm.passion.app.usecases.library.RemoveFromMyBooksUseCase
import gm.passion.app.usecases.likes.DislikeBookUseCase
import gm.passion.app.usecases.likes.LikeBookUseCase
import gm.passion.app.usecases.likes.MarkBookLikeDismissedUseCase
import gm.passion.app.usecases.likes.ShouldShowRateInReadingUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.UpdateOrganicStateUseCase
import gm.passion.app.usecases.profile.IsOldUserUseCase
import gm.passion.app.usecases.reading.ReadingFlowHolderUseCase
import gm.passion.app.usecases.recommendations.FetchChapterRecommendationsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.usecases.rewards.RewardsVideoUseCase
import gm.passion.app.usecases.search.FetchBooksByAuthorUseCase
import gm.passion.app.usecases.search.FetchBooksByStoryUseCase
import gm.passion.app.usecases.subscription.GetOnboardingSubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.GetReduceTimerSubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.GetUnlockOverlaySubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.usecases.tags.FetchAllTagsUseCase
import gm.passion.app.util.NetworkUtils

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

// Provider that builds the binding registered under the given id; ids are dispatched
// by their hundreds.
final class SwitchingProvider<T> (
  val singletonCImpl: DaggerMainApp_HiltComponents_SingletonC.SingletonCImpl,
  val id: Int
) : Provider<T> {
  /**
   * Builds the binding registered under id on every call and caches nothing itself. Each call
   * either constructs a new object or returns one taken from another provider or component. The
   * outer when splits on id / 100, and the inner when matches the exact id. For example, 412 / 100
   * = 4, so 412 lands in the 4 block and yields a UserDynamicInteractionDataConfigProvider. 434
   * also reaches the 4 block but matches no inner branch, so it throws AssertionError. 500 matches
   * no outer branch and throws there. Because T is erased, the final "as T" casts are unchecked. A
   * wrong id-to-type pairing does not fail here; it surfaces as a ClassCastException where the
   * caller uses the value.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = when (id / 100) {
    // Ids 300 through 399. Every id in this range has a branch, so an AssertionError from this
    // block can only come from an id outside it.
    3 -> {
      when (id) {
        // Remote-config feature providers share one wiring: FirebaseRemoteConfig, a fresh
        // appSettingsRepo() result and the MPConfigsCacheProvider. Arguments are passed by name,
        // so the order of the get() calls only changes which dependency is built first, not which
        // value goes where.
        300 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          // appSettingsRepo() is a method call rather than a provider read, repeated in every
          // config branch.
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NagencyPushNotificationsEnabledConfigProvider(config = config,
              appSettingsRepo = repo, configsCacheProvider = provider) as T
        }
        301 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          AdMobCmpConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        302 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SetDeviceLanguageOnConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        303 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LocalizationReaderBtnEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        304 -> {
          val default_ = CrossSaleConfigProvider.default_
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          CrossSaleConfigProvider(config = config, gson = gson, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        305 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LockOverlayWelcomeBonusEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        306 -> {
          // Config providers that also take Gson receive the shared Gson from provideGsonProvider.
          // The other Gson-taking providers (ids 304, 316, 322, 388, 389, 399, 402, 412 and 431)
          // are wired the same way.
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          InappCoinsCountChangeConfigProvider(config = config, gson = gson, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        307 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NgrowCustomTrueLunaNotificationsEnabledConfigProvider(config = config,
              appSettingsRepo = repo, configsCacheProvider = provider) as T
        }
        308 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          CustomBooksNotificationsEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        309 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          GenericLocalizedNotificationEnabledConfigProvider(config = config, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        310 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ImprovedOnboardingFlowEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        311 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadNowRedesignEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        312 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val helper = singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper
          // provideAnalyticsProvider yields AnalyticsHelper. provideAnalyticsHelperProvider, used
          // elsewhere, yields MPAnalyticsHelper. The two are different types.
          val handler = singletonCImpl.globalEventsHandlerProvider.get() as GlobalEventsHandler
          // The two preference objects come from different providers. ProfileConfigSharedPref
          // comes from provideProfileConfigSharedPrefProvider2 and ConfigSharedPref from
          // provideConfigSharedPrefProvider. Two analytics objects are also passed:
          // BillingAnalytics as billingAnalytics and MPPurchaseAnalytics as analytics. This use
          // case pulls SubscriptionCoinsAssignUseCase (id 314 when wired that way), which in turn
          // pulls ThreeSubscriptionBenefitsAssignHandler.
          RawAnalyticsPropsUseCase(ioDispatcher = dispatcher, config = config, analytics = helper,
              globalEventsHandler = handler) as T
        }
        313 -> {
          // One check per tier (299, 599 and 999) is passed in separately. BillingConfigPref comes
          // from provideAnalyticsConfigPrefProvider2, as it does for the timer use cases at ids
          // 358 and 359.
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          // The unsuffixed provideProfileConfigSharedPrefProvider supplies a LanguageSharedPref.
          // Elsewhere provideProfileConfigSharedPrefProvider2 supplies ProfileConfigSharedPref.
          // Swapping the two fails the cast at runtime.
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          // The application context is read straight from applicationContextModule and checked for
          // null before use. Unlike the id 328 branch, it does not go through
          // provideContextProvider.
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val analytics = singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics
          val scauc = singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as SubscriptionCoinsAssignUseCase
          val rpuc = singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase
          // Two different managers are wired in. MPProfileManager from
          // provideSharedProfileManagerProvider goes to profileManager. ProfileManager from
          // provideAuthManagerProvider goes to authManager.
          val analytics_ = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          SubscriptionCoinsCheckUseCase(ioDispatcher = dispatcher, billingRepo = repo,
              profileConfigSharedPref = pref, configSharedPref = pref_, profileManager = manager,
              billingAnalytics = analytics, subscriptionCoinsAssignUseCase = scauc,
              redeemPremiumUseCase = rpuc, analytics = analytics_) as T
        }
        314 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val hatsuc = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get() as HasActiveTrialSubscriptionUseCase
          val hapsuc = singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get() as HasActivePremiumSubscriptionUseCase
          val hanpsuc = singletonCImpl.hasActiveNonPaidSubscriptionUseCaseProvider.get() as HasActiveNonPaidSubscriptionUseCase
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          val gcstwutzuc = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get() as GetCurrentServerTimeWithUserTimeZoneUseCase
          val handler = singletonCImpl.threeSubscriptionBenefitsAssignHandlerProvider.get() as ThreeSubscriptionBenefitsAssignHandler
          val utils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
          val analytics = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          SubscriptionCoinsAssignUseCase(configSharedPref = pref, profileManager = manager,
              hasActiveTrialSubscriptionUseCase = hatsuc, hasActivePremiumSubscriptionUseCase =
              hapsuc, hasActiveNonPaidSubscriptionUseCase = hanpsuc, billingRepo = repo,
              getCurrentServerTimeWithUserTimeZoneUseCase = gcstwutzuc,
              threeSubscriptionBenefitsAssignHandler = handler, networkUtils = utils, analytics =
              analytics) as T
        }
        315 -> {
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          val provider = singletonCImpl.nonPaidSubscriptionConfigProvider.get() as
              NonPaidSubscriptionConfigProvider
          val utils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
          // Wraps MPSettingsAnalytics; nothing else is injected.
          HasActiveNonPaidSubscriptionUseCase(billingRepo = repo,
              nonPaidSubscriptionConfigProvider = provider, networkUtils = utils) as T
        }
        // Built with no arguments, so each call yields an independent service.
        316 -> {
          val default_ = NonPaidSubscriptionConfigProvider.default_
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          // Composes the three property updaters at ids 361, 362 and 365. Building it can
          // therefore build RewardsReadingUseCase and the subscription checks.
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          // The shop-subscription check is what fills the hasActiveProfessionalSubscription
          // parameter.
          NonPaidSubscriptionConfigProvider(config = config, gson = gson, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        317 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val hatssuc = singletonCImpl.hasActiveThreeSub299SubscriptionUseCaseProvider.get() as
              HasActiveThreeSub299SubscriptionUseCase
          val hatssuc_ = singletonCImpl.hasActiveThreeSub599SubscriptionUseCaseProvider.get() as
              HasActiveThreeSub599SubscriptionUseCase
          val hatssuc__ = singletonCImpl.hasActiveThreeSub999SubscriptionUseCaseProvider.get() as
              HasActiveThreeSub999SubscriptionUseCase
          val gtsmuc = singletonCImpl.getThreeSubMultiplierUseCaseProvider.get() as
              GetThreeSubMultiplierUseCase
          // The value comes from the shared CommonAnalyticsComponents and is passed through
          // checkNotNullFromProvides, so a null member fails here instead of at the first use.
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          val gcstwutzuc = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
              as GetCurrentServerTimeWithUserTimeZoneUseCase
          val analytics = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          ThreeSubscriptionBenefitsAssignHandler(profileManager = manager,
              hasActiveThreeSub299SubscriptionUseCase = hatssuc,
              hasActiveThreeSub599SubscriptionUseCase = hatssuc_,
              hasActiveThreeSub999SubscriptionUseCase = hatssuc__, getThreeSubMultiplierUseCase =
              gtsmuc, billingConfigPref = pref, getCurrentServerTimeWithUserTimeZoneUseCase =
              gcstwutzuc, analytics = analytics) as T
        }
        // provideAuthManagerProvider2 yields an AuthManager. The unsuffixed
        // provideAuthManagerProvider yields a ProfileManager, which is what the profileManager and
        // authManager parameters receive in most other branches.
        318 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val provider_ = singletonCImpl.localizationConfigProvider.get() as
              LocalizationConfigProvider
          val api = singletonCImpl.provideLocalizationsApiProvider.get() as SectionsApi
          // This provider_ is the bound LocalizationConfigProvider, distinct from the
          // MPConfigsCacheProvider named provider above.
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
          val logger = singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger
          BackendMainConfigProvider(logger = logger, sectionsApi = api,
              languageSharedPref = pref, localizationConfigProvider = provider_,
              configsCacheProvider = provider) as T
        }
        319 -> {
          val context = singletonCImpl.applicationContextModule.context
          // Builds GetWatchedAdsCountUseCase with no arguments.
          EntryPoints.checkNotNullFromProvides(context)
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val lib = singletonCImpl.provideAppsFlyerProvider.get() as AppsFlyerLib
          // Built with no arguments, like the holder at id 344.
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          val manager = singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager
          UserPropUpdateUseCase(context = context, ioDispatcher = dispatcher, mAppsFlyerLib = lib,
              profileConfigSharedPref = pref, profileManager = manager) as T
        }
        // Depends on the lock-overlay welcome-bonus use case (id 348 when wired that way), which
        // in turn reads ProfileConfigSharedPref and its own config provider.
        320 -> {
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          // Two different profile preference types are wired here: ProfileConfigSharedPref and
          // MPProfileConfigSharedPref. Alongside them come the enabled flag and the data config
          // for dynamic interaction.
          val grcuc = singletonCImpl.getRemoteConfigsUseCaseProvider.get() as GetRemoteConfigsUseCase
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LogRemoteConfigUseCase(analytics = helper, getRemoteConfigsUseCase = grcuc, config =
              config) as T
        }
        321 -> {
          GetRemoteConfigsUseCase() as T
        }
        322 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          ShowOldSubscription4ScreenConfigProvider(config = config, gson = gson, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        // All three dependencies come from providers. The two counter use cases are ids 372 and
        // 393, and CrossSaleConfigProvider is the id 304 binding, when wired that way.
        323 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReduceRequestsTimeoutEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        324 -> {
          val source = singletonCImpl.recommendationLocalDataSourceProvider.get() as
              RecommendationLocalDataSource
          ClearLocalRecommendationBooksCacheUseCase(recommendationsLocalDataSource = source) as T
        }
        325 -> {
          val pref = singletonCImpl.provideProfileSessionSharedPrefProvider.get() as
              MPProfileSessionSharedPref
          val gumsuc = singletonCImpl.getUserMarketingStateUseCaseProvider.get() as
              GetUserMarketingStateUseCase
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val manager = singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          val manager_ = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          UpdateOrganicStateUseCase(profileSessionPrefs = pref, getUserMarketingStateUseCase =
              gumsuc, configSharedPref = pref_, profileManager = manager, analytics = helper,
              authManager = manager_) as T
        }
        326 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          // Returns a member of the shared PlacesComponents rather than a new object, so every
          // get() of this id yields whatever that component holds. The other graph-node handlers
          // (ids 335, 386, 409 and 420) follow the same pattern.
          EntryPoints.checkNotNullFromProvides(components.pushNotificationGraphNodesHandler) as T
        }
        327 -> {
          val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
              ProfileDataLocalComponent
          // Returns the recommendations preferences held by ProfileDataLocalComponent after the
          // same null check.
          EntryPoints.checkNotNullFromProvides(component.mpProfileRecommendationsSharedPrefs) as T
        }
        328 -> {
          val context = singletonCImpl.provideContextProvider.get() as Context
          val faubuc = singletonCImpl.fetchAllUserBooksUseCaseProvider.get() as
              FetchAllUserBooksUseCase
          val fcubuc = singletonCImpl.fetchCachedUserBooksUseCaseProvider.get() as
              FetchCachedUserBooksUseCase
          val frlbuc = singletonCImpl.fetchReadLaterBooksUseCaseProvider.get() as
              FetchReadLaterBooksUseCase
          val grbuc = singletonCImpl.getRecommendedBooksUseCaseProvider.get() as
              GetRecommendedBooksUseCase
          val manager = singletonCImpl.newFetchRecommendationsUseCase()
          val inbrebtuc = singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase
          val fmssuc = singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase
          val provider = singletonCImpl.libraryAdsBannerShowStateConfigProvider.get() as
              LibraryAdsBannerShowStateConfigProvider
          FetchLibraryV2SectionsUseCase(context = context, fetchAllUserBooksUseCase = faubuc,
              fetchCachedUserBooksUseCase = fcubuc, fetchReadLaterBooksUseCase = frlbuc,
              getRecommendedBooksUseCase = grbuc, fetchRecommendationsUseCase = manager,
              isNewBackendRecommendationsEnabledByTypeUseCase = inbrebtuc,
              fetchMainScreenSectionsUseCase = fmssuc,
              libraryAdsBannerShowStateConfigProvider = provider) as T
        }
        329 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          val ibipuc = singletonCImpl.isBookInProfileUseCaseProvider.get() as IsBookInProfileUseCase
          FetchCachedUserBooksUseCase(ioDispatcher = dispatcher, profileManager = manager,
              booksRepo = repo, myBookDao = dao, isBookInProfileUseCase = ibipuc) as T
        }
        330 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchReadLaterBooksUseCase(myBookDao = dao, booksRepo = repo) as T
        }
        331 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val glrbuc = singletonCImpl.getLocalRecommendedBooksUseCaseProvider.get() as
              GetLocalRecommendedBooksUseCase
          GetRecommendedBooksUseCase(profileManager = manager, getLocalRecommendedBooksUseCase =
              glrbuc) as T
        }
        332 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val source = singletonCImpl.recommendationLocalDataSourceProvider.get() as
              RecommendationLocalDataSource
          GetLocalRecommendedBooksUseCase(booksRepo = repo, recommendationsLocalDataSource =
              source) as T
        }
        333 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LibraryAdsBannerShowStateConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        334 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          RemoveFromMyBooksUseCase(authManager = manager, myBookDao = dao) as T
        }
        335 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          EntryPoints.checkNotNullFromProvides(components.libraryGraphNodesHandler) as T
        }
        336 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          LikeBookUseCase(myBookDao = dao) as T
        }
        337 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          DislikeBookUseCase(myBookDao = dao) as T
        }
        338 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          MarkBookLikeDismissedUseCase(myBookDao = dao) as T
        }
        339 -> {
          val pref = singletonCImpl.provideCoreDomainConfigPrefProvider.get() as
              CoreDomainConfigPref
          IsUserHavePaidFacebookLoginFlowUseCase(coreDomainConfigPref = pref) as T
        }
        340 -> {
          PurchaseUpdateUseCase() as T
        }
        341 -> {
          val cluc = singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase
          IsLastChapterUseCase(chapterListUseCase = cluc) as T
        }
        342 -> {
          GetPlaceBySourceUseCase() as T
        }
        343 -> {
          GetPlaceByParentUseCase() as T
        }
        344 -> {
          ReadingFlowHolder() as T
        }
        345 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          GetAdsWatchedToUnlockCountUseCase(authManager = manager) as T
        }
        346 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IncrementChapterTotalAdUnlockedCountUseCase(authManager = manager) as T
        }
        347 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get()
              as AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
          IsShowAutoUnlockEnabledUseCase(profileConfigSharedPref = pref,
              autoUnlockEnabledAfterFirstChapterBoughtConfigProvider = provider) as T
        }
        348 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.lockOverlayWelcomeBonusEnabledConfigProvider.get() as
              LockOverlayWelcomeBonusEnabledConfigProvider
          IsLockOverlayWelcomeBonusEnabledUseCase(profileConfigSharedPref = pref,
              iLockOverlayWelcomeBonusEnabledConfigProvider = provider) as T
        }
        349 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.webFunnelBenefitsSubScreenEnabledConfigProvider.get() as
              WebFunnelBenefitsSubScreenEnabledConfigProvider
          ShouldShowWebFunnelSubBenefitsScreenUseCase(configSharedPref = pref, config = provider)
              as T
        }
        350 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          WebFunnelBenefitsSubScreenEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        351 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          WelcomeOfferUseCase(profileConfigSharedPref = pref) as T
        }
        352 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ShowRequestNotificationPermissionDialogConfigProvider(config = config, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        353 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          MinoLinEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        354 -> {
          val analytics = singletonCImpl.provideSettingsAnalyticsProvider.get() as MPSettingsAnalytics
          SettingsEventsHandler(analytics = analytics) as T
        }
        355 -> {
          val scope = singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope
          IntercomUnreadMessagesFlowUseCase(ioScope = scope) as T
        }
        356 -> {
          val service = singletonCImpl.threeSubsTimerServiceProvider.get() as ThreeSubsTimerService
          val gtslctluc = singletonCImpl.getThreeSubLastChanceTimeLeftUseCaseProvider.get() as
              GetThreeSubLastChanceTimeLeftUseCase
          val istslctbuc = singletonCImpl.isShowThreeSubLastChanceTimerButtonUseCaseProvider.get() as
              IsShowThreeSubLastChanceTimerButtonUseCase
          ThreeSubTimerUseCase(service = service, getThreeSubLastChanceTimeLeftUseCase =
              gtslctluc, isShowThreeSubLastChanceTimerButtonUseCase = istslctbuc) as T
        }
        357 -> {
          ThreeSubsTimerService() as T
        }
        358 -> {
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          val provider = singletonCImpl.threeSubV2DataConfigProvider.get() as
              ThreeSubV2DataConfigProvider
          GetThreeSubLastChanceTimeLeftUseCase(billingConfigPref = pref,
              threeSubV2DataConfigProvider = provider) as T
        }
        359 -> {
          val provider = singletonCImpl.threeSubV2DataConfigProvider.get() as
              ThreeSubV2DataConfigProvider
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          IsShowThreeSubLastChanceTimerButtonUseCase(threeSubV2DataConfigProvider = provider,
              billingConfigPref = pref) as T
        }
        360 -> {
          val usupuc = singletonCImpl.updateSubscriptionUserPropertiesUseCaseProvider.get() as
              UpdateSubscriptionUserPropertiesUseCase
          val urrsupuc = singletonCImpl.updateReadingRewardStateUserPropertyUseCaseProvider.get()
              as UpdateReadingRewardStateUserPropertyUseCase
          val uutopuc = singletonCImpl.updateUserTimezoneOffsetPropertiesUseCaseProvider.get() as
              UpdateUserTimezoneOffsetPropertiesUseCase
          UpdateCustomerIoStateUserPropertiesUseCase(updateSubscriptionUserPropertiesUseCase =
              usupuc, updateReadingRewardStateUserPropertyUseCase = urrsupuc,
              updateUserTimezoneOffsetPropertiesUseCase = uutopuc) as T
        }
        361 -> {
          val hapsuc = singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get() as
              HasActivePremiumSubscriptionUseCase
          val hanpsuc = singletonCImpl.hasActiveNonPaidSubscriptionUseCaseProvider.get() as
              HasActiveNonPaidSubscriptionUseCase
          val hatsuc = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get() as
              HasActiveTrialSubscriptionUseCase
          val hatsasuc = singletonCImpl.hasAnyThreeSubActiveSubscriptionUseCaseProvider.get() as
              HasAnyThreeSubActiveSubscriptionUseCase
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          UpdateSubscriptionUserPropertiesUseCase(hasActivePremiumSubscription = hapsuc,
              hasActiveNonPaidSubscription = hanpsuc, hasActiveTrialSubscriptionUseCase = hatsuc,
              hasActiveThreeSubscriptionUseCase = hatsasuc, analytics = helper) as T
        }
        362 -> {
          val rruc = singletonCImpl.rewardsReadingUseCaseProvider.get() as RewardsReadingUseCase
          val analytics = singletonCImpl.provideCustomerIoAnalyticsProvider.get() as
              MPCustomerIoUserPropsAnalytics
          UpdateReadingRewardStateUserPropertyUseCase(rewardsReadingUseCase = rruc, analytics =
              analytics) as T
        }
        363 -> {
          val pref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          val hassuc = singletonCImpl.hasActiveShopSubscriptionUseCaseProvider.get() as
              HasActiveShopSubscriptionUseCase
          val hatsuc = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get() as
              HasActiveTrialSubscriptionUseCase
          val gcstwutzuc = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
              as GetCurrentServerTimeWithUserTimeZoneUseCase
          val analytics = singletonCImpl.provideCustomerIoAnalyticsProvider.get() as
              MPCustomerIoUserPropsAnalytics
          RewardsReadingUseCase(rewardsConfigSharedPref = pref, hasActiveProfessionalSubscription =
              hassuc, hasActiveTrialSubscriptionUseCase = hatsuc,
              getCurrentServerTimeWithUserTimeZoneUseCase = gcstwutzuc, analytics = analytics) as T
        }
        364 -> {
          val components = singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as
              CommonAnalyticsComponents
          EntryPoints.checkNotNullFromProvides(components.customerIoUserProps) as T
        }
        365 -> {
          val analytics = singletonCImpl.provideCustomerIoAnalyticsProvider.get() as
              MPCustomerIoUserPropsAnalytics
          UpdateUserTimezoneOffsetPropertiesUseCase(analytics = analytics) as T
        }
        366 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IsOldUserUseCase(profileManager = manager) as T
        }
        367 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.bigShopOpeningsAmountProvider.get() as
              BigShopOpeningsAmountProvider
          ShouldShowBigShopUseCase(configSharedPref = pref, config = provider) as T
        }
        368 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          BigShopOpeningsAmountProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        369 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.purchasesModalConfigProvider.get() as
              PurchasesModalConfigProvider
          EligibleForSubscriptionShopUseCase() as T
        }
        370 -> {
          FetchBillingProductToSendAnalyticEventUseCase() as T
        }
        371 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          HoldCrossSaleUseCase(configSharedPref = pref, crossSaleConfigProvider = provider) as T
        }
        372 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementPremiumSubscriptionCrossSaleShownCounterUseCase(configSharedPref = pref) as T
        }
        373 -> {
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val hcsuc = singletonCImpl.holdCrossSaleUseCaseProvider.get() as HoldCrossSaleUseCase
          IsShowCrossSalePremiumSubscriptionUseCase(crossSaleConfigProvider = provider,
              configSharedPref = pref, holdCrossSaleUseCase = hcsuc) as T
        }
        374 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          SavePendingFailedTransactionUseCase(profileManager = manager) as T
        }
        375 -> {
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          val provider = singletonCImpl.newFacebookLoginFlowDataConfigProvider.get() as
              NewFacebookLoginFlowDataConfigProvider
          IsShowFacebookLoginRewardSnackbarInShopsUseCase(loginFlowSharedPref = pref,
              newFacebookLoginFlowDataConfigProvider = provider) as T
        }
        376 -> {
          val components = singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as
              CommonAnalyticsComponents
          EntryPoints.checkNotNullFromProvides(components.externalNavAnalytics) as T
        }
        377 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          IntercomMessengerConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        378 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          ReduceProfileTimestampByHalfUseCase(manager = manager) as T
        }
        379 -> {
          GetSubscriptionPricingInfoUseCase() as T
        }
        380 -> {
          SubscriptionOnBoardingUseCase() as T
        }
        381 -> {
          // ImagesApi comes from its own provider, which is the id 382 branch above when wired
          // that way. It is not created inline from Retrofit here.
          val api = singletonCImpl.provideImagesApiProvider.get() as ImagesApi
          SendImageToBackendUseCase(imagesApi = api) as T
        }
        382 -> {
          val retrofit = singletonCImpl.provideBackendRetrofitProvider.get() as Retrofit
          EntryPoints.checkNotNullFromProvides(retrofit.create(ImagesApi::class.java)) as T
        }
        383 -> {
          val config = singletonCImpl.subscriptionOnboardingConfigProvider.get() as
              SubscriptionOnboardingConfigProvider
          GetOnboardingSubscriptionConfigUseCase() as T
        }
        384 -> {
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          val provider = singletonCImpl.profileBannerTypeConfigProvider.get() as
              ProfileBannerTypeConfigProvider
          ShouldShowProfileSubscriptionBannerUseCase(subscriptionUseCase = suc, config = provider)
              as T
        }
        385 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ProfileBannerTypeConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        386 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          EntryPoints.checkNotNullFromProvides(components.profileGraphNodesHandler) as T
        }
        387 -> {
          val provider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
              NewFacebookLoginFlowEnabledConfigProvider
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
          IsUserEligibleToLinkFacebookAccountForRewardUseCase(newFacebookLoginFlowConfigProvider =
              provider, loginFlowSharedPref = pref, authManager = manager) as T
        }
        388 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadNowConfigProvider(config = config, gson = gson, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        389 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NextBookMapListProvider(config = config, gson = gson, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        390 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchRecommendedBooksByIdUseCase(ioDispatcher = dispatcher, booksRepo = repo) as T
        }
        391 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          BigShopAdsBannerShowStateConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        392 -> {
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val hcsuc = singletonCImpl.holdCrossSaleUseCaseProvider.get() as HoldCrossSaleUseCase
          IsShowPremiumSubscriptionAfterCloseBigShopUseCase(crossSaleConfigProvider = provider,
              configSharedPref = pref, holdCrossSaleUseCase = hcsuc) as T
        }
        393 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase(configSharedPref = pref)
              as T
        }
        394 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          ShouldShowRateInReadingUseCase(myBookDao = dao) as T
        }
        395 -> {
          val provider = singletonCImpl.lastChapterRecommendationProvider.get() as
              LastChapterRecommendationProvider
          val frbuc = singletonCImpl.fetchRecommendedBooksUseCaseProvider.get() as
              FetchRecommendedBooksUseCase
          FetchChapterRecommendationsUseCase(lastChapterRecommendationProvider = provider,
              fetchRecommendedBooksUseCase = frbuc) as T
        }
        396 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          IsChapterFinishedUseCase(myChapterDao = dao) as T
        }
        397 -> {
          val pref = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as
              OnBoardingConfigSharedPref
          val provider = singletonCImpl.readNowConfigProvider.get() as ReadNowConfigProvider
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val frbuc = singletonCImpl.fetchRecommendedBooksUseCaseProvider.get() as
              FetchRecommendedBooksUseCase
          val abuc = singletonCImpl.availableBooksUseCaseProvider.get() as AvailableBooksUseCase
          val ffbbiuc = singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as
              FetchFullBookByIdUseCase
          // The OnBoardingConfigSharedPref fetched just above is what fills the cicoUseCase
          // parameter.
          val pbuc = PromoteBookUseCase(cicoUseCase = pref, readNowConfigProvider = provider,
              booksRepo = repo, fetchRecommendedBooksUseCase = frbuc, availableBooksUseCase = abuc,
              fetchFullBookByIdUseCase = ffbbiuc)
          val ssriruc = singletonCImpl.shouldShowRateInReadingUseCaseProvider.get() as
              ShouldShowRateInReadingUseCase
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val pref__ = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as
              OnBoardingConfigSharedPref
          // provideRemoteConfigProvider2 supplies the app's RemoteConfigProvider wrapper. The
          // unsuffixed provideRemoteConfigProvider supplies FirebaseRemoteConfig.
          val provider_ = singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider
          val pref___ = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          // Built here with the ProfileConfigSharedPref from
          // provideProfileConfigSharedPrefProvider2, the same source most branches use for that
          // type.
          val analytics = NavigationAnalytics(profileConfigSharedPref = pref___, isUserNonPayingUseCase
              = iunpuc, analytics = helper)
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          val iesnpsuc = singletonCImpl.isEligibleShowNonPaidSubscriptionUseCaseProvider.get() as
              IsEligibleShowNonPaidSubscriptionUseCase
          val ffbbiuc_ = singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as
              FetchFullBookByIdUseCase
          val isafouc = singletonCImpl.isStartAdditionalFastOnboardingUseCaseProvider.get() as
              IsStartAdditionalFastOnboardingUseCase
          val gfobwcuc = singletonCImpl.getFastOnboardingBookWithChapterUseCaseProvider.get() as
              GetFastOnboardingBookWithChapterUseCase
          val inbrebtuc = singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase
          OnReadChapterBackPressedUseCase(promoteBookUseCase = pbuc, shouldShowRateInReadingUseCase
              = ssriruc, configSharedPref = pref_, onBoardingConfigSharedPref = pref__,
              remoteConfigProvider = provider_, navigationAnalytics = analytics, myChapterDao = dao,
              isEligibleShowNonPaidSubscriptionUseCase = iesnpsuc, fetchFullBookByIdUseCase =
              ffbbiuc_, isStartAdditionalFastOnboardingUseCase = isafouc,
              getFastOnboardingBookWithChapterUseCase = gfobwcuc,
              isNewBackendRecommendationsEnabledByTypeUseCase = inbrebtuc) as T
        }
        398 -> {
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          val provider = singletonCImpl.chaptersWithInterstitialAdConfigProvider.get() as
              ChaptersWithInterstitialAdConfigProvider
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          ShowNextChapterAdUseCase(subscriptionUseCase = suc,
              chaptersWithInterstitialAdConfigProvider = provider, isUserNonPayingUseCase = iunpuc)
              as T
        }
        399 -> {
          val default_ = ChaptersWithInterstitialAdConfigProvider.default_
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          ChaptersWithInterstitialAdConfigProvider(config = config, gson = gson, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        else -> throw AssertionError(id)
      }
    }
    // Ids 400 through 433. Ids 434 to 499 reach this block but fall through to the AssertionError.
    4 -> {
      when (id) {
        400 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          GetWatchedAdsCountUseCase() as T
        }
        401 -> {
          val provider = singletonCImpl.subscriptionReduceTimerConfigProvider.get() as
              SubscriptionReduceTimerConfigProvider
          GetReduceTimerSubscriptionConfigUseCase(config = provider) as T
        }
        402 -> {
          val default_ = SubscriptionReduceTimerConfigProvider.default_
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SubscriptionReduceTimerConfigProvider(config = config, gson = gson, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        403 -> {
          ReadingFlowHolderUseCase() as T
        }
        404 -> {
          val provider = singletonCImpl.readingAdsBannerConfigProvider.get() as
              ReadingAdsBannerConfigProvider
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          IsEligibleForShowReadingAdsUseCase(readingAdsBannerConfig = provider, myChapterDao = dao,
              isUserNonPayingUseCase = iunpuc) as T
        }
        405 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadingAdsBannerConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        406 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          GetMyChapterBannerRewardClaimStateUseCase(myChapterDao = dao) as T
        }
        407 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          SaveChapterMaxScrollProgressUseCase(myChapterDao = dao) as T
        }
        408 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val pref_ = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.localizationReaderBtnEnabledConfigProvider.get() as
              LocalizationReaderBtnEnabledConfigProvider
          val ilowbeuc = singletonCImpl.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get() as
              IsLockOverlayWelcomeBonusEnabledUseCase
          IsShowReadingSettingsTooltipUseCase(configSharedPref = pref, profileConfigSharedPref =
              pref_, localizationReaderBtnEnabledConfigProvider = provider,
              isLockOverlayWelcomeBonusEnabledUseCase = ilowbeuc) as T
        }
        409 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          EntryPoints.checkNotNullFromProvides(components.readerGraphNodesHandler) as T
        }
        410 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val pref_ = singletonCImpl.provideMPProfileConfigSharedPrefProvider.get() as
              MPProfileConfigSharedPref
          val provider = singletonCImpl.userDynamicInteractionEnabledConfigProvider.get() as
              UserDynamicInteractionEnabledConfigProvider
          val provider_ = singletonCImpl.userDynamicInteractionDataConfigProvider.get() as
              UserDynamicInteractionDataConfigProvider
          val pref__ = singletonCImpl.provideProfileSessionSharedPrefProvider.get() as
              MPProfileSessionSharedPref
          IsEligibleToShowNewRateUsFlowUseCase(profileConfigSharedPref = pref, mpProfileConfigSharedPref
              = pref_, userDynamicInteractionEnabledConfigProvider = provider,
              userDynamicInteractionDataConfigProvider = provider_, profileSessionSharedPref =
              pref__) as T
        }
        411 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UserDynamicInteractionEnabledConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        412 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UserDynamicInteractionDataConfigProvider(config = config, gson = gson, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        413 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          SetBannerAdClaimedForMyChapterByIdUseCase(myChapterDao = dao) as T
        }
        414 -> {
          val pref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          RewardsVideoUseCase(rewardsConfigSharedPref = pref) as T
        }
        415 -> {
          val provider = singletonCImpl.rewardsSubscriptionBannerShowStateProvider.get() as
              RewardsSubscriptionBannerShowStateProvider
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          ShouldShowSubscriptionBannerInRewardsUseCase(rewardsSubscriptionBannerShowStateProvider =
              provider, subscriptionUseCase = suc) as T
        }
        416 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          RewardsSubscriptionBannerShowStateProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        417 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          EnableAuthPromoteConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        418 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SocialRewardConfigProvider(config = config, appSettingsRepo = repo,
              configsCacheProvider = provider) as T
        }
        419 -> {
          val pref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          CheckIfResetDailyVideoRewardsCounterUseCase(rewardsConfigSharedPref = pref) as T
        }
        420 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          EntryPoints.checkNotNullFromProvides(components.rewardsGraphNodesHandler) as T
        }
        421 -> {
          val provider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
              NewFacebookLoginFlowEnabledConfigProvider
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          // Same AuthManager source as in the id 387 branch; the rest of that branch's wiring is
          // mirrored as well.
          val manager = singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
          IsEligibleForFBLoginRewardOnRewardsScreenUseCase(newFacebookLoginFlowConfigProvider =
              provider, loginFlowSharedPref = pref, authManager = manager) as T
        }
        422 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchBooksByAuthorUseCase(booksRepo = repo) as T
        }
        423 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchBooksByStoryUseCase(booksRepo = repo) as T
        }
        424 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementSub4CancelCounterUseCase(configSharedPref = pref) as T
        }
        425 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.showOldSubscription4ScreenConfigProvider.get() as
              ShowOldSubscription4ScreenConfigProvider
          ShowAltSubscriptionTermsUseCase(configSharedPref = pref, config = provider) as T
        }
        426 -> {
          // The name is split across lines only for length; it is a single provider read.
          val ipscsscuc =
              singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
          val ipsscacbsuc =
              singletonCImpl.incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCaseProvider.get()
              as IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase(incCrossSaleCounterUseCase =
              ipscsscuc, incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase =
              ipsscacbsuc, crossSaleConfigProvider = provider) as T
        }
        // BackendMainConfigProvider is the id 318 binding, so fetching tags can trigger the
        // section API and localization wiring.
        427 -> {
          val provider = singletonCImpl.backendMainConfigProvider.get() as
              BackendMainConfigProvider
          FetchAllTagsUseCase(backendMainConfigProvider = provider) as T
        }
        428 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          GetBooksByTagIdUseCase(booksRepo = repo) as T
        }
        429 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IncrementAdsWatchedToUnlockUseCase(authManager = manager) as T
        }
        430 -> {
          val provider = singletonCImpl.unlockOverlaySubscriptionConfigProvider.get() as
              UnlockOverlaySubscriptionConfigProvider
          GetUnlockOverlaySubscriptionConfigUseCase(config = provider) as T
        }
        431 -> {
          val default_ = UnlockOverlaySubscriptionConfigProvider.default_
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UnlockOverlaySubscriptionConfigProvider(config = config, gson = gson, appSettingsRepo =
              repo, configsCacheProvider = provider) as T
        }
        432 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          DeleteBookFromReadLaterUseCase(myBookDao = dao) as T
        }
        433 -> {
          val fmssuc = singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase
          FetchShuffledBooksBySectionTypeUseCase(fetchMainScreenSectionsUseCase = fmssuc) as T
        }
        else -> throw AssertionError(id)
      }
    }
    // Hundreds 0, 1 and 2 (ids 0 through 299) go to get0, get1 and get2. Kotlin integer division
    // truncates toward zero, so a negative id from -1 to -99 gives 0 and also goes to get0. An id
    // such as -150 gives -1 and falls to the AssertionError below.
    0 -> get0() as T
    1 -> get1() as T
    2 -> get2() as T
    else -> throw AssertionError(id)
  }
}
