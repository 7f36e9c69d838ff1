package gm.passion.app

import dagger.hilt.EntryPoints

import gm.passion.app.DaggerMainApp_HiltComponents_SingletonC.SingletonCImpl
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.setup.AnalyticsSetupHelper
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.UpdateTokenListenerImpl
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.data.audiobooks.usecases.FetchNextAudioChapterWrapper
import gm.passion.app.data.network.NetworkConnectionManagerImpl
import gm.passion.app.data.profile.ProfileManagerSetupHelper
import gm.passion.app.data.profile.fetch_handlers.FirebaseRemoteFetchHandler
import gm.passion.app.data.profile.save_handlers.FirebaseRemoteSaveHandler
import gm.passion.app.data.remote.TimeDateSource
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.di.MainModule_ProvidePelvenoFactory
import gm.passion.app.domain.factories.PendingPurchasesWorkerFactory
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.MiniShopScreenProvider
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.providers.AltChapterPriceDataConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.ChapterPriceConfigProvider
import gm.passion.app.domain.providers.CustomerIoTimerPushEnabledConfigProvider
import gm.passion.app.domain.providers.GenericDynamicChapterPriceEnabledConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionLegalConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.MiniSubShopOpeningsAmountProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionFlowConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionShowStateProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockChapterForAdsUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksChapterOpenEventUseCase
import gm.passion.app.domain.usecases.analytics.audio_books.HandleAudioBooksPlayerFirebaseEventUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.book_preview.FetchBookPreviewV2SectionsUseCase
import gm.passion.app.domain.usecases.chapters.timer.SaveChapterUnlockTimeUseCase
import gm.passion.app.domain.usecases.lifecycle.LifecycleAppStateUseCase
import gm.passion.app.domain.usecases.notifications.ScheduleChapterNotificationsUseCase
import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam
import gm.passion.app.shared.common.analytics.di.helpers.CommonAnalyticsComponents
import gm.passion.app.shared.common.analytics.di.helpers.CommonMiddlewareComponents
import gm.passion.app.shared.common.analytics.di.helpers.ConstParamsAnalyticsComponent
import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents
import gm.passion.app.shared.profile.data.local.di.helpers.MPAudioBooksSharedPrefComponent
import gm.passion.app.shared.purchase.analytics.di.helpers.PurchaseAnalyticsComponents
import gm.passion.app.usecases.ChapterPurchaseUseCase
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.IsEligibleForAltChapterPricesUseCase
import gm.passion.app.usecases.ads.GetChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.auto_unlock.ActivateConfigAutoUnlockUseCase
import gm.passion.app.usecases.books.FetchBooksForAuthorUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.ChapterSeriesListUseCase
import gm.passion.app.usecases.chapters.GetMyChapterListenProgressUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.chapters.IsMyChapterUnlockEventSentUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.GetTimerBenefitsStateUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import gm.passion.app.usecases.unlock.GetMillsLeftToUnlockUseCase
import gm.passion.app.usecases.unlock.IsEligibleToUnlockUseCase
import gm.passion.app.util.NetworkUtils

import javax.inject.Provider

import retrofit2.Retrofit

