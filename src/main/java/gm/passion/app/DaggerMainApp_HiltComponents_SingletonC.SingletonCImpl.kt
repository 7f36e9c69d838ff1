/*
 * Builds the application's singleton graph without creating any object up front. Each binding sits
 * behind a SwitchingProvider made from this component and an id. It is wrapped in DoubleCheck for
 * scoped bindings, in SingleCheck for the worker assisted factories, and in nothing for id 16.
 * Construction runs the field initializers, then the init block: it sets the vals, calls
 * initialize3 and initialize4 for the lateinit fields, then sets ids 400 to 433. Hilt then uses
 * the component to inject MainApp and NotificationsReceiver and to get child builders, each handed
 * singletonCImpl. The helper methods build unscoped objects on every call by reading providers and
 * casting the results.
 */
package gm.passion.app

import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` as SwitchingProvider
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.setup.AnalyticsSetupHelper
import gm.passion.app.auth.AuthHolder
import gm.passion.app.books.BooksDao_Impl
import gm.passion.app.books.BooksLocalDataSource
import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.MiniShopScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.chapters.ChapterPermissionUseCase
import gm.passion.app.domain.usecases.chapters.ChapterUnlockSideEffectsUseCase
import gm.passion.app.domain.usecases.chapters.timer.SaveChapterUnlockTimeUseCase
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.domain.usecases.notifications.ScheduleChapterNotificationsUseCase
import gm.passion.app.notifications.NotificationsReceiver
import gm.passion.app.notifications.NotificationsReceiver_GeneratedInjector
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.sections.SectionsDao_Impl
import gm.passion.app.sections.SectionsLocalDataSource
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.auth.UpdateTokenListener
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.usecases.ChapterPurchaseUseCase
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.unlock.GetGeneralChapterUnlockTimeUseCase
import gm.passion.app.usecases.unlock.GetMillsLeftToUnlockUseCase
import gm.passion.app.usecases.unlock.IsEligibleToUnlockUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Application-wide component that holds one provider per binding, each tied to an integer id. It
 * implements Hilt's entry point interfaces for the fragment context flag, the activity-retained
 * builder and the service builder, through which Hilt's managers reach it. The constructor only
 * stores providers and calls no get(), so objects are built on first use. Ids run from 0 to 433
 * across the init block, initialize3 and initialize4.
 */
class `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`(applicationContextModule: ApplicationContextModule) :
    FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentBuilderEntryPoint, GeneratedComponent, MainApp_GeneratedInjector,
    NotificationsReceiver_GeneratedInjector {

    /**
     * These lateinit fields are assigned only in initialize3 and initialize4, because a plain
     * method cannot set a val. Each is typed Provider<*>, so every read site must cast the result
     * of get(). A provider pointing at the wrong id surfaces only as a ClassCastException at its
     * first use, not at compile time.
     */
    lateinit var adMobCmpConfigProvider: Provider<*>
    lateinit var addContinueReadingSectionToMainScreenUseCaseProvider: Provider<*>
    lateinit var adultContentConfigProvider: Provider<*>
    lateinit var analyticsPropertyConfigUseCaseProvider: Provider<*>
    lateinit var assignCoinsForWebSubUseCaseProvider: Provider<*>
    lateinit var audioBooksEnabledConfigProvider: Provider<*>
    lateinit var audioBooksSectionEnabledConfigProvider: Provider<*>
    lateinit var availableBooksUseCaseProvider: Provider<*>
    lateinit var availableLocalesConfigProvider: Provider<*>
    /**
     * Id 318, set in initialize4. provideBackendMainConfigProvider (id 288, set in initialize3) is
     * a separate binding whose name differs only by the provide prefix, so check the id before
     * using one in place of the other.
     */
    lateinit var backendMainConfigProvider: Provider<*>
    lateinit var bigShopAdsBannerShowStateConfigProvider: Provider<*>
    lateinit var bigShopOpeningsAmountProvider: Provider<*>
    lateinit var booksWithCommentsConfigProvider: Provider<*>
    lateinit var buildSubscriptionBannerTextUseCaseProvider: Provider<*>
    lateinit var campaignBooksProvider: Provider<*>
    lateinit var chaptersWithInterstitialAdConfigProvider: Provider<*>
    lateinit var clearLocalRecommendationBooksCacheUseCaseProvider: Provider<*>
    lateinit var commentsShowStateConfigProvider: Provider<*>
    lateinit var continueReadingDiscoverSectionEnabledConfigProvider: Provider<*>
    lateinit var crossSaleConfigProvider: Provider<*>
    lateinit var customBooksNotificationsEnabledConfigProvider: Provider<*>
    lateinit var dailyRewardsStreakResetEnabledConfigProvider: Provider<*>
    lateinit var dislikeBookUseCaseProvider: Provider<*>
    lateinit var eligibleForSubscriptionShopUseCaseProvider: Provider<*>
    lateinit var errorsFlowUseCaseProvider: Provider<*>
    lateinit var fetchAllUserBooksUseCaseProvider: Provider<*>
    lateinit var fetchBillingProductToSendAnalyticEventUseCaseProvider: Provider<*>
    lateinit var fetchBookCommentsUseCaseProvider: Provider<*>
    lateinit var fetchBookPreviewV2SectionsUseCaseProvider: Provider<*>
    lateinit var fetchBookmarkStateUseCaseProvider: Provider<*>
    lateinit var fetchCachedUserBooksUseCaseProvider: Provider<*>
    lateinit var fetchChapterRecommendationsUseCaseProvider: Provider<*>
    lateinit var fetchContinueReadingBookUseCaseProvider: Provider<*>
    lateinit var fetchFirstChapterRecBooksUseCaseProvider: Provider<*>
    lateinit var fetchLibraryV2SectionsUseCaseProvider: Provider<*>
    lateinit var fetchMainScreenSectionsUseCaseProvider: Provider<*>
    lateinit var fetchNextChapterIdByChapterIdUseCaseProvider: Provider<*>
    lateinit var fetchReadLaterBooksUseCaseProvider: Provider<*>
    /**
     * Id 390. It is a separate binding from fetchRecommendedBooksUseCaseProvider (id 200), a val
     * that the init block sets just before calling initialize3.
     */
    lateinit var fetchRecommendedBooksByIdUseCaseProvider: Provider<*>
    /**
     * Like every lateinit here, this is set in initialize3 (id 297) and may be read only after the
     * constructor returns.
     */
    lateinit var filipinoProvider: Provider<*>
    lateinit var filterMainScreenSectionsUseCaseProvider: Provider<*>
    lateinit var genericLocalizedNotificationEnabledConfigProvider: Provider<*>
    /**
     * Id 345. getWatchedAdsCountUseCaseProvider (id 400) and
     * incrementAdsWatchedToUnlockUseCaseProvider (id 429) are separate bindings with similar
     * names; both are vals set after initialize4 returns.
     */
    lateinit var getAdsWatchedToUnlockCountUseCaseProvider: Provider<*>
    lateinit var getAvailableLanguagesUseCaseProvider: Provider<*>
    lateinit var getAvailableLocalesUseCaseProvider: Provider<*>
    lateinit var getBannerSlidesProvider: Provider<*>
    lateinit var getBooksByAuthorIdFirstPageUseCaseProvider: Provider<*>
    lateinit var getCurrentServerTimeWithUserTimeZoneUseCaseProvider: Provider<*>
    lateinit var getFastOnboardingBookFlowUseCaseProvider: Provider<*>
    lateinit var getFastOnboardingBookWithChapterUseCaseProvider: Provider<*>
    lateinit var getLocalRecommendedBooksUseCaseProvider: Provider<*>
    lateinit var getOldDailyRewardDayUseCaseProvider: Provider<*>
    lateinit var getOnboardingSubscriptionConfigUseCaseProvider: Provider<*>
    lateinit var getOnboardingSubscriptionProductUseCaseProvider: Provider<*>
    lateinit var getPlaceByParentUseCaseProvider: Provider<*>
    lateinit var getPlaceBySourceUseCaseProvider: Provider<*>
    lateinit var getRecommendedBooksUseCaseProvider: Provider<*>
    lateinit var getRemoteConfigsUseCaseProvider: Provider<*>
    lateinit var getSelectedGenresIdsUseCaseProvider: Provider<*>
    lateinit var getStreakDailyRewardDayUseCaseProvider: Provider<*>
    lateinit var getSubscriptionPricingInfoUseCaseProvider: Provider<*>
    lateinit var getThreeSubLastChanceTimeLeftUseCaseProvider: Provider<*>
    lateinit var getThreeSubMultiplierUseCaseProvider: Provider<*>
    lateinit var hasActiveNonPaidSubscriptionUseCaseProvider: Provider<*>
    lateinit var hasActivePremiumSubscriptionUseCaseProvider: Provider<*>
    lateinit var hasActiveShopSubscriptionUseCaseProvider: Provider<*>
    lateinit var hasActiveTrialSubscriptionUseCaseProvider: Provider<*>
    lateinit var holdCrossSaleUseCaseProvider: Provider<*>
    lateinit var improvedOnboardingFlowEnabledConfigProvider: Provider<*>
    lateinit var inappCoinsCountChangeConfigProvider: Provider<*>
    lateinit var incrementChapterTotalAdUnlockedCountUseCaseProvider: Provider<*>
    lateinit var incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider: Provider<*>
    lateinit var incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCaseProvider: Provider<*>
    lateinit var intercomMessengerConfigProvider: Provider<*>
    lateinit var intercomUnreadMessagesFlowUseCaseProvider: Provider<*>
    lateinit var inviteRewardUseCaseProvider: Provider<*>
    lateinit var isBookFinishedUseCaseProvider: Provider<*>
    lateinit var isBookInProfileUseCaseProvider: Provider<*>
    lateinit var isChapterFinishedUseCaseProvider: Provider<*>
    lateinit var isContainsWebOnboardingParamsUseCaseProvider: Provider<*>
    lateinit var isEligibleAudioBookUseCaseProvider: Provider<*>
    lateinit var isEligibleToShowAdultContentNoticeUseCaseProvider: Provider<*>
    lateinit var isLastChapterUseCaseProvider: Provider<*>
    lateinit var isLockOverlayWelcomeBonusEnabledUseCaseProvider: Provider<*>
    lateinit var isNewBackendRecommendationsEnabledByTypeUseCaseProvider: Provider<*>
    lateinit var isOldUserUseCaseProvider: Provider<*>
    lateinit var isShowAutoUnlockEnabledUseCaseProvider: Provider<*>
    lateinit var isShowCrossSalePremiumSubscriptionUseCaseProvider: Provider<*>
    lateinit var isShowDailyRewardReminderDialogUseCaseProvider: Provider<*>
    lateinit var isShowFacebookLoginRewardSnackbarInShopsUseCaseProvider: Provider<*>
    lateinit var isShowPremiumSubscriptionAfterCloseBigShopUseCaseProvider: Provider<*>
    lateinit var isShowThreeSubLastChanceTimerButtonUseCaseProvider: Provider<*>
    lateinit var isStartAdditionalFastOnboardingUseCaseProvider: Provider<*>
    lateinit var isTestersBuildUseCaseProvider: Provider<*>
    lateinit var isUserEligibleToLinkFacebookAccountForRewardUseCaseProvider: Provider<*>
    lateinit var isUserHavePaidFacebookLoginFlowUseCaseProvider: Provider<*>
    lateinit var languageChangeUseCaseProvider: Provider<*>
    lateinit var lastChapterRecommendationProvider: Provider<*>
    lateinit var libraryAdsBannerShowStateConfigProvider: Provider<*>
    lateinit var likeBookUseCaseProvider: Provider<*>
    lateinit var localizationButtonProvider: Provider<*>
    lateinit var localizationConfigProvider: Provider<*>
    lateinit var localizationReaderBtnEnabledConfigProvider: Provider<*>
    lateinit var lockOverlayWelcomeBonusEnabledConfigProvider: Provider<*>
    lateinit var logRemoteConfigUseCaseProvider: Provider<*>
    lateinit var markBookLikeDismissedUseCaseProvider: Provider<*>
    lateinit var nagencyPushNotificationsEnabledConfigProvider: Provider<*>
    lateinit var newFacebookLoginFlowDataConfigProvider: Provider<*>
    lateinit var newRecommendationsTypeConfigProvider: Provider<*>
    lateinit var nextBookMapListProvider: Provider<*>
    lateinit var ngrowCustomTrueLunaNotificationsEnabledConfigProvider: Provider<*>
    lateinit var nonPaidSubscriptionConfigProvider: Provider<*>
    lateinit var notificationConfigProvider: Provider<*>
    lateinit var onBoardingCampaignUseCaseProvider: Provider<*>
    lateinit var onBoardingNavigationUseCaseProvider: Provider<*>
    lateinit var onReadChapterBackPressedUseCaseProvider: Provider<*>
    lateinit var parseFastOnboardingInfoUseCaseProvider: Provider<*>
    lateinit var preOnBoardingCacheUseCaseProvider: Provider<*>
    lateinit var profileBannerTypeConfigProvider: Provider<*>
    lateinit var provideAppLocalSettingsPrefsProvider: Provider<*>
    lateinit var provideAppsflyerDataApiProvider: Provider<*>
    lateinit var provideAppsflyerDataRetrofitProvider: Provider<*>
    lateinit var provideBackendMainConfigProvider: Provider<*>
    /**
     * Id 290. The other Retrofit bindings are separate: provideWebBackendRetrofitProvider (79),
     * provideLoggingServerTimeRetrofitProvider (57), provideServerTimeRetrofitProvider (137) and
     * provideAppsflyerDataRetrofitProvider (239). Each one gets its own cached instance.
     */
    lateinit var provideBackendRetrofitProvider: Provider<*>
    lateinit var provideBaseUrlProvider: Provider<*>
    lateinit var provideBookPreviewAnalyticsProvider: Provider<*>
    lateinit var provideCustomerIoAnalyticsProvider: Provider<*>
    /**
     * Id 267, one of eight graph nodes handler bindings. Discover 267, onboarding 280, push
     * notification 326, library 335 and profile 386 are lateinits. Book preview 195, reader 409
     * and rewards 420 are vals. No method in this class reads any of them.
     */
    lateinit var provideDiscoverGraphNodesHandlerProvider: Provider<*>
    lateinit var provideEmailLoginUseCaseProvider: Provider<*>
    lateinit var provideExternalNavAnalyticsProvider: Provider<*>
    lateinit var provideGenreRepoProvider: Provider<*>
    lateinit var provideImagesApiProvider: Provider<*>
    lateinit var provideInfoMessageAnalyticsProvider: Provider<*>
    lateinit var provideLibraryGraphNodesHandlerProvider: Provider<*>
    lateinit var provideLocalizationDaoProvider: Provider<*>
    lateinit var provideLocalizationsApiProvider: Provider<*>
    lateinit var provideMPProfileRecommendationsSharedPrefProvider: Provider<*>
    lateinit var provideOnBoardingConfigSharedPrefProvider: Provider<*>
    lateinit var provideOnBoardingHolderProvider: Provider<*>
    lateinit var provideOnbCampaignConfigProvider: Provider<*>
    lateinit var provideOnbFlowConfigProvider: Provider<*>
    lateinit var provideOnboardingAnalyticsProvider: Provider<*>
    lateinit var provideOnboardingGraphNodesHandlerProvider: Provider<*>
    lateinit var provideProfileGraphNodesHandlerProvider: Provider<*>
    lateinit var providePushNotificationGraphNodesHandlerProvider: Provider<*>
    lateinit var provideQuestionsAnalyticsProvider: Provider<*>
    /**
     * Id 226, set in initialize3. appSettingsRepo reads the other remote config field,
     * provideRemoteConfigProvider (id 74), as FirebaseRemoteConfig; no method in this class reads
     * this one.
     */
    lateinit var provideRemoteConfigProvider2: Provider<*>
    lateinit var provideRewardsConfigProvider: Provider<*>
    lateinit var provideSectionBooksLocalDataSourceProvider: Provider<*>
    lateinit var provideSectionsRepoProvider: Provider<*>
    lateinit var provideSubscriptionOnBoardingUseCaseProvider: Provider<*>
    lateinit var provideTimeV2DatasourceProvider: Provider<*>
    lateinit var purchaseUpdateUseCaseProvider: Provider<*>
    lateinit var rawAnalyticsPropsUseCaseProvider: Provider<*>
    lateinit var readNowConfigProvider: Provider<*>
    lateinit var readNowRedesignEnabledConfigProvider: Provider<*>
    /**
     * Id 344, set in initialize4. readingFlowHolderUseCaseProvider (id 403) is a different
     * binding, set after initialize4 returns.
     */
    lateinit var readingFlowHolderProvider: Provider<*>
    /**
     * Id 206. newFetchRecommendationsUseCase is the only method here that reads it, casting the
     * result to RecommendationLocalDataSource.
     */
    lateinit var recommendationLocalDataSourceProvider: Provider<*>
    lateinit var reduceProfileTimestampByHalfUseCaseProvider: Provider<*>
    lateinit var reduceRequestsTimeoutEnabledConfigProvider: Provider<*>
    lateinit var registerIntercomUserUseCaseProvider: Provider<*>
    lateinit var removeFromMyBooksUseCaseProvider: Provider<*>
    lateinit var resolveChapterNumByChapterIdUseCaseProvider: Provider<*>
    /**
     * Id 244. rewardsReadingUseCaseProvider (363) and rewardsVideoUseCaseProvider (414) are
     * separate rewards bindings, each with its own DoubleCheck.
     */
    lateinit var rewardsDailyUseCaseProvider: Provider<*>
    lateinit var rewardsReadingUseCaseProvider: Provider<*>
    lateinit var savePendingFailedTransactionUseCaseProvider: Provider<*>
    lateinit var saveSelectedGenreNamesUseCaseProvider: Provider<*>
    lateinit var saveSelectedGenresIdsUseCaseProvider: Provider<*>
    lateinit var sectionVerticalOrderChangeUseCaseProvider: Provider<*>
    lateinit var sendImageToBackendUseCaseProvider: Provider<*>
    lateinit var setDeviceLanguageOnConfigProvider: Provider<*>
    lateinit var setMarketingDeviceLanguageOnConfigProvider: Provider<*>
    lateinit var settingsEventsHandlerProvider: Provider<*>
    lateinit var setupIntercomUserIdDataProvider: Provider<*>
    lateinit var shouldSendFirstBookEventUseCaseProvider: Provider<*>
    lateinit var shouldShowBigShopUseCaseProvider: Provider<*>
    lateinit var shouldShowProfileSubscriptionBannerUseCaseProvider: Provider<*>
    lateinit var shouldShowRateInReadingUseCaseProvider: Provider<*>
    lateinit var shouldShowWebFunnelSubBenefitsScreenUseCaseProvider: Provider<*>
    lateinit var showNextChapterAdUseCaseProvider: Provider<*>
    lateinit var showOldSubscription4ScreenConfigProvider: Provider<*>
    lateinit var showRequestNotificationPermissionDialogConfigProvider: Provider<*>
    lateinit var shuffleSectionsUseCaseProvider: Provider<*>
    lateinit var subscriptionCoinsAssignUseCaseProvider: Provider<*>
    lateinit var subscriptionCoinsCheckUseCaseProvider: Provider<*>
    lateinit var subscriptionOnEachPackClickShowStateProvider: Provider<*>
    lateinit var minoLinEnabledConfigProvider: Provider<*>
    lateinit var threeSubTimerUseCaseProvider: Provider<*>
    /**
     * Id 357. threeSubTimerUseCaseProvider (356) is the neighbouring id; initialize4 sets it after
     * 357, 358 and 359.
     */
    lateinit var threeSubsTimerServiceProvider: Provider<*>
    lateinit var threeSubscriptionBenefitsAssignHandlerProvider: Provider<*>
    lateinit var toggleBookmarkUseCaseProvider: Provider<*>
    lateinit var updateCustomerIoStateUserPropertiesUseCaseProvider: Provider<*>
    lateinit var updateOrganicStateUseCaseProvider: Provider<*>
    lateinit var updateReadingRewardStateUserPropertyUseCaseProvider: Provider<*>
    lateinit var updateSubscriptionUserPropertiesUseCaseProvider: Provider<*>
    lateinit var updateUserTimezoneOffsetPropertiesUseCaseProvider: Provider<*>
    lateinit var userAttributionDataSourceProvider: Provider<*>
    lateinit var userPropUpdateUseCaseProvider: Provider<*>
    lateinit var webFunnelBenefitsSubScreenEnabledConfigProvider: Provider<*>
    /**
     * Id 351. welcomeOfferCoinsAmountProvider (id 70) is a separate val with a similar name.
     */
    lateinit var welcomeOfferUseCaseProvider: Provider<*>

    /**
     * Declared, together with applicationContextModule below, above the init block on purpose.
     * Kotlin runs property initializers and init blocks in textual order, so this field already
     * holds this when init calls initialize3 and initialize4, which read it into a local. If the
     * init block were moved above this line, those methods would still compile, but they would
     * pass null into every provider they build.
     */
    @JvmField
    val singletonCImpl = this

    @JvmField
    val applicationContextModule: ApplicationContextModule = applicationContextModule

    /**
     * Id 1. booksLocalDataSource, chapterUnlockSideEffectsUseCase and chapterPermissionUseCase all
     * read it as CoroutineDispatcher. Because of DoubleCheck, every object they build shares one
     * dispatcher.
     */
    @JvmField val provideIODispatcherProvider: Provider<*>
    @JvmField val provideMainDispatcherProvider: Provider<*>
    /**
     * Id 3. provideAnalyticsConfigPrefProvider2 (id 52) is a separate binding, and no method in
     * this class reads either of them.
     */
    @JvmField val provideAnalyticsConfigPrefProvider: Provider<*>
    @JvmField val provideFirebaseAnalyticsProvider: Provider<*>
    @JvmField val provideAmplitudeProvider: Provider<*>
    @JvmField val provideAppsFlyerProvider: Provider<*>
    @JvmField val provideFirebaseAuthProvider: Provider<*>
    @JvmField val navListLoggerManagerProvider: Provider<*>
    @JvmField val provideCoreDomainConfigPrefProvider: Provider<*>
    @JvmField val isUserNonPayingUseCaseProvider: Provider<*>
    @JvmField val formatTimeStampToHumanReadableUseCaseProvider: Provider<*>
    @JvmField val provideCoroutineExceptionHandlerProvider: Provider<*>
    /**
     * Id 13. No method here reads it; every dispatcher the helpers pass comes from id 1.
     */
    @JvmField val provideIODispatcherProvider2: Provider<*>
    @JvmField val provideStopWatchTimeServiceProvider: Provider<*>
    /**
     * Id 15, read twice here. authAnalytics gets it directly as MPAnalyticsHelper, and
     * injectMainApp wraps it in DoubleCheck.lazy. With DoubleCheck underneath, MainApp and every
     * AuthAnalytics get the same helper object.
     */
    @JvmField val provideAnalyticsHelperProvider: Provider<*>
    /**
     * Id 0, the lowest id. chapterUnlockSideEffectsUseCase casts it to AnalyticsHelper, not to the
     * MPAnalyticsHelper type that id 15 is read as.
     */
    @JvmField val provideAnalyticsProvider: Provider<*>
    /**
     * Id 16. No method in this class reads it.
     */
    @JvmField val notificationsAnalyticsProvider: SwitchingProvider
    /**
     * Id 17, read only by injectNotificationsReceiver, as ConfigSharedPref.
     * provideConfigSharedPrefProvider2 (id 29) is a separate binding that nothing here reads.
     */
    @JvmField val provideConfigSharedPrefProvider: Provider<*>
    @JvmField val provideRewardsConfigSharedPrefProvider: Provider<*>
    /**
     * Id 18. This field and the four other worker factory fields are handed to the worker factory
     * map in injectMainApp as providers; none of them is resolved there.
     */
    @JvmField val bigShopAdsStateWorker_AssistedFactoryProvider: Provider<*>
    @JvmField val provideUserSelectionsRepoProvider: Provider<*>
    @JvmField val provideMyBookDaoProvider: Provider<*>
    @JvmField val removeBookReminderInDatabaseUseCaseProvider: Provider<*>
    @JvmField val provideConfigSharedPrefProvider2: Provider<*>
    @JvmField val provideAuthHolderProvider: Provider<*>
    @JvmField val provideProfileConfigSharedPrefProvider: Provider<*>
    @JvmField val provideNetworkSharedPrefProvider: Provider<*>
    @JvmField val provideOkHttpClientProvider: Provider<*>
    @JvmField val providempRemoteGraphqlDataSourceProvider: Provider<*>
    @JvmField val remoteDataSourceProvider: Provider<*>
    @JvmField val provideFirebaseDatabaseProvider: Provider<*>
    /**
     * Id 35. chapterUnlockSideEffectsUseCase and chapterPermissionUseCase read this one as
     * ProfileConfigSharedPref. provideProfileConfigSharedPrefProvider (id 30) is not read here,
     * and provideMPProfileConfigSharedPrefProvider (id 161) is read as a different type,
     * MPProfileConfigSharedPref.
     */
    @JvmField val provideProfileConfigSharedPrefProvider2: Provider<*>
    @JvmField val provideNotificationsRepoProvider: Provider<*>
    @JvmField val provideAuthManagerProvider: Provider<*>
    @JvmField val provideBooksDaoProvider: Provider<*>
    @JvmField val provideAppSettingsConfigPrefProvider: Provider<*>
    @JvmField val provideMMKVProvider: Provider<*>
    @JvmField val provideGsonProvider: Provider<*>
    @JvmField val provideChaptersLocalDataSourceProvider: Provider<*>
    @JvmField val provideSharedDataLocalComponentsProvider: Provider<*>
    @JvmField val provideMPChaptersLocalDataSourceProvider: Provider<*>
    @JvmField val provideMPChapterLocalDataSourceProvider: Provider<*>
    @JvmField val chaptersRepoProvider: Provider<*>
    @JvmField val sectionMMKVLocalDataSourceProvider: Provider<*>
    @JvmField val fullBooksLocalMMKVDataSourceProvider: Provider<*>
    @JvmField val provideMyChapterDaoProvider: Provider<*>
    @JvmField val saveChapterListenProgressUseCaseProvider: Provider<*>
    @JvmField val provideBooksRepoProvider: Provider<*>
    @JvmField val fetchBookByIdUseCaseProvider: Provider<*>
    @JvmField val bookReminderWorker_AssistedFactoryProvider: Provider<*>
    @JvmField val provideAnalyticsConfigPrefProvider2: Provider<*>
    @JvmField val billingRepoProvider: Provider<*>
    /**
     * Id 50, the factory that injectMainApp maps to PendingPurchasesWorker.
     * pendingPurchasesWorkerFactoryProvider (id 118) is a separate DoubleCheck binding and is not
     * in that map.
     */
    @JvmField val pendingPurchasesWorker_AssistedFactoryProvider: Provider<*>
    @JvmField val provideConverterProvider: Provider<*>
    @JvmField val provideLoggingServerTimeRetrofitProvider: Provider<*>
    @JvmField val provideLoggingServerApiProvider: Provider<*>
    @JvmField val provideLoggingServerTimeDatasourceProvider: Provider<*>
    @JvmField val getLoggingServerTimeUseCaseProvider: Provider<*>
    @JvmField val serverTimeUpdatePeriodicWorker_AssistedFactoryProvider: Provider<*>
    @JvmField val provideChaptersNotificationDaoProvider: Provider<*>
    @JvmField val chapterNotificationsUseCaseProvider: Provider<*>
    @JvmField val unlockChapterWorker_AssistedFactoryProvider: Provider<*>
    @JvmField val appsflyerInitializerHolderProvider: Provider<*>
    @JvmField val providePelvenoProvider: Provider<*>
    @JvmField val provideMessagingListenerProvider: Provider<*>
    @JvmField val provideInAppMessagingModuleProvider: Provider<*>
    @JvmField val providePushMessagingModuleProvider: Provider<*>
    @JvmField val provideCustomerIoProvider: Provider<*>
    @JvmField val updateUserIdUseCaseProvider: Provider<*>
    @JvmField val provideCoreConfigurationComponentsProvider: Provider<*>
    @JvmField val provideConfigsCacheProvider: Provider<*>
    @JvmField val provideAppSettingsConfigPrefProvider2: Provider<*>
    @JvmField val provideRemoteConfigProvider: Provider<*>
    @JvmField val provideAppSettingsDatasourceProvider: Provider<*>
    @JvmField val welcomeOfferCoinsAmountProvider: Provider<*>
    @JvmField val provideWebBackendRetrofitProvider: Provider<*>
    @JvmField val provideWeb1ApiProvider: Provider<*>
    @JvmField val webStatusDataSourceProvider: Provider<*>
    @JvmField val redeemPremiumUseCaseProvider: Provider<*>
    @JvmField val provideProfileDataLocalComponentProvider: Provider<*>
    @JvmField val provideLoginFlowSharedPrefProvider: Provider<*>
    @JvmField val billingAnalyticsProvider: Provider<*>
    @JvmField val provideSharedProfileManagerComponentProvider: Provider<*>
    @JvmField val provideSharedProfileManagerProvider: Provider<*>
    @JvmField val assignCoinsForRedeemSubUseCaseProvider: Provider<*>
    @JvmField val updatePelvenoUserInfoUseCaseProvider: Provider<*>
    @JvmField val newFacebookLoginFlowEnabledConfigProvider: Provider<*>
    @JvmField val provideAuthManagerProvider2: Provider<*>
    @JvmField val webOnboardingAnalyticsProvider: Provider<*>
    @JvmField val parseWebOnboardingParamsUseCaseProvider: Provider<*>
    @JvmField val getSelectedGenreNamesUseCaseProvider: Provider<*>
    @JvmField val resolveSelectedGenreLocalizationUseCaseProvider: Provider<*>
    @JvmField val sideEffectResolveMainScreenSectionsUseCaseProvider: Provider<*>
    @JvmField val mainScreenContentEnabledConfigProvider: Provider<*>
    @JvmField val localizationSectionEnConfigProvider: Provider<*>
    @JvmField val filteredContentOnConfigProvider: Provider<*>
    @JvmField val provideProfileSessionSharedPrefProvider: Provider<*>
    @JvmField val getUserMarketingStateUseCaseProvider: Provider<*>
    @JvmField val localizationSectionLegalConfigProvider: Provider<*>
    @JvmField val safeUserMarketingStatePropertiesUseCaseProvider: Provider<*>
    @JvmField val resolveMainScreenSectionsUseCaseProvider: Provider<*>
    @JvmField val globalEventsHandlerProvider: Provider<*>
    @JvmField val networkConnectionManagerImplProvider: Provider<*>
    @JvmField val lifecycleAppStateUseCaseProvider: Provider<*>
    @JvmField val provideContextProvider: Provider<*>
    @JvmField val provideMPPlacesGraphManagerProvider: Provider<*>
    @JvmField val provideConstParamsAnalyticsComponentProvider: Provider<*>
    @JvmField val provideSessionIdConstParamProvider: Provider<*>
    @JvmField val provideCommonMiddlewareComponentsProvider: Provider<*>
    @JvmField val provideSessionEventSequenceCheckMiddlewareProvider: Provider<*>
    @JvmField val provideSessionEventSequenceBumpMiddlewareProvider: Provider<*>
    @JvmField val analyticsSetupHelperProvider: Provider<*>
    @JvmField val provideUpdateTokenListenerProvider: Provider<*>
    @JvmField val firebaseRemoteSaveHandlerProvider: Provider<*>
    @JvmField val firebaseRemoteFetchHandlerProvider: Provider<*>
    @JvmField val provideGraphqlSaveHandlerProvider: Provider<*>
    @JvmField val profileManagerSetupHelperProvider: Provider<*>
    @JvmField val provideMPCoinManagerProvider: Provider<*>
    @JvmField val pendingPurchasesWorkerFactoryProvider: Provider<*>
    @JvmField val providePurchaseAnalyticsComponentsProvider: Provider<*>
    @JvmField val providePurchaseAnalyticsProvider: Provider<*>
    @JvmField val provideCommonAnalyticsComponentsProvider: Provider<*>
    @JvmField val provideSettingsAnalyticsProvider: Provider<*>
    @JvmField val provideMPMarketingUserAttributionSharedPrefProvider: Provider<*>
    @JvmField val provideScreensAnalyticsProvider: Provider<*>
    @JvmField val provideAdsAnalyticsProvider: Provider<*>
    @JvmField val balanceFlowHolderProvider: Provider<*>
    @JvmField val scheduleResetBigShopAdsBannerUseCaseProvider: Provider<*>
    @JvmField val videoRewardsCoinsAmountConfigProvider: Provider<*>
    @JvmField val provideAudioBooksComponentProvider: Provider<*>
    @JvmField val provideAudioBooksSharedPrefProvider: Provider<*>
    @JvmField val audioBooksPlayerControllerImplProvider: Provider<*>
    @JvmField val provideServerTimeRetrofitProvider: Provider<*>
    @JvmField val provideServerApiProvider: Provider<*>
    @JvmField val provideTimeDatasourceProvider: Provider<*>
    /**
     * Id 134. getCurrentServerTimeWithUserTimeZoneUseCaseProvider (id 250) and
     * getLoggingServerTimeUseCaseProvider (id 54) are separate time bindings, and neither is read
     * here.
     */
    @JvmField val getCurrentServerTimeUseCaseProvider: Provider<*>
    @JvmField val lockOverlayTimerConfigProvider: Provider<*>
    @JvmField val threeSubIapConfigProvider: Provider<*>
    @JvmField val provideNetworkUtilsProvider: Provider<*>
    /**
     * Ids 143, 146 and 147 differ only in the number in their names.
     * hasAnyThreeSubActiveSubscriptionUseCaseProvider (id 142) is set right after all three.
     */
    @JvmField val hasActiveThreeSub299SubscriptionUseCaseProvider: Provider<*>
    @JvmField val hasActiveThreeSub599SubscriptionUseCaseProvider: Provider<*>
    @JvmField val hasActiveThreeSub999SubscriptionUseCaseProvider: Provider<*>
    @JvmField val hasAnyThreeSubActiveSubscriptionUseCaseProvider: Provider<*>
    @JvmField val threeSubV2DataConfigProvider: Provider<*>
    @JvmField val getTimerBenefitsStateUseCaseProvider: Provider<*>
    @JvmField val getGeneralChapterUnlockTimeUseCaseProvider: Provider<*>
    @JvmField val customerIoTimerPushEnabledConfigProvider: Provider<*>
    @JvmField val scheduleChapterNotificationsUseCaseProvider: Provider<*>
    @JvmField val chapterLockScreenTypeProvider: Provider<*>
    @JvmField val subscriptionOnboardingConfigProvider: Provider<*>
    @JvmField val subscriptionUseCaseProvider: Provider<*>
    @JvmField val isEligibleForUnlockOverlaySubscriptionUseCaseProvider: Provider<*>
    @JvmField val getChapterTotalAdUnlockedCountUseCaseProvider: Provider<*>
    @JvmField val isEligibleForUnlockChapterForAdsUseCaseProvider: Provider<*>
    @JvmField val getLockScreenTypeUseCaseProvider: Provider<*>
    @JvmField val getMillsLeftToUnlockUseCaseProvider: Provider<*>
    @JvmField val isEligibleToUnlockUseCaseProvider: Provider<*>
    @JvmField val isChapterLockedUseCaseProvider: Provider<*>
    @JvmField val saveChapterUnlockTimeUseCaseProvider: Provider<*>
    @JvmField val provideMPProfileConfigSharedPrefProvider: Provider<*>
    @JvmField val chapterPriceConfigProvider: Provider<*>
    @JvmField val altChapterPriceDataConfigProvider: Provider<*>
    @JvmField val genericDynamicChapterPriceEnabledConfigProvider: Provider<*>
    @JvmField val isEligibleForAltChapterPricesUseCaseProvider: Provider<*>
    @JvmField val getChapterPriceUseCaseProvider: Provider<*>
    @JvmField val saveUnlockChapterTypeUseCaseProvider: Provider<*>
    @JvmField val fetchNextAudioChapterWrapperProvider: Provider<*>
    @JvmField val chapterListUseCaseProvider: Provider<*>
    @JvmField val purchasesModalConfigProvider: Provider<*>
    @JvmField val nonPaidSubscriptionShowStateProvider: Provider<*>
    @JvmField val nonPaidSubscriptionFlowConfigProvider: Provider<*>
    @JvmField val isEligibleShowNonPaidSubscriptionUseCaseProvider: Provider<*>
    @JvmField val miniSubShopOpeningsAmountProvider: Provider<*>
    @JvmField val eligibleForSubscriptionShopV2UseCaseProvider: Provider<*>
    @JvmField val eligibleForThreeSubShopUseCaseProvider: Provider<*>
    @JvmField val miniShopScreenProvider: Provider<*>
    @JvmField val bigShopConfigProvider: Provider<*>
    /**
     * Id 177. chapterUnlockSideEffectsUseCase casts it to BigShopScreenProvider;
     * bigShopConfigProvider (id 178) is a different binding, set just before it.
     */
    @JvmField val providePurchaseConfProvider: Provider<*>
    @JvmField val chapterPurchaseUseCaseProvider: Provider<*>
    @JvmField val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: Provider<*>
    @JvmField val activateConfigAutoUnlockUseCaseProvider: Provider<*>
    @JvmField val provideAudioBooksAnalyticsProvider: Provider<*>
    @JvmField val getUnlockChapterTypeUseCaseProvider: Provider<*>
    @JvmField val getMyChapterListenProgressUseCaseProvider: Provider<*>
    @JvmField val isMyChapterUnlockEventSentUseCaseProvider: Provider<*>
    @JvmField val saveUnlockChapterEventSentUseCaseProvider: Provider<*>
    @JvmField val handleAudioBooksChapterOpenEventUseCaseProvider: Provider<*>
    @JvmField val handleAudioBooksPlayerFirebaseEventUseCaseProvider: Provider<*>
    @JvmField val globalAudioBookControllerProvider: Provider<*>
    @JvmField val resolveLastReadChapterUseCaseProvider: Provider<*>
    @JvmField val fetchLastListenProgressUseCaseProvider: Provider<*>
    @JvmField val saveBookOpenDateInDbUseCaseProvider: Provider<*>
    @JvmField val provideThemeConfigSharedPrefProvider: Provider<*>
    @JvmField val fetchFullBookByIdUseCaseProvider: Provider<*>
    @JvmField val chapterSeriesListUseCaseProvider: Provider<*>
    @JvmField val providePlacesComponentsProvider: Provider<*>
    @JvmField val provideBookPreviewGraphNodesHandlerProvider: Provider<*>
    @JvmField val fetchBooksForAuthorUseCaseProvider: Provider<*>
    @JvmField val provideHealthLoggerProvider: Provider<*>
    @JvmField val fetchRecommendedBooksUseCaseProvider: Provider<*>
    @JvmField val getWatchedAdsCountUseCaseProvider: Provider<*>
    @JvmField val subscriptionReduceTimerConfigProvider: Provider<*>
    @JvmField val getReduceTimerSubscriptionConfigUseCaseProvider: Provider<*>
    @JvmField val readingFlowHolderUseCaseProvider: Provider<*>
    @JvmField val readingAdsBannerConfigProvider: Provider<*>
    @JvmField val isEligibleForShowReadingAdsUseCaseProvider: Provider<*>
    @JvmField val getMyChapterBannerRewardClaimStateUseCaseProvider: Provider<*>
    @JvmField val saveChapterMaxScrollProgressUseCaseProvider: Provider<*>
    @JvmField val isShowReadingSettingsTooltipUseCaseProvider: Provider<*>
    @JvmField val provideReaderGraphNodesHandlerProvider: Provider<*>
    @JvmField val userDynamicInteractionEnabledConfigProvider: Provider<*>
    @JvmField val userDynamicInteractionDataConfigProvider: Provider<*>
    @JvmField val isEligibleToShowNewRateUsFlowUseCaseProvider: Provider<*>
    @JvmField val setBannerAdClaimedForMyChapterByIdUseCaseProvider: Provider<*>
    @JvmField val rewardsVideoUseCaseProvider: Provider<*>
    @JvmField val rewardsSubscriptionBannerShowStateProvider: Provider<*>
    @JvmField val shouldShowSubscriptionBannerInRewardsUseCaseProvider: Provider<*>
    @JvmField val enableAuthPromoteConfigProvider: Provider<*>
    @JvmField val socialRewardConfigProvider: Provider<*>
    @JvmField val checkIfResetDailyVideoRewardsCounterUseCaseProvider: Provider<*>
    @JvmField val provideRewardsGraphNodesHandlerProvider: Provider<*>
    @JvmField val isEligibleForFBLoginRewardOnRewardsScreenUseCaseProvider: Provider<*>
    @JvmField val fetchBooksByAuthorUseCaseProvider: Provider<*>
    @JvmField val fetchBooksByStoryUseCaseProvider: Provider<*>
    @JvmField val incrementSub4CancelCounterUseCaseProvider: Provider<*>
    @JvmField val showAltSubscriptionTermsUseCaseProvider: Provider<*>
    @JvmField val incrementPremiumSubscriptionCrossSaleCountersAfterPurchaseProvider: Provider<*>
    @JvmField val fetchAllTagsUseCaseProvider: Provider<*>
    @JvmField val getBooksByTagIdUseCaseProvider: Provider<*>
    @JvmField val incrementAdsWatchedToUnlockUseCaseProvider: Provider<*>
    @JvmField val unlockOverlaySubscriptionConfigProvider: Provider<*>
    @JvmField val getUnlockOverlaySubscriptionConfigUseCaseProvider: Provider<*>
    @JvmField val deleteBookFromReadLaterUseCaseProvider: Provider<*>
    /**
     * Id 433, the highest id and the last assignment in the init block.
     */
    @JvmField val fetchShuffledBooksBySectionTypeUseCaseProvider: Provider<*>

    init {
        // Providers built in this block receive this, while initialize3 and initialize4 pass their
        // local singletonCImpl. Each SwitchingProvider is tied to the same component either way.
        provideIODispatcherProvider = DoubleCheck.provider(SwitchingProvider(this, 1))
        provideMainDispatcherProvider = DoubleCheck.provider(SwitchingProvider(this, 2))
        provideAnalyticsConfigPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 3))
        provideFirebaseAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
        provideAmplitudeProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
        provideAppsFlyerProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
        provideFirebaseAuthProvider = DoubleCheck.provider(SwitchingProvider(this, 7))
        navListLoggerManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 8))
        provideCoreDomainConfigPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
        isUserNonPayingUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 9))
        formatTimeStampToHumanReadableUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
        provideCoroutineExceptionHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 14))
        provideIODispatcherProvider2 = DoubleCheck.provider(SwitchingProvider(this, 13))
        provideStopWatchTimeServiceProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
        // With DoubleCheck here, the helper that authAnalytics wraps on every call is the same
        // object that MainApp's lazy analytics field returns.
        provideAnalyticsHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 15))
        // Id 0 closes the first run, after ids 1 to 15. Its only reader in this class is
        // chapterUnlockSideEffectsUseCase, as its fifth argument.
        provideAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 0))
        // This is the only field typed as SwitchingProvider rather than Provider<*>. It is also
        // the only one created with no DoubleCheck or SingleCheck around it. Whether
        // repeated get() calls return the same notifications analytics object is therefore decided
        // by SwitchingProvider alone.
        notificationsAnalyticsProvider = SwitchingProvider(this, 16)
        // A new NotificationsReceiver injected later gets this same preference object, because the
        // DoubleCheck keeps the first one.
        provideConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 17))
        // Id 19 is set here and id 18 follows it. No method in this class reads this provider.
        provideRewardsConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 19))
        // SingleCheck caches the first value it obtains but takes no lock. Two threads making the
        // first get() at the same moment can each build and receive their own instance; later
        // calls return a single cached one. It is used only for the worker assisted factories, ids
        // 18, 20, 50, 53 and 59.
        bigShopAdsStateWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider(this, 18))
        provideUserSelectionsRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 23))
        // Id 22 is the MyBookDao that chapterPermissionUseCase passes in; its MyChapterDao comes
        // from id 49, set further down.
        provideMyBookDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 22))
        removeBookReminderInDatabaseUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 21))
        provideConfigSharedPrefProvider2 = DoubleCheck.provider(SwitchingProvider(this, 29))
        // Id 28. injectMainApp resolves it at once, so its AuthHolder is built during that call
        // rather than on first use.
        provideAuthHolderProvider = DoubleCheck.provider(SwitchingProvider(this, 28))
        provideProfileConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 30))
        provideNetworkSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 31))
        provideOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 27))
        providempRemoteGraphqlDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 32))
        remoteDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 26))
        provideFirebaseDatabaseProvider = DoubleCheck.provider(SwitchingProvider(this, 34))
        // Id 35 is set one line after id 34 and before id 36. Both chapter helpers depend on it,
        // so a wrong id here breaks their casts when they first run.
        provideProfileConfigSharedPrefProvider2 = DoubleCheck.provider(SwitchingProvider(this, 35))
        provideNotificationsRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 36))
        // Id 33 feeds chapterUnlockSideEffectsUseCase, coinBalanceChangeUseCase and
        // chapterPermissionUseCase. Because of DoubleCheck, all three receive one ProfileManager.
        provideAuthManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 33))
        // booksLocalDataSource casts id 37 to the concrete BooksDao_Impl, so the binding has to
        // yield that class itself.
        provideBooksDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 37))
        provideAppSettingsConfigPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 38))
        provideMMKVProvider = DoubleCheck.provider(SwitchingProvider(this, 41))
        // Id 42 is read only by sectionsLocalDataSource, as Gson.
        provideGsonProvider = DoubleCheck.provider(SwitchingProvider(this, 42))
        provideChaptersLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 40))
        provideSharedDataLocalComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 44))
        provideMPChaptersLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 43))
        provideMPChapterLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 45))
        chaptersRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 39))
        sectionMMKVLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 46))
        fullBooksLocalMMKVDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 47))
        // Id 49 is set before id 48 and is the MyChapterDao that chapterPermissionUseCase
        // receives.
        provideMyChapterDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 49))
        saveChapterListenProgressUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 48))
        // Id 25 is the BooksRepo shared by every NewFetchRecommendationsUseCase the helper builds.
        provideBooksRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 25))
        fetchBookByIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 24))
        // Id 20 is assigned only after ids 21 to 49, which sit just above it. As with every
        // assignment here, creation order does not matter because none of them is resolved yet.
        bookReminderWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider(this, 20))
        provideAnalyticsConfigPrefProvider2 = DoubleCheck.provider(SwitchingProvider(this, 52))
        billingRepoProvider = DoubleCheck.provider(SwitchingProvider(this, 51))
        // Id 50 follows ids 51 and 52 above it; like the other worker factories, it uses
        // SingleCheck rather than DoubleCheck.
        pendingPurchasesWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider(this, 50))
        // Ids 58 down to 54 are set highest first, and no method in this class reads any of them;
        // id 53 on the fifth line below is the worker factory.
        provideConverterProvider = DoubleCheck.provider(SwitchingProvider(this, 58))
        provideLoggingServerTimeRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 57))
        provideLoggingServerApiProvider = DoubleCheck.provider(SwitchingProvider(this, 56))
        provideLoggingServerTimeDatasourceProvider = DoubleCheck.provider(SwitchingProvider(this, 55))
        getLoggingServerTimeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 54))
        // Id 53 is the factory that injectMainApp maps to the key ending in
        // ServerTimeUpdatePeriodicWorker.
        serverTimeUpdatePeriodicWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider(this, 53))
        provideChaptersNotificationDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 61))
        chapterNotificationsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 60))
        // Id 59 is mapped to UnlockChapterWorker in injectMainApp and is the last of the five
        // SingleCheck worker factories.
        unlockChapterWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider(this, 59))
        // Id 64. injectMainApp resolves it at once and assigns the result to
        // appsflyerInitializerHolder.
        appsflyerInitializerHolderProvider = DoubleCheck.provider(SwitchingProvider(this, 64))
        providePelvenoProvider = DoubleCheck.provider(SwitchingProvider(this, 65))
        provideMessagingListenerProvider = DoubleCheck.provider(SwitchingProvider(this, 68))
        provideInAppMessagingModuleProvider = DoubleCheck.provider(SwitchingProvider(this, 67))
        providePushMessagingModuleProvider = DoubleCheck.provider(SwitchingProvider(this, 69))
        provideCustomerIoProvider = DoubleCheck.provider(SwitchingProvider(this, 66))
        updateUserIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 63))
        provideCoreConfigurationComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 72))
        provideConfigsCacheProvider = DoubleCheck.provider(SwitchingProvider(this, 71))
        // Ids 73, 74 and 75 are the three inputs of appSettingsRepo, in the same order as its
        // constructor arguments.
        provideAppSettingsConfigPrefProvider2 = DoubleCheck.provider(SwitchingProvider(this, 73))
        provideRemoteConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 74))
        provideAppSettingsDatasourceProvider = DoubleCheck.provider(SwitchingProvider(this, 75))
        welcomeOfferCoinsAmountProvider = DoubleCheck.provider(SwitchingProvider(this, 70))
        provideWebBackendRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 79))
        provideWeb1ApiProvider = DoubleCheck.provider(SwitchingProvider(this, 78))
        webStatusDataSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 77))
        redeemPremiumUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 76))
        provideProfileDataLocalComponentProvider = DoubleCheck.provider(SwitchingProvider(this, 83))
        provideLoginFlowSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 82))
        // Id 81, read by chapterUnlockSideEffectsUseCase as BillingAnalytics.
        billingAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 81))
        provideSharedProfileManagerComponentProvider = DoubleCheck.provider(SwitchingProvider(this, 85))
        provideSharedProfileManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 84))
        assignCoinsForRedeemSubUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 80))
        updatePelvenoUserInfoUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 86))
        // Id 87. newFacebookLoginFlowDataConfigProvider (id 281, set in initialize3) is a separate
        // binding with a similar name.
        newFacebookLoginFlowEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 87))
        // Id 62 is assigned well after ids 63 to 88. It is a separate binding from
        // provideAuthManagerProvider at id 33, and the helpers read id 33.
        provideAuthManagerProvider2 = DoubleCheck.provider(SwitchingProvider(this, 62))
        webOnboardingAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 89))
        parseWebOnboardingParamsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 88))
        // Id 93 is the read side of the genre names pair; saveSelectedGenreNamesUseCaseProvider is
        // id 232, set in initialize3.
        getSelectedGenreNamesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 93))
        resolveSelectedGenreLocalizationUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 92))
        sideEffectResolveMainScreenSectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 94))
        mainScreenContentEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 95))
        localizationSectionEnConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 96))
        filteredContentOnConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 98))
        provideProfileSessionSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 99))
        getUserMarketingStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 97))
        localizationSectionLegalConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 100))
        safeUserMarketingStatePropertiesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 101))
        // DoubleCheck builds under a lock at most once and then returns the same object on every
        // get(). If building re-enters this same provider and produces a different object, it
        // throws IllegalStateException. From here to the end of this stretch (ids 90 to 200,
        // except 199), every binding is wrapped in DoubleCheck explicitly. Here
        // resolveMainScreenSectionsUseCaseProvider (id 91) is assigned before
        // globalEventsHandlerProvider (id 90); the order is irrelevant because neither is resolved
        // yet.
        resolveMainScreenSectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 91))
        globalEventsHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 90))
        networkConnectionManagerImplProvider = DoubleCheck.provider(SwitchingProvider(this, 102))
        lifecycleAppStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 103))
        provideContextProvider = DoubleCheck.provider(SwitchingProvider(this, 105))
        provideMPPlacesGraphManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 106))
        provideConstParamsAnalyticsComponentProvider = DoubleCheck.provider(SwitchingProvider(this, 108))
        provideSessionIdConstParamProvider = DoubleCheck.provider(SwitchingProvider(this, 107))
        provideCommonMiddlewareComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 110))
        provideSessionEventSequenceCheckMiddlewareProvider = DoubleCheck.provider(SwitchingProvider(this, 109))
        provideSessionEventSequenceBumpMiddlewareProvider = DoubleCheck.provider(SwitchingProvider(this, 111))
        // Id 104 is built eagerly when injectMainApp assigns analyticsSetupHelper; it is set here
        // after ids 105 to 111.
        analyticsSetupHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 104))
        // Id 112, also resolved at once by injectMainApp, as UpdateTokenListener.
        provideUpdateTokenListenerProvider = DoubleCheck.provider(SwitchingProvider(this, 112))
        firebaseRemoteSaveHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 114))
        firebaseRemoteFetchHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 115))
        provideGraphqlSaveHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 116))
        profileManagerSetupHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 113))
        provideMPCoinManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 117))
        // Id 118. It is not in injectMainApp's worker map; PendingPurchasesWorker gets id 50
        // there.
        pendingPurchasesWorkerFactoryProvider = DoubleCheck.provider(SwitchingProvider(this, 118))
        providePurchaseAnalyticsComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 120))
        // Id 119. injectMainApp wraps it in DoubleCheck.lazy as MPPurchaseAnalytics, so nothing is
        // built until purchaseAnalytics is first read through that Lazy.
        providePurchaseAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 119))
        provideCommonAnalyticsComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 122))
        provideSettingsAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 121))
        provideMPMarketingUserAttributionSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 123))
        provideScreensAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 124))
        provideAdsAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 125))
        balanceFlowHolderProvider = DoubleCheck.provider(SwitchingProvider(this, 126))
        scheduleResetBigShopAdsBannerUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 127))
        videoRewardsCoinsAmountConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 128))
        provideAudioBooksComponentProvider = DoubleCheck.provider(SwitchingProvider(this, 131))
        provideAudioBooksSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 130))
        audioBooksPlayerControllerImplProvider = DoubleCheck.provider(SwitchingProvider(this, 129))
        provideServerTimeRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 137))
        provideServerApiProvider = DoubleCheck.provider(SwitchingProvider(this, 136))
        provideTimeDatasourceProvider = DoubleCheck.provider(SwitchingProvider(this, 135))
        // Id 134 is the server time that every ChapterPermissionUseCase receives; ids 137 to 135
        // set just above are not read here.
        getCurrentServerTimeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 134))
        // Id 140 is assigned before ids 139 and 141, which come later; the lock taken by
        // DoubleCheck only matters once get() is called.
        lockOverlayTimerConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 140))
        threeSubIapConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 144))
        provideNetworkUtilsProvider = DoubleCheck.provider(SwitchingProvider(this, 145))
        hasActiveThreeSub299SubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 143))
        hasActiveThreeSub599SubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 146))
        hasActiveThreeSub999SubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 147))
        hasAnyThreeSubActiveSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 142))
        threeSubV2DataConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 148))
        getTimerBenefitsStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 141))
        // Id 139 is set after ids 140 to 148, and chapterPermissionUseCase passes it as
        // GetGeneralChapterUnlockTimeUseCase.
        getGeneralChapterUnlockTimeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 139))
        customerIoTimerPushEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 149))
        // Id 138 ends the run that began at 140. chapterPermissionUseCase reads it as
        // ScheduleChapterNotificationsUseCase.
        scheduleChapterNotificationsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 138))
        chapterLockScreenTypeProvider = DoubleCheck.provider(SwitchingProvider(this, 151))
        subscriptionOnboardingConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 154))
        subscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 153))
        isEligibleForUnlockOverlaySubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 152))
        getChapterTotalAdUnlockedCountUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 156))
        isEligibleForUnlockChapterForAdsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 155))
        // Id 150 is set after ids 151 to 156 and is read twice for each
        // ChapterUnlockSideEffectsUseCase.
        getLockScreenTypeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 150))
        getMillsLeftToUnlockUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 157))
        isEligibleToUnlockUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 158))
        isChapterLockedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 159))
        // Ids 157 to 160 are set in ascending order, and chapterPermissionUseCase reads each of
        // them.
        saveChapterUnlockTimeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 160))
        provideMPProfileConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 161))
        chapterPriceConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 163))
        altChapterPriceDataConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 164))
        genericDynamicChapterPriceEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 166))
        isEligibleForAltChapterPricesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 165))
        // Id 162 is set after ids 163 to 166. chapterUnlockSideEffectsUseCase reads it as
        // GetChapterPriceUseCase.
        getChapterPriceUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 162))
        // Id 167. getUnlockChapterTypeUseCaseProvider (id 184) is the matching get-side binding,
        // and neither is read here.
        saveUnlockChapterTypeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 167))
        // Id 133 is assigned here, long after ids 134 to 168; as above, that is fine only because
        // nothing is resolved during construction.
        fetchNextAudioChapterWrapperProvider = DoubleCheck.provider(SwitchingProvider(this, 133))
        chapterListUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 168))
        purchasesModalConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 170))
        nonPaidSubscriptionShowStateProvider = DoubleCheck.provider(SwitchingProvider(this, 172))
        nonPaidSubscriptionFlowConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 173))
        isEligibleShowNonPaidSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 171))
        miniSubShopOpeningsAmountProvider = DoubleCheck.provider(SwitchingProvider(this, 175))
        eligibleForSubscriptionShopV2UseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 174))
        eligibleForThreeSubShopUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 176))
        // Id 169 is set after ids 170 to 176. chapterUnlockSideEffectsUseCase reads it as
        // MiniShopScreenProvider.
        miniShopScreenProvider = DoubleCheck.provider(SwitchingProvider(this, 169))
        bigShopConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 178))
        // Id 177 is set after id 178 and is read as BigShopScreenProvider by
        // chapterUnlockSideEffectsUseCase.
        providePurchaseConfProvider = DoubleCheck.provider(SwitchingProvider(this, 177))
        // Id 179 is chapterUnlockSideEffectsUseCase's ChapterPurchaseUseCase.
        chapterPurchaseUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 179))
        autoUnlockEnabledAfterFirstChapterBoughtConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 181))
        activateConfigAutoUnlockUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 180))
        provideAudioBooksAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 182))
        getUnlockChapterTypeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 184))
        getMyChapterListenProgressUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 185))
        isMyChapterUnlockEventSentUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 186))
        saveUnlockChapterEventSentUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 187))
        handleAudioBooksChapterOpenEventUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 183))
        handleAudioBooksPlayerFirebaseEventUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 188))
        // Id 132 is assigned after the audio book bindings 182 to 188. Its DoubleCheck guarantees
        // a single instance however late it is first requested.
        globalAudioBookControllerProvider = DoubleCheck.provider(SwitchingProvider(this, 132))
        resolveLastReadChapterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 189))
        fetchLastListenProgressUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 190))
        saveBookOpenDateInDbUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 191))
        // Id 192, like the other config prefs set here, is not read by any method in this class.
        provideThemeConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(this, 192))
        fetchFullBookByIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 194))
        chapterSeriesListUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 193))
        providePlacesComponentsProvider = DoubleCheck.provider(SwitchingProvider(this, 196))
        provideBookPreviewGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 195))
        fetchBooksForAuthorUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 197))
        provideHealthLoggerProvider = DoubleCheck.provider(SwitchingProvider(this, 198))
        // Id 200 is the last val set before the two initialize calls; id 199 is left for
        // initialize3.
        fetchRecommendedBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 200))
        // initialize3 and initialize4 have to run here, inside the constructor, before any
        // provider is resolved. They are the only places the lateinit fields are assigned. A get()
        // on one of those fields before then throws UninitializedPropertyAccessException, and the
        // companion helpers and field casts read some of them. The call order splits the ids into
        // blocks: this init block takes ids up to 198 and 200, then 400 and above. initialize3
        // takes 199, 201 to 294 and 296 to 300. initialize4 takes 295 and 301 to 399.
        initialize3()
        initialize4()
        // This val must be set in the init block, so it sits after initialize4 rather than inside
        // it.
        getWatchedAdsCountUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 400))
        // Ids are not assigned in ascending order here either: for example, 402 comes before 401,
        // 405 before 404, and 416 before 415. This is safe only because no provider is resolved
        // during construction.
        subscriptionReduceTimerConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 402))
        // No method in this class reads any of ids 400 to 433.
        getReduceTimerSubscriptionConfigUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 401))
        readingFlowHolderUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 403))
        readingAdsBannerConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 405))
        isEligibleForShowReadingAdsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 404))
        getMyChapterBannerRewardClaimStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 406))
        saveChapterMaxScrollProgressUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 407))
        isShowReadingSettingsTooltipUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 408))
        provideReaderGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 409))
        userDynamicInteractionEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 411))
        userDynamicInteractionDataConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 412))
        isEligibleToShowNewRateUsFlowUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 410))
        setBannerAdClaimedForMyChapterByIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 413))
        rewardsVideoUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 414))
        rewardsSubscriptionBannerShowStateProvider = DoubleCheck.provider(SwitchingProvider(this, 416))
        shouldShowSubscriptionBannerInRewardsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 415))
        enableAuthPromoteConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 417))
        socialRewardConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 418))
        checkIfResetDailyVideoRewardsCounterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 419))
        provideRewardsGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 420))
        isEligibleForFBLoginRewardOnRewardsScreenUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 421))
        fetchBooksByAuthorUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 422))
        fetchBooksByStoryUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 423))
        incrementSub4CancelCounterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 424))
        showAltSubscriptionTermsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 425))
        incrementPremiumSubscriptionCrossSaleCountersAfterPurchaseProvider = DoubleCheck.provider(SwitchingProvider(this, 426))
        fetchAllTagsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 427))
        getBooksByTagIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 428))
        incrementAdsWatchedToUnlockUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 429))
        unlockOverlaySubscriptionConfigProvider = DoubleCheck.provider(SwitchingProvider(this, 431))
        getUnlockOverlaySubscriptionConfigUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 430))
        deleteBookFromReadLaterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 432))
        // When this line has run, the constructor returns, and the helpers' rule that lateinit
        // fields must already be set is met.
        fetchShuffledBooksBySectionTypeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(this, 433))
    }

    /**
     * Helpers that take the component as a parameter instead of using this. Each call constructs a
     * new object from the component's current providers and keeps no reference to the result.
     */
    companion object {
        /**
         * Builds a new AppSettingsRepo on every call. Its three inputs are DoubleCheck-backed, so
         * every result wraps the same preference, remote config and data source objects.
         */
        @JvmStatic
        fun appSettingsRepo(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): AppSettingsRepo =
            AppSettingsRepo(
                impl.provideAppSettingsConfigPrefProvider2.get() as AppSettingsConfigPref,
                impl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
                impl.provideAppSettingsDatasourceProvider.get() as PassionAppSettingsDatasource
            )

        /**
         * Builds a new AuthAnalytics on every call. Every result wraps whatever
         * provideAnalyticsHelperProvider (id 15) returns.
         */
        @JvmStatic
        fun authAnalytics(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): AuthAnalytics =
            AuthAnalytics(impl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper)

        /**
         * Uses provideIODispatcherProvider (id 1), not provideIODispatcherProvider2 (id 13); these
         * are separate bindings. It also reads provideAppSettingsConfigPrefProvider (id 38) as
         * UserLocaleSharedPref, while the settings repo helper reads
         * provideAppSettingsConfigPrefProvider2 (id 73) as AppSettingsConfigPref. Swapping either
         * pair would change which object is injected, or fail the cast. A new BooksLocalDataSource
         * is returned on every call.
         */
        @JvmStatic
        fun booksLocalDataSource(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): BooksLocalDataSource =
            BooksLocalDataSource(
                impl.provideIODispatcherProvider.get() as CoroutineDispatcher,
                impl.provideBooksDaoProvider.get() as BooksDao_Impl,
                impl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref
            )

        /**
         * Delegates to the instance method, so this helper and chapterUnlockSideEffectsUseCase
         * build ChapterPermissionUseCase the same way. A change to its inputs needs to be made in
         * one place only.
         */
        @JvmStatic
        fun chapterPermissionUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): ChapterPermissionUseCase =
            impl.chapterPermissionUseCase()

        /**
         * Kotlin evaluates these arguments left to right, so the provider get() calls happen in
         * exactly this order. The sixth argument calls chapterPermissionUseCase() and builds a
         * fresh ChapterPermissionUseCase owned only by this object; it is not shared with other
         * callers. getLockScreenTypeUseCaseProvider (id 150) is read twice in one call: once
         * inside chapterPermissionUseCase() and once as the last argument here. Because it is
         * wrapped in DoubleCheck, both reads yield the same object. A new
         * ChapterUnlockSideEffectsUseCase is returned on every call.
         */
        @JvmStatic
        fun chapterUnlockSideEffectsUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): ChapterUnlockSideEffectsUseCase =
            ChapterUnlockSideEffectsUseCase(
                impl.provideIODispatcherProvider.get() as CoroutineDispatcher,
                impl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
                impl.provideAuthManagerProvider.get() as ProfileManager,
                impl.billingAnalyticsProvider.get() as BillingAnalytics,
                impl.provideAnalyticsProvider.get() as AnalyticsHelper,
                impl.chapterPermissionUseCase(),
                impl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
                impl.miniShopScreenProvider.get() as MiniShopScreenProvider,
                impl.providePurchaseConfProvider.get() as BigShopScreenProvider,
                impl.chapterPurchaseUseCaseProvider.get() as ChapterPurchaseUseCase,
                impl.getLockScreenTypeUseCaseProvider.get() as GetLockScreenTypeUseCase
            )

        /**
         * Builds a new CoinBalanceChangeUseCase on every call. Its ProfileManager comes from
         * provideAuthManagerProvider (id 33), which is distinct from provideAuthManagerProvider2
         * (id 62).
         */
        @JvmStatic
        fun coinBalanceChangeUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): CoinBalanceChangeUseCase =
            CoinBalanceChangeUseCase(impl.provideAuthManagerProvider.get() as ProfileManager)

        /**
         * Reads recommendationLocalDataSourceProvider, a lateinit set in initialize3 (id 206).
         * Calling this before the constructor has finished throws
         * UninitializedPropertyAccessException. The other input is the books repo (id 25). A new
         * object is built on every call.
         */
        @JvmStatic
        fun newFetchRecommendationsUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): NewFetchRecommendationsUseCase =
            NewFetchRecommendationsUseCase(
                impl.recommendationLocalDataSourceProvider.get() as RecommendationLocalDataSource,
                impl.provideBooksRepoProvider.get() as BooksRepo
            )

        /**
         * Reads provideLocalizationDaoProvider, a lateinit set in initialize3 (id 219), so it has
         * the same constructor-completion precondition as the helper above. Gson comes from id 42.
         * A new object is returned on every call.
         */
        @JvmStatic
        fun sectionsLocalDataSource(impl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`): SectionsLocalDataSource =
            SectionsLocalDataSource(
                impl.provideLocalizationDaoProvider.get() as SectionsDao_Impl,
                impl.provideGsonProvider.get() as Gson
            )
    }

    /** No fragment opts out of Hilt's fragment context fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder over singletonCImpl, so every activity-retained component
     * built from it shares this component's scoped objects.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        DaggerMainApp_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl)

    /**
     * Service components get the same treatment: each call returns a new builder that holds
     * singletonCImpl.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        DaggerMainApp_HiltComponents_SingletonC.ServiceCBuilder(singletonCImpl)

    /** Sets MainApp's @Inject fields; Hilt_MainApp calls it from onCreate. */
    @Suppress("UNCHECKED_CAST")
    override fun injectMainApp(mainApp: MainApp) {
        // DoubleCheck.lazy defers the first get() until MainApp reads analytics, unlike the four
        // assignments below, which resolve during this call. The cast to
        // Provider<MPAnalyticsHelper> is unchecked, so a wrong type would surface only when the
        // Lazy is read.
        mainApp.analytics = DoubleCheck.lazy(provideAnalyticsHelperProvider as Provider<MPAnalyticsHelper>)
        mainApp.purchaseAnalytics = DoubleCheck.lazy(providePurchaseAnalyticsProvider as Provider<MPPurchaseAnalytics>)
        // Resolved now. Ids 104, 28, 112 and 64, and whatever they depend on, are built during
        // this call, in that order.
        mainApp.analyticsSetupHelper = analyticsSetupHelperProvider.get() as AnalyticsSetupHelper
        mainApp.authHolder = provideAuthHolderProvider.get() as AuthHolder
        mainApp.updateTokenListener = provideUpdateTokenListenerProvider.get() as UpdateTokenListener
        mainApp.appsflyerInitializerHolder = appsflyerInitializerHolderProvider.get() as AppsflyerInitializerHolder
        // WorkManager looks each worker's assisted factory up by the worker's class name.
        mainApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            mapOf(
                "gm.passion.app.data.workers.BigShopAdsStateWorker" to bigShopAdsStateWorker_AssistedFactoryProvider,
                "gm.passion.app.data.workers.BookReminderWorker" to bookReminderWorker_AssistedFactoryProvider,
                "gm.passion.app.data.workers.PendingPurchasesWorker" to pendingPurchasesWorker_AssistedFactoryProvider,
                "gm.passion.app.data.workers.ServerTimeUpdatePeriodicWorker" to serverTimeUpdatePeriodicWorker_AssistedFactoryProvider,
                "gm.passion.app.data.workers.UnlockChapterWorker" to unlockChapterWorker_AssistedFactoryProvider
            ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        )
    }

    /** Sets NotificationsReceiver's preference; Hilt_NotificationsReceiver calls it on the first broadcast. */
    override fun injectNotificationsReceiver(receiver: NotificationsReceiver) {
        // Resolved at injection, so each injected receiver gets the shared id 17 instance.
        receiver.sharedPref = provideConfigSharedPrefProvider.get() as ConfigSharedPref
    }

    /**
     * These instance methods let callers use the helpers without passing the component; each one
     * forwards this.
     */
    fun appSettingsRepo(): AppSettingsRepo = Companion.appSettingsRepo(this)
    fun authAnalytics(): AuthAnalytics = Companion.authAnalytics(this)
    fun booksLocalDataSource(): BooksLocalDataSource = Companion.booksLocalDataSource(this)
    fun chapterUnlockSideEffectsUseCase(): ChapterUnlockSideEffectsUseCase = Companion.chapterUnlockSideEffectsUseCase(this)
    fun coinBalanceChangeUseCase(): CoinBalanceChangeUseCase = Companion.coinBalanceChangeUseCase(this)
    fun newFetchRecommendationsUseCase(): NewFetchRecommendationsUseCase = Companion.newFetchRecommendationsUseCase(this)
    fun sectionsLocalDataSource(): SectionsLocalDataSource = Companion.sectionsLocalDataSource(this)

    /**
     * Builds a new ChapterPermissionUseCase on every call; nothing here caches the result. Several
     * inputs come from DoubleCheck providers and so are shared across every result: server time
     * (134), notification scheduling (138), unlock time (139), lock screen type (150), millis left
     * (157), eligibility (158), locked state (159), save unlock time (160) and the MP profile
     * prefs (161). The dispatcher, profile prefs, profile manager and DAOs come from providers
     * made in init.
     */
    fun chapterPermissionUseCase(): ChapterPermissionUseCase =
        ChapterPermissionUseCase(
            provideIODispatcherProvider.get() as CoroutineDispatcher,
            provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
            provideAuthManagerProvider.get() as ProfileManager,
            getCurrentServerTimeUseCaseProvider.get() as GetCurrentServerTimeUseCase,
            provideMyChapterDaoProvider.get() as MyChapterDao,
            provideMyBookDaoProvider.get() as MyBookDao,
            scheduleChapterNotificationsUseCaseProvider.get() as ScheduleChapterNotificationsUseCase,
            getLockScreenTypeUseCaseProvider.get() as GetLockScreenTypeUseCase,
            getMillsLeftToUnlockUseCaseProvider.get() as GetMillsLeftToUnlockUseCase,
            isEligibleToUnlockUseCaseProvider.get() as IsEligibleToUnlockUseCase,
            isChapterLockedUseCaseProvider.get() as IsChapterLockedUseCase,
            getGeneralChapterUnlockTimeUseCaseProvider.get() as GetGeneralChapterUnlockTimeUseCase,
            saveChapterUnlockTimeUseCaseProvider.get() as SaveChapterUnlockTimeUseCase,
            provideMPProfileConfigSharedPrefProvider.get() as MPProfileConfigSharedPref
        )

    /**
     * Assigns the lateinit providers for ids 199, 201 to 294 and 296 to 300. It may run only from
     * the constructor. A second call would replace each field with a new provider, and
     * DoubleCheck-backed ones such as getBooksByAuthorIdFirstPageUseCaseProvider would then build
     * a second instance, losing the one already cached.
     */
    fun initialize3() {
        // Same object as this. The local copy is what every provider below receives, so each
        // binding is built against this component.
        val singletonCImpl = this.singletonCImpl
        getBooksByAuthorIdFirstPageUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 201))
        getOnboardingSubscriptionProductUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 202))
        buildSubscriptionBannerTextUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 203))
        audioBooksEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 205))
        isEligibleAudioBookUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 204))
        // Id 206 is the one newFetchRecommendationsUseCase reads. Until this line has run, that
        // helper would throw UninitializedPropertyAccessException.
        recommendationLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 206))
        newRecommendationsTypeConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 208))
        isNewBackendRecommendationsEnabledByTypeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 207))
        // Id 199 is set here even though it falls below 200, while id 200 is set in the init
        // block. Either placement works as long as the assignment happens before the constructor
        // returns.
        fetchBookPreviewV2SectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 199))
        fetchBookmarkStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 209))
        toggleBookmarkUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 210))
        errorsFlowUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 211))
        provideInfoMessageAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 212))
        provideBookPreviewAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 213))
        resolveChapterNumByChapterIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 214))
        adultContentConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 216))
        isEligibleToShowAdultContentNoticeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 215))
        provideQuestionsAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 217))
        // Id 219. sectionsLocalDataSource casts its result to SectionsDao_Impl, so this binding
        // has to yield that type, or the helper fails when it runs.
        provideLocalizationDaoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 219))
        localizationConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 220))
        provideSectionBooksLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 222))
        shuffleSectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 221))
        sectionVerticalOrderChangeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 223))
        // Id 218 is set after ids 219 to 223, which come just before it.
        provideSectionsRepoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 218))
        provideOnBoardingConfigSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 224))
        provideRemoteConfigProvider2 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 226))
        provideGenreRepoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 225))
        provideOnBoardingHolderProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 227))
        // Id 228 is the save side of the genre ids pair; getSelectedGenresIdsUseCaseProvider (id
        // 234) is set a few lines below.
        saveSelectedGenresIdsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 228))
        provideOnbCampaignConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 230))
        provideOnbFlowConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 231))
        onBoardingCampaignUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 229))
        saveSelectedGenreNamesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 232))
        getSelectedGenresIdsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 234))
        fetchFirstChapterRecBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 233))
        provideOnboardingAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 235))
        provideAppsflyerDataRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 239))
        provideAppsflyerDataApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 238))
        userAttributionDataSourceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 237))
        parseFastOnboardingInfoUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 236))
        booksWithCommentsConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 241))
        commentsShowStateConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 242))
        fetchBookCommentsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 240))
        provideAppLocalSettingsPrefsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 243))
        // Id 245. provideRewardsConfigSharedPrefProvider (id 19, a val set in init) is a separate
        // binding with a similar name.
        provideRewardsConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 245))
        hasActiveShopSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 246))
        hasActiveTrialSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 247))
        hasActivePremiumSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 248))
        getThreeSubMultiplierUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 249))
        // Id 251. provideTimeDatasourceProvider (135) and
        // provideLoggingServerTimeDatasourceProvider (55) are separate time data sources.
        provideTimeV2DatasourceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 251))
        getCurrentServerTimeWithUserTimeZoneUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 250))
        rewardsDailyUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 244))
        // Id 254. audioBooksEnabledConfigProvider (id 205), set near the top of this method, is a
        // different binding.
        audioBooksSectionEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 254))
        isBookInProfileUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 257))
        fetchAllUserBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 256))
        continueReadingDiscoverSectionEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 258))
        addContinueReadingSectionToMainScreenUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 255))
        filterMainScreenSectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 253))
        // Id 252 is set only after ids 253 to 258, the longest such run in this method.
        fetchMainScreenSectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 252))
        getBannerSlidesProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 259))
        dailyRewardsStreakResetEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 260))
        getStreakDailyRewardDayUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 261))
        getOldDailyRewardDayUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 262))
        isBookFinishedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 264))
        fetchContinueReadingBookUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 263))
        localizationButtonProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 265))
        isShowDailyRewardReminderDialogUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 266))
        provideDiscoverGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 267))
        isStartAdditionalFastOnboardingUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 268))
        campaignBooksProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 271))
        isContainsWebOnboardingParamsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 272))
        assignCoinsForWebSubUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 273))
        setMarketingDeviceLanguageOnConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 274))
        availableLocalesConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 276))
        getAvailableLocalesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 275))
        getFastOnboardingBookFlowUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 270))
        // Id 269 follows ids 270 to 276; getFastOnboardingBookFlowUseCaseProvider (270) is set
        // just before it.
        getFastOnboardingBookWithChapterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 269))
        availableBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 277))
        fetchNextChapterIdByChapterIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 278))
        shouldSendFirstBookEventUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 279))
        provideOnboardingGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 280))
        newFacebookLoginFlowDataConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 281))
        provideEmailLoginUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 282))
        registerIntercomUserUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 283))
        setupIntercomUserIdDataProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 284))
        inviteRewardUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 285))
        // Id 286. getAvailableLocalesUseCaseProvider (275) and availableLocalesConfigProvider
        // (276) are separate bindings set earlier in this method.
        getAvailableLanguagesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 286))
        languageChangeUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 287))
        provideBaseUrlProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 291))
        provideBackendRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 290))
        provideLocalizationsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 289))
        // Id 288 follows ids 291, 290 and 289, which are set highest first just above it.
        provideBackendMainConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 288))
        notificationConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 292))
        onBoardingNavigationUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 293))
        preOnBoardingCacheUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 294))
        isTestersBuildUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 296))
        filipinoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 297))
        lastChapterRecommendationProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 298))
        subscriptionOnEachPackClickShowStateProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 299))
        // Id 300, the last assignment of initialize3; initialize4 runs next from the init block.
        nagencyPushNotificationsEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 300))
    }

    /**
     * Assigns the lateinit providers for ids 295 and 301 to 399, and must also run only from the
     * constructor. As in initialize3, calling it again replaces adMobCmpConfigProvider's
     * DoubleCheck, so the next get() builds a new object instead of returning the cached one.
     */
    fun initialize4() {
        val singletonCImpl = this.singletonCImpl
        // Id 301 starts initialize4. From here ids mostly rise, with 295 inserted a few lines
        // down.
        adMobCmpConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 301))
        setDeviceLanguageOnConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 302))
        localizationReaderBtnEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 303))
        // Id 304. The other cross-sale bindings are separate: holdCrossSaleUseCaseProvider (371),
        // the shown counter (372), isShowCrossSalePremiumSubscriptionUseCaseProvider (373) and the
        // after-purchase counters (426, a val).
        crossSaleConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 304))
        lockOverlayWelcomeBonusEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 305))
        inappCoinsCountChangeConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 306))
        ngrowCustomTrueLunaNotificationsEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 307))
        customBooksNotificationsEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 308))
        genericLocalizedNotificationEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 309))
        improvedOnboardingFlowEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 310))
        readNowRedesignEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 311))
        // Id 295 is assigned here, while ids 296 to 300 are assigned at the end of initialize3.
        // Split placement is fine because these assignments only create providers.
        analyticsPropertyConfigUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 295))
        rawAnalyticsPropsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 312))
        // Id 316. nonPaidSubscriptionShowStateProvider (172) and
        // nonPaidSubscriptionFlowConfigProvider (173), vals set in init, are separate bindings.
        nonPaidSubscriptionConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 316))
        hasActiveNonPaidSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 315))
        threeSubscriptionBenefitsAssignHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 317))
        subscriptionCoinsAssignUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 314))
        // Id 313 closes the run that began at 316; ids 317 and 314 are set between them.
        subscriptionCoinsCheckUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 313))
        backendMainConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 318))
        userPropUpdateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 319))
        getRemoteConfigsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 321))
        logRemoteConfigUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 320))
        showOldSubscription4ScreenConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 322))
        reduceRequestsTimeoutEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 323))
        clearLocalRecommendationBooksCacheUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 324))
        updateOrganicStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 325))
        providePushNotificationGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 326))
        provideMPProfileRecommendationsSharedPrefProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 327))
        // Id 329. fetchAllUserBooksUseCaseProvider (id 256, set in initialize3) is a separate
        // binding.
        fetchCachedUserBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 329))
        fetchReadLaterBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 330))
        getLocalRecommendedBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 332))
        getRecommendedBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 331))
        libraryAdsBannerShowStateConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 333))
        // Id 328 follows ids 329 to 333, which sit just above it.
        fetchLibraryV2SectionsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 328))
        removeFromMyBooksUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 334))
        provideLibraryGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 335))
        likeBookUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 336))
        dislikeBookUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 337))
        markBookLikeDismissedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 338))
        isUserHavePaidFacebookLoginFlowUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 339))
        purchaseUpdateUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 340))
        isLastChapterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 341))
        getPlaceBySourceUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 342))
        getPlaceByParentUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 343))
        readingFlowHolderProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 344))
        getAdsWatchedToUnlockCountUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 345))
        incrementChapterTotalAdUnlockedCountUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 346))
        isShowAutoUnlockEnabledUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 347))
        isLockOverlayWelcomeBonusEnabledUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 348))
        webFunnelBenefitsSubScreenEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 350))
        shouldShowWebFunnelSubBenefitsScreenUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 349))
        welcomeOfferUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 351))
        showRequestNotificationPermissionDialogConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 352))
        minoLinEnabledConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 353))
        settingsEventsHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 354))
        intercomUnreadMessagesFlowUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 355))
        threeSubsTimerServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 357))
        getThreeSubLastChanceTimeLeftUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 358))
        isShowThreeSubLastChanceTimerButtonUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 359))
        // Id 356 follows 357, 358 and 359.
        threeSubTimerUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 356))
        updateSubscriptionUserPropertiesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 361))
        provideCustomerIoAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 364))
        rewardsReadingUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 363))
        updateReadingRewardStateUserPropertyUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 362))
        updateUserTimezoneOffsetPropertiesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 365))
        // Id 360 is set after ids 361 to 365.
        updateCustomerIoStateUserPropertiesUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 360))
        isOldUserUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 366))
        bigShopOpeningsAmountProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 368))
        // Id 367 follows 368. bigShopConfigProvider (178) and miniSubShopOpeningsAmountProvider
        // (175) are separate vals with similar names.
        shouldShowBigShopUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 367))
        // Id 369. eligibleForSubscriptionShopV2UseCaseProvider (174) and
        // eligibleForThreeSubShopUseCaseProvider (176), vals set in init, are separate bindings.
        eligibleForSubscriptionShopUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 369))
        fetchBillingProductToSendAnalyticEventUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 370))
        holdCrossSaleUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 371))
        incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
            372))
        isShowCrossSalePremiumSubscriptionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 373))
        savePendingFailedTransactionUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 374))
        isShowFacebookLoginRewardSnackbarInShopsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 375))
        provideExternalNavAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 376))
        intercomMessengerConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 377))
        reduceProfileTimestampByHalfUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 378))
        getSubscriptionPricingInfoUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 379))
        provideSubscriptionOnBoardingUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 380))
        provideImagesApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 382))
        // Id 381 follows the images API at 382.
        sendImageToBackendUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 381))
        getOnboardingSubscriptionConfigUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 383))
        profileBannerTypeConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 385))
        // Id 384 follows the profile banner config at 385.
        shouldShowProfileSubscriptionBannerUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 384))
        provideProfileGraphNodesHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 386))
        isUserEligibleToLinkFacebookAccountForRewardUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
            387))
        readNowConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 388))
        nextBookMapListProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 389))
        fetchRecommendedBooksByIdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 390))
        bigShopAdsBannerShowStateConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 391))
        isShowPremiumSubscriptionAfterCloseBigShopUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 392))
        incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl,
            393))
        shouldShowRateInReadingUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 394))
        fetchChapterRecommendationsUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 395))
        isChapterFinishedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 396))
        onReadChapterBackPressedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 397))
        // Id 399 is set before 398 on the next line.
        chaptersWithInterstitialAdConfigProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 399))
        // Id 398 comes after 399, so this is the last assignment of initialize4. The init block
        // resumes with id 400 when it returns.
        showNextChapterAdUseCaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 398))
    }
}
