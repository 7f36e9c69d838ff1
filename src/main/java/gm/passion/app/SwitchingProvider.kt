/*
 * Builds objects for an application-wide dependency graph, one binding per integer id. Each
 * instance holds one id and a reference to the component object, and get() turns that id into an
 * object. The id is routed by its hundreds: 0–99 go to get0, 100–199 to get1, 200–299 to get2, and
 * 300–399 and 400–433 are built inline in get(). Most branches read their dependencies from
 * providers or methods on singletonCImpl, cast each one to the type the target needs, and then
 * call a constructor, a module function or a component field. Arguments are evaluated before the
 * call they feed, so asking for one id can first resolve many others.
 */
package gm.passion.app

import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs
import android.content.Context
import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelveno.core.Pelveno
import com.pelveno.core.PelvenoImpl
import com.tencent.mmkv.MMKV
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.analytics.setup.AnalyticsSetupHelper
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.auth.AuthManager
import gm.passion.app.auth.UpdateTokenListenerImpl
import gm.passion.app.books.FullBooksLocalMMKVDataSource
import gm.passion.app.chapters.ChaptersLocalDataSource
import gm.passion.app.chapters.ChaptersMMKVDataSource
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.data.analytics.GlobalEventsHandler
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.analytics.notifications.NotificationsAnalytics
import gm.passion.app.data.analytics.onboarding.WebOnboardingAnalytics
import gm.passion.app.data.analytics.settings.SettingsEventsHandler
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.data.audiobooks.usecases.FetchNextAudioChapterWrapper
import gm.passion.app.data.network.NetworkConnectionManagerImpl
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.profile.ProfileManagerSetupHelper
import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.data.remote.LoggingTimeDataSource
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.data.remote.TimeDateSource
import gm.passion.app.data.remote.TimeDateSourceV2
import gm.passion.app.data.remote.UserAttributionDataSource
import gm.passion.app.data.remote.WebStatusDataSource
import gm.passion.app.data.remote.api.AppsflyerDataApi
import gm.passion.app.data.remote.api.BaseUrlProvider
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.data.remote.api.WebPremiumApi
import gm.passion.app.data.remote.api.images.ImagesApi
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.data.services.ThreeSubsTimerService
import gm.passion.app.di.MainModule
import gm.passion.app.di.InAppMessageEventListener
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.ChaptersNotificationDao
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.factories.PendingPurchasesWorkerFactory
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.MiniShopScreenProvider
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.NetworkSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.AdultContentConfigProvider
import gm.passion.app.domain.providers.AltChapterPriceDataConfigProvider
import gm.passion.app.domain.providers.AudioBooksEnabledConfigProvider
import gm.passion.app.domain.providers.AudioBooksSectionEnabledConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.providers.BigShopAdsBannerShowStateConfigProvider
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.BigShopOpeningsAmountProvider
import gm.passion.app.domain.providers.BooksWithCommentsConfigProvider
import gm.passion.app.domain.providers.CampaignBooksProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.ChapterPriceConfigProvider
import gm.passion.app.domain.providers.ChaptersWithInterstitialAdConfigProvider
import gm.passion.app.domain.providers.CommentsShowStateConfigProvider
import gm.passion.app.domain.providers.ContinueReadingDiscoverSectionEnabledConfigProvider
import gm.passion.app.domain.providers.CrossSaleConfigProvider
import gm.passion.app.domain.providers.CustomBooksNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.CustomerIoTimerPushEnabledConfigProvider
import gm.passion.app.domain.providers.DailyRewardsConfigProvider
import gm.passion.app.domain.providers.DailyRewardsStreakResetEnabledConfigProvider
import gm.passion.app.domain.providers.EnableAuthPromoteConfigProvider
import gm.passion.app.domain.providers.FilipinoProvider
import gm.passion.app.domain.providers.FilteredContentOnConfigProvider
import gm.passion.app.domain.providers.GenericDynamicChapterPriceEnabledConfigProvider
import gm.passion.app.domain.providers.GenericLocalizedNotificationEnabledConfigProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.InappCoinsCountChangeConfigProvider
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.domain.providers.LastChapterRecommendationProvider
import gm.passion.app.domain.providers.LibraryAdsBannerShowStateConfigProvider
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionEnConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionLegalConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.domain.providers.MiniSubShopOpeningsAmountProvider
import gm.passion.app.domain.providers.MinoLinEnabledConfigProvider
import gm.passion.app.domain.providers.NagencyPushNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.NewRecommendationsTypeConfigProvider
import gm.passion.app.domain.providers.NextBookMapListProvider
import gm.passion.app.domain.providers.NgrowCustomTrueLunaNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionFlowConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionShowStateProvider
import gm.passion.app.domain.providers.NotificationConfigProvider
import gm.passion.app.domain.providers.ProfileBannerTypeConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ReadNowConfigProvider
import gm.passion.app.domain.providers.ReadNowRedesignEnabledConfigProvider
import gm.passion.app.domain.providers.ReadingAdsBannerConfigProvider
import gm.passion.app.domain.providers.ReduceRequestsTimeoutEnabledConfigProvider
import gm.passion.app.domain.providers.RewardsSubscriptionBannerShowStateProvider
import gm.passion.app.domain.providers.SetDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.SetMarketingDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.ShowOldSubscription4ScreenConfigProvider
import gm.passion.app.domain.providers.ShowRequestNotificationPermissionDialogConfigProvider
import gm.passion.app.domain.providers.SocialRewardConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.SubscriptionReduceTimerConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.providers.UnlockOverlaySubscriptionConfigProvider
import gm.passion.app.domain.providers.UserDynamicInteractionDataConfigProvider
import gm.passion.app.domain.providers.UserDynamicInteractionEnabledConfigProvider
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.domain.providers.WebFunnelBenefitsSubScreenEnabledConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockChapterForAdsUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.ads.IsEligibleForShowReadingAdsUseCase
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.domain.usecases.adult_content.IsEligibleToShowAdultContentNoticeUseCase
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.analytics.UpdateCustomerIoStateUserPropertiesUseCase
import gm.passion.app.domain.usecases.analytics.UpdateReadingRewardStateUserPropertyUseCase
import gm.passion.app.domain.usecases.analytics.UpdateSubscriptionUserPropertiesUseCase
import gm.passion.app.domain.usecases.analytics.UpdateUserTimezoneOffsetPropertiesUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksChapterOpenEventUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksPlayerFirebaseEventUseCase
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.auth.UpdatePelvenoUserInfoUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsEligibleForFBLoginRewardOnRewardsScreenUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsShowFacebookLoginRewardSnackbarInShopsUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsUserEligibleToLinkFacebookAccountForRewardUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.domain.usecases.billing.GetOnboardingSubscriptionProductUseCase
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
import gm.passion.app.domain.usecases.book_preview.BuildSubscriptionBannerTextUseCase
import gm.passion.app.domain.usecases.book_preview.FetchBookPreviewV2SectionsUseCase
import gm.passion.app.domain.usecases.chapters.FetchNextChapterIdByChapterIdUseCase
import gm.passion.app.domain.usecases.chapters.GetMyChapterBannerRewardClaimStateUseCase
import gm.passion.app.domain.usecases.chapters.SetBannerAdClaimedForMyChapterByIdUseCase
import gm.passion.app.domain.usecases.chapters.ShowNextChapterAdUseCase
import gm.passion.app.domain.usecases.chapters.timer.SaveChapterUnlockTimeUseCase
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowPremiumSubscriptionAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ParseFastOnboardingInfoUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ShouldShowWebFunnelSubBenefitsScreenUseCase
import gm.passion.app.domain.usecases.intercom.IntercomUnreadMessagesFlowUseCase
import gm.passion.app.domain.usecases.intercom.RegisterIntercomUserUseCase
import gm.passion.app.domain.usecases.intercom.SetupIntercomUserIdData
import gm.passion.app.domain.usecases.languages.GetAvailableLanguagesUseCase
import gm.passion.app.domain.usecases.languages.GetAvailableLocalesUseCase
import gm.passion.app.domain.usecases.launch.AnalyticsPropertyConfigUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForWebSubUseCase
import gm.passion.app.domain.usecases.launch.GetRemoteConfigsUseCase
import gm.passion.app.domain.usecases.launch.LogRemoteConfigUseCase
import gm.passion.app.domain.usecases.launch.RawAnalyticsPropsUseCase
import gm.passion.app.domain.usecases.launch.SubscriptionCoinsCheckUseCase
import gm.passion.app.domain.usecases.launch.UserPropUpdateUseCase
import gm.passion.app.domain.usecases.library.FetchLibraryV2SectionsUseCase
import gm.passion.app.domain.usecases.lifecycle.LifecycleAppStateUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.notifications.ScheduleChapterNotificationsUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.domain.usecases.onboarding.IsContainsWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.IsShowReadingSettingsTooltipUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingCampaignUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingNavigationUseCase
import gm.passion.app.domain.usecases.onboarding.ParseWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.PreOnBoardingCacheUseCase
import gm.passion.app.domain.usecases.onboarding.SubscriptionOnBoardingUseCase
import gm.passion.app.domain.usecases.profile.ShouldShowProfileSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.promotion.PromoteBookUseCase
import gm.passion.app.domain.usecases.rate_us.IsEligibleToShowNewRateUsFlowUseCase
import gm.passion.app.domain.usecases.reading.OnReadChapterBackPressedUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.domain.usecases.rewards.CheckIfResetDailyVideoRewardsCounterUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.domain.usecases.rewards.ShouldShowSubscriptionBannerInRewardsUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetOldDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetStreakDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.domain.usecases.timer.GetThreeSubLastChanceTimeLeftUseCase
import gm.passion.app.domain.usecases.timer.IsShowThreeSubLastChanceTimerButtonUseCase
import gm.passion.app.domain.usecases.timer.ThreeSubTimerUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware
import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam
import gm.passion.app.shared.common.analytics.di.helpers.CommonAnalyticsComponents
import gm.passion.app.shared.common.analytics.di.helpers.CommonMiddlewareComponents
import gm.passion.app.shared.common.analytics.di.helpers.ConstParamsAnalyticsComponent
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.core.purchases.di.helpers.CoreConfigurationComponents
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource
import gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource
import gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.local.di.helpers.MPAudioBooksSharedPrefComponent
import gm.passion.app.shared.profile.data.local.di.helpers.ProfileDataLocalComponent
import gm.passion.app.shared.profile.data.source.di.helpers.MPProfileManagerComponents
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.save_handlers.MPGraphqlSaveHandler
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.shared.purchase.analytics.di.helpers.PurchaseAnalyticsComponents
import gm.passion.app.usecases.ChapterPurchaseUseCase
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.IsEligibleForAltChapterPricesUseCase
import gm.passion.app.usecases.ShowAltSubscriptionTermsUseCase
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.GetChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.ads.GetWatchedAdsCountUseCase
import gm.passion.app.usecases.ads.IncrementAdsWatchedToUnlockUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.analytics.SideEffectResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase
import gm.passion.app.usecases.auth.IsTestersBuildUseCase
import gm.passion.app.usecases.author.GetBooksByAuthorIdFirstPageUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.auto_unlock.IsShowAutoUnlockEnabledUseCase
import gm.passion.app.usecases.books.ClearLocalRecommendationBooksCacheUseCase
import gm.passion.app.usecases.books.DeleteBookFromReadLaterUseCase
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.books.FetchBookCommentsUseCase
import gm.passion.app.usecases.books.FetchBookmarkStateUseCase
import gm.passion.app.usecases.books.FetchBooksForAuthorUseCase
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.usecases.books.FetchShuffledBooksBySectionTypeUseCase
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import gm.passion.app.usecases.books.GetLocalRecommendedBooksUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.books.IsBookFinishedUseCase
import gm.passion.app.usecases.books.IsBookInProfileUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.ChapterSeriesListUseCase
import gm.passion.app.usecases.chapters.GetMyChapterListenProgressUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.IsChapterFinishedUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.chapters.IsMyChapterUnlockEventSentUseCase
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveChapterListenProgressUseCase
import gm.passion.app.usecases.chapters.SaveChapterMaxScrollProgressUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.coming_soon.RemoveBookReminderInDatabaseUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.genres.GetSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.GetSelectedGenresIdsUseCase
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.genres.ResolveSelectedGenreLocalizationUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenresIdsUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.holders.ReadingFlowHolder
import gm.passion.app.usecases.images.SendImageToBackendUseCase
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase
import gm.passion.app.usecases.library.FetchCachedUserBooksUseCase
import gm.passion.app.usecases.library.FetchReadLaterBooksUseCase
import gm.passion.app.usecases.library.RemoveFromMyBooksUseCase
import gm.passion.app.usecases.likes.DislikeBookUseCase
import gm.passion.app.usecases.likes.LikeBookUseCase
import gm.passion.app.usecases.likes.MarkBookLikeDismissedUseCase
import gm.passion.app.usecases.likes.ShouldShowRateInReadingUseCase
import gm.passion.app.usecases.logging.GetLoggingServerTimeUseCase
import gm.passion.app.usecases.main_screen.AddContinueReadingSectionToMainScreenUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.usecases.main_screen.FilterMainScreenSectionsUseCase
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase
import gm.passion.app.usecases.notifications.ChapterNotificationsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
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
import gm.passion.app.usecases.subscription.three_subscriptions.GetTimerBenefitsStateUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.usecases.tags.FetchAllTagsUseCase
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import gm.passion.app.usecases.unlock.GetMillsLeftToUnlockUseCase
import gm.passion.app.usecases.unlock.IsEligibleToUnlockUseCase
import gm.passion.app.util.NetworkUtils
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messagingpush.MessagingPushModuleConfig
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.messagingpush.config.PushClickBehavior
import io.customer.sdk.CustomerIO
import io.customer.sdk.CustomerIOBuilder
import io.customer.sdk.data.model.Region
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Provider that builds the binding registered under the given id; ids are dispatched
// by their hundreds.
class `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
  val singletonCImpl: SingletonCImpl,
  val id: Int
) : Provider<Any> {
  /**
   * Builds the binding registered under id on every call and caches nothing itself. Each call
   * either constructs a new object or returns one taken from another provider or component. The
   * outer when splits on id / 100, and the inner when matches the exact id. For example, 412 / 100
   * = 4, so 412 lands in the 4 block and yields a UserDynamicInteractionDataConfigProvider. 434
   * also reaches the 4 block but matches no inner branch, so it throws AssertionError. 500 matches
   * no outer branch and throws there. A wrong id-to-type pairing does not fail here; it surfaces
   * as a ClassCastException where the caller uses the value.
   */
  override fun `get`(): Any = when (id / 100) {
    // Ids 300 to 399 reach this block; for example 356 / 100 = 3. Unlike get0, get1 and get2, this
    // block and the 4 block pass constructor arguments by name. A local can therefore be fetched
    // in any order without landing in the wrong parameter.
    3 -> {
      when (id) {
        // Many branches here use the same three inputs: a config cache, the repository returned by
        // appSettingsRepo() as alternativeConfigurations, and a FirebaseRemoteConfig. The order of
        // the three fetches decides only which underlying provider runs first, not which argument
        // receives which value.
        300 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          // appSettingsRepo() is a method on the component, not a provider, so it needs no cast.
          // Its return type already fits AppSettingsRepo, as the typed locals in get2 show.
          val repo = singletonCImpl.appSettingsRepo()
          // provideRemoteConfigProvider yields the FirebaseRemoteConfig itself. The
          // RemoteConfigProvider type comes from provideRemoteConfigProvider2 instead (see ids
          // 397, 225 and 293), so the two similar field names must not be swapped.
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NagencyPushNotificationsEnabledConfigProvider(remoteConfig = config,
              alternativeConfigurations = repo, configCache = provider)
        }
        // Same three inputs as 300. Id 301 / 100 = 3, and then the inner when matches 301 exactly.
        // Each call constructs a new AdMobCmpConfigProvider, so any state it keeps belongs to that
        // instance alone.
        301 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          AdMobCmpConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same recipe as 300. Compare id 274: SetMarketingDeviceLanguageOnConfigProvider takes the
        // same three inputs, but positionally, in the order config, repo, cache.
        302 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SetDeviceLanguageOnConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Id 408 reads this type through the localizationReaderBtnEnabledConfigProvider field and
        // passes it into IsShowReadingSettingsTooltipUseCase. Id 295 reads the same field for
        // AnalyticsPropertyConfigUseCase.
        303 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LocalizationReaderBtnEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Unlike 300 to 303, this provider also receives a Gson. Gson is fetched first, so
        // resolving 304 runs provideGsonProvider before the cache and remote-config providers.
        304 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          CrossSaleConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Ids 348 and 295 read this type through lockOverlayWelcomeBonusEnabledConfigProvider. In
        // 348 it is paired with ProfileConfigSharedPref inside
        // IsLockOverlayWelcomeBonusEnabledUseCase.
        305 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LockOverlayWelcomeBonusEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Takes Gson like 304, so the four inputs are Gson, cache, repo and remote config. The
        // named gson argument keeps it out of the alternativeConfigurations slot even though it is
        // fetched first.
        306 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          InappCoinsCountChangeConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three-input recipe. Id 295 reads this type through
        // ngrowCustomTrueLunaNotificationsEnabledConfigProvider as one of its 46 positional
        // arguments.
        307 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NgrowCustomTrueLunaNotificationsEnabledConfigProvider(remoteConfig = config,
              alternativeConfigurations = repo, configCache = provider)
        }
        // Same three-input recipe. Id 295 reads this type through
        // customBooksNotificationsEnabledConfigProvider.
        308 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          CustomBooksNotificationsEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three-input recipe. Note that the named argument alternativeConfigurations = repo
        // spans a line break here; the value is still repo.
        309 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          GenericLocalizedNotificationEnabledConfigProvider(remoteConfig = config, alternativeConfigurations =
              repo, configCache = provider)
        }
        // Same three-input recipe. Id 295 reads this type through
        // improvedOnboardingFlowEnabledConfigProvider.
        310 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ImprovedOnboardingFlowEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three-input recipe. Id 295 reads this type through
        // readNowRedesignEnabledConfigProvider.
        311 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadNowRedesignEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Two similar-looking analytics inputs are involved here. provideAnalyticsProvider yields
        // an AnalyticsHelper, while provideAnalyticsHelperProvider elsewhere yields an
        // MPAnalyticsHelper. This use case takes the former, together with a GlobalEventsHandler,
        // the type that id 90 builds.
        312 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          // The cast is to AnalyticsHelper, not MPAnalyticsHelper. Reading
          // provideAnalyticsHelperProvider here instead would fail the cast at run time.
          val helper = singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper
          // GlobalEventsHandler is the type id 90 builds from a scope, a dispatcher and
          // ResolveMainScreenSectionsUseCase. Resolving it can therefore pull in the main-screen
          // section chain of ids 91 to 101.
          val handler = singletonCImpl.globalEventsHandlerProvider.get() as GlobalEventsHandler
          RawAnalyticsPropsUseCase(ioDispatcher = dispatcher, remoteConfig = config, analyticsHelper = helper,
              globalEventsHandler = handler)
        }
        // Nine inputs. Among them are SubscriptionCoinsAssignUseCase (the type id 314 builds) and
        // RedeemPremiumUseCase (the type id 76 builds). Resolving 313 therefore first resolves
        // those chains, including the per-tier subscription checks that 314 needs.
        313 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          // Go by the cast, not the field name. provideProfileConfigSharedPrefProvider2 yields
          // ProfileConfigSharedPref, while provideProfileConfigSharedPrefProvider yields
          // LanguageSharedPref (see 618).
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          // provideAuthManagerProvider yields a ProfileManager. The AuthManager type comes from
          // provideAuthManagerProvider2 (see 1045), so the two must not be confused.
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          // There are two analytics objects of different types: BillingAnalytics goes to the
          // parameter named analytics, and MPPurchaseAnalytics goes to mpPurchaseAnalytics. Named
          // arguments keep them apart.
          val analytics = singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics
          val scauc = singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as SubscriptionCoinsAssignUseCase
          val rpuc = singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase
          val analytics_ = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          SubscriptionCoinsCheckUseCase(ioDispatcher = dispatcher, billingRepo = repo,
              profileConfig = pref, configPref = pref_, profileManager = manager,
              analytics = analytics, subscriptionCoinsAssignUseCase = scauc,
              redeemPremiumUseCase = rpuc, mpPurchaseAnalytics = analytics_)
        }
        // Ten inputs. The ConfigSharedPref goes to a parameter named config.
        // ThreeSubscriptionBenefitsAssignHandler (the type id 317 builds) also needs
        // GetCurrentServerTimeWithUserTimeZoneUseCase, so that provider is read both here and
        // inside 317.
        314 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          // These are three separate subscription checks, each obtained from its own provider. The
          // trial check (id 247) itself wraps SubscriptionUseCase, so resolving it can build the
          // id 153 chain.
          val hatsuc = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get() as HasActiveTrialSubscriptionUseCase
          val hapsuc = singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get() as HasActivePremiumSubscriptionUseCase
          val hanpsuc = singletonCImpl.hasActiveNonPaidSubscriptionUseCaseProvider.get() as HasActiveNonPaidSubscriptionUseCase
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          // The time use case comes from getCurrentServerTimeWithUserTimeZoneUseCaseProvider. Id
          // 250 builds this type from TimeDateSourceV2 and ConfigSharedPref.
          val gcstwutzuc = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get() as GetCurrentServerTimeWithUserTimeZoneUseCase
          val handler = singletonCImpl.threeSubscriptionBenefitsAssignHandlerProvider.get() as ThreeSubscriptionBenefitsAssignHandler
          val utils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
          val analytics = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          SubscriptionCoinsAssignUseCase(config = pref, profileManager = manager,
              hasActiveTrialSubscriptionUseCase = hatsuc, hasActivePremiumSubscriptionUseCase =
              hapsuc, hasActiveNonPaidSubscriptionUseCase = hanpsuc, billingRepo = repo,
              getCurrentServerTimeWithUserTimeZoneUseCase = gcstwutzuc,
              threeSubscriptionBenefitsAssignHandler = handler, networkUtils = utils, mpPurchaseAnalytics =
              analytics)
        }
        // NonPaidSubscriptionConfigProvider is read through its own field before this use case is
        // built. Its Gson, cache and remote-config inputs (see 316) are therefore in place first.
        315 -> {
          val repo = singletonCImpl.billingRepoProvider.get() as BillingRepo
          val provider = singletonCImpl.nonPaidSubscriptionConfigProvider.get() as
              NonPaidSubscriptionConfigProvider
          val utils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
          HasActiveNonPaidSubscriptionUseCase(billingRepo = repo,
              nonPaidSubscriptionConfigProvider = provider, networkUtils = utils)
        }
        // Gson is the fourth input, in addition to the three shared ones. The local named provider
        // holds the cache, not a config provider, and it goes to configCache.
        316 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NonPaidSubscriptionConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Eight inputs. There are three tier checks named 299, 599 and 999, which are separate
        // types from separate providers, plus the multiplier use case. Each tier check is built
        // the way 143, 146 and 147 show.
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
          // provideAnalyticsConfigPrefProvider2 is cast to BillingConfigPref here.
          // provideAnalyticsConfigPrefProvider (no 2) yields an AnalyticsConfigPref (see 1390).
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          val gcstwutzuc = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
              as GetCurrentServerTimeWithUserTimeZoneUseCase
          val analytics = singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          ThreeSubscriptionBenefitsAssignHandler(profileManager = manager,
              hasActiveThreeSub299SubscriptionUseCase = hatssuc,
              hasActiveThreeSub599SubscriptionUseCase = hatssuc_,
              hasActiveThreeSub999SubscriptionUseCase = hatssuc__, getThreeSubMultiplierUseCase =
              gtsmuc, billingConfigPref = pref, getCurrentServerTimeWithUserTimeZoneUseCase =
              gcstwutzuc, mpPurchaseAnalytics = analytics)
        }
        // Id 288 builds BackendMainConfigProvider as well, through
        // MainModule.provideBackendMainConfigProvider, from the same five inputs passed
        // positionally. A change to these inputs must be made on both routes.
        318 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          // LocalizationConfigProvider (id 220) needs ResolveMainScreenSectionsUseCase. Building
          // 318 can therefore reach the id 91 chain.
          val provider_ = singletonCImpl.localizationConfigProvider.get() as
              LocalizationConfigProvider
          val api = singletonCImpl.provideLocalizationsApiProvider.get() as SectionsApi
          // This field's name says profile config, but the cast is LanguageSharedPref, which is
          // what the languageSharedPref parameter needs.
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
          // HealthLogger comes from provideHealthLoggerProvider. Id 198 returns the HealthLogger
          // reference itself rather than constructing one.
          val logger = singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger
          BackendMainConfigProvider(healthLogger = logger, sectionsApi = api,
              languageSharedPref = pref, localizationConfigProvider = provider_,
              configCache = provider)
        }
        // The context is taken straight from the ApplicationContextModule on each call, not
        // through provideContextProvider. Other ids, such as 328 and 104, use
        // provideContextProvider.
        319 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          // Throws NullPointerException if the module holds no context. The value is then used as
          // applicationContext below.
          Preconditions.checkNotNullFromProvides(context)
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val lib = singletonCImpl.provideAppsFlyerProvider.get() as AppsFlyerLib
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          // provideSharedProfileManagerProvider yields MPProfileManager, a type distinct from the
          // ProfileManager of provideAuthManagerProvider. This use case takes only the
          // MPProfileManager.
          val manager = singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager
          UserPropUpdateUseCase(applicationContext = context, ioDispatcher = dispatcher, appsflyer = lib,
              profileConfig = pref, profileManager = manager)
        }
        // Depends on GetRemoteConfigsUseCase. Id 321 constructs that type with no arguments, so it
        // brings in no further chain.
        320 -> {
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          val grcuc = singletonCImpl.getRemoteConfigsUseCaseProvider.get() as GetRemoteConfigsUseCase
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LogRemoteConfigUseCase(analyticsHelper = helper, getRemoteConfigsUseCase = grcuc, remoteConfig =
              config)
        }
        // Takes no arguments, so every call returns a fresh object that shares no state with
        // earlier ones.
        321 -> {
          GetRemoteConfigsUseCase()
        }
        // Gson is fetched after the remote config here, unlike 304 where it is fetched first. The
        // named arguments make the order irrelevant to the result. Id 425 consumes this type.
        322 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          ShowOldSubscription4ScreenConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations =
              repo, configCache = provider)
        }
        // Same three-input recipe with named arguments.
        323 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReduceRequestsTimeoutEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // RecommendationLocalDataSource is the MMKV-backed type that id 206 builds. Id 332 reads
        // the same field for GetLocalRecommendedBooksUseCase.
        324 -> {
          val source = singletonCImpl.recommendationLocalDataSourceProvider.get() as
              RecommendationLocalDataSource
          ClearLocalRecommendationBooksCacheUseCase(recommendationLocalDataSource = source)
        }
        // This use case takes both profile-manager types: MPProfileManager as mpProfileManager,
        // and ProfileManager as profileManager. It also takes GetUserMarketingStateUseCase, whose
        // own inputs are shown at id 97.
        325 -> {
          val pref = singletonCImpl.provideProfileSessionSharedPrefProvider.get() as
              MPProfileSessionSharedPref
          val gumsuc = singletonCImpl.getUserMarketingStateUseCaseProvider.get() as
              GetUserMarketingStateUseCase
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val manager = singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          val manager_ = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          UpdateOrganicStateUseCase(profileSessionSharedPref = pref, getUserMarketingStateUseCase =
              gumsuc, configSharedPref = pref_, mpProfileManager = manager, mpAnalyticsHelper = helper,
              profileManager = manager_)
        }
        // The block's value is the result of checkNotNullFromProvides, which returns its argument
        // unchanged. This id therefore yields pushNotificationGraphNodesHandler, or throws
        // NullPointerException if that field is null.
        326 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          Preconditions.checkNotNullFromProvides(components.pushNotificationGraphNodesHandler)
        }
        // Same pattern as 326. Here the recommendations shared prefs are read off
        // ProfileDataLocalComponent, the holder that id 83 constructs.
        327 -> {
          val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
              ProfileDataLocalComponent
          Preconditions.checkNotNullFromProvides(component.mpProfileRecommendationsSharedPrefs)
        }
        // Nine inputs. newFetchRecommendationsUseCase() is a component method rather than a
        // provider, so it runs on every build of 328. Note that its result is stored in a local
        // named manager.
        328 -> {
          // Context comes from provideContextProvider here. Ids 319 and 63 instead call the
          // context factory on the module directly.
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
          // This FetchMainScreenSectionsUseCase is passed below to the parameter named
          // getGenresUseCase.
          val fmssuc = singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase
          val provider = singletonCImpl.libraryAdsBannerShowStateConfigProvider.get() as
              LibraryAdsBannerShowStateConfigProvider
          // Named arguments pair each local with its parameter. For example, manager goes to
          // newFetchRecommendationsUseCase and fmssuc goes to getGenresUseCase.
          FetchLibraryV2SectionsUseCase(context = context, fetchAllUserBooksUseCase = faubuc,
              fetchCachedUserBooksUseCase = fcubuc, fetchReadLaterBooksUseCase = frlbuc,
              getRecommendedBooksUseCase = grbuc, newFetchRecommendationsUseCase = manager,
              isNewBackendRecommendationsEnabledByTypeUseCase = inbrebtuc,
              getGenresUseCase = fmssuc,
              libraryAdsBannerShowStateConfigProvider = provider)
        }
        // Takes the same five inputs as id 256's FetchAllUserBooksUseCase. Here the DAO is passed
        // under the name booksDao.
        329 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          val ibipuc = singletonCImpl.isBookInProfileUseCaseProvider.get() as IsBookInProfileUseCase
          FetchCachedUserBooksUseCase(ioDispatcher = dispatcher, profileManager = manager,
              booksRepo = repo, booksDao = dao, isBookInProfileUseCase = ibipuc)
        }
        // Only the book DAO and BooksRepo are needed. Id 25 shows BooksRepo pulling in eleven
        // inputs, so the first resolution can be costly.
        330 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchReadLaterBooksUseCase(dao = dao, booksRepo = repo)
        }
        // Builds a two-step chain: this use case takes GetLocalRecommendedBooksUseCase (id 332),
        // which in turn takes RecommendationLocalDataSource (id 206).
        331 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val glrbuc = singletonCImpl.getLocalRecommendedBooksUseCaseProvider.get() as
              GetLocalRecommendedBooksUseCase
          GetRecommendedBooksUseCase(profileManager = manager, getLocalRecommendedBooksUseCase =
              glrbuc)
        }
        // Uses the same RecommendationLocalDataSource field as 324. The clear use case and this
        // reader meet on one cache only when that field hands back a single instance.
        332 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val source = singletonCImpl.recommendationLocalDataSourceProvider.get() as
              RecommendationLocalDataSource
          GetLocalRecommendedBooksUseCase(booksRepo = repo, recommendationLocalDataSource =
              source)
        }
        // Id 328 reads this type through libraryAdsBannerShowStateConfigProvider to decide how
        // library sections are assembled.
        333 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          LibraryAdsBannerShowStateConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Needs both the ProfileManager and the book DAO, so removal can touch both stores.
        334 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          RemoveFromMyBooksUseCase(profileManager = manager, dao = dao)
        }
        // Same non-null pattern as 326, for the library graph nodes handler on PlacesComponents.
        335 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          Preconditions.checkNotNullFromProvides(components.libraryGraphNodesHandler)
        }
        // Ids 336, 337 and 338 each take only MyBookDao and build a new use case per call.
        336 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          LikeBookUseCase(dao = dao)
        }
        // Same single DAO input as 336.
        337 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          DislikeBookUseCase(dao = dao)
        }
        // Same single DAO input as 336.
        338 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          MarkBookLikeDismissedUseCase(dao = dao)
        }
        // CoreDomainConfigPref comes from provideCoreDomainConfigPrefProvider; id 10 builds that
        // type through MainModule. The same pref also feeds IsUserNonPayingUseCase at id 9.
        339 -> {
          val pref = singletonCImpl.provideCoreDomainConfigPrefProvider.get() as
              CoreDomainConfigPref
          IsUserHavePaidFacebookLoginFlowUseCase(paramsConfigSharedPref = pref)
        }
        // No dependencies, so each call returns a fresh, independent object.
        340 -> {
          PurchaseUpdateUseCase()
        }
        // ChapterListUseCase (id 168) needs a dispatcher, ConfigSharedPref, ProfileManager,
        // ChaptersRepo and BooksRepo. Ids 278 and 132 use it too.
        341 -> {
          val cluc = singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase
          IsLastChapterUseCase(chapterListUseCase = cluc)
        }
        // Ids 342 and 343 take no inputs and return a new object per call.
        342 -> {
          GetPlaceBySourceUseCase()
        }
        // Same as 342.
        343 -> {
          GetPlaceByParentUseCase()
        }
        // No inputs. Each call yields a new holder, so two callers that call get() separately each
        // receive their own ReadingFlowHolder.
        344 -> {
          ReadingFlowHolder()
        }
        // Ids 345, 346, 429 and 156 each wrap only the ProfileManager.
        345 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          GetAdsWatchedToUnlockCountUseCase(profileManager = manager)
        }
        346 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IncrementChapterTotalAdUnlockedCountUseCase(profileManager = manager)
        }
        // Uses the same config type as id 180's ActivateConfigAutoUnlockUseCase. Both read it
        // through autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.
        347 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get()
              as AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
          IsShowAutoUnlockEnabledUseCase(profileConfigSharedPref = pref,
              autoUnlockEnabledAfterFirstChapterBoughtConfigProvider = provider)
        }
        // Id 408 obtains this use case through its provider and combines it with reader-button and
        // pref inputs.
        348 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.lockOverlayWelcomeBonusEnabledConfigProvider.get() as
              LockOverlayWelcomeBonusEnabledConfigProvider
          IsLockOverlayWelcomeBonusEnabledUseCase(profileConfigSharedPref = pref,
              lockOverlayWelcomeBonusEnabledConfigProvider = provider)
        }
        // The config provider is passed to a parameter named config, not to one named after its
        // type.
        349 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.webFunnelBenefitsSubScreenEnabledConfigProvider.get() as
              WebFunnelBenefitsSubScreenEnabledConfigProvider
          ShouldShowWebFunnelSubBenefitsScreenUseCase(configSharedPref = pref, config = provider)
             
        }
        // Same three-input recipe. Id 349 consumes this type through
        // webFunnelBenefitsSubScreenEnabledConfigProvider.
        350 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          WebFunnelBenefitsSubScreenEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Only ProfileConfigSharedPref is needed. Id 70 builds the separate
        // WelcomeOfferCoinsAmountProvider.
        351 -> {
          val pref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          WelcomeOfferUseCase(profileConfigSharedPref = pref)
        }
        // Same three-input recipe with named arguments.
        352 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ShowRequestNotificationPermissionDialogConfigProvider(remoteConfig = config, alternativeConfigurations =
              repo, configCache = provider)
        }
        // Same three-input recipe with named arguments.
        353 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          MinoLinEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // MPSettingsAnalytics comes from provideSettingsAnalyticsProvider. Id 121 reads a
        // settingsAnalytics field of CommonAnalyticsComponents, and id 218 also takes this type.
        354 -> {
          val analytics = singletonCImpl.provideSettingsAnalyticsProvider.get() as MPSettingsAnalytics
          SettingsEventsHandler(settingsAnalytics = analytics)
        }
        // Go by the cast. provideIODispatcherProvider2 yields a CoroutineScope, while
        // provideIODispatcherProvider yields a CoroutineDispatcher. The scope goes to ioScope.
        355 -> {
          val scope = singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope
          IntercomUnreadMessagesFlowUseCase(ioScope = scope)
        }
        // Takes the timer service (the type id 357 builds) and two helpers (ids 358 and 359). Ids
        // 358 and 359 both read the same ThreeSubV2DataConfigProvider and BillingConfigPref.
        356 -> {
          val service = singletonCImpl.threeSubsTimerServiceProvider.get() as ThreeSubsTimerService
          val gtslctluc = singletonCImpl.getThreeSubLastChanceTimeLeftUseCaseProvider.get() as
              GetThreeSubLastChanceTimeLeftUseCase
          val istslctbuc = singletonCImpl.isShowThreeSubLastChanceTimerButtonUseCaseProvider.get() as
              IsShowThreeSubLastChanceTimerButtonUseCase
          ThreeSubTimerUseCase(threeSubsTimerService = service, getThreeSubLastChanceTimeLeftUseCase =
              gtslctluc, isShowThreeSubLastChanceTimerButtonUseCase = istslctbuc)
        }
        // No inputs. Each call creates a new timer service, so any running timer state lives only
        // in the instance a caller holds.
        357 -> {
          ThreeSubsTimerService()
        }
        // Takes the same two inputs as 359, but passes BillingConfigPref first. Because the
        // arguments are named, that order has no effect.
        358 -> {
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          val provider = singletonCImpl.threeSubV2DataConfigProvider.get() as
              ThreeSubV2DataConfigProvider
          GetThreeSubLastChanceTimeLeftUseCase(billingConfigPref = pref,
              threeSubV2DataConfigProvider = provider)
        }
        // Same inputs as 358 with the order of the named arguments swapped.
        359 -> {
          val provider = singletonCImpl.threeSubV2DataConfigProvider.get() as
              ThreeSubV2DataConfigProvider
          val pref = singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as BillingConfigPref
          IsShowThreeSubLastChanceTimerButtonUseCase(threeSubV2DataConfigProvider = provider,
              billingConfigPref = pref)
        }
        // Aggregates three property updaters (ids 361, 362 and 365). Resolving this id builds all
        // three chains first.
        360 -> {
          val usupuc = singletonCImpl.updateSubscriptionUserPropertiesUseCaseProvider.get() as
              UpdateSubscriptionUserPropertiesUseCase
          val urrsupuc = singletonCImpl.updateReadingRewardStateUserPropertyUseCaseProvider.get()
              as UpdateReadingRewardStateUserPropertyUseCase
          val uutopuc = singletonCImpl.updateUserTimezoneOffsetPropertiesUseCaseProvider.get() as
              UpdateUserTimezoneOffsetPropertiesUseCase
          UpdateCustomerIoStateUserPropertiesUseCase(updateSubscriptionUserPropertiesUseCase =
              usupuc, updateReadingRewardStateUserPropertyUseCase = urrsupuc,
              updateUserTimezoneOffsetPropertiesUseCase = uutopuc)
        }
        // Five inputs. Four of them are subscription checks, and the MPAnalyticsHelper goes to the
        // parameter spelled mPAnalyticsHelper.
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
          UpdateSubscriptionUserPropertiesUseCase(hasActivePremiumSubscriptionUseCase = hapsuc,
              hasActiveNonPaidSubscriptionUseCase = hanpsuc, hasActiveTrialSubscriptionUseCase = hatsuc,
              hasAnyThreeSubActiveSubscriptionUseCase = hatsasuc, mPAnalyticsHelper = helper)
        }
        // RewardsReadingUseCase (id 363) also takes MPCustomerIoUserPropsAnalytics. Building 362
        // therefore reads provideCustomerIoAnalyticsProvider twice: once inside 363 and once here.
        362 -> {
          val rruc = singletonCImpl.rewardsReadingUseCaseProvider.get() as RewardsReadingUseCase
          val analytics = singletonCImpl.provideCustomerIoAnalyticsProvider.get() as
              MPCustomerIoUserPropsAnalytics
          UpdateReadingRewardStateUserPropertyUseCase(useCase = rruc, mpCustomerIoUserPropsAnalytics =
              analytics)
        }
        // Takes the shop and trial subscription checks, the server time with user time zone, and
        // Customer.io user-props analytics. The rewards pref goes to the parameter named
        // sharedPref.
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
          RewardsReadingUseCase(sharedPref = pref, hasActiveShopSubscriptionUseCase =
              hassuc, hasActiveTrialSubscriptionUseCase = hatsuc,
              getCurrentServerTimeWithUserTimeZoneUseCase = gcstwutzuc, mpCustomerIoUserProps = analytics)
        }
        // Same non-null pattern as 326. It reads customerIoUserProps off
        // CommonAnalyticsComponents, the holder that id 122 constructs.
        364 -> {
          val components = singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as
              CommonAnalyticsComponents
          Preconditions.checkNotNullFromProvides(components.customerIoUserProps)
        }
        // Only the Customer.io user-props analytics is needed.
        365 -> {
          val analytics = singletonCImpl.provideCustomerIoAnalyticsProvider.get() as
              MPCustomerIoUserPropsAnalytics
          UpdateUserTimezoneOffsetPropertiesUseCase(mpCustomerIoUserPropsAnalytics = analytics)
        }
        // Only the ProfileManager is needed.
        366 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IsOldUserUseCase(profileManager = manager)
        }
        // The openings amount comes from BigShopOpeningsAmountProvider (id 368) and goes to the
        // parameter named provider.
        367 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.bigShopOpeningsAmountProvider.get() as
              BigShopOpeningsAmountProvider
          ShouldShowBigShopUseCase(configPref = pref, provider = provider)
        }
        // Same three-input recipe with named arguments.
        368 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          BigShopOpeningsAmountProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        369 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.purchasesModalConfigProvider.get() as
              PurchasesModalConfigProvider
          EligibleForSubscriptionShopUseCase()
        }
        // No inputs, so each call yields a fresh object.
        370 -> {
          FetchBillingProductToSendAnalyticEventUseCase()
        }
        // Ids 373 and 392 both obtain this use case through holdCrossSaleUseCaseProvider together
        // with the same config and pref.
        371 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          HoldCrossSaleUseCase(configSharedPref = pref, crossSaleConfigProvider = provider)
        }
        // Ids 372 and 393 take only ConfigSharedPref. Id 426 combines both of them.
        372 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementPremiumSubscriptionCrossSaleShownCounterUseCase(configPref = pref)
        }
        // Has exactly the same three inputs as 392. Only the constructed type differs.
        373 -> {
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val hcsuc = singletonCImpl.holdCrossSaleUseCaseProvider.get() as HoldCrossSaleUseCase
          IsShowCrossSalePremiumSubscriptionUseCase(crossSaleConfig = provider,
              configSharedPref = pref, holdCrossSaleUseCase = hcsuc)
        }
        // Only the ProfileManager is needed.
        374 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          SavePendingFailedTransactionUseCase(profileManager = manager)
        }
        // Combines the login-flow pref with NewFacebookLoginFlowDataConfigProvider, the type that
        // id 281 builds.
        375 -> {
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          val provider = singletonCImpl.newFacebookLoginFlowDataConfigProvider.get() as
              NewFacebookLoginFlowDataConfigProvider
          IsShowFacebookLoginRewardSnackbarInShopsUseCase(mpLoginFlowSharedPref = pref,
              newFacebookLoginFlowDataConfigProvider = provider)
        }
        // Same non-null pattern as 326, for externalNavAnalytics on CommonAnalyticsComponents.
        376 -> {
          val components = singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as
              CommonAnalyticsComponents
          Preconditions.checkNotNullFromProvides(components.externalNavAnalytics)
        }
        // Same three-input recipe with named arguments.
        377 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          IntercomMessengerConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Only the ProfileManager is needed.
        378 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          ReduceProfileTimestampByHalfUseCase(profileManager = manager)
        }
        // Ids 379 and 380 take no inputs.
        379 -> {
          GetSubscriptionPricingInfoUseCase()
        }
        380 -> {
          SubscriptionOnBoardingUseCase()
        }
        // ImagesApi comes from provideImagesApiProvider. Id 382 builds an ImagesApi from the
        // backend Retrofit.
        381 -> {
          val api = singletonCImpl.provideImagesApiProvider.get() as ImagesApi
          SendImageToBackendUseCase(imagesApi = api)
        }
        // Retrofit.create returns a proxy for the interface and throws IllegalArgumentException if
        // ImagesApi is not an interface. The check then yields that proxy as the block's value.
        382 -> {
          val retrofit = singletonCImpl.provideBackendRetrofitProvider.get() as Retrofit
          Preconditions.checkNotNullFromProvides(retrofit.create(ImagesApi::class.java))
        }
        383 -> {
          val config = singletonCImpl.subscriptionOnboardingConfigProvider.get() as
              SubscriptionOnboardingConfigProvider
          GetOnboardingSubscriptionConfigUseCase()
        }
        // Takes SubscriptionUseCase (id 153) and the banner-type config (id 385).
        384 -> {
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          val provider = singletonCImpl.profileBannerTypeConfigProvider.get() as
              ProfileBannerTypeConfigProvider
          ShouldShowProfileSubscriptionBannerUseCase(subscriptionUseCase = suc, profileBannerTypeConfigProvider = provider)
             
        }
        // Same three-input recipe with named arguments.
        385 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ProfileBannerTypeConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same non-null pattern as 326, for profileGraphNodesHandler.
        386 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          Preconditions.checkNotNullFromProvides(components.profileGraphNodesHandler)
        }
        // Has the same three inputs as 421. The AuthManager comes from
        // provideAuthManagerProvider2, not from provideAuthManagerProvider.
        387 -> {
          val provider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
              NewFacebookLoginFlowEnabledConfigProvider
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
          IsUserEligibleToLinkFacebookAccountForRewardUseCase(newFacebookLoginFlowEnabled =
              provider, mpLoginFlowSharedPref = pref, authManager = manager)
        }
        // Takes Gson. Id 397 reads this type through readNowConfigProvider and passes it into
        // PromoteBookUseCase.
        388 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadNowConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Takes Gson as the fourth input, in the same recipe as 388.
        389 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NextBookMapListProvider(remoteConfig = config, gson = gson, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Has the same two inputs as id 200's FetchRecommendedBooksUseCase, but builds a different
        // type.
        390 -> {
          val dispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchRecommendedBooksByIdUseCase(ioDispatcher = dispatcher, booksRepo = repo)
        }
        // Same three-input recipe with named arguments.
        391 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          BigShopAdsBannerShowStateConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three inputs as 373. HoldCrossSaleUseCase is obtained through its provider, so its
        // own config and pref are resolved inside that provider as well.
        392 -> {
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val hcsuc = singletonCImpl.holdCrossSaleUseCaseProvider.get() as HoldCrossSaleUseCase
          IsShowPremiumSubscriptionAfterCloseBigShopUseCase(crossSaleConfig = provider,
              configSharedPref = pref, holdCrossSaleUseCase = hcsuc)
        }
        // Only ConfigSharedPref is needed. Id 426 reads this type through its provider.
        393 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase(configPref = pref)
             
        }
        // Id 397 obtains this use case through shouldShowRateInReadingUseCaseProvider and passes
        // it as shouldShowRate.
        394 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          ShouldShowRateInReadingUseCase(dao = dao)
        }
        // Combines LastChapterRecommendationProvider (id 298) with FetchRecommendedBooksUseCase
        // (id 200).
        395 -> {
          val provider = singletonCImpl.lastChapterRecommendationProvider.get() as
              LastChapterRecommendationProvider
          val frbuc = singletonCImpl.fetchRecommendedBooksUseCaseProvider.get() as
              FetchRecommendedBooksUseCase
          FetchChapterRecommendationsUseCase(chapterRecommendationsProvider = provider,
              fetchRecommendedBooksUseCase = frbuc)
        }
        // Only the chapter DAO is needed.
        396 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          IsChapterFinishedUseCase(myChapterDao = dao)
        }
        // Builds the largest graph in this block. It resolves fourteen provider values, constructs
        // PromoteBookUseCase and NavigationAnalytics inline, and passes twelve named arguments to
        // OnReadChapterBackPressedUseCase.
        397 -> {
          val pref = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as
              OnBoardingConfigSharedPref
          val provider = singletonCImpl.readNowConfigProvider.get() as ReadNowConfigProvider
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          val frbuc = singletonCImpl.fetchRecommendedBooksUseCaseProvider.get() as
              FetchRecommendedBooksUseCase
          val abuc = singletonCImpl.availableBooksUseCaseProvider.get() as AvailableBooksUseCase
          // FetchFullBookByIdUseCase is read here for PromoteBookUseCase and again at ffbbiuc_ for
          // the outer use case. Each read is its own get() call.
          val ffbbiuc = singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as
              FetchFullBookByIdUseCase
          // Built inline rather than through a provider. This PromoteBookUseCase therefore exists
          // only inside this OnReadChapterBackPressedUseCase and is rebuilt on every call for 397.
          val pbuc = PromoteBookUseCase(onBoardingSharedPref = pref, configProvider = provider,
              booksRepo = repo, fetchRecommendedBooksUseCase = frbuc, availableBooksUseCase = abuc,
              fetchFullBookByIdUseCase = ffbbiuc)
          val ssriruc = singletonCImpl.shouldShowRateInReadingUseCaseProvider.get() as
              ShouldShowRateInReadingUseCase
          val pref_ = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          // OnBoardingConfigSharedPref is fetched a second time. Here it goes to the outer
          // onBoardingSharedPref, while the first fetch went to PromoteBookUseCase.
          val pref__ = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as
              OnBoardingConfigSharedPref
          // This is the RemoteConfigProvider wrapper type from provideRemoteConfigProvider2, not
          // the FirebaseRemoteConfig from provideRemoteConfigProvider.
          val provider_ = singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider
          val pref___ = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          val helper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
          // NavigationAnalytics is constructed inline from ProfileConfigSharedPref,
          // IsUserNonPayingUseCase and MPAnalyticsHelper. Like PromoteBookUseCase, each call for
          // 397 produces a new one.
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
          // Some parameter names differ from the type names. ssriruc goes to shouldShowRate,
          // provider_ to configProvider, ffbbiuc_ to fullBookByIdUseCase, and inbrebtuc to
          // newBackendRecommendationsEnabledByTypeUseCase.
          OnReadChapterBackPressedUseCase(promoteBookUseCase = pbuc, shouldShowRate
              = ssriruc, configSharedPref = pref_, onBoardingSharedPref = pref__,
              configProvider = provider_, analytics = analytics, chapterDao = dao,
              isEligibleShowNonPaidSubscriptionUseCase = iesnpsuc, fullBookByIdUseCase =
              ffbbiuc_, isStartAdditionalFastOnboardingUseCase = isafouc,
              getFastOnboardingBookWithChapterUseCase = gfobwcuc,
              newBackendRecommendationsEnabledByTypeUseCase = inbrebtuc)
        }
        // The interstitial-ad config (id 399) goes to the parameter named
        // chaptersToShowAdProvider.
        398 -> {
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          val provider = singletonCImpl.chaptersWithInterstitialAdConfigProvider.get() as
              ChaptersWithInterstitialAdConfigProvider
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          ShowNextChapterAdUseCase(subscriptionUseCase = suc,
              chaptersToShowAdProvider = provider, isUserNonPayingUseCase = iunpuc)
             
        }
        // Takes Gson in addition to the three shared inputs. Id 398 consumes this type.
        399 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          ChaptersWithInterstitialAdConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations =
              repo, configCache = provider)
        }
        else -> throw AssertionError(id)
      }
    }
    // Ids 400 to 433 reach this block. Id 434 lands here too (434 / 100 = 4) but falls to the
    // inner else.
    4 -> {
      when (id) {
        400 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          GetWatchedAdsCountUseCase()
        }
        // The config comes from subscriptionReduceTimerConfigProvider, the type that id 402 builds
        // with Gson.
        401 -> {
          val provider = singletonCImpl.subscriptionReduceTimerConfigProvider.get() as
              SubscriptionReduceTimerConfigProvider
          GetReduceTimerSubscriptionConfigUseCase(configProvider = provider)
        }
        // Takes Gson as the fourth input.
        402 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SubscriptionReduceTimerConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations =
              repo, configCache = provider)
        }
        // No inputs, so each call returns a fresh object.
        403 -> {
          ReadingFlowHolderUseCase()
        }
        // Takes the reading-ads banner config (id 405), the chapter DAO and IsUserNonPayingUseCase
        // (id 9).
        404 -> {
          val provider = singletonCImpl.readingAdsBannerConfigProvider.get() as
              ReadingAdsBannerConfigProvider
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          val iunpuc = singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase
          IsEligibleForShowReadingAdsUseCase(readingAdsBannerConfigProvider = provider, myChaptersDao = dao,
              isUserNonPayingUseCase = iunpuc)
        }
        // Same three-input recipe with named arguments.
        405 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          ReadingAdsBannerConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Ids 406, 407 and 413 each wrap only MyChapterDao, under the parameter name
        // myChaptersDao.
        406 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          GetMyChapterBannerRewardClaimStateUseCase(myChaptersDao = dao)
        }
        // Same single-DAO pattern as 406.
        407 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          SaveChapterMaxScrollProgressUseCase(myChaptersDao = dao)
        }
        // Four inputs. The two prefs are different types: ConfigSharedPref goes to
        // configSharedPref, and ProfileConfigSharedPref goes to profileSharedPref.
        408 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val pref_ = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val provider = singletonCImpl.localizationReaderBtnEnabledConfigProvider.get() as
              LocalizationReaderBtnEnabledConfigProvider
          val ilowbeuc = singletonCImpl.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get() as
              IsLockOverlayWelcomeBonusEnabledUseCase
          IsShowReadingSettingsTooltipUseCase(configSharedPref = pref, profileSharedPref =
              pref_, localizationReaderBtnEnabledConfigProvider = provider,
              isLockOverlayWelcomeBonusEnabledUseCase = ilowbeuc)
        }
        // Same non-null pattern as 326, for readerGraphNodesHandler.
        409 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          Preconditions.checkNotNullFromProvides(components.readerGraphNodesHandler)
        }
        // Five inputs from three different pref types: ProfileConfigSharedPref,
        // MPProfileConfigSharedPref and MPProfileSessionSharedPref. Named arguments keep each in
        // its slot.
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
          IsEligibleToShowNewRateUsFlowUseCase(configSharedPref = pref, mpProfileConfigSharedPref
              = pref_, userDynamicInteractionEnabledConfigProvider = provider,
              userDynamicInteractionDataConfigProvider = provider_, profileSessionSharedPref =
              pref__)
        }
        // Same three-input recipe. Id 410 consumes this type.
        411 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UserDynamicInteractionEnabledConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Takes Gson. Id 410 consumes this type next to the enabled flag from 411.
        412 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UserDynamicInteractionDataConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations =
              repo, configCache = provider)
        }
        // Same single-DAO pattern as 406.
        413 -> {
          val dao = singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao
          SetBannerAdClaimedForMyChapterByIdUseCase(myChaptersDao = dao)
        }
        // Ids 414 and 419 both need only RewardsConfigSharedPref.
        414 -> {
          val pref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          RewardsVideoUseCase(sharedPref = pref)
        }
        // Takes the show-state provider (id 416) and SubscriptionUseCase (id 153).
        415 -> {
          val provider = singletonCImpl.rewardsSubscriptionBannerShowStateProvider.get() as
              RewardsSubscriptionBannerShowStateProvider
          val suc = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          ShouldShowSubscriptionBannerInRewardsUseCase(configProvider =
              provider, subscriptionUseCase = suc)
        }
        // Same three-input recipe with named arguments.
        416 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          RewardsSubscriptionBannerShowStateProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three-input recipe with named arguments.
        417 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          EnableAuthPromoteConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same three-input recipe with named arguments.
        418 -> {
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          SocialRewardConfigProvider(remoteConfig = config, alternativeConfigurations = repo,
              configCache = provider)
        }
        // Same single-pref input as 414, passed as rewardsSharedPref.
        419 -> {
          val pref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          CheckIfResetDailyVideoRewardsCounterUseCase(rewardsSharedPref = pref)
        }
        // Same non-null pattern as 326, for rewardsGraphNodesHandler.
        420 -> {
          val components = singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents
          Preconditions.checkNotNullFromProvides(components.rewardsGraphNodesHandler)
        }
        // Same inputs as 387, feeding a different use case.
        421 -> {
          val provider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
              NewFacebookLoginFlowEnabledConfigProvider
          val pref = singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref
          val manager = singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
          IsEligibleForFBLoginRewardOnRewardsScreenUseCase(newFacebookLoginFlowEnabled =
              provider, mpLoginFlowSharedPref = pref, authManager = manager)
        }
        // Ids 422 and 423 both wrap only BooksRepo.
        422 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchBooksByAuthorUseCase(booksRepo = repo)
        }
        // Same single-repo input as 422.
        423 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          FetchBooksByStoryUseCase(booksRepo = repo)
        }
        // Only ConfigSharedPref is needed, passed as configPref.
        424 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          IncrementSub4CancelCounterUseCase(configPref = pref)
        }
        // Combines ConfigSharedPref with ShowOldSubscription4ScreenConfigProvider, the type that
        // id 322 builds.
        425 -> {
          val pref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val provider = singletonCImpl.showOldSubscription4ScreenConfigProvider.get() as
              ShowOldSubscription4ScreenConfigProvider
          ShowAltSubscriptionTermsUseCase(configSharedPref = pref, showOldSubscription4ScreenConfigProvider = provider)
        }
        // Combines the two counter increments (ids 372 and 393) with the cross-sale config.
        // Resolving it therefore builds both increment use cases first.
        426 -> {
          val ipscsscuc =
              singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
          val ipsscacbsuc =
              singletonCImpl.incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCaseProvider.get()
              as IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
          val provider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
          IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase(incrementPremiumSubscriptionCrossSaleShownCounterUseCase =
              ipscsscuc, incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase =
              ipsscacbsuc, crossSaleConfig = provider)
        }
        // Takes BackendMainConfigProvider, which can be built by id 318 or id 288. This use case
        // depends on it alone.
        427 -> {
          val provider = singletonCImpl.backendMainConfigProvider.get() as
              BackendMainConfigProvider
          FetchAllTagsUseCase(mainConfigProvider = provider)
        }
        // Only BooksRepo is needed.
        428 -> {
          val repo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          GetBooksByTagIdUseCase(booksRepo = repo)
        }
        // Only the ProfileManager is needed.
        429 -> {
          val manager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          IncrementAdsWatchedToUnlockUseCase(profileManager = manager)
        }
        // The config comes from unlockOverlaySubscriptionConfigProvider, the type that id 431
        // builds with Gson.
        430 -> {
          val provider = singletonCImpl.unlockOverlaySubscriptionConfigProvider.get() as
              UnlockOverlaySubscriptionConfigProvider
          GetUnlockOverlaySubscriptionConfigUseCase(configProvider = provider)
        }
        // Takes Gson as the fourth input.
        431 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          UnlockOverlaySubscriptionConfigProvider(remoteConfig = config, gson = gson, alternativeConfigurations =
              repo, configCache = provider)
        }
        // Only the book DAO is needed.
        432 -> {
          val dao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
          DeleteBookFromReadLaterUseCase(dao = dao)
        }
        // Takes FetchMainScreenSectionsUseCase (id 252), which chains into SectionsRepo and
        // FilterMainScreenSectionsUseCase.
        433 -> {
          val fmssuc = singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase
          FetchShuffledBooksBySectionTypeUseCase(fetchMainScreenSectionsUseCase = fmssuc)
        }
        else -> throw AssertionError(id)
      }
    }
    // Ids 0 to 99 route here. Kotlin integer division truncates toward zero, so id -5 also gives
    // 0, reaches get0 and throws there. Id -150 gives -1 and throws in the outer else.
    0 -> get0()
    // Ids 100 to 199 route to get1, for example 157 / 100 = 1.
    1 -> get1()
    // Ids 200 to 299 route to get2, for example 299 / 100 = 2.
    2 -> get2()
    else -> throw AssertionError(id)
  }

  /**
   * Handles ids 0 to 99 on its own. It is public, so a direct call with any other id throws
   * AssertionError from its else branch.
   */
  fun get0(): Any = when (id) {
    // Thirteen positional arguments. Their order must match MainModule.provideAnalytics exactly,
    // because several neighbours share a type. For example, the first two are both
    // CoroutineDispatcher (IO, then main), and swapping them would still compile.
    0 -> MainModule.provideAnalytics(
        singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
        singletonCImpl.provideMainDispatcherProvider.get() as CoroutineDispatcher,
        MainModule.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.provideAnalyticsConfigPrefProvider.get() as AnalyticsConfigPref,
        singletonCImpl.provideFirebaseAnalyticsProvider.get() as FirebaseAnalytics,
        singletonCImpl.provideAmplitudeProvider.get() as Amplitude,
        singletonCImpl.provideAppsFlyerProvider.get() as AppsFlyerLib,
        singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
        singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
        singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase,
        singletonCImpl.formatTimeStampToHumanReadableUseCaseProvider.get() as
            FormatTimeStampToHumanReadableUseCase,
        singletonCImpl.provideStopWatchTimeServiceProvider.get() as StopWatchTimeService,
        singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper,
    )
    // Dispatchers.IO is never null, so the check passes it straight through. The block's value is
    // the IO dispatcher itself.
    1 -> {
      val scheduler = Dispatchers.IO
      Preconditions.checkNotNullFromProvides(scheduler)
      scheduler
    }
    // Takes no inputs. The main dispatcher comes entirely from MainModule.
    2 -> MainModule.provideMainDispatcher()
    // Ids 3, 4, 5, 10, 17, 19, 23 and others all pass the Application obtained through
    // MainModule.provideApplication to a MainModule factory.
    3 -> MainModule.provideAnalyticsConfigPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // The Application is resolved again for this call. The analytics object is created by
    // MainModule, not here.
    4 -> MainModule.provideFirebaseAnalytics(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Same Application-only input as 4.
    5 -> MainModule.provideAmplitude(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Takes no inputs from the graph.
    6 -> MainModule.provideAppsFlyer()
    // Takes no inputs from the graph.
    7 -> MainModule.provideFirebaseAuth()
    // Has a no-argument constructor, so each call builds a new manager.
    8 -> NavListLoggerManager()
    // Passes CoreDomainConfigPref positionally; it is the type id 10 builds. Many branches in this
    // file depend on this use case.
    9 -> IsUserNonPayingUseCase(singletonCImpl.provideCoreDomainConfigPrefProvider.get() as
        CoreDomainConfigPref)
    // Id 339 also reads provideCoreDomainConfigPrefProvider, so both use cases read the same kind
    // of pref.
    10 -> MainModule.provideCoreDomainConfigPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // The type name is used as a value with no parentheses. That refers to a Kotlin object (or
    // companion), so every call returns that same instance rather than a new one.
    11 -> FormatTimeStampToHumanReadableUseCase
    // provideIODispatcherProvider2 is cast to CoroutineScope, not to a dispatcher. The stopwatch
    // service is given a scope.
    12 -> MainModule.provideStopWatchTimeService(singletonCImpl.provideIODispatcherProvider2.get() as
        CoroutineScope)
    // The IO dispatcher factory receives the CoroutineExceptionHandler, which is the type id 14
    // builds.
    13 -> MainModule.provideIODispatcher(singletonCImpl.provideCoroutineExceptionHandlerProvider.get() as
        CoroutineExceptionHandler)
    // Takes no inputs. The handler that id 13 consumes is created entirely inside MainModule.
    14 -> MainModule.provideCoroutineExceptionHandler()
    // Takes no inputs. MPAnalyticsHelper, the type many branches read through
    // provideAnalyticsHelperProvider, comes from MainModule.
    15 -> MainModule.provideAnalyticsHelper()
    // Only MPAnalyticsHelper is needed.
    16 -> NotificationsAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
        MPAnalyticsHelper)
    // Application-only input, as in 3.
    17 -> MainModule.provideAppConfigSharedPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Ids 18, 20, 50, 53 and 59 hand out factories instead of instances. The first argument
    // is the factory index 0 to 4, numbered separately from these ids, and each factory
    // receives this provider.
    18 -> SwitchingProviderWorkerFactory(0, this)
    // Application-only input, as in 3.
    19 -> MainModule.provideRewardsConfigSharedPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    20 -> SwitchingProviderWorkerFactory(1, this)
    // Takes the IO dispatcher first and the book DAO second.
    21 -> RemoveBookReminderInDatabaseUseCase(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher,
        singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao)
    // The DAO comes out of UserSelectionsRepo through MainModule. Ids 37 and 49 instead read DAOs
    // directly from repo.db.
    22 -> MainModule.provideMyBookDao(singletonCImpl.provideUserSelectionsRepoProvider.get() as
        UserSelectionsRepo)
    // Application-only input. Ids 22, 37, 49, 209 and 219 read this repository.
    23 -> MainModule.provideUserSelectionsRepo(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Only BooksRepo is needed.
    24 -> FetchBookByIdUseCase(singletonCImpl.provideBooksRepoProvider.get() as
        BooksRepo)
    // Eleven positional arguments. CoroutineDispatcher comes first and CoroutineScope seventh; the
    // two are distinct types, so the compiler would reject a swap between them.
    // booksLocalDataSource() is a component method and runs on every build.
    25 -> MainModule.provideBooksRepo(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher,
        singletonCImpl.remoteDataSourceProvider.get() as RemoteDataSource,
        singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
        singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
        singletonCImpl.booksLocalDataSource(), singletonCImpl.chaptersRepoProvider.get()
        as ChaptersRepo, singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
        singletonCImpl.sectionMMKVLocalDataSourceProvider.get() as SectionMMKVLocalDataSource,
        singletonCImpl.fullBooksLocalMMKVDataSourceProvider.get() as
            FullBooksLocalMMKVDataSource,
        singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as
            MPRemoteGraphqlDataSource,
        singletonCImpl.saveChapterListenProgressUseCaseProvider.get() as
            SaveChapterListenProgressUseCase)
    // Both the OkHttpClient (id 27) and this data source read provideAuthHolderProvider. They see
    // one AuthHolder only if that provider returns the same instance each time.
    26 -> RemoteDataSource(singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient,
        singletonCImpl.provideAuthHolderProvider.get() as AuthHolder,
        singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as
            MPRemoteGraphqlDataSource)
    // Four inputs. provideProfileConfigSharedPrefProvider is cast to LanguageSharedPref, matching
    // the factory's third parameter.
    27 -> MainModule.provideOkHttpClient(
        MainModule.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.provideAuthHolderProvider.get() as AuthHolder,
        singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
        singletonCImpl.provideNetworkSharedPrefProvider.get() as NetworkSharedPref,
    )
    // provideConfigSharedPrefProvider2 is cast to AuthConfigSharedPref, a different type from the
    // ConfigSharedPref that provideConfigSharedPrefProvider yields.
    28 -> MainModule.provideAuthHolder(singletonCImpl.provideFirebaseAuthProvider.get() as
        FirebaseAuth,
        singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
        singletonCImpl.provideConfigSharedPrefProvider2.get() as AuthConfigSharedPref)
    // Application-only input to the MainModule factory.
    29 -> MainModule.provideConfigSharedPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Application-only input to the MainModule factory. Compare id 35, which constructs
    // ProfileConfigSharedPref directly from the Application.
    30 -> MainModule.provideProfileConfigSharedPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Application-only input to the MainModule factory.
    31 -> MainModule.provideNetworkSharedPref(
        MainModule.provideApplication(singletonCImpl.applicationContextModule)
    )
    // Takes no inputs. Ids 25, 26, 97 and 218 use this data source.
    32 -> MainModule.providempRemoteGraphqlDataSource()
    // The locals are fetched in the order database, auth, prefs and repo. That order decides which
    // providers run first. The argument order in the call below is different and must match
    // MainModule.provideAuthManager.
    33 -> {
      val database = singletonCImpl.provideFirebaseDatabaseProvider.get() as FirebaseDatabase
      val auth = singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth
      val profileConfigPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
          ProfileConfigSharedPref
      val configPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
      val rewardsConfigPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
          RewardsConfigSharedPref
      val userSelectionsRepo = singletonCImpl.provideUserSelectionsRepoProvider.get() as
          UserSelectionsRepo
      // Argument order is auth, database, ConfigSharedPref, ProfileConfigSharedPref,
      // RewardsConfigSharedPref, NotificationsRepo, UserSelectionsRepo. The three prefs are
      // distinct types, so a swap among them would not compile.
      MainModule.provideAuthManager(auth, database, configPref,
          profileConfigPref, rewardsConfigPref,
          singletonCImpl.provideNotificationsRepoProvider.get() as NotificationsRepo,
          userSelectionsRepo)
    }
    // Returns the database of the default FirebaseApp. If persistence is switched on after the
    // database has been used, setPersistenceEnabled throws DatabaseException.
    34 -> {
      val instance: FirebaseDatabase = FirebaseDatabase.getInstance()
      // Enables disk persistence; only allowed before the database is first used.
      instance.setPersistenceEnabled(true)
      instance
    }
    // Constructed directly from the Application, bypassing MainModule. Ids 30 and 35 therefore
    // build profile-config prefs by two routes.
    35 -> ProfileConfigSharedPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    // Application-only input. Ids 33 and 61 read NotificationsRepo.
    36 -> NotificationsRepo(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    // The DAO is read off the repository's db. The check throws NullPointerException if booksDao()
    // returns null; otherwise it returns the DAO.
    37 -> {
      val repo = singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo
      val dao = repo.db.booksDao()
      Preconditions.checkNotNullFromProvides(dao)
      dao
    }
    // Application-only input. UserLocaleSharedPref values are read elsewhere through
    // provideAppSettingsConfigPrefProvider (see 46, 47 and 206).
    38 -> UserLocaleSharedPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    // Five positional inputs. The two MP local data sources are different types (ids 43 and 45
    // read them from SharedDataLocalComponents).
    39 -> ChaptersRepo(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
        singletonCImpl.remoteDataSourceProvider.get() as RemoteDataSource,
        singletonCImpl.provideChaptersLocalDataSourceProvider.get() as ChaptersLocalDataSource,
        singletonCImpl.provideMPChaptersLocalDataSourceProvider.get() as
            MPChaptersLocalDataSource,
        singletonCImpl.provideMPChapterLocalDataSourceProvider.get() as
            MPChapterLocalDataSource)
    40 -> {
      // The data source takes no arguments, but its dependencies are still resolved.
      singletonCImpl.provideIODispatcherProvider.get()
      singletonCImpl.provideMMKVProvider.get()
      singletonCImpl.provideGsonProvider.get()
      singletonCImpl.provideAppSettingsConfigPrefProvider.get()
      ChaptersMMKVDataSource()
    }
    // Opens an MMKV instance and enables per-key expiry with a default duration of 0, which MMKV
    // treats as no default expiry. Keys expire only when written with their own duration.
    41 -> {
      val mmkv = MMKV.mmkvWithID()
      mmkv.enableAutoKeyExpire(0)
      mmkv
    }
    // Uses Gson defaults, with no custom adapters or naming policy. Every branch that reads
    // provideGsonProvider parses with the settings its provider supplies.
    42 -> {
      val gson: Gson = GsonBuilder().create()
      Preconditions.checkNotNullFromProvides(gson)
      gson
    }
    // Reads the chaptersLocalDataSource field of SharedDataLocalComponents (the type id 44
    // builds). The check throws if the field is null.
    43 -> {
      val components = singletonCImpl.provideSharedDataLocalComponentsProvider.get() as
          SharedDataLocalComponents
      val value = components.chaptersLocalDataSource
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    // A no-argument holder. Ids 43, 45 and 222 read their data sources off whatever
    // SharedDataLocalComponents the provider hands back.
    44 -> SharedDataLocalComponents()
    // Same pattern as 43, reading chapterLocalDataSource instead.
    45 -> {
      val components = singletonCImpl.provideSharedDataLocalComponentsProvider.get() as
          SharedDataLocalComponents
      val value = components.chapterLocalDataSource
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    // Ids 46, 47 and 206 take the same four positional inputs: dispatcher, MMKV, Gson and
    // UserLocaleSharedPref.
    46 -> SectionMMKVLocalDataSource(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideMMKVProvider.get() as MMKV,
        singletonCImpl.provideGsonProvider.get() as Gson,
        singletonCImpl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref)
    // Same four inputs as 46. Whether the two sources share one MMKV store depends on
    // provideMMKVProvider.
    47 -> FullBooksLocalMMKVDataSource(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideMMKVProvider.get() as MMKV,
        singletonCImpl.provideGsonProvider.get() as Gson,
        singletonCImpl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref)
    // Only the chapter DAO is needed. Id 25 takes this use case as its last argument.
    48 -> SaveChapterListenProgressUseCase(singletonCImpl.provideMyChapterDaoProvider.get()
        as MyChapterDao)
    // Same pattern as 37, reading myChapterDao() off the same repository's db.
    49 -> {
      val repo = singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo
      val dao = repo.db.myChapterDao()
      Preconditions.checkNotNullFromProvides(dao)
      dao
    }
    50 -> SwitchingProviderWorkerFactory(2, this)
    // provideAnalyticsConfigPrefProvider2 is cast to BillingConfigPref here, as at 317 and 358.
    51 -> BillingRepo(singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as
        BillingConfigPref)
    // Application-only input, constructed directly.
    52 -> BillingConfigPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    53 -> SwitchingProviderWorkerFactory(3, this)
    // Takes LoggingTimeDataSource, the type id 55 builds from the IO dispatcher and
    // LoggingServerTimeApi.
    54 -> GetLoggingServerTimeUseCase(singletonCImpl.provideLoggingServerTimeDatasourceProvider.get()
        as LoggingTimeDataSource)
    // Takes LoggingServerTimeApi, the type id 56 creates. Id 251 passes the same API type to
    // TimeDateSourceV2.
    55 -> LoggingTimeDataSource(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideLoggingServerApiProvider.get() as
        LoggingServerTimeApi)
    // Creates the API from the logging-time Retrofit. create throws IllegalArgumentException if
    // LoggingServerTimeApi is not an interface.
    56 -> {
      val retrofit = singletonCImpl.provideLoggingServerTimeRetrofitProvider.get() as Retrofit
      val api: LoggingServerTimeApi = retrofit.create(LoggingServerTimeApi::class.java)
      Preconditions.checkNotNullFromProvides(api)
      api
    }
    // Builds a new Retrofit on every call from the shared OkHttpClient and converter factory. Ids
    // 79 and 137 follow the same steps with their own base URLs.
    57 -> {
      val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
      val factory = singletonCImpl.provideConverterProvider.get() as Converter.Factory
      val builder = Retrofit.Builder()
      builder.addConverterFactory(factory)
      builder.client(client)
      // The base URL has no path, so Retrofit accepts it with or without a trailing slash. A base
      // URL with a path that does not end in a slash makes baseUrl throw IllegalArgumentException.
      builder.baseUrl("https://logging-time.example")
      val retrofit: Retrofit = builder.build()
      retrofit
    }
    // Wraps the Gson from provideGsonProvider. Every Retrofit built with provideConverterProvider
    // parses JSON with that Gson.
    58 -> {
      val gson = singletonCImpl.provideGsonProvider.get() as Gson
      val factory: GsonConverterFactory = GsonConverterFactory.create(gson)
      factory
    }
    59 -> SwitchingProviderWorkerFactory(4, this)
    // The chapters-notification DAO is the type id 61 reads off NotificationsRepo.
    60 -> ChapterNotificationsUseCase(singletonCImpl.provideChaptersNotificationDaoProvider.get()
        as ChaptersNotificationDao)
    // Same pattern as 37, taking the DAO from NotificationsRepo's db rather than from
    // UserSelectionsRepo.
    61 -> {
      val repo = singletonCImpl.provideNotificationsRepoProvider.get() as NotificationsRepo
      val dao = repo.db.chaptersNotificationDao()
      Preconditions.checkNotNullFromProvides(dao)
      dao
    }
    // Eleven positional arguments. AuthManager itself takes a ProfileManager from
    // provideAuthManagerProvider, so the two similarly named fields feed each other rather than
    // being the same object.
    62 -> AuthManager(singletonCImpl.updateUserIdUseCaseProvider.get() as UpdateUserIdUseCase,
        singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
        singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
        singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
        singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
        singletonCImpl.welcomeOfferCoinsAmountProvider.get() as
            WelcomeOfferCoinsAmountProvider, singletonCImpl.redeemPremiumUseCaseProvider.get()
        as RedeemPremiumUseCase,
        singletonCImpl.assignCoinsForRedeemSubUseCaseProvider.get() as
            AssignCoinsForRedeemSubUseCase,
        singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager,
        singletonCImpl.updatePelvenoUserInfoUseCaseProvider.get() as UpdatePelvenoUserInfoUseCase,
        singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
            NewFacebookLoginFlowEnabledConfigProvider)
    // Eight inputs. The context is taken from the module directly, and the Pelveno and CustomerIO
    // instances come from their providers. Building this use case can therefore start the id 66
    // Customer.io setup.
    63 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
      Preconditions.checkNotNullFromProvides(context)
      UpdateUserIdUseCase(context,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideAmplitudeProvider.get() as Amplitude,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.appsflyerInitializerHolderProvider.get() as AppsflyerInitializerHolder,
          singletonCImpl.providePelvenoProvider.get() as Pelveno,
          singletonCImpl.provideCustomerIoProvider.get() as CustomerIO)
    }
    // Only the IO CoroutineScope is needed.
    64 -> AppsflyerInitializerHolder(singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope)
    // Constructed with the Application. Ids 63 and 86 read a Pelveno through
    // providePelvenoProvider.
    65 -> PelvenoImpl(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    // Resolves the in-app and push modules before building. Each module is registered with
    // addCustomerIOModule before build(), so the SDK instance starts with both.
    66 -> {
      val application = MainModule.provideApplication(singletonCImpl.applicationContextModule)
      val inAppMessagingModule = singletonCImpl.provideInAppMessagingModuleProvider.get() as
          ModuleMessagingInApp
      val pushMessagingModule = singletonCImpl.providePushMessagingModuleProvider.get() as
          ModuleMessagingPushFCM
      // autoTrackActivityScreens(true) makes the SDK record a screen event for each Activity
      // shown, with no manual calls.
      val builder = CustomerIOBuilder(application, "YOUR_CUSTOMER_IO_CDP_API_KEY")
          .addCustomerIOModule(inAppMessagingModule)
          .addCustomerIOModule(pushMessagingModule)
          .autoTrackActivityScreens(true)
      // build() returns the CustomerIO instance that ids 63 and 104 read through
      // provideCustomerIoProvider.
      builder.build()
    }
    // The listener is taken from provideMessagingListenerProvider. Id 68 builds an
    // InAppMessageEventListener, which matches the cast to InAppEventListener.
    67 -> {
      val listener = singletonCImpl.provideMessagingListenerProvider.get() as InAppEventListener
      // The in-app module's region is fixed to EU here.
      val config = MessagingInAppModuleConfig.Builder("YOUR_CUSTOMER_IO_SITE_ID", Region.EU)
          .setEventListener(listener).build()
      // The module wraps the built config, so listener and region are fixed once this object
      // exists.
      ModuleMessagingInApp(config)
    }
    // Has a no-argument constructor, so each call yields a new listener.
    68 -> InAppMessageEventListener()
    // With RESET_TASK_STACK, opening a push notification resets the activity task stack rather
    // than adding to the existing one.
    69 -> ModuleMessagingPushFCM(
        MessagingPushModuleConfig.Builder().setPushClickBehavior(PushClickBehavior.RESET_TASK_STACK).build()
    )
    // Uses the shared three inputs, passed positionally as config, repo, cache. Id 62 consumes
    // this type.
    70 -> {
      val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
      val repo = singletonCImpl.appSettingsRepo()
      val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
      WelcomeOfferCoinsAmountProvider(config, repo, cacheProvider)
    }
    // Reads configCacheProvider off CoreConfigurationComponents (id 72). This
    // MPConfigsCacheProvider is the cache type that most config-provider branches read.
    71 -> {
      val components = singletonCImpl.provideCoreConfigurationComponentsProvider.get() as
          CoreConfigurationComponents
      val value = components.configCacheProvider
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    // A no-argument holder whose fields, such as configCacheProvider, are read by id 71.
    72 -> CoreConfigurationComponents()
    // Application-only input. Id 118 reads this type through
    // provideAppSettingsConfigPrefProvider2.
    73 -> AppSettingsConfigPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
    // Fetches Remote Config for the default namespace of the default FirebaseApp.
    // FirebaseApp.getInstance() throws IllegalStateException if that app has not been initialised.
    74 -> {
      val config: FirebaseRemoteConfig = FirebaseApp.getInstance()
          .get(RemoteConfigComponent::class.java).get("firebase")
      Preconditions.checkNotNullFromProvides(config)
      config
    }
    // Only the IO dispatcher is needed.
    75 -> PassionAppSettingsDatasource(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher)
    // Takes WebStatusDataSource (id 77) and ProfileConfigSharedPref. Ids 62, 80, 273 and 282 read
    // this use case.
    76 -> RedeemPremiumUseCase(singletonCImpl.webStatusDataSourceProvider.get() as
        WebStatusDataSource, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
        ProfileConfigSharedPref)
    // The web premium API comes from provideWeb1ApiProvider, the type id 78 creates.
    77 -> WebStatusDataSource(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideWeb1ApiProvider.get() as WebPremiumApi)
    // Creates WebPremiumApi from provideWebBackendRetrofitProvider, the Retrofit shape id 79
    // builds.
    78 -> {
      val retrofit = singletonCImpl.provideWebBackendRetrofitProvider.get() as Retrofit
      val api: WebPremiumApi = retrofit.create(WebPremiumApi::class.java)
      Preconditions.checkNotNullFromProvides(api)
      api
    }
    // Same steps as 57. This base URL ends in a slash, which Retrofit also accepts.
    79 -> {
      val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
      val factory = singletonCImpl.provideConverterProvider.get() as Converter.Factory
      val builder = Retrofit.Builder()
      builder.addConverterFactory(factory)
      builder.client(client)
      builder.baseUrl("https://web-funnel.example/")
      val retrofit: Retrofit = builder.build()
      retrofit
    }
    // Seven inputs. authAnalytics() is a component method and runs on each build. Id 273's
    // AssignCoinsForWebSubUseCase takes the same values plus a ConfigSharedPref.
    80 -> AssignCoinsForRedeemSubUseCase(singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
        ProfileConfigSharedPref, singletonCImpl.provideAuthManagerProvider.get() as
        ProfileManager,
        singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
        singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase,
        singletonCImpl.authAnalytics(),
        singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
    // Three positional inputs. MPAnalyticsHelper, ProfileConfigSharedPref and
    // MPLoginFlowSharedPref are all distinct types.
    81 -> BillingAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
        MPAnalyticsHelper, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
        ProfileConfigSharedPref,
        singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref)
    // Reads loginFlowSharedPref off ProfileDataLocalComponent (id 83) and throws if it is null.
    82 -> {
      val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
          ProfileDataLocalComponent
      val value = component.loginFlowSharedPref
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    // A no-argument holder. Ids 82, 99, 123, 161 and 327 read fields off it.
    83 -> ProfileDataLocalComponent()
    // Reads profileManagerComponent off MPProfileManagerComponents (id 85). Ids 116 and 117 read
    // other fields of the same holder type.
    84 -> {
      val components = singletonCImpl.provideSharedProfileManagerComponentProvider.get() as
          MPProfileManagerComponents
      val value = components.profileManagerComponent
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    // A no-argument holder for profile-manager parts.
    85 -> MPProfileManagerComponents()
    // Context from the module and Pelveno from its provider. Id 62 reads this use case through
    // updatePelvenoUserInfoUseCaseProvider.
    86 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
      Preconditions.checkNotNullFromProvides(context)
      UpdatePelvenoUserInfoUseCase(context, singletonCImpl.providePelvenoProvider.get() as Pelveno)
    }
    // Shared three inputs, positional. Ids 62, 282, 387, 421 and 295 read this type.
    87 -> {
      val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
      val repo = singletonCImpl.appSettingsRepo()
      val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
      NewFacebookLoginFlowEnabledConfigProvider(config, repo, cacheProvider)
    }
    // Takes ConfigSharedPref and WebOnboardingAnalytics (id 89). Id 236 consumes this use case.
    88 -> ParseWebOnboardingParamsUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
        as ConfigSharedPref,
        singletonCImpl.webOnboardingAnalyticsProvider.get() as WebOnboardingAnalytics)
    // MPAnalyticsHelper comes first and ConfigSharedPref second.
    89 -> WebOnboardingAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
        MPAnalyticsHelper,
        singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
    // Seven positional inputs. The CoroutineScope comes first and the CoroutineDispatcher second,
    // and those two types cannot be swapped without a compile error.
    90 -> GlobalEventsHandler(singletonCImpl.provideIODispatcherProvider2.get() as
        CoroutineScope, singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideAnalyticsHelperProvider.get() as
        MPAnalyticsHelper,
        singletonCImpl.resolveMainScreenSectionsUseCaseProvider.get() as
            ResolveMainScreenSectionsUseCase,
        singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
        singletonCImpl.provideStopWatchTimeServiceProvider.get() as StopWatchTimeService,
        singletonCImpl.formatTimeStampToHumanReadableUseCaseProvider.get() as
            FormatTimeStampToHumanReadableUseCase)
    // Eight positional inputs, among them three config providers of distinct types and two
    // marketing-state use cases (ids 97 and 101).
    91 -> ResolveMainScreenSectionsUseCase(singletonCImpl.resolveSelectedGenreLocalizationUseCaseProvider.get()
        as ResolveSelectedGenreLocalizationUseCase,
        singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
        singletonCImpl.sideEffectResolveMainScreenSectionsUseCaseProvider.get() as
            SideEffectResolveMainScreenSectionsUseCase,
        singletonCImpl.mainScreenContentEnabledConfigProvider.get() as
            MainScreenContentEnabledConfigProvider,
        singletonCImpl.localizationSectionEnConfigProvider.get() as
            LocalizationSectionEnConfigProvider,
        singletonCImpl.getUserMarketingStateUseCaseProvider.get() as
            GetUserMarketingStateUseCase,
        singletonCImpl.localizationSectionLegalConfigProvider.get() as
            LocalizationSectionLegalConfigProvider,
        singletonCImpl.safeUserMarketingStatePropertiesUseCaseProvider.get() as
            SafeUserMarketingStatePropertiesUseCase)
    // Four inputs: Gson, the appSettingsRepo() result, FirebaseRemoteConfig and
    // GetSelectedGenreNamesUseCase (id 93).
    92 -> ResolveSelectedGenreLocalizationUseCase(singletonCImpl.provideGsonProvider.get() as
        Gson, singletonCImpl.appSettingsRepo(), singletonCImpl.provideRemoteConfigProvider.get()
        as FirebaseRemoteConfig,
        singletonCImpl.getSelectedGenreNamesUseCaseProvider.get() as
            GetSelectedGenreNamesUseCase)
    // Only ConfigSharedPref is needed. Id 232 holds the matching save use case.
    93 -> GetSelectedGenreNamesUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
        as ConfigSharedPref)
    // Takes the AnalyticsHelper type, not MPAnalyticsHelper.
    94 -> SideEffectResolveMainScreenSectionsUseCase(singletonCImpl.provideAnalyticsProvider.get()
        as AnalyticsHelper)
    // Shared three inputs, positional as config, repo, cache.
    95 -> {
      val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
      val repo = singletonCImpl.appSettingsRepo()
      val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
      MainScreenContentEnabledConfigProvider(config, repo, cacheProvider)
    }
    // Positional order is config, gson, repo, cache. Id 100 uses the same order for the legal
    // section provider.
    96 -> {
      val gson = singletonCImpl.provideGsonProvider.get() as Gson
      val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
      val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
      val repo = singletonCImpl.appSettingsRepo()
      LocalizationSectionEnConfigProvider(config, gson, repo, cacheProvider)
    }
    // Five inputs, including FilteredContentOnConfigProvider (id 98) and the GraphQL data source
    // (id 32).
    97 -> GetUserMarketingStateUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
        as ConfigSharedPref,
        singletonCImpl.filteredContentOnConfigProvider.get() as FilteredContentOnConfigProvider,
        singletonCImpl.provideProfileSessionSharedPrefProvider.get() as
            MPProfileSessionSharedPref,
        singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
        singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as
            MPRemoteGraphqlDataSource)
    // Shared three inputs, positional.
    98 -> {
      val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
      val repo = singletonCImpl.appSettingsRepo()
      val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
      FilteredContentOnConfigProvider(config, repo, cacheProvider)
    }
    // Reads profileSessionSharedPref off ProfileDataLocalComponent, like id 82 reads
    // loginFlowSharedPref.
    99 -> {
      val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
          ProfileDataLocalComponent
      val value = component.profileSessionSharedPref
      Preconditions.checkNotNullFromProvides(value)
      value
    }
    else -> throw AssertionError(id)
  }

  /**
   * Handles ids 100 to 199 only; any other id throws AssertionError.
   */
  fun get1(): Any {
    return when (id) {
      // Gson is fetched first, but the positional order of the arguments is config, gson, repo,
      // cache, as at id 96.
      100 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        val repo = singletonCImpl.appSettingsRepo()
        LocalizationSectionLegalConfigProvider(config, gson, repo, provider)
      }
      // Three inputs. Id 91 reads this use case next to GetUserMarketingStateUseCase.
      101 -> SafeUserMarketingStatePropertiesUseCase(
          singletonCImpl.provideProfileSessionSharedPrefProvider.get() as MPProfileSessionSharedPref,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
      )
      // Context from the module, checked for null, and the IO CoroutineScope.
      102 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        NetworkConnectionManagerImpl(context,
            singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope)
      }
      // Has a no-argument constructor.
      103 -> LifecycleAppStateUseCase()
      // Sixteen positional inputs covering analytics SDKs, middlewares and the CustomerIO
      // instance. Resolving this helper builds every one of them first.
      104 -> AnalyticsSetupHelper(singletonCImpl.provideContextProvider.get() as Context,
          singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper,
          singletonCImpl.provideFirebaseAnalyticsProvider.get() as FirebaseAnalytics,
          singletonCImpl.provideAmplitudeProvider.get() as Amplitude,
          singletonCImpl.provideAppsFlyerProvider.get() as AppsFlyerLib,
          singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase,
          singletonCImpl.provideAnalyticsConfigPrefProvider.get() as AnalyticsConfigPref,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          singletonCImpl.formatTimeStampToHumanReadableUseCaseProvider.get() as FormatTimeStampToHumanReadableUseCase,
          singletonCImpl.provideStopWatchTimeServiceProvider.get() as StopWatchTimeService,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideMPPlacesGraphManagerProvider.get() as MPPlacesGraphManager,
          singletonCImpl.provideSessionIdConstParamProvider.get() as SessionIdConstParam,
          singletonCImpl.provideSessionEventSequenceCheckMiddlewareProvider.get() as SessionEventSequenceCheckMiddleware,
          singletonCImpl.provideSessionEventSequenceBumpMiddlewareProvider.get() as SessionEventSequenceBumpMiddleware,
          singletonCImpl.provideCustomerIoProvider.get() as CustomerIO)
      // Takes applicationContext from the Application. The null check throws if it is missing.
      105 -> {
        val applicationContext = MainModule
            .provideApplication(singletonCImpl.applicationContextModule).applicationContext
        Preconditions.checkNotNullFromProvides(applicationContext)
        applicationContext
      }
      106 -> {
        // Reads the shared PlacesComponents from providePlacesComponentsProvider. This graph
        // manager and the preview handler from 195 therefore come from the same PlacesComponents
        // object.
        val value = (singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents).placesGraphManager
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Reads sessionIdConstParam off ConstParamsAnalyticsComponent (id 108). Id 104 consumes it.
      107 -> {
        val value = (singletonCImpl.provideConstParamsAnalyticsComponentProvider.get() as ConstParamsAnalyticsComponent).sessionIdConstParam
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder.
      108 -> ConstParamsAnalyticsComponent()
      // Ids 109 and 111 read both middlewares off the same
      // provideCommonMiddlewareComponentsProvider.
      109 -> {
        val value = (singletonCImpl.provideCommonMiddlewareComponentsProvider.get() as CommonMiddlewareComponents).sessionEventSequenceCheckMiddleware
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder for the two session-sequence middlewares.
      110 -> CommonMiddlewareComponents()
      // Same holder as 109, reading the bump middleware. Id 104 passes the check middleware before
      // the bump middleware.
      111 -> {
        val value = (singletonCImpl.provideCommonMiddlewareComponentsProvider.get() as CommonMiddlewareComponents).sessionEventSequenceBumpMiddleware
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Only the AuthHolder is needed.
      112 -> UpdateTokenListenerImpl(singletonCImpl.provideAuthHolderProvider.get() as AuthHolder)
      // Combines the Firebase save and fetch handlers (ids 114 and 115), the GraphQL save handler
      // (id 116) and MPProfileManager.
      113 -> ProfileManagerSetupHelper(singletonCImpl.firebaseRemoteSaveHandlerProvider.get() as FirebaseRemoteSaveHandler,
          singletonCImpl.firebaseRemoteFetchHandlerProvider.get() as FirebaseRemoteFetchHandler,
          singletonCImpl.provideGraphqlSaveHandlerProvider.get() as MPGraphqlSaveHandler,
          singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
      // Ids 114 and 115 take the same two inputs, in the order FirebaseDatabase then FirebaseAuth.
      114 -> FirebaseRemoteSaveHandler(singletonCImpl.provideFirebaseDatabaseProvider.get() as FirebaseDatabase,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth)
      // Same inputs as 114.
      115 -> FirebaseRemoteFetchHandler(singletonCImpl.provideFirebaseDatabaseProvider.get() as FirebaseDatabase,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth)
      // Reads graphqlSaveHandlerComponent off MPProfileManagerComponents.
      116 -> {
        val value = (singletonCImpl.provideSharedProfileManagerComponentProvider.get() as MPProfileManagerComponents).graphqlSaveHandlerComponent
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Reads mpCoinManager off the same holder type as 84 and 116.
      117 -> {
        val value = (singletonCImpl.provideSharedProfileManagerComponentProvider.get() as MPProfileManagerComponents).mpCoinManager
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Application plus AppSettingsConfigPref from provideAppSettingsConfigPrefProvider2. The
      // cast there is AppSettingsConfigPref, not UserLocaleSharedPref.
      118 -> PendingPurchasesWorkerFactory(MainModule.provideApplication(singletonCImpl.applicationContextModule),
          singletonCImpl.provideAppSettingsConfigPrefProvider2.get() as AppSettingsConfigPref)
      // Reads purchaseAnalytics off PurchaseAnalyticsComponents (id 120). Ids 313, 314 and 317
      // read this type as MPPurchaseAnalytics.
      119 -> {
        val value = (singletonCImpl.providePurchaseAnalyticsComponentsProvider.get() as PurchaseAnalyticsComponents).purchaseAnalytics
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder.
      120 -> PurchaseAnalyticsComponents()
      // Reads settingsAnalytics off CommonAnalyticsComponents (id 122).
      121 -> {
        val value = (singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents).settingsAnalytics
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder. Ids 121, 125, 182, 364 and 376 read fields off it, and ids 212, 213,
      // 217 and 235 pass it to MainModule.
      122 -> CommonAnalyticsComponents()
      // Reads marketingUserAttributionFlowSharedPref off ProfileDataLocalComponent. Ids 236 and
      // 268 consume it.
      123 -> {
        val value = (singletonCImpl.provideProfileDataLocalComponentProvider.get() as ProfileDataLocalComponent).marketingUserAttributionFlowSharedPref
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Takes the AnalyticsHelper type.
      124 -> ScreensAnalytics(singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper)
      // Reads adsAnalytics off CommonAnalyticsComponents.
      125 -> {
        val value = (singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents).adsAnalytics
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Has a no-argument constructor, so each call yields its own holder.
      126 -> BalanceFlowHolder()
      // Context from the module plus RewardsConfigSharedPref.
      127 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        ScheduleResetBigShopAdsBannerUseCase(context,
            singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref)
      }
      // Shared three inputs, positional.
      128 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        VideoRewardsCoinsAmountConfigProvider(config, repo, provider)
      }
      // Three positional inputs: Context, CoroutineScope and the audio-books prefs (id 130).
      129 -> AudioBooksPlayerControllerImpl(singletonCImpl.provideContextProvider.get() as Context,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.provideAudioBooksSharedPrefProvider.get() as MPAudioBooksLocalSharedPrefs)
      // Reads audioBooksSharedPref off MPAudioBooksSharedPrefComponent (id 131).
      130 -> {
        val value = (singletonCImpl.provideAudioBooksComponentProvider.get() as MPAudioBooksSharedPrefComponent).audioBooksSharedPref
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder.
      131 -> MPAudioBooksSharedPrefComponent()
      // Eleven positional inputs. chapterUnlockSideEffectsUseCase() is a component method and runs
      // per build. FetchNextAudioChapterWrapper (id 133) is resolved through its provider.
      132 -> GlobalAudioBookController(singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.fetchNextAudioChapterWrapperProvider.get() as FetchNextAudioChapterWrapper,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.chapterUnlockSideEffectsUseCase(),
          singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get() as SaveUnlockChapterTypeUseCase,
          singletonCImpl.activateConfigAutoUnlockUseCaseProvider.get() as ActivateConfigAutoUnlockUseCase,
          singletonCImpl.provideAudioBooksAnalyticsProvider.get() as MPAudioBookAnalytics,
          singletonCImpl.handleAudioBooksChapterOpenEventUseCaseProvider.get() as HandleAudioBooksChapterOpenEventUseCase,
          singletonCImpl.handleAudioBooksPlayerFirebaseEventUseCaseProvider.get() as HandleAudioBooksPlayerFirebaseEventUseCase)
      // Four inputs. chapterPermissionUseCase() is a component method, while
      // GetChapterPriceUseCase (id 162) and SaveUnlockChapterTypeUseCase (id 167) come from
      // providers.
      133 -> FetchNextAudioChapterWrapper(singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.chapterPermissionUseCase(),
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get() as SaveUnlockChapterTypeUseCase)
      // Takes TimeDateSource (id 135). Ids 244 and 262 read this use case for the plain server
      // time.
      134 -> GetCurrentServerTimeUseCase(singletonCImpl.provideTimeDatasourceProvider.get() as TimeDateSource)
      // TimeDateSource uses ServerTimeApi, unlike TimeDateSourceV2 at id 251, which uses
      // LoggingServerTimeApi.
      135 -> TimeDateSource(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideServerApiProvider.get() as ServerTimeApi)
      // Creates ServerTimeApi from the server-time Retrofit. create throws
      // IllegalArgumentException if it is not an interface.
      136 -> {
        val api = (singletonCImpl.provideServerTimeRetrofitProvider.get() as Retrofit).create(ServerTimeApi::class.java)
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      // Same steps as 57 in chained form. A new Retrofit is built on every call.
      137 -> {
        val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
        val factory = singletonCImpl.provideConverterProvider.get() as Converter.Factory
        Retrofit.Builder()
            .addConverterFactory(factory)
            .client(client)
            .baseUrl("https://server.example").build()
      }
      // Five inputs, including GetGeneralChapterUnlockTimeUseCase (id 139) and the Customer.io
      // timer-push flag (id 149).
      138 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        ScheduleChapterNotificationsUseCase(context,
            singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
            singletonCImpl.provideChaptersNotificationDaoProvider.get() as ChaptersNotificationDao,
            singletonCImpl.getGeneralChapterUnlockTimeUseCaseProvider.get() as GetGeneralChapterUnlockTimeUseCase,
            singletonCImpl.customerIoTimerPushEnabledConfigProvider.get() as CustomerIoTimerPushEnabledConfigProvider)
      }
      // Takes ConfigSharedPref, the lock-overlay timer config (id 140) and
      // GetTimerBenefitsStateUseCase (id 141).
      139 -> GetGeneralChapterUnlockTimeUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.lockOverlayTimerConfigProvider.get() as LockOverlayTimerConfigProvider,
          singletonCImpl.getTimerBenefitsStateUseCaseProvider.get() as GetTimerBenefitsStateUseCase)
      // Gson plus the shared three, positional as config, gson, repo, cache.
      140 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        LockOverlayTimerConfigProvider(config, gson, repo, provider)
      }
      // Takes HasAnyThreeSubActiveSubscriptionUseCase (id 142) and ThreeSubV2DataConfigProvider
      // (id 148).
      141 -> GetTimerBenefitsStateUseCase(singletonCImpl.hasAnyThreeSubActiveSubscriptionUseCaseProvider.get() as HasAnyThreeSubActiveSubscriptionUseCase,
          singletonCImpl.threeSubV2DataConfigProvider.get() as ThreeSubV2DataConfigProvider)
      // Takes the three tier checks positionally, in the order 299, 599, 999. Each is a distinct
      // type, so a swap would not compile.
      142 -> HasAnyThreeSubActiveSubscriptionUseCase(singletonCImpl.hasActiveThreeSub299SubscriptionUseCaseProvider.get() as HasActiveThreeSub299SubscriptionUseCase,
          singletonCImpl.hasActiveThreeSub599SubscriptionUseCaseProvider.get() as HasActiveThreeSub599SubscriptionUseCase,
          singletonCImpl.hasActiveThreeSub999SubscriptionUseCaseProvider.get() as HasActiveThreeSub999SubscriptionUseCase)
      // Ids 143, 146 and 147 take identical inputs: BillingRepo, ThreeSubIapConfigProvider and
      // NetworkUtils.
      143 -> HasActiveThreeSub299SubscriptionUseCase(singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.threeSubIapConfigProvider.get() as ThreeSubIapConfigProvider, singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils)
      // Gson plus the shared three, positional.
      144 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        ThreeSubIapConfigProvider(config, gson, repo, provider)
      }
      // Application-only input. Many subscription checks read NetworkUtils through
      // provideNetworkUtilsProvider.
      145 -> NetworkUtils(MainModule.provideApplication(singletonCImpl.applicationContextModule))
      // Same inputs as 143.
      146 -> HasActiveThreeSub599SubscriptionUseCase(singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.threeSubIapConfigProvider.get() as ThreeSubIapConfigProvider, singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils)
      // Same inputs as 143.
      147 -> HasActiveThreeSub999SubscriptionUseCase(singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.threeSubIapConfigProvider.get() as ThreeSubIapConfigProvider, singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils)
      148 -> {
        // Reads the static default so the class is initialised first.
        ThreeSubV2DataConfigProvider.default
        // After the static read, the provider is built positionally as config, gson, repo, cache.
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        ThreeSubV2DataConfigProvider(config, gson, repo, provider)
      }
      // Shared three inputs, positional.
      149 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        CustomerIoTimerPushEnabledConfigProvider(config, repo, provider)
      }
      // Three inputs: the lock-screen type config (id 151) and two eligibility use cases (ids 152
      // and 155).
      150 -> GetLockScreenTypeUseCase(singletonCImpl.chapterLockScreenTypeProvider.get() as ChapterLockScreenTypeProvider,
          singletonCImpl.isEligibleForUnlockOverlaySubscriptionUseCaseProvider.get() as IsEligibleForUnlockOverlaySubscriptionUseCase,
          singletonCImpl.isEligibleForUnlockChapterForAdsUseCaseProvider.get() as IsEligibleForUnlockChapterForAdsUseCase)
      // The remote config is fetched before the repo here, but the positional order is still
      // config, repo, cache.
      151 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        val repo = singletonCImpl.appSettingsRepo()
        ChapterLockScreenTypeProvider(config, repo, provider)
      }
      // ConfigSharedPref, ProfileConfigSharedPref and SubscriptionUseCase, in that order.
      152 -> IsEligibleForUnlockOverlaySubscriptionUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase)
      // Five positional inputs. The scope (provideIODispatcherProvider2) comes first and the
      // dispatcher (provideIODispatcherProvider) second.
      153 -> SubscriptionUseCase(singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.subscriptionOnboardingConfigProvider.get() as SubscriptionOnboardingConfigProvider,
          singletonCImpl.billingRepoProvider.get() as BillingRepo, singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils)
      // Gson plus the shared three. Ids 153, 202, 248, 383 and 295 read this type.
      154 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        SubscriptionOnboardingConfigProvider(config, gson, repo, provider)
      }
      // Five inputs, adding the total ad-unlock count (id 156) and IsUserNonPayingUseCase to the
      // inputs of 152.
      155 -> IsEligibleForUnlockChapterForAdsUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.getChapterTotalAdUnlockedCountUseCaseProvider.get() as GetChapterTotalAdUnlockedCountUseCase,
          singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase)
      // Only the ProfileManager is needed.
      156 -> GetChapterTotalAdUnlockedCountUseCase(singletonCImpl.provideAuthManagerProvider.get() as ProfileManager)
      // Ids 157 and 158 take no inputs.
      157 -> GetMillsLeftToUnlockUseCase()
      158 -> IsEligibleToUnlockUseCase()
      // Only the ProfileManager is needed.
      159 -> IsChapterLockedUseCase(singletonCImpl.provideAuthManagerProvider.get() as ProfileManager)
      // Three inputs: the book DAO and both profile-manager types.
      160 -> SaveChapterUnlockTimeUseCase(singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
      // Reads profileConfigSharedPref off ProfileDataLocalComponent.
      161 -> {
        val value = (singletonCImpl.provideProfileDataLocalComponentProvider.get() as ProfileDataLocalComponent).profileConfigSharedPref
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Three inputs: the base price config (id 163), the alternative price data (id 164) and its
      // eligibility check (id 165).
      162 -> GetChapterPriceUseCase(singletonCImpl.chapterPriceConfigProvider.get() as ChapterPriceConfigProvider,
          singletonCImpl.altChapterPriceDataConfigProvider.get() as AltChapterPriceDataConfigProvider,
          singletonCImpl.isEligibleForAltChapterPricesUseCaseProvider.get() as IsEligibleForAltChapterPricesUseCase)
      // Shared three inputs, positional.
      163 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        ChapterPriceConfigProvider(config, repo, provider)
      }
      // Gson plus the shared three. Ids 162 and 166 both read this type.
      164 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AltChapterPriceDataConfigProvider(config, gson, repo, provider)
      }
      // Takes ConfigSharedPref and the generic dynamic-price flag (id 166).
      165 -> IsEligibleForAltChapterPricesUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.genericDynamicChapterPriceEnabledConfigProvider.get() as GenericDynamicChapterPriceEnabledConfigProvider)
      // The argument order differs from other config providers: cache, alternative price data, the
      // appSettingsRepo() result, then remote config.
      166 -> GenericDynamicChapterPriceEnabledConfigProvider(singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider,
          singletonCImpl.altChapterPriceDataConfigProvider.get() as AltChapterPriceDataConfigProvider, singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig)
      // Two DAOs, the chapter DAO then the book DAO.
      167 -> SaveUnlockChapterTypeUseCase(singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao)
      // Five positional inputs. Ids 132, 278 and 341 read this use case.
      168 -> ChapterListUseCase(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager, singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo)
      // Six inputs. Three are config providers: purchases modal, three-sub V2 data and three-sub
      // IAP. The other three are eligibility use cases.
      169 -> MiniShopScreenProvider(singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider,
          singletonCImpl.isEligibleShowNonPaidSubscriptionUseCaseProvider.get() as IsEligibleShowNonPaidSubscriptionUseCase,
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get() as EligibleForSubscriptionShopV2UseCase,
          singletonCImpl.eligibleForThreeSubShopUseCaseProvider.get() as EligibleForThreeSubShopUseCase,
          singletonCImpl.threeSubV2DataConfigProvider.get() as ThreeSubV2DataConfigProvider,
          singletonCImpl.threeSubIapConfigProvider.get() as ThreeSubIapConfigProvider)
      // Gson plus the shared three. Ids 169, 174, 179, 246 and 295 read this type.
      170 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        PurchasesModalConfigProvider(config, gson, repo, provider)
      }
      // Six inputs, including the show-state (id 172) and flow (id 173) config providers.
      171 -> IsEligibleShowNonPaidSubscriptionUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.nonPaidSubscriptionShowStateProvider.get() as NonPaidSubscriptionShowStateProvider,
          singletonCImpl.nonPaidSubscriptionFlowConfigProvider.get() as NonPaidSubscriptionFlowConfigProvider,
          singletonCImpl.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase)
      // Shared three inputs, positional.
      172 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        NonPaidSubscriptionShowStateProvider(config, repo, provider)
      }
      // Shared three inputs, positional.
      173 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        NonPaidSubscriptionFlowConfigProvider(config, repo, provider)
      }
      // Takes the ConfigSharedPref, the purchases modal config and the mini sub shop openings
      // amount (id 175).
      174 -> EligibleForSubscriptionShopV2UseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider,
          singletonCImpl.miniSubShopOpeningsAmountProvider.get() as MiniSubShopOpeningsAmountProvider)
      // Shared three inputs, positional.
      175 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        MiniSubShopOpeningsAmountProvider(config, repo, provider)
      }
      // Takes ConfigSharedPref and ThreeSubV2DataConfigProvider.
      176 -> EligibleForThreeSubShopUseCase(singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.threeSubV2DataConfigProvider.get() as ThreeSubV2DataConfigProvider)
      // Only the BigShopConfigProvider is needed.
      177 -> BigShopScreenProvider(singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider)
      // Gson plus the shared three.
      178 -> {
        val gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        BigShopConfigProvider(config, gson, repo, provider)
      }
      // Only the purchases modal config is needed.
      179 -> ChapterPurchaseUseCase(singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider)
      // Uses the same two inputs as 347, but builds the activate use case.
      180 -> ActivateConfigAutoUnlockUseCase(singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get() as AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider)
      // Shared three inputs, positional.
      181 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(config, repo, provider)
      }
      // Reads audioBooksAnalytics off CommonAnalyticsComponents.
      182 -> {
        val value = (singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents).audioBooksAnalytics
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // Six inputs: audio analytics, the IO scope and four chapter-state use cases (ids 184 to
      // 187).
      183 -> HandleAudioBooksChapterOpenEventUseCase(singletonCImpl.provideAudioBooksAnalyticsProvider.get() as MPAudioBookAnalytics,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.getUnlockChapterTypeUseCaseProvider.get() as GetUnlockChapterTypeUseCase,
          singletonCImpl.getMyChapterListenProgressUseCaseProvider.get() as GetMyChapterListenProgressUseCase,
          singletonCImpl.isMyChapterUnlockEventSentUseCaseProvider.get() as IsMyChapterUnlockEventSentUseCase,
          singletonCImpl.saveUnlockChapterEventSentUseCaseProvider.get() as SaveUnlockChapterEventSentUseCase)
      // Ids 184, 185 and 186 take the chapter DAO and the IO dispatcher, in that order.
      184 -> GetUnlockChapterTypeUseCase(singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher)
      // Same inputs as 184.
      185 -> GetMyChapterListenProgressUseCase(singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher)
      // Same inputs as 184.
      186 -> IsMyChapterUnlockEventSentUseCase(singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher)
      // Only the chapter DAO is needed.
      187 -> SaveUnlockChapterEventSentUseCase(singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao)
      // Takes the audio analytics and the IO scope.
      188 -> HandleAudioBooksPlayerFirebaseEventUseCase(singletonCImpl.provideAudioBooksAnalyticsProvider.get() as MPAudioBookAnalytics,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope)
      // Takes ChaptersRepo and ProfileManager. Id 214 reads this use case.
      189 -> ResolveLastReadChapterUseCase(singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager)
      // Takes MPProfileManager and the book DAO.
      190 -> FetchLastListenProgressUseCase(singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager,
          singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao)
      // Only the book DAO is needed.
      191 -> SaveBookOpenDateInDbUseCase(singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao)
      // Application-only input, constructed directly.
      192 -> ThemeConfigSharedPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
      // Six inputs: the same five as id 168, plus FetchFullBookByIdUseCase.
      193 -> ChapterSeriesListUseCase(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager, singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as FetchFullBookByIdUseCase)
      // Only BooksRepo is needed.
      194 -> FetchFullBookByIdUseCase(singletonCImpl.provideBooksRepoProvider.get() as BooksRepo)
      // Reads bookPreviewGraphNodesHandler off PlacesComponents, the same holder that id 106 reads
      // for the graph manager.
      195 -> {
        val value = (singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents).bookPreviewGraphNodesHandler
        Preconditions.checkNotNullFromProvides(value)
        value
      }
      // A no-argument holder for the places graph. Ids 106, 195, 267, 280, 326, 335, 386, 409 and
      // 420 read from it.
      196 -> PlacesComponents()
      // Only BooksRepo is needed.
      197 -> FetchBooksForAuthorUseCase(singletonCImpl.provideBooksRepoProvider.get() as BooksRepo)
      // The object itself is returned, so every call hands back the same HealthLogger.
      198 -> HealthLogger
      // Nine positional inputs. newFetchRecommendationsUseCase() is a component method and runs
      // per build, as in 328.
      199 -> FetchBookPreviewV2SectionsUseCase(singletonCImpl.provideContextProvider.get() as Context,
          singletonCImpl.fetchRecommendedBooksUseCaseProvider.get() as FetchRecommendedBooksUseCase,
          singletonCImpl.getBooksByAuthorIdFirstPageUseCaseProvider.get() as GetBooksByAuthorIdFirstPageUseCase,
          singletonCImpl.getOnboardingSubscriptionProductUseCaseProvider.get() as GetOnboardingSubscriptionProductUseCase,
          singletonCImpl.buildSubscriptionBannerTextUseCaseProvider.get() as BuildSubscriptionBannerTextUseCase,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.isEligibleAudioBookUseCaseProvider.get() as IsEligibleAudioBookUseCase, singletonCImpl.newFetchRecommendationsUseCase(),
          singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get() as IsNewBackendRecommendationsEnabledByTypeUseCase)
      else -> throw AssertionError(id)
    }
  }

  /**
   * Handles ids 200 to 299 only. Any other id throws AssertionError.
   */
  fun get2(): Any {
    return when (id) {
      // Takes the IO dispatcher and BooksRepo. Ids 395, 397 and 199 read this use case.
      200 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        FetchRecommendedBooksUseCase(dispatcher, repo)
      }
      // Only BooksRepo is needed.
      201 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        GetBooksByAuthorIdFirstPageUseCase(repo)
      }
      // Takes BillingRepo and the subscription onboarding config.
      202 -> {
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get() as BillingRepo
        val provider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get() as SubscriptionOnboardingConfigProvider
        GetOnboardingSubscriptionProductUseCase(repo, provider)
      }
      // Context from the module and LanguageSharedPref from
      // provideProfileConfigSharedPrefProvider.
      203 -> {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
        BuildSubscriptionBannerTextUseCase(context, pref)
      }
      // Takes FetchFullBookByIdUseCase and the audio-books enabled config (id 205).
      204 -> {
        val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase = singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as FetchFullBookByIdUseCase
        val provider: AudioBooksEnabledConfigProvider = singletonCImpl.audioBooksEnabledConfigProvider.get() as AudioBooksEnabledConfigProvider
        IsEligibleAudioBookUseCase(fetchFullBookByIdUseCase, provider)
      }
      // Shared three inputs, positional.
      205 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AudioBooksEnabledConfigProvider(config, repo, provider)
      }
      // Same four inputs as 46 and 47, for the recommendation cache.
      206 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val mmkv: MMKV = singletonCImpl.provideMMKVProvider.get() as MMKV
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val pref: UserLocaleSharedPref = singletonCImpl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref
        RecommendationLocalDataSource(dispatcher, mmkv, gson, pref)
      }
      // Only the recommendations-type config (id 208) is needed.
      207 -> {
        val provider: NewRecommendationsTypeConfigProvider = singletonCImpl.newRecommendationsTypeConfigProvider.get() as NewRecommendationsTypeConfigProvider
        IsNewBackendRecommendationsEnabledByTypeUseCase(provider)
      }
      // Gson plus the shared three.
      208 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        NewRecommendationsTypeConfigProvider(config, gson, repo, provider)
      }
      // Only UserSelectionsRepo is needed.
      209 -> {
        val repo: UserSelectionsRepo = singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo
        FetchBookmarkStateUseCase(repo)
      }
      // The locals are fetched as pref then DAO, but the arguments are passed as DAO then pref.
      210 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        ToggleBookmarkUseCase(dao, pref)
      }
      // Has a no-argument constructor.
      211 -> ErrorsFlowUseCase()
      // Ids 212, 213, 217 and 235 each pass CommonAnalyticsComponents to a different MainModule
      // analytics factory.
      212 -> MainModule.provideInfoMessageAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents)
      213 -> MainModule.provideBookPreviewAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents)
      // Takes ResolveLastReadChapterUseCase (id 189), the book DAO and ChaptersRepo.
      214 -> {
        val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase = singletonCImpl.resolveLastReadChapterUseCaseProvider.get() as ResolveLastReadChapterUseCase
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        val repo: ChaptersRepo = singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo
        ResolveChapterNumByChapterIdUseCase(resolveLastReadChapterUseCase, dao, repo)
      }
      // Four inputs: the adult-content config (id 216), two MP prefs and the book DAO.
      215 -> {
        val provider: AdultContentConfigProvider = singletonCImpl.adultContentConfigProvider.get() as AdultContentConfigProvider
        val pref: MPProfileConfigSharedPref = singletonCImpl.provideMPProfileConfigSharedPrefProvider.get() as MPProfileConfigSharedPref
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        val profileSessionSharedPref: MPProfileSessionSharedPref = singletonCImpl.provideProfileSessionSharedPrefProvider.get() as MPProfileSessionSharedPref
        IsEligibleToShowAdultContentNoticeUseCase(provider, pref, dao, profileSessionSharedPref)
      }
      // Shared three inputs, positional.
      216 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AdultContentConfigProvider(config, repo, provider)
      }
      217 -> MainModule.provideQuestionsAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents)
      // Nine positional inputs. sectionsLocalDataSource() is a component method that runs per
      // build. The shuffle (id 221) and vertical-order (id 223) use cases come from providers.
      218 -> MainModule.provideSectionsRepo(singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.sectionsLocalDataSource(),
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
          singletonCImpl.localizationConfigProvider.get() as LocalizationConfigProvider,
          singletonCImpl.shuffleSectionsUseCaseProvider.get() as ShuffleSectionsUseCase,
          singletonCImpl.sectionVerticalOrderChangeUseCaseProvider.get() as SectionVerticalOrderChangeUseCase,
          singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as MPRemoteGraphqlDataSource,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideSettingsAnalyticsProvider.get() as MPSettingsAnalytics)
      // The DAO comes from UserSelectionsRepo through MainModule.
      219 -> MainModule.provideLocalizationDao(singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo)
      // Gson comes first here, then the cache, the remote config and the repo, plus
      // ResolveMainScreenSectionsUseCase. This order differs from every other config provider in
      // this file.
      220 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val resolveMainScreenSectionsUseCase: ResolveMainScreenSectionsUseCase = singletonCImpl.resolveMainScreenSectionsUseCaseProvider.get() as ResolveMainScreenSectionsUseCase
        LocalizationConfigProvider(gson, provider, config, repo, resolveMainScreenSectionsUseCase)
      }
      // Takes the section MMKV source (id 46) and the section books source (id 222).
      221 -> {
        val source: SectionMMKVLocalDataSource = singletonCImpl.sectionMMKVLocalDataSourceProvider.get() as SectionMMKVLocalDataSource
        val sectionBooksLocalDataSource: MPSectionBooksLocalDataSource = singletonCImpl.provideSectionBooksLocalDataSourceProvider.get() as MPSectionBooksLocalDataSource
        ShuffleSectionsUseCase(source, sectionBooksLocalDataSource)
      }
      // Passes SharedDataLocalComponents to MainModule, unlike ids 43 and 45, which read fields
      // directly.
      222 -> MainModule.provideSectionBooksLocalDataSource(singletonCImpl.provideSharedDataLocalComponentsProvider.get() as SharedDataLocalComponents)
      // Only ProfileConfigSharedPref is needed.
      223 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        SectionVerticalOrderChangeUseCase(pref)
      }
      // Application-only input to the MainModule factory.
      224 -> MainModule.provideOnBoardingConfigSharedPref(MainModule.provideApplication(singletonCImpl.applicationContextModule))
      // Three inputs: the IO dispatcher, the Application and the RemoteConfigProvider wrapper.
      225 -> MainModule.provideGenreRepo(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          MainModule.provideApplication(singletonCImpl.applicationContextModule),
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider)
      // Builds the RemoteConfigProvider wrapper from Gson, FirebaseRemoteConfig, the repo,
      // LanguageSharedPref and GetUserMarketingStateUseCase.
      226 -> MainModule.provideRemoteConfigProvider(singletonCImpl.provideGsonProvider.get() as Gson,
          singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
          singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
          singletonCImpl.getUserMarketingStateUseCaseProvider.get() as GetUserMarketingStateUseCase)
      // The locals are fetched in the order dispatcher, onboarding pref, config pref, repo,
      // provider. The analytics helper is read last, inside the call. The factory receives helper
      // first and dispatcher last.
      227 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val pref: OnBoardingConfigSharedPref = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as OnBoardingConfigSharedPref
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val provider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider
        MainModule.provideOnBoardingHolder(singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
            pref, provider, repo, configSharedPref, dispatcher)
      }
      // Only ConfigSharedPref is needed.
      228 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        SaveSelectedGenresIdsUseCase(pref)
      }
      // Both config providers are typed only as ConfigProvider, so the compiler cannot catch a
      // swap. The campaign one must come first and the flow one second.
      229 -> {
        val provider: ConfigProvider = singletonCImpl.provideOnbCampaignConfigProvider.get() as ConfigProvider
        val onbFlowConfigProvider: ConfigProvider = singletonCImpl.provideOnbFlowConfigProvider.get() as ConfigProvider
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val onBoardingUseCase: OnBoardingUseCase = singletonCImpl.provideOnBoardingHolderProvider.get() as OnBoardingUseCase
        OnBoardingCampaignUseCase(provider, onbFlowConfigProvider, helper, pref, onBoardingUseCase)
      }
      // Positional order is remote config, Gson, repo, cache.
      230 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        MainModule.provideOnbCampaignConfigProvider(singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
            gson,
            singletonCImpl.appSettingsRepo(),
            provider)
      }
      // This factory takes Gson first, then cache, remote config, repo and
      // OnBoardingConfigSharedPref. This differs from 230, so each argument list must be checked
      // against its own factory.
      231 -> MainModule.provideOnbFlowConfigProvider(singletonCImpl.provideGsonProvider.get() as Gson,
          singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider,
          singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
          singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as OnBoardingConfigSharedPref)
      // Only ConfigSharedPref is needed.
      232 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        SaveSelectedGenreNamesUseCase(pref)
      }
      // Takes BooksRepo, GenreRepo (id 225) and GetSelectedGenresIdsUseCase (id 234).
      233 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val genreRepo: GenreRepo = singletonCImpl.provideGenreRepoProvider.get() as GenreRepo
        val getSelectedGenresIdsUseCase: GetSelectedGenresIdsUseCase = singletonCImpl.getSelectedGenresIdsUseCaseProvider.get() as GetSelectedGenresIdsUseCase
        FetchFirstChapterRecBooksUseCase(repo, genreRepo, getSelectedGenresIdsUseCase)
      }
      // Only ConfigSharedPref is needed.
      234 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        GetSelectedGenresIdsUseCase(pref)
      }
      235 -> MainModule.provideOnboardingAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get() as CommonAnalyticsComponents)
      // Five inputs, including UserAttributionDataSource (id 237) and
      // ParseWebOnboardingParamsUseCase (id 88).
      236 -> {
        val source: UserAttributionDataSource = singletonCImpl.userAttributionDataSourceProvider.get() as UserAttributionDataSource
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val parseWebOnboardingParamsUseCase: ParseWebOnboardingParamsUseCase = singletonCImpl.parseWebOnboardingParamsUseCaseProvider.get() as ParseWebOnboardingParamsUseCase
        val helper: MPAnalyticsHelper = singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper
        val marketingUserAttributionSharedPref: MPMarketingUserAttributionFlowSharedPref = singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get() as MPMarketingUserAttributionFlowSharedPref
        ParseFastOnboardingInfoUseCase(source, pref, parseWebOnboardingParamsUseCase, helper, marketingUserAttributionSharedPref)
      }
      // Takes Context, AppsflyerDataApi (id 238) and AppsFlyerLib.
      237 -> {
        val context: Context = singletonCImpl.provideContextProvider.get() as Context
        val api: AppsflyerDataApi = singletonCImpl.provideAppsflyerDataApiProvider.get() as AppsflyerDataApi
        val lib: AppsFlyerLib = singletonCImpl.provideAppsFlyerProvider.get() as AppsFlyerLib
        UserAttributionDataSource(context, api, lib)
      }
      // Passes the AppsFlyer-data Retrofit (id 239) to MainModule.
      238 -> MainModule.provideAppsflyerDataApi(singletonCImpl.provideAppsflyerDataRetrofitProvider.get() as Retrofit)
      // Takes OkHttpClient and the converter factory.
      239 -> MainModule.provideAppsflyerDataRetrofit(singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient,
          singletonCImpl.provideConverterProvider.get() as Converter.Factory)
      // Takes the books-with-comments config (id 241) and the comments show-state config (id 242).
      240 -> {
        val provider: BooksWithCommentsConfigProvider = singletonCImpl.booksWithCommentsConfigProvider.get() as BooksWithCommentsConfigProvider
        val commentsShowStateConfigProvider: CommentsShowStateConfigProvider = singletonCImpl.commentsShowStateConfigProvider.get() as CommentsShowStateConfigProvider
        FetchBookCommentsUseCase(provider, commentsShowStateConfigProvider)
      }
      // Gson plus the shared three.
      241 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        BooksWithCommentsConfigProvider(config, gson, repo, provider)
      }
      // Shared three inputs, positional.
      242 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        CommentsShowStateConfigProvider(config, repo, provider)
      }
      // Application-only input to the MainModule factory.
      243 -> MainModule.provideAppLocalSettingsPrefs(MainModule.provideApplication(singletonCImpl.applicationContextModule))
      // Twelve positional inputs. Two of them are time sources of different types: plain server
      // time (id 134) and server time with user time zone (id 250).
      244 -> {
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
        val provider: DailyRewardsConfigProvider = singletonCImpl.provideRewardsConfigProvider.get() as DailyRewardsConfigProvider
        val getCurrentServerTimeUseCase: GetCurrentServerTimeUseCase = singletonCImpl.getCurrentServerTimeUseCaseProvider.get() as GetCurrentServerTimeUseCase
        val hasActiveShopSubscriptionUseCase: HasActiveShopSubscriptionUseCase = singletonCImpl.hasActiveShopSubscriptionUseCaseProvider.get() as HasActiveShopSubscriptionUseCase
        val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get() as HasActiveTrialSubscriptionUseCase
        val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase = singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get() as HasActivePremiumSubscriptionUseCase
        val hasActiveThreeSub299SubscriptionUseCase: HasActiveThreeSub299SubscriptionUseCase = singletonCImpl.hasActiveThreeSub299SubscriptionUseCaseProvider.get() as HasActiveThreeSub299SubscriptionUseCase
        val hasActiveThreeSub599SubscriptionUseCase: HasActiveThreeSub599SubscriptionUseCase = singletonCImpl.hasActiveThreeSub599SubscriptionUseCaseProvider.get() as HasActiveThreeSub599SubscriptionUseCase
        val hasActiveThreeSub999SubscriptionUseCase: HasActiveThreeSub999SubscriptionUseCase = singletonCImpl.hasActiveThreeSub999SubscriptionUseCaseProvider.get() as HasActiveThreeSub999SubscriptionUseCase
        val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase = singletonCImpl.getThreeSubMultiplierUseCaseProvider.get() as GetThreeSubMultiplierUseCase
        val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider = singletonCImpl.threeSubV2DataConfigProvider.get() as ThreeSubV2DataConfigProvider
        val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get() as GetCurrentServerTimeWithUserTimeZoneUseCase
        RewardsDailyUseCase(pref, provider, getCurrentServerTimeUseCase, hasActiveShopSubscriptionUseCase,
            hasActiveTrialSubscriptionUseCase, hasActivePremiumSubscriptionUseCase,
            hasActiveThreeSub299SubscriptionUseCase, hasActiveThreeSub599SubscriptionUseCase,
            hasActiveThreeSub999SubscriptionUseCase, getThreeSubMultiplierUseCase, threeSubV2DataConfigProvider,
            getCurrentServerTimeWithUserTimeZoneUseCase)
      }
      // Takes the remote config inline, first, followed by Gson, repo and cache.
      245 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        MainModule.provideRewardsConfigProvider(singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
            gson, repo, provider)
      }
      // Takes BillingRepo, the purchases modal config and NetworkUtils.
      246 -> {
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get() as BillingRepo
        val provider: PurchasesModalConfigProvider = singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider
        val utils: NetworkUtils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
        HasActiveShopSubscriptionUseCase(repo, provider, utils)
      }
      // Only SubscriptionUseCase is needed.
      247 -> {
        val subscriptionUseCase: SubscriptionUseCase = singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
        HasActiveTrialSubscriptionUseCase(subscriptionUseCase)
      }
      // The subscription onboarding config comes first here, then BillingRepo and NetworkUtils.
      248 -> {
        val provider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get() as SubscriptionOnboardingConfigProvider
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get() as BillingRepo
        val utils: NetworkUtils = singletonCImpl.provideNetworkUtilsProvider.get() as NetworkUtils
        HasActivePremiumSubscriptionUseCase(provider, repo, utils)
      }
      // Only ThreeSubV2DataConfigProvider is needed.
      249 -> {
        val provider: ThreeSubV2DataConfigProvider = singletonCImpl.threeSubV2DataConfigProvider.get() as ThreeSubV2DataConfigProvider
        GetThreeSubMultiplierUseCase(provider)
      }
      // Takes TimeDateSourceV2 (id 251) and ConfigSharedPref.
      250 -> {
        val timeDateSource: TimeDateSourceV2 = singletonCImpl.provideTimeV2DatasourceProvider.get() as TimeDateSourceV2
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        GetCurrentServerTimeWithUserTimeZoneUseCase(timeDateSource, pref)
      }
      // Passes the IO dispatcher and LoggingServerTimeApi, the same API type that id 55 uses.
      251 -> MainModule.provideTimeV2Datasource(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideLoggingServerApiProvider.get() as LoggingServerTimeApi)
      // Takes SectionsRepo (id 218) and FilterMainScreenSectionsUseCase (id 253).
      252 -> {
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo
        val filterMainScreenSectionsUseCase: FilterMainScreenSectionsUseCase = singletonCImpl.filterMainScreenSectionsUseCaseProvider.get() as FilterMainScreenSectionsUseCase
        FetchMainScreenSectionsUseCase(repo, filterMainScreenSectionsUseCase)
      }
      // Takes the audio-books section flag (id 254) and the continue-reading section use case (id
      // 255).
      253 -> {
        val provider: AudioBooksSectionEnabledConfigProvider = singletonCImpl.audioBooksSectionEnabledConfigProvider.get() as AudioBooksSectionEnabledConfigProvider
        val addContinueReadingSectionToMainScreenUseCase: AddContinueReadingSectionToMainScreenUseCase = singletonCImpl.addContinueReadingSectionToMainScreenUseCaseProvider.get() as AddContinueReadingSectionToMainScreenUseCase
        FilterMainScreenSectionsUseCase(provider, addContinueReadingSectionToMainScreenUseCase)
      }
      // Shared three inputs, positional.
      254 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AudioBooksSectionEnabledConfigProvider(config, repo, provider)
      }
      // Takes FetchAllUserBooksUseCase (id 256) and the continue-reading config (id 258).
      255 -> {
        val fetchAllUserBooksUseCase: FetchAllUserBooksUseCase = singletonCImpl.fetchAllUserBooksUseCaseProvider.get() as FetchAllUserBooksUseCase
        val provider: ContinueReadingDiscoverSectionEnabledConfigProvider = singletonCImpl.continueReadingDiscoverSectionEnabledConfigProvider.get() as ContinueReadingDiscoverSectionEnabledConfigProvider
        AddContinueReadingSectionToMainScreenUseCase(fetchAllUserBooksUseCase, provider)
      }
      // Uses the same five inputs as id 329, passed positionally.
      256 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        val isBookInProfileUseCase: IsBookInProfileUseCase = singletonCImpl.isBookInProfileUseCaseProvider.get() as IsBookInProfileUseCase
        FetchAllUserBooksUseCase(dispatcher, manager, repo, dao, isBookInProfileUseCase)
      }
      // Only the ProfileManager is needed.
      257 -> {
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
        IsBookInProfileUseCase(manager)
      }
      // Shared three inputs, positional.
      258 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        ContinueReadingDiscoverSectionEnabledConfigProvider(config, repo, provider)
      }
      // Only BooksRepo is needed.
      259 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        GetBannerSlides(repo)
      }
      // Shared three inputs, positional.
      260 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        DailyRewardsStreakResetEnabledConfigProvider(config, repo, provider)
      }
      // Uses the server time with user time zone. Compare 262, which uses plain server time.
      261 -> {
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
        val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get() as GetCurrentServerTimeWithUserTimeZoneUseCase
        GetStreakDailyRewardDayUseCase(pref, getCurrentServerTimeWithUserTimeZoneUseCase)
      }
      // Uses plain server time.
      262 -> {
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
        val getCurrentServerTimeUseCase: GetCurrentServerTimeUseCase = singletonCImpl.getCurrentServerTimeUseCaseProvider.get() as GetCurrentServerTimeUseCase
        GetOldDailyRewardDayUseCase(pref, getCurrentServerTimeUseCase)
      }
      // Four inputs, including IsBookFinishedUseCase (id 264) and IsEligibleAudioBookUseCase (id
      // 204).
      263 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        val isBookFinishedUseCase: IsBookFinishedUseCase = singletonCImpl.isBookFinishedUseCaseProvider.get() as IsBookFinishedUseCase
        val isEligibleAudioBookUseCase: IsEligibleAudioBookUseCase = singletonCImpl.isEligibleAudioBookUseCaseProvider.get() as IsEligibleAudioBookUseCase
        FetchContinueReadingBookUseCase(repo, dao, isBookFinishedUseCase, isEligibleAudioBookUseCase)
      }
      // Only the ProfileManager is needed.
      264 -> {
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
        IsBookFinishedUseCase(manager)
      }
      // Shared three inputs, positional.
      265 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        LocalizationButtonProvider(config, repo, provider)
      }
      // Takes the rewards pref, RewardsDailyUseCase (id 244) and
      // HasAnyThreeSubActiveSubscriptionUseCase.
      266 -> {
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
        val rewardsDailyUseCase: RewardsDailyUseCase = singletonCImpl.rewardsDailyUseCaseProvider.get() as RewardsDailyUseCase
        val hasAnyThreeSubActiveSubscriptionUseCase: HasAnyThreeSubActiveSubscriptionUseCase = singletonCImpl.hasAnyThreeSubActiveSubscriptionUseCaseProvider.get() as HasAnyThreeSubActiveSubscriptionUseCase
        IsShowDailyRewardReminderDialogUseCase(pref, rewardsDailyUseCase, hasAnyThreeSubActiveSubscriptionUseCase)
      }
      // Passes PlacesComponents to MainModule.
      267 -> MainModule.provideDiscoverGraphNodesHandler(singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents)
      // Takes the marketing attribution pref and ConfigSharedPref.
      268 -> {
        val pref: MPMarketingUserAttributionFlowSharedPref = singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get() as MPMarketingUserAttributionFlowSharedPref
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        IsStartAdditionalFastOnboardingUseCase(pref, configSharedPref)
      }
      // Four inputs, including GetFastOnboardingBookFlowUseCase (id 270).
      269 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val getFastOnboardingBookFlowUseCase: GetFastOnboardingBookFlowUseCase = singletonCImpl.getFastOnboardingBookFlowUseCaseProvider.get() as GetFastOnboardingBookFlowUseCase
        val saveSelectedGenreNamesUseCase: SaveSelectedGenreNamesUseCase = singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get() as SaveSelectedGenreNamesUseCase
        GetFastOnboardingBookWithChapterUseCase(repo, pref, getFastOnboardingBookFlowUseCase, saveSelectedGenreNamesUseCase)
      }
      // Nine positional inputs, including the campaign books (id 271), the locales config (id 276)
      // and AssignCoinsForWebSubUseCase (id 273).
      270 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val provider: CampaignBooksProvider = singletonCImpl.campaignBooksProvider.get() as CampaignBooksProvider
        val isContainsWebOnboardingParamsUseCase: IsContainsWebOnboardingParamsUseCase = singletonCImpl.isContainsWebOnboardingParamsUseCaseProvider.get() as IsContainsWebOnboardingParamsUseCase
        val assignCoinsForWebSubUseCase: AssignCoinsForWebSubUseCase = singletonCImpl.assignCoinsForWebSubUseCaseProvider.get() as AssignCoinsForWebSubUseCase
        val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider = singletonCImpl.setMarketingDeviceLanguageOnConfigProvider.get() as SetMarketingDeviceLanguageOnConfigProvider
        val getAvailableLocalesUseCase: GetAvailableLocalesUseCase = singletonCImpl.getAvailableLocalesUseCaseProvider.get() as GetAvailableLocalesUseCase
        val availableLocalesConfigProvider: AvailableLocalesConfigProvider = singletonCImpl.availableLocalesConfigProvider.get() as AvailableLocalesConfigProvider
        val languageSharedPref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
        GetFastOnboardingBookFlowUseCase(repo, pref, provider, isContainsWebOnboardingParamsUseCase,
            assignCoinsForWebSubUseCase, setMarketingDeviceLanguageOnConfigProvider,
            getAvailableLocalesUseCase, availableLocalesConfigProvider, languageSharedPref)
      }
      // Gson plus the shared three.
      271 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        CampaignBooksProvider(config, gson, repo, provider)
      }
      // Only ConfigSharedPref is needed.
      272 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        IsContainsWebOnboardingParamsUseCase(pref)
      }
      // Eight inputs. The extra ConfigSharedPref, compared with id 80, comes third.
      273 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
        val analytics: BillingAnalytics = singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics
        val redeemPremiumUseCase: RedeemPremiumUseCase = singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase
        val authAnalytics: AuthAnalytics = singletonCImpl.authAnalytics()
        val sharedProfileManager: MPProfileManager = singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager
        AssignCoinsForWebSubUseCase(dispatcher, pref, configSharedPref, manager, analytics, redeemPremiumUseCase,
            authAnalytics, sharedProfileManager)
      }
      // Shared three inputs, positional.
      274 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        SetMarketingDeviceLanguageOnConfigProvider(config, repo, provider)
      }
      // Only AvailableLocalesConfigProvider is needed.
      275 -> {
        val provider: AvailableLocalesConfigProvider = singletonCImpl.availableLocalesConfigProvider.get() as AvailableLocalesConfigProvider
        GetAvailableLocalesUseCase(provider)
      }
      // Gson plus the shared three.
      276 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        AvailableLocalesConfigProvider(config, gson, repo, provider)
      }
      // Only SectionsRepo is needed.
      277 -> {
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo
        AvailableBooksUseCase(repo)
      }
      // Only ChapterListUseCase is needed.
      278 -> {
        val chapterListUseCase: ChapterListUseCase = singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase
        FetchNextChapterIdByChapterIdUseCase(chapterListUseCase)
      }
      // Takes the book DAO and ProfileConfigSharedPref.
      279 -> {
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        ShouldSendFirstBookEventUseCase(dao, pref)
      }
      // Passes PlacesComponents to MainModule.
      280 -> MainModule.provideOnboardingGraphNodesHandler(singletonCImpl.providePlacesComponentsProvider.get() as PlacesComponents)
      // Shared three inputs, positional.
      281 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        NewFacebookLoginFlowDataConfigProvider(config, repo, provider)
      }
      // Ten positional inputs. It takes both ProfileManager and AuthManager, from
      // provideAuthManagerProvider and provideAuthManagerProvider2 respectively.
      282 -> MainModule.provideEmailLoginUseCase(singletonCImpl.updateUserIdUseCaseProvider.get() as UpdateUserIdUseCase,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase,
          singletonCImpl.assignCoinsForRedeemSubUseCaseProvider.get() as AssignCoinsForRedeemSubUseCase,
          singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as NewFacebookLoginFlowEnabledConfigProvider)
      // Only ProfileConfigSharedPref is needed.
      283 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        RegisterIntercomUserUseCase(pref)
      }
      // Only FirebaseAuth is needed.
      284 -> {
        val auth: FirebaseAuth = singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth
        SetupIntercomUserIdData(auth)
      }
      // coinBalanceChangeUseCase() is a component method and runs per build.
      285 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        val coinBalanceChangeUseCase: CoinBalanceChangeUseCase = singletonCImpl.coinBalanceChangeUseCase()
        InviteRewardUseCase(pref, coinBalanceChangeUseCase)
      }
      // Only GetAvailableLocalesUseCase is needed.
      286 -> {
        val getAvailableLocalesUseCase: GetAvailableLocalesUseCase = singletonCImpl.getAvailableLocalesUseCaseProvider.get() as GetAvailableLocalesUseCase
        GetAvailableLanguagesUseCase(getAvailableLocalesUseCase)
      }
      // Takes LanguageSharedPref, SectionsRepo and ConfigSharedPref.
      287 -> {
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        LanguageChangeUseCase(pref, repo, configSharedPref)
      }
      // The same five inputs as id 318, passed positionally to MainModule.
      288 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val api: SectionsApi = singletonCImpl.provideLocalizationsApiProvider.get() as SectionsApi
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
        MainModule.provideBackendMainConfigProvider(singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger,
            api, pref, singletonCImpl.localizationConfigProvider.get() as LocalizationConfigProvider,
            provider)
      }
      // Creates SectionsApi from the backend Retrofit. Id 382 creates ImagesApi from the same
      // Retrofit provider.
      289 -> {
        val retrofit: Retrofit = singletonCImpl.provideBackendRetrofitProvider.get() as Retrofit
        val api: SectionsApi = retrofit.create(SectionsApi::class.java)
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      // Unlike ids 57, 79 and 137, this Retrofit takes a BaseUrlProvider (id 291) rather than a
      // fixed base URL.
      290 -> MainModule.provideBackendRetrofit(singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient,
          singletonCImpl.provideConverterProvider.get() as Converter.Factory,
          singletonCImpl.provideBaseUrlProvider.get() as BaseUrlProvider)
      // Only ConfigSharedPref is needed.
      291 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        BaseUrlProvider(pref)
      }
      // Gson plus the shared three.
      292 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        NotificationConfigProvider(config, gson, repo, provider)
      }
      // Five inputs: RemoteConfigProvider, AnalyticsHelper, both config prefs and AuthManager.
      293 -> {
        val provider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val profileConfigSharedPref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
        val manager: AuthManager = singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
        OnBoardingNavigationUseCase(provider, helper, pref, profileConfigSharedPref, manager)
      }
      294 -> {
        // The dependencies are still resolved although the use case takes none of them.
        val provider: ConfigProvider = singletonCImpl.provideOnbFlowConfigProvider.get() as ConfigProvider
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
        PreOnBoardingCacheUseCase()
      }
      // Forty-six positional inputs. Getting this use case forces every listed provider to resolve
      // first, and the order must match its constructor exactly.
      295 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
        val gson: Gson = singletonCImpl.provideGsonProvider.get() as Gson
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref
        // IsTestersBuildUseCase (id 296) takes only ConfigSharedPref.
        val isTestersBuildUseCase: IsTestersBuildUseCase = singletonCImpl.isTestersBuildUseCaseProvider.get() as IsTestersBuildUseCase
        val provider: LocalizationConfigProvider = singletonCImpl.localizationConfigProvider.get() as LocalizationConfigProvider
        val dailyRewardsConfigProvider: DailyRewardsConfigProvider = singletonCImpl.provideRewardsConfigProvider.get() as DailyRewardsConfigProvider
        val chapterPriceConfigProvider: ChapterPriceConfigProvider = singletonCImpl.chapterPriceConfigProvider.get() as ChapterPriceConfigProvider
        val bigShopConfigProvider: BigShopConfigProvider = singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider
        val purchasesModalConfigProvider: PurchasesModalConfigProvider = singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider
        val filipinoProvider: FilipinoProvider = singletonCImpl.filipinoProvider.get() as FilipinoProvider
        val notificationConfigProvider: NotificationConfigProvider = singletonCImpl.notificationConfigProvider.get() as NotificationConfigProvider
        val chapterLockScreenTypeProvider: ChapterLockScreenTypeProvider = singletonCImpl.chapterLockScreenTypeProvider.get() as ChapterLockScreenTypeProvider
        val remoteConfigProvider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper
        val campaignBooksProvider: CampaignBooksProvider = singletonCImpl.campaignBooksProvider.get() as CampaignBooksProvider
        val booksWithCommentsConfigProvider: BooksWithCommentsConfigProvider = singletonCImpl.booksWithCommentsConfigProvider.get() as BooksWithCommentsConfigProvider
        val commentsShowStateConfigProvider: CommentsShowStateConfigProvider = singletonCImpl.commentsShowStateConfigProvider.get() as CommentsShowStateConfigProvider
        val lastChapterRecommendationProvider: LastChapterRecommendationProvider = singletonCImpl.lastChapterRecommendationProvider.get() as LastChapterRecommendationProvider
        val subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider = singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as SubscriptionOnEachPackClickShowStateProvider
        val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get() as SubscriptionOnboardingConfigProvider
        val nagencyPushNotificationsEnabledConfigProvider: NagencyPushNotificationsEnabledConfigProvider = singletonCImpl.nagencyPushNotificationsEnabledConfigProvider.get() as NagencyPushNotificationsEnabledConfigProvider
        val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider = singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get() as AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
        val adMobCmpConfigProvider: AdMobCmpConfigProvider = singletonCImpl.adMobCmpConfigProvider.get() as AdMobCmpConfigProvider
        val setDeviceLanguageOnConfigProvider: SetDeviceLanguageOnConfigProvider = singletonCImpl.setDeviceLanguageOnConfigProvider.get() as SetDeviceLanguageOnConfigProvider
        val lockOverlayTimerConfigProvider: LockOverlayTimerConfigProvider = singletonCImpl.lockOverlayTimerConfigProvider.get() as LockOverlayTimerConfigProvider
        val dailyRewardsStreakResetEnabledConfigProvider: DailyRewardsStreakResetEnabledConfigProvider = singletonCImpl.dailyRewardsStreakResetEnabledConfigProvider.get() as DailyRewardsStreakResetEnabledConfigProvider
        val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider = singletonCImpl.setMarketingDeviceLanguageOnConfigProvider.get() as SetMarketingDeviceLanguageOnConfigProvider
        val localizationReaderBtnEnabledConfigProvider: LocalizationReaderBtnEnabledConfigProvider = singletonCImpl.localizationReaderBtnEnabledConfigProvider.get() as LocalizationReaderBtnEnabledConfigProvider
        val crossSaleConfigProvider: CrossSaleConfigProvider = singletonCImpl.crossSaleConfigProvider.get() as CrossSaleConfigProvider
        val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider = singletonCImpl.lockOverlayWelcomeBonusEnabledConfigProvider.get() as LockOverlayWelcomeBonusEnabledConfigProvider
        val inappCoinsCountChangeConfigProvider: InappCoinsCountChangeConfigProvider = singletonCImpl.inappCoinsCountChangeConfigProvider.get() as InappCoinsCountChangeConfigProvider
        val threeSubIapConfigProvider: ThreeSubIapConfigProvider = singletonCImpl.threeSubIapConfigProvider.get() as ThreeSubIapConfigProvider
        val mainScreenContentEnabledConfigProvider: MainScreenContentEnabledConfigProvider = singletonCImpl.mainScreenContentEnabledConfigProvider.get() as MainScreenContentEnabledConfigProvider
        val ngrowCustomTrueLunaNotificationsEnabledConfigProvider: NgrowCustomTrueLunaNotificationsEnabledConfigProvider = singletonCImpl.ngrowCustomTrueLunaNotificationsEnabledConfigProvider.get() as NgrowCustomTrueLunaNotificationsEnabledConfigProvider
        val customBooksNotificationsEnabledConfigProvider: CustomBooksNotificationsEnabledConfigProvider = singletonCImpl.customBooksNotificationsEnabledConfigProvider.get() as CustomBooksNotificationsEnabledConfigProvider
        val genericLocalizedNotificationEnabledConfigProvider: GenericLocalizedNotificationEnabledConfigProvider = singletonCImpl.genericLocalizedNotificationEnabledConfigProvider.get() as GenericLocalizedNotificationEnabledConfigProvider
        val filteredContentOnConfigProvider: FilteredContentOnConfigProvider = singletonCImpl.filteredContentOnConfigProvider.get() as FilteredContentOnConfigProvider
        val audioBooksEnabledConfigProvider: AudioBooksEnabledConfigProvider = singletonCImpl.audioBooksEnabledConfigProvider.get() as AudioBooksEnabledConfigProvider
        val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider = singletonCImpl.improvedOnboardingFlowEnabledConfigProvider.get() as ImprovedOnboardingFlowEnabledConfigProvider
        val readNowRedesignEnabledConfigProvider: ReadNowRedesignEnabledConfigProvider = singletonCImpl.readNowRedesignEnabledConfigProvider.get() as ReadNowRedesignEnabledConfigProvider
        val newFacebookLoginFlowEnabledConfigProvider: NewFacebookLoginFlowEnabledConfigProvider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as NewFacebookLoginFlowEnabledConfigProvider
        val continueReadingDiscoverSectionEnabledConfigProvider: ContinueReadingDiscoverSectionEnabledConfigProvider = singletonCImpl.continueReadingDiscoverSectionEnabledConfigProvider.get() as ContinueReadingDiscoverSectionEnabledConfigProvider
        val audioBooksSectionEnabledConfigProvider: AudioBooksSectionEnabledConfigProvider = singletonCImpl.audioBooksSectionEnabledConfigProvider.get() as AudioBooksSectionEnabledConfigProvider
        val newRecommendationsTypeConfigProvider: NewRecommendationsTypeConfigProvider = singletonCImpl.newRecommendationsTypeConfigProvider.get() as NewRecommendationsTypeConfigProvider
        val customerIoTimerPushEnabledConfigProvider: CustomerIoTimerPushEnabledConfigProvider = singletonCImpl.customerIoTimerPushEnabledConfigProvider.get() as CustomerIoTimerPushEnabledConfigProvider
        val nonPaidSubscriptionFlowConfigProvider: NonPaidSubscriptionFlowConfigProvider = singletonCImpl.nonPaidSubscriptionFlowConfigProvider.get() as NonPaidSubscriptionFlowConfigProvider
        AnalyticsPropertyConfigUseCase(dispatcher, gson, pref, isTestersBuildUseCase, provider,
            dailyRewardsConfigProvider, chapterPriceConfigProvider, bigShopConfigProvider,
            purchasesModalConfigProvider, filipinoProvider, notificationConfigProvider,
            chapterLockScreenTypeProvider, remoteConfigProvider, helper, campaignBooksProvider,
            booksWithCommentsConfigProvider, commentsShowStateConfigProvider, lastChapterRecommendationProvider,
            subscriptionOnEachPackClickShowStateProvider, subscriptionOnboardingConfigProvider,
            nagencyPushNotificationsEnabledConfigProvider, autoUnlockEnabledAfterFirstChapterBoughtConfigProvider,
            adMobCmpConfigProvider, setDeviceLanguageOnConfigProvider, lockOverlayTimerConfigProvider,
            dailyRewardsStreakResetEnabledConfigProvider, setMarketingDeviceLanguageOnConfigProvider,
            localizationReaderBtnEnabledConfigProvider, crossSaleConfigProvider,
            lockOverlayWelcomeBonusEnabledConfigProvider, inappCoinsCountChangeConfigProvider,
            threeSubIapConfigProvider, mainScreenContentEnabledConfigProvider,
            ngrowCustomTrueLunaNotificationsEnabledConfigProvider, customBooksNotificationsEnabledConfigProvider,
            genericLocalizedNotificationEnabledConfigProvider, filteredContentOnConfigProvider,
            audioBooksEnabledConfigProvider, improvedOnboardingFlowEnabledConfigProvider,
            readNowRedesignEnabledConfigProvider, newFacebookLoginFlowEnabledConfigProvider,
            continueReadingDiscoverSectionEnabledConfigProvider, audioBooksSectionEnabledConfigProvider,
            newRecommendationsTypeConfigProvider, customerIoTimerPushEnabledConfigProvider,
            nonPaidSubscriptionFlowConfigProvider)
      }
      // Only ConfigSharedPref is needed.
      296 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        IsTestersBuildUseCase(pref)
      }
      // The remote config is fetched before the repo, but the positional order is still config,
      // repo, cache.
      297 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        FilipinoProvider(config, repo, provider)
      }
      // Shared three inputs, positional.
      298 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        LastChapterRecommendationProvider(config, repo, provider)
      }
      // Shared three inputs, positional. Id 295 consumes this type.
      299 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
        SubscriptionOnEachPackClickShowStateProvider(config, repo, provider)
      }
      else -> throw AssertionError(id)
    }
  }
}