// Provider that builds each registered dependency from its index.
class SwitchingProvider<T : Any> internal constructor(
  val singletonCImpl: SingletonCImpl,
  val id: Int
) : Provider<T> {
  /**
   * The cast is not checked against T. If a provider is made with a T that does not match the
   * class its id builds, the ClassCastException appears at the caller's use site, not here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T = get1() as T

  fun get1(): Any {
    // Each id from 100 to 199 maps to one object. Every call runs its branch again, so branches
    // that call a constructor return a new instance on each call.
    return when (id) {
      // These component classes are built with no arguments. Branches such as 107, 109, 111, 119,
      // 121, 125, 130, 182 and 195 read properties from the component objects obtained through the
      // matching component providers.
      100 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        // These gets run before the constructor and set the order in which their objects are first
        // requested. The constructor's own argument order is separate and must match the class.
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        // appSettingsRepo() is a method call on the component, made once per build of each config
        // provider that uses it.
        val repo = singletonCImpl.appSettingsRepo()
        LocalizationSectionLegalConfigProvider(config, gson, repo, provider)
      }
      101 -> SafeUserMarketingStatePropertiesUseCase(
          singletonCImpl.provideProfileSessionSharedPrefProvider.get(),
          singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideAnalyticsHelperProvider.get()
      )
      102 -> {
        val context = singletonCImpl.applicationContextModule.context
        // The application-module context is checked for null before use. The same check appears in
        // 127 and 138 before a use case is scheduled with it.
        EntryPoints.checkNotNullFromProvides(context)
        NetworkConnectionManagerImpl(context,
            singletonCImpl.provideIODispatcherProvider2.get())
      }
      // BalanceFlowHolder has no dependencies.
      103 -> LifecycleAppStateUseCase()
      104 -> AnalyticsSetupHelper(singletonCImpl.provideContextProvider.get(),
          singletonCImpl.provideAnalyticsHelperProvider.get(),
          singletonCImpl.provideFirebaseAnalyticsProvider.get(),
          singletonCImpl.provideAmplitudeProvider.get(),
          singletonCImpl.provideAppsFlyerProvider.get(),
          singletonCImpl.isUserNonPayingUseCaseProvider.get(),
          singletonCImpl.provideAnalyticsConfigPrefProvider.get(),
          singletonCImpl.provideFirebaseAuthProvider.get(),
          singletonCImpl.formatTimeStampToHumanReadableUseCaseProvider.get(),
          singletonCImpl.provideStopWatchTimeServiceProvider.get(),
          singletonCImpl.navListLoggerManagerProvider.get(),
          singletonCImpl.provideMPPlacesGraphManagerProvider.get(),
          singletonCImpl.provideSessionIdConstParamProvider.get() as SessionIdConstParam,
          singletonCImpl.provideSessionEventSequenceCheckMiddlewareProvider.get(),
          singletonCImpl.provideSessionEventSequenceBumpMiddlewareProvider.get(),
          singletonCImpl.provideCustomerIoProvider.get())
      // The three active-subscription checks take the same billing repo, IAP config and network
      // utils. They differ only in the class built.
      105 -> {
        // This context comes from the application returned by provideApplication, not from
        // applicationContextModule.context as in 102. It is checked before being returned.
        val applicationContext = MainModule_ProvidePelvenoFactory
            .provideApplication(singletonCImpl.applicationContextModule).applicationContext
        EntryPoints.checkNotNullFromProvides(applicationContext)
        applicationContext
      }
      106 -> {
        // Builds a fresh PlacesComponents rather than reading providePlacesComponentsProvider.
        // This graph manager and the preview handler from 195 therefore do not come from the same
        // PlacesComponents object.
        val value = PlacesComponents().placesGraphManager
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      107 -> {
        val value = singletonCImpl.provideConstParamsAnalyticsComponentProvider.get().sessionIdConstParam
        // The property is passed through checkNotNullFromProvides before being returned. A null
        // from the component property is caught here instead of in a consumer. The same pattern is
        // used in every branch that reads a component property.
        EntryPoints.checkNotNullFromProvides(value)
        // GetMillsLeftToUnlockUseCase, IsEligibleToUnlockUseCase and LifecycleAppStateUseCase take
        // no constructor arguments.
        value
      }
      // Lock state and ad unlock count both come from the auth manager provider.
      108 -> ConstParamsAnalyticsComponent()
      109 -> {
        val value = singletonCImpl.provideCommonMiddlewareComponentsProvider.get().sessionEventSequenceCheckMiddleware
        // Price lookup uses the base price config, the alternative price data and the eligibility
        // check. The alternative config is reached both directly and through 166.
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      110 -> CommonMiddlewareComponents()
      111 -> {
        val value = singletonCImpl.provideCommonMiddlewareComponentsProvider.get().sessionEventSequenceBumpMiddleware
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      112 -> UpdateTokenListenerImpl(singletonCImpl.provideAuthHolderProvider.get())
      113 -> ProfileManagerSetupHelper(singletonCImpl.firebaseRemoteSaveHandlerProvider.get(),
          singletonCImpl.firebaseRemoteFetchHandlerProvider.get(),
          singletonCImpl.provideGraphqlSaveHandlerProvider.get(),
          singletonCImpl.provideSharedProfileManagerProvider.get())
      // Takes the V2 data config from 148, which the mini shop in 169 also receives.
      114 -> FirebaseRemoteSaveHandler(singletonCImpl.provideFirebaseDatabaseProvider.get(),
          singletonCImpl.provideFirebaseAuthProvider.get())
      115 -> FirebaseRemoteFetchHandler(singletonCImpl.provideFirebaseDatabaseProvider.get(),
          singletonCImpl.provideFirebaseAuthProvider.get())
      116 -> {
        val value = singletonCImpl.provideSharedProfileManagerComponentProvider.get().graphqlSaveHandlerComponent
        EntryPoints.checkNotNullFromProvides(value)
        // Chapter-open events read unlock type, listen progress and a sent flag, then save that
        // flag. 184 to 187 build these four.
        value
      }
      117 -> {
        // Reads and saves for the unlock-event-sent flag go through the same chapter DAO provider.
        val value = singletonCImpl.provideSharedProfileManagerComponentProvider.get().mpCoinManager
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      // The application from provideApplication is passed as is, with no null check. 145 and 192
      // do the same.
      118 -> PendingPurchasesWorkerFactory(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule),
          singletonCImpl.provideAppSettingsConfigPrefProvider2.get())
      119 -> {
        val value = singletonCImpl.providePurchaseAnalyticsComponentsProvider.get().purchaseAnalytics
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      120 -> PurchaseAnalyticsComponents()
      121 -> {
        val value = singletonCImpl.provideCommonAnalyticsComponentsProvider.get().settingsAnalytics
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      122 -> CommonAnalyticsComponents()
      123 -> {
        val value = singletonCImpl.provideProfileDataLocalComponentProvider.get().marketingUserAttributionFlowSharedPref
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      124 -> ScreensAnalytics(singletonCImpl.provideAnalyticsProvider.get())
      125 -> {
        val value = singletonCImpl.provideCommonAnalyticsComponentsProvider.get().adsAnalytics
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      126 -> BalanceFlowHolder()
      127 -> {
        val context = singletonCImpl.applicationContextModule.context
        EntryPoints.checkNotNullFromProvides(context)
        ScheduleResetBigShopAdsBannerUseCase(context,
            singletonCImpl.provideRewardsConfigSharedPrefProvider.get())
      }
      128 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        VideoRewardsCoinsAmountConfigProvider(config, repo, provider)
      }
      129 -> AudioBooksPlayerControllerImpl(singletonCImpl.provideContextProvider.get(),
          singletonCImpl.provideIODispatcherProvider2.get(),
          singletonCImpl.provideAudioBooksSharedPrefProvider.get())
      130 -> {
        val value = singletonCImpl.provideAudioBooksComponentProvider.get().audioBooksSharedPref
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      131 -> MPAudioBooksSharedPrefComponent()
      132 -> GlobalAudioBookController(singletonCImpl.provideIODispatcherProvider2.get(),
          singletonCImpl.fetchNextAudioChapterWrapperProvider.get(),
          singletonCImpl.provideBooksRepoProvider.get(),
          singletonCImpl.chapterListUseCaseProvider.get(),
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.chapterUnlockSideEffectsUseCase(),
          singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get(),
          singletonCImpl.activateConfigAutoUnlockUseCaseProvider.get(),
          singletonCImpl.provideAudioBooksAnalyticsProvider.get(),
          singletonCImpl.handleAudioBooksChapterOpenEventUseCaseProvider.get(),
          singletonCImpl.handleAudioBooksPlayerFirebaseEventUseCaseProvider.get())
      // chapterPermissionUseCase() is called directly on each construction. The other three
      // arguments come through providers.
      133 -> FetchNextAudioChapterWrapper(singletonCImpl.chaptersRepoProvider.get(),
          singletonCImpl.chapterPermissionUseCase(),
          singletonCImpl.getChapterPriceUseCaseProvider.get(),
          singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get())
      134 -> GetCurrentServerTimeUseCase(singletonCImpl.provideTimeDatasourceProvider.get())
      135 -> TimeDateSource(singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.provideServerApiProvider.get())
      136 -> {
        // The service interface is created from the Retrofit held by
        // provideServerTimeRetrofitProvider. Its methods are only checked against that Retrofit
        // when they are first called.
        val api = singletonCImpl.provideServerTimeRetrofitProvider.get().create(ServerTimeApi::class.java)
        EntryPoints.checkNotNullFromProvides(api)
        api
      }
      137 -> {
        val client = singletonCImpl.provideOkHttpClientProvider.get()
        val factory = singletonCImpl.provideConverterProvider.get()
        // Only one converter factory is registered, so every request and response type in the
        // service interfaces must be handled by it. build() fails if the base URL is missing.
        Retrofit.Builder()
            .addConverterFactory(factory)
            .client(client)
            .baseUrl("https://server.example").build()
      }
      138 -> {
        val context = singletonCImpl.applicationContextModule.context
        EntryPoints.checkNotNullFromProvides(context)
        ScheduleChapterNotificationsUseCase(context,
            singletonCImpl.provideConfigSharedPrefProvider.get(),
            singletonCImpl.provideChaptersNotificationDaoProvider.get(),
            singletonCImpl.getGeneralChapterUnlockTimeUseCaseProvider.get(),
            singletonCImpl.customerIoTimerPushEnabledConfigProvider.get())
      }
      139 -> GetGeneralChapterUnlockTimeUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.lockOverlayTimerConfigProvider.get(),
          singletonCImpl.getTimerBenefitsStateUseCaseProvider.get())
      140 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        LockOverlayTimerConfigProvider(config, gson, repo, provider)
      }
      // Timer benefits depend on both the any-active check and the V2 data config. Ids 139 and 138
      // depend on this in turn through getTimerBenefitsStateUseCaseProvider and
      // getGeneralChapterUnlockTimeUseCaseProvider.
      141 -> GetTimerBenefitsStateUseCase(singletonCImpl.hasAnyThreeSubActiveSubscriptionUseCaseProvider.get(),
          singletonCImpl.threeSubV2DataConfigProvider.get())
      // Combines the three per-tier checks from 143, 146 and 147 through their providers. A new
      // tier needs its own provider wired in here.
      142 -> HasAnyThreeSubActiveSubscriptionUseCase(singletonCImpl.hasActiveThreeSub299SubscriptionUseCaseProvider.get(),
          singletonCImpl.hasActiveThreeSub599SubscriptionUseCaseProvider.get(),
          singletonCImpl.hasActiveThreeSub999SubscriptionUseCaseProvider.get())
      143 -> HasActiveThreeSub299SubscriptionUseCase(singletonCImpl.billingRepoProvider.get(),
          singletonCImpl.threeSubIapConfigProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get())
      144 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        ThreeSubIapConfigProvider(config, gson, repo, provider)
      }
      145 -> NetworkUtils(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
      146 -> HasActiveThreeSub599SubscriptionUseCase(singletonCImpl.billingRepoProvider.get(),
          singletonCImpl.threeSubIapConfigProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get())
      147 -> HasActiveThreeSub999SubscriptionUseCase(singletonCImpl.billingRepoProvider.get(),
          singletonCImpl.threeSubIapConfigProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get())
      148 -> {
        // Reads the static default so the class is initialised first.
        ThreeSubV2DataConfigProvider.default
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        ThreeSubV2DataConfigProvider(config, gson, repo, provider)
      }
      149 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        CustomerIoTimerPushEnabledConfigProvider(config, repo, provider)
      }
      // Lock screen type combines the configured type with two eligibility checks: subscription
      // overlay and ads unlock.
      150 -> GetLockScreenTypeUseCase(singletonCImpl.chapterLockScreenTypeProvider.get(),
          singletonCImpl.isEligibleForUnlockOverlaySubscriptionUseCaseProvider.get(),
          singletonCImpl.isEligibleForUnlockChapterForAdsUseCaseProvider.get())
      151 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        ChapterLockScreenTypeProvider(config, repo, provider)
      }
      152 -> IsEligibleForUnlockOverlaySubscriptionUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.subscriptionUseCaseProvider.get())
      // The two dispatcher arguments have the same type, so swapping them still compiles. Their
      // order alone decides which dispatcher each constructor parameter receives.
      153 -> SubscriptionUseCase(singletonCImpl.provideIODispatcherProvider2.get(),
          singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.subscriptionOnboardingConfigProvider.get(),
          singletonCImpl.billingRepoProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get())
      154 -> {
        // Reads the static default so the class is initialised first.
        SubscriptionOnboardingConfigProvider.default
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        SubscriptionOnboardingConfigProvider(config, gson, repo, provider)
      }
      // Ads eligibility uses two shared prefs, subscription state, the count of chapters unlocked
      // by ads and the non-paying check.
      155 -> IsEligibleForUnlockChapterForAdsUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.subscriptionUseCaseProvider.get(),
          singletonCImpl.getChapterTotalAdUnlockedCountUseCaseProvider.get(),
          singletonCImpl.isUserNonPayingUseCaseProvider.get())
      156 -> GetChapterTotalAdUnlockedCountUseCase(singletonCImpl.provideAuthManagerProvider.get())
      157 -> GetMillsLeftToUnlockUseCase()
      158 -> IsEligibleToUnlockUseCase()
      159 -> IsChapterLockedUseCase(singletonCImpl.provideAuthManagerProvider.get())
      160 -> SaveChapterUnlockTimeUseCase(singletonCImpl.provideMyBookDaoProvider.get(),
          singletonCImpl.provideAuthManagerProvider.get(),
          singletonCImpl.provideSharedProfileManagerProvider.get())
      161 -> {
        val value = singletonCImpl.provideProfileDataLocalComponentProvider.get().profileConfigSharedPref
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      162 -> GetChapterPriceUseCase(singletonCImpl.chapterPriceConfigProvider.get(),
          singletonCImpl.altChapterPriceDataConfigProvider.get(),
          singletonCImpl.isEligibleForAltChapterPricesUseCaseProvider.get())
      163 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        ChapterPriceConfigProvider(config, repo, provider)
      }
      164 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        AltChapterPriceDataConfigProvider(config, gson, repo, provider)
      }
      165 -> IsEligibleForAltChapterPricesUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.genericDynamicChapterPriceEnabledConfigProvider.get())
      // Argument order here is cache, alt price config, repo, remote config. Most other config
      // providers take remote config first, so this list must not be reordered to match them.
      166 -> GenericDynamicChapterPriceEnabledConfigProvider(singletonCImpl.provideConfigsCacheProvider.get(),
          singletonCImpl.altChapterPriceDataConfigProvider.get(), singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideRemoteConfigProvider.get())
      167 -> SaveUnlockChapterTypeUseCase(singletonCImpl.provideMyChapterDaoProvider.get(),
          singletonCImpl.provideMyBookDaoProvider.get())
      168 -> ChapterListUseCase(singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.chaptersRepoProvider.get(),
          singletonCImpl.provideBooksRepoProvider.get())
      // The mini shop choice reads the purchases modal config and the three-sub configs. It also
      // takes three eligibility checks.
      169 -> MiniShopScreenProvider(singletonCImpl.purchasesModalConfigProvider.get(),
          singletonCImpl.isEligibleShowNonPaidSubscriptionUseCaseProvider.get(),
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get(),
          singletonCImpl.eligibleForThreeSubShopUseCaseProvider.get(),
          singletonCImpl.threeSubV2DataConfigProvider.get(),
          singletonCImpl.threeSubIapConfigProvider.get())
      170 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        PurchasesModalConfigProvider(config, gson, repo, provider)
      }
      // Non-paid subscription display needs subscription state, a show-state config, a flow config
      // and the non-paying check. Dropping one changes the constructor call and must match the
      // class.
      171 -> IsEligibleShowNonPaidSubscriptionUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.subscriptionUseCaseProvider.get(),
          singletonCImpl.nonPaidSubscriptionShowStateProvider.get(),
          singletonCImpl.nonPaidSubscriptionFlowConfigProvider.get(),
          singletonCImpl.isUserNonPayingUseCaseProvider.get())
      172 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        NonPaidSubscriptionShowStateProvider(config, repo, provider)
      }
      173 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        NonPaidSubscriptionFlowConfigProvider(config, repo, provider)
      }
      174 -> EligibleForSubscriptionShopV2UseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.purchasesModalConfigProvider.get(),
          singletonCImpl.miniSubShopOpeningsAmountProvider.get())
      175 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        MiniSubShopOpeningsAmountProvider(config, repo, provider)
      }
      176 -> EligibleForThreeSubShopUseCase(singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.threeSubV2DataConfigProvider.get())
      177 -> BigShopScreenProvider(singletonCImpl.bigShopConfigProvider.get())
      178 -> {
        val gson = singletonCImpl.provideGsonProvider.get()
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        BigShopConfigProvider(config, gson, repo, provider)
      }
      179 -> ChapterPurchaseUseCase(singletonCImpl.purchasesModalConfigProvider.get())
      180 -> ActivateConfigAutoUnlockUseCase(singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get())
      181 -> {
        val provider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo = singletonCImpl.appSettingsRepo()
        val config = singletonCImpl.provideRemoteConfigProvider.get()
        AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider(config, repo, provider)
      }
      182 -> {
        val value = singletonCImpl.provideCommonAnalyticsComponentsProvider.get().audioBooksAnalytics
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      183 -> HandleAudioBooksChapterOpenEventUseCase(singletonCImpl.provideAudioBooksAnalyticsProvider.get(),
          singletonCImpl.provideIODispatcherProvider2.get(),
          singletonCImpl.getUnlockChapterTypeUseCaseProvider.get(),
          singletonCImpl.getMyChapterListenProgressUseCaseProvider.get(),
          singletonCImpl.isMyChapterUnlockEventSentUseCaseProvider.get(),
          singletonCImpl.saveUnlockChapterEventSentUseCaseProvider.get())
      184 -> GetUnlockChapterTypeUseCase(singletonCImpl.provideMyChapterDaoProvider.get(),
          singletonCImpl.provideIODispatcherProvider.get())
      185 -> GetMyChapterListenProgressUseCase(singletonCImpl.provideMyChapterDaoProvider.get(),
          singletonCImpl.provideIODispatcherProvider.get())
      186 -> IsMyChapterUnlockEventSentUseCase(singletonCImpl.provideMyChapterDaoProvider.get(),
          singletonCImpl.provideIODispatcherProvider.get())
      187 -> SaveUnlockChapterEventSentUseCase(singletonCImpl.provideMyChapterDaoProvider.get())
      188 -> HandleAudioBooksPlayerFirebaseEventUseCase(singletonCImpl.provideAudioBooksAnalyticsProvider.get(),
          singletonCImpl.provideIODispatcherProvider2.get())
      189 -> ResolveLastReadChapterUseCase(singletonCImpl.chaptersRepoProvider.get(),
          singletonCImpl.provideAuthManagerProvider.get())
      190 -> FetchLastListenProgressUseCase(singletonCImpl.provideSharedProfileManagerProvider.get(),
          singletonCImpl.provideMyBookDaoProvider.get())
      191 -> SaveBookOpenDateInDbUseCase(singletonCImpl.provideMyBookDaoProvider.get())
      192 -> ThemeConfigSharedPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
      193 -> ChapterSeriesListUseCase(singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.chaptersRepoProvider.get(),
          singletonCImpl.provideBooksRepoProvider.get(),
          singletonCImpl.fetchFullBookByIdUseCaseProvider.get())
      194 -> FetchFullBookByIdUseCase(singletonCImpl.provideBooksRepoProvider.get())
      195 -> {
        val value = singletonCImpl.providePlacesComponentsProvider.get().bookPreviewGraphNodesHandler
        EntryPoints.checkNotNullFromProvides(value)
        value
      }
      196 -> PlacesComponents()
      197 -> FetchBooksForAuthorUseCase(singletonCImpl.provideBooksRepoProvider.get())
      198 -> HealthLogger()
      // newFetchRecommendationsUseCase() is called directly. Every other argument here is obtained
      // through a provider.
      199 -> FetchBookPreviewV2SectionsUseCase(singletonCImpl.provideContextProvider.get(),
          singletonCImpl.fetchRecommendedBooksUseCaseProvider.get(),
          singletonCImpl.getBooksByAuthorIdFirstPageUseCaseProvider.get(),
          singletonCImpl.getOnboardingSubscriptionProductUseCaseProvider.get(),
          singletonCImpl.buildSubscriptionBannerTextUseCaseProvider.get(),
          singletonCImpl.subscriptionUseCaseProvider.get(),
          singletonCImpl.isEligibleAudioBookUseCaseProvider.get(), singletonCImpl.newFetchRecommendationsUseCase(),
          singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get())
      else -> throw AssertionError(id)
    }
  }
}
