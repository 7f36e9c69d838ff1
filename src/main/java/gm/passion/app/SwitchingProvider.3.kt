package gm.passion.app

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import dagger.hilt.EntryPoints

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.TimeDateSourceV2
import gm.passion.app.data.remote.UserAttributionDataSource
import gm.passion.app.data.remote.api.AppsflyerDataApi
import gm.passion.app.data.remote.api.BaseUrlProvider
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.di.MainModule_ProvidePelvenoFactory
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.AdultContentConfigProvider
import gm.passion.app.domain.providers.AudioBooksEnabledConfigProvider
import gm.passion.app.domain.providers.AudioBooksSectionEnabledConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.BooksWithCommentsConfigProvider
import gm.passion.app.domain.providers.CampaignBooksProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.ChapterPriceConfigProvider
import gm.passion.app.domain.providers.CommentsShowStateConfigProvider
import gm.passion.app.domain.providers.ContinueReadingDiscoverSectionEnabledConfigProvider
import gm.passion.app.domain.providers.CrossSaleConfigProvider
import gm.passion.app.domain.providers.CustomBooksNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.CustomerIoTimerPushEnabledConfigProvider
import gm.passion.app.domain.providers.DailyRewardsConfigProvider
import gm.passion.app.domain.providers.DailyRewardsStreakResetEnabledConfigProvider
import gm.passion.app.domain.providers.FilipinoProvider
import gm.passion.app.domain.providers.FilteredContentOnConfigProvider
import gm.passion.app.domain.providers.GenericLocalizedNotificationEnabledConfigProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.InappCoinsCountChangeConfigProvider
import gm.passion.app.domain.providers.LastChapterRecommendationProvider
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.domain.providers.NagencyPushNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.NewRecommendationsTypeConfigProvider
import gm.passion.app.domain.providers.NgrowCustomTrueLunaNotificationsEnabledConfigProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionFlowConfigProvider
import gm.passion.app.domain.providers.NotificationConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ReadNowRedesignEnabledConfigProvider
import gm.passion.app.domain.providers.SetDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.SetMarketingDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.domain.usecases.adult_content.IsEligibleToShowAdultContentNoticeUseCase
import gm.passion.app.domain.usecases.billing.GetOnboardingSubscriptionProductUseCase
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveShopSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.book_preview.BuildSubscriptionBannerTextUseCase
import gm.passion.app.domain.usecases.chapters.FetchNextChapterIdByChapterIdUseCase
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ParseFastOnboardingInfoUseCase
import gm.passion.app.domain.usecases.intercom.RegisterIntercomUserUseCase
import gm.passion.app.domain.usecases.intercom.SetupIntercomUserIdData
import gm.passion.app.domain.usecases.languages.GetAvailableLanguagesUseCase
import gm.passion.app.domain.usecases.languages.GetAvailableLocalesUseCase
import gm.passion.app.domain.usecases.launch.AnalyticsPropertyConfigUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForWebSubUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.domain.usecases.onboarding.IsContainsWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingCampaignUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingNavigationUseCase
import gm.passion.app.domain.usecases.onboarding.ParseWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.PreOnBoardingCacheUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetOldDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetStreakDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase
import gm.passion.app.usecases.auth.IsTestersBuildUseCase
import gm.passion.app.usecases.author.GetBooksByAuthorIdFirstPageUseCase
import gm.passion.app.usecases.books.FetchBookCommentsUseCase
import gm.passion.app.usecases.books.FetchBookmarkStateUseCase
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.usecases.books.IsBookFinishedUseCase
import gm.passion.app.usecases.books.IsBookInProfileUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.genres.GetSelectedGenresIdsUseCase
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenresIdsUseCase
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase
import gm.passion.app.usecases.main_screen.AddContinueReadingSectionToMainScreenUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.usecases.main_screen.FilterMainScreenSectionsUseCase
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub299SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub599SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasActiveThreeSub999SubscriptionUseCase
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase
import gm.passion.app.util.NetworkUtils

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

/**
 * Resolves one binding of singletonCImpl, selected by the id fixed at construction. The class
 * holds only singletonCImpl and id and caches nothing itself. Whether a dependency is shared
 * between callers depends on the provider field it is read from on singletonCImpl, not on this
 * class.
 */
class SwitchingProvider(val singletonCImpl: DaggerMainApp_HiltComponents_SingletonC.SingletonCImpl, val id: Int) : Provider<Any> {

  /**
   * Builds the object for ids 200 through 299 inclusive. Any other id reaches the else branch and
   * throws AssertionError carrying that id, so ids outside this range must be resolved by some
   * other path. Every call constructs a fresh instance of the branch's own type. For example, two
   * calls with id 211 give two separate ErrorsFlowUseCase objects.
   */
  fun get2(): Any {
    // Within a branch, dependencies are read in the order written. A get() on a provider field may
    // build that dependency on first use, so reordering the lines changes the order in which those
    // objects are first constructed. Constructors take arguments by position, and many branches
    // read their locals in a different order than they pass them. The call line, not the order of
    // the locals, fixes which value lands in which parameter.
    return when (id) {
      200 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        FetchRecommendedBooksUseCase(dispatcher, repo)
      }
      201 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        GetBooksByAuthorIdFirstPageUseCase(repo)
      }
      202 -> {
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get()
        val provider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get()
        GetOnboardingSubscriptionProductUseCase(repo, provider)
      }
      203 -> {
        // The context here is read straight from applicationContextModule, and it is checked for
        // null before BuildSubscriptionBannerTextUseCase receives it. The branch for id 237
        // instead takes its Context from provideContextProvider, a separate source.
        val context: Context = singletonCImpl.applicationContextModule.context
        EntryPoints.checkNotNullFromProvides(context)
        // The unsuffixed provideProfileConfigSharedPrefProvider is the source used as
        // LanguageSharedPref in this method. ProfileConfigSharedPref values come from
        // provideProfileConfigSharedPrefProvider2, as in the branch for id 210. Check the declared
        // type when adding a dependency, because the two field names differ only by the suffix.
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get()
        BuildSubscriptionBannerTextUseCase(context, pref)
      }
      204 -> {
        val fetchFullBookByIdUseCase: FetchFullBookByIdUseCase = singletonCImpl.fetchFullBookByIdUseCaseProvider.get()
        val provider: AudioBooksEnabledConfigProvider = singletonCImpl.audioBooksEnabledConfigProvider.get()
        IsEligibleAudioBookUseCase(fetchFullBookByIdUseCase, provider)
      }
      205 -> {
        // Remote-config-backed providers here take FirebaseRemoteConfig, AppSettingsRepo and
        // MPConfigsCacheProvider, but not always in the same order. This one takes (config, repo,
        // provider). NewRecommendationsTypeConfigProvider for id 208 takes (config, gson, repo,
        // provider). LocalizationConfigProvider for id 220 takes (gson, provider, config, repo,
        // ...). Copying one branch to make another therefore needs the target constructor checked.
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        // appSettingsRepo() is a method call on singletonCImpl rather than a get() on a provider
        // field. It runs on every call of this branch, like the get() calls beside it.
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        // Reads from provideRemoteConfigProvider, without a suffix, are always stored as
        // FirebaseRemoteConfig in this method. RemoteConfigProvider values come from
        // provideRemoteConfigProvider2 instead, as in the branch for id 227.
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        AudioBooksEnabledConfigProvider(config, repo, provider)
      }
      206 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        val mmkv: MMKV = singletonCImpl.provideMMKVProvider.get()
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val pref: UserLocaleSharedPref = singletonCImpl.provideAppSettingsConfigPrefProvider.get()
        RecommendationLocalDataSource(dispatcher, mmkv, gson, pref)
      }
      207 -> {
        val provider: NewRecommendationsTypeConfigProvider = singletonCImpl.newRecommendationsTypeConfigProvider.get()
        IsNewBackendRecommendationsEnabledByTypeUseCase(provider)
      }
      208 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        NewRecommendationsTypeConfigProvider(config, gson, repo, provider)
      }
      209 -> {
        val repo: UserSelectionsRepo = singletonCImpl.provideUserSelectionsRepoProvider.get()
        FetchBookmarkStateUseCase(repo)
      }
      210 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        ToggleBookmarkUseCase(dao, pref)
      }
      211 -> ErrorsFlowUseCase()
      212 -> MainModule_ProvidePelvenoFactory.provideInfoMessageAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get())
      213 -> MainModule_ProvidePelvenoFactory.provideBookPreviewAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get())
      214 -> {
        val resolveLastReadChapterUseCase: ResolveLastReadChapterUseCase = singletonCImpl.resolveLastReadChapterUseCaseProvider.get()
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        val repo: ChaptersRepo = singletonCImpl.chaptersRepoProvider.get()
        ResolveChapterNumByChapterIdUseCase(resolveLastReadChapterUseCase, dao, repo)
      }
      215 -> {
        val provider: AdultContentConfigProvider = singletonCImpl.adultContentConfigProvider.get()
        val pref: MPProfileConfigSharedPref = singletonCImpl.provideMPProfileConfigSharedPrefProvider.get()
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        val profileSessionSharedPref: MPProfileSessionSharedPref = singletonCImpl.provideProfileSessionSharedPrefProvider.get()
        IsEligibleToShowAdultContentNoticeUseCase(provider, pref, dao, profileSessionSharedPref)
      }
      216 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        AdultContentConfigProvider(config, repo, provider)
      }
      217 -> MainModule_ProvidePelvenoFactory.provideQuestionsAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get())
      // Nine positional arguments. The dispatcher comes from provideIODispatcherProvider2, whereas
      // every other branch that needs a CoroutineDispatcher uses provideIODispatcherProvider. The
      // two are separate fields, so the sections repo need not run on the same dispatcher as the
      // rest. sectionsLocalDataSource() is called as a method, not through a provider field.
      218 -> MainModule_ProvidePelvenoFactory.provideSectionsRepo(singletonCImpl.provideIODispatcherProvider2.get(),
          singletonCImpl.sectionsLocalDataSource(),
          singletonCImpl.provideProfileConfigSharedPrefProvider.get(),
          singletonCImpl.localizationConfigProvider.get(),
          singletonCImpl.shuffleSectionsUseCaseProvider.get(),
          singletonCImpl.sectionVerticalOrderChangeUseCaseProvider.get(),
          singletonCImpl.providempRemoteGraphqlDataSourceProvider.get(),
          singletonCImpl.provideConfigSharedPrefProvider.get(),
          singletonCImpl.provideSettingsAnalyticsProvider.get())
      219 -> MainModule_ProvidePelvenoFactory.provideLocalizationDao(singletonCImpl.provideUserSelectionsRepoProvider.get())
      220 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val resolveMainScreenSectionsUseCase: ResolveMainScreenSectionsUseCase = singletonCImpl.resolveMainScreenSectionsUseCaseProvider.get()
        LocalizationConfigProvider(gson, provider, config, repo, resolveMainScreenSectionsUseCase)
      }
      221 -> {
        val source: SectionMMKVLocalDataSource = singletonCImpl.sectionMMKVLocalDataSourceProvider.get()
        val sectionBooksLocalDataSource: MPSectionBooksLocalDataSource = singletonCImpl.provideSectionBooksLocalDataSourceProvider.get()
        ShuffleSectionsUseCase(source, sectionBooksLocalDataSource)
      }
      222 -> MainModule_ProvidePelvenoFactory.provideSectionBooksLocalDataSource(singletonCImpl.provideSharedDataLocalComponentsProvider.get())
      223 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        SectionVerticalOrderChangeUseCase(pref)
      }
      224 -> MainModule_ProvidePelvenoFactory.provideOnBoardingConfigSharedPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
      // GenreRepo receives the application through provideApplication(applicationContextModule),
      // as the branches for ids 224 and 243 do. Its remote configuration comes from
      // provideRemoteConfigProvider2, not from the raw FirebaseRemoteConfig.
      225 -> MainModule_ProvidePelvenoFactory.provideGenreRepo(singletonCImpl.provideIODispatcherProvider.get(),
          MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule),
          singletonCImpl.provideRemoteConfigProvider2.get())
      // Five positional arguments, starting with Gson and the raw FirebaseRemoteConfig and ending
      // with the marketing-state use case.
      226 -> MainModule_ProvidePelvenoFactory.provideRemoteConfigProvider(singletonCImpl.provideGsonProvider.get(),
          singletonCImpl.provideRemoteConfigProvider.get(),
          singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideProfileConfigSharedPrefProvider.get(),
          singletonCImpl.getUserMarketingStateUseCaseProvider.get())
      227 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        val pref: OnBoardingConfigSharedPref = singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get()
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val provider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get()
        // The factory takes analytics first and the dispatcher last, the reverse of the order in
        // which the locals are read.
        MainModule_ProvidePelvenoFactory.provideOnBoardingHolder(singletonCImpl.provideAnalyticsProvider.get(),
            pref, provider, repo, configSharedPref, dispatcher)
      }
      228 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        SaveSelectedGenresIdsUseCase(pref)
      }
      229 -> {
        // The campaign config and the flow config share the type ConfigProvider, so swapping the
        // first two constructor arguments still compiles. The campaign config must come first and
        // the flow config second.
        val provider: ConfigProvider = singletonCImpl.provideOnbCampaignConfigProvider.get()
        val onbFlowConfigProvider: ConfigProvider = singletonCImpl.provideOnbFlowConfigProvider.get()
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        // The onboarding use case is read from provideOnBoardingHolderProvider and typed here as
        // OnBoardingUseCase.
        val onBoardingUseCase: OnBoardingUseCase = singletonCImpl.provideOnBoardingHolderProvider.get()
        OnBoardingCampaignUseCase(provider, onbFlowConfigProvider, helper, pref, onBoardingUseCase)
      }
      230 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        MainModule_ProvidePelvenoFactory.provideOnbCampaignConfigProvider(singletonCImpl.provideRemoteConfigProvider.get(),
            gson,
            singletonCImpl.appSettingsRepo(),
            provider)
      }
      231 -> MainModule_ProvidePelvenoFactory.provideOnbFlowConfigProvider(singletonCImpl.provideGsonProvider.get(),
          singletonCImpl.provideConfigsCacheProvider.get(),
          singletonCImpl.provideRemoteConfigProvider.get(),
          singletonCImpl.appSettingsRepo(),
          singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get())
      232 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        SaveSelectedGenreNamesUseCase(pref)
      }
      233 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val genreRepo: GenreRepo = singletonCImpl.provideGenreRepoProvider.get()
        val getSelectedGenresIdsUseCase: GetSelectedGenresIdsUseCase = singletonCImpl.getSelectedGenresIdsUseCaseProvider.get()
        FetchFirstChapterRecBooksUseCase(repo, genreRepo, getSelectedGenresIdsUseCase)
      }
      234 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        GetSelectedGenresIdsUseCase(pref)
      }
      235 -> MainModule_ProvidePelvenoFactory.provideOnboardingAnalytics(singletonCImpl.provideCommonAnalyticsComponentsProvider.get())
      236 -> {
        val source: UserAttributionDataSource = singletonCImpl.userAttributionDataSourceProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val parseWebOnboardingParamsUseCase: ParseWebOnboardingParamsUseCase = singletonCImpl.parseWebOnboardingParamsUseCaseProvider.get()
        // MPAnalyticsHelper from provideAnalyticsHelperProvider is a different type and field from
        // the AnalyticsHelper that other branches read through provideAnalyticsProvider. This use
        // case receives only the former.
        val helper: MPAnalyticsHelper = singletonCImpl.provideAnalyticsHelperProvider.get()
        val marketingUserAttributionSharedPref: MPMarketingUserAttributionFlowSharedPref = singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get()
        ParseFastOnboardingInfoUseCase(source, pref, parseWebOnboardingParamsUseCase, helper, marketingUserAttributionSharedPref)
      }
      237 -> {
        // The context comes from provideContextProvider rather than from applicationContextModule.
        val context: Context = singletonCImpl.provideContextProvider.get()
        val api: AppsflyerDataApi = singletonCImpl.provideAppsflyerDataApiProvider.get()
        val lib: AppsFlyerLib = singletonCImpl.provideAppsFlyerProvider.get()
        UserAttributionDataSource(context, api, lib)
      }
      238 -> MainModule_ProvidePelvenoFactory.provideAppsflyerDataApi(singletonCImpl.provideAppsflyerDataRetrofitProvider.get())
      // The attribution Retrofit uses the same OkHttp client and converter providers as the
      // backend Retrofit for id 290, but it takes no BaseUrlProvider.
      239 -> MainModule_ProvidePelvenoFactory.provideAppsflyerDataRetrofit(singletonCImpl.provideOkHttpClientProvider.get(),
          singletonCImpl.provideConverterProvider.get())
      240 -> {
        val provider: BooksWithCommentsConfigProvider = singletonCImpl.booksWithCommentsConfigProvider.get()
        val commentsShowStateConfigProvider: CommentsShowStateConfigProvider = singletonCImpl.commentsShowStateConfigProvider.get()
        FetchBookCommentsUseCase(provider, commentsShowStateConfigProvider)
      }
      241 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        BooksWithCommentsConfigProvider(config, gson, repo, provider)
      }
      242 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        CommentsShowStateConfigProvider(config, repo, provider)
      }
      243 -> MainModule_ProvidePelvenoFactory.provideAppLocalSettingsPrefs(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
      244 -> {
        // RewardsDailyUseCase takes twelve positional dependencies. It receives two clocks,
        // GetCurrentServerTimeUseCase in third position and
        // GetCurrentServerTimeWithUserTimeZoneUseCase in last position. It also receives the three
        // per-tier ThreeSub checks, in 299, 599, 999 order.
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get()
        val provider: DailyRewardsConfigProvider = singletonCImpl.provideRewardsConfigProvider.get()
        val getCurrentServerTimeUseCase: GetCurrentServerTimeUseCase = singletonCImpl.getCurrentServerTimeUseCaseProvider.get()
        val hasActiveShopSubscriptionUseCase: HasActiveShopSubscriptionUseCase = singletonCImpl.hasActiveShopSubscriptionUseCaseProvider.get()
        val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase = singletonCImpl.hasActiveTrialSubscriptionUseCaseProvider.get()
        val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase = singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
        val hasActiveThreeSub299SubscriptionUseCase: HasActiveThreeSub299SubscriptionUseCase = singletonCImpl.hasActiveThreeSub299SubscriptionUseCaseProvider.get()
        val hasActiveThreeSub599SubscriptionUseCase: HasActiveThreeSub599SubscriptionUseCase = singletonCImpl.hasActiveThreeSub599SubscriptionUseCaseProvider.get()
        val hasActiveThreeSub999SubscriptionUseCase: HasActiveThreeSub999SubscriptionUseCase = singletonCImpl.hasActiveThreeSub999SubscriptionUseCaseProvider.get()
        val getThreeSubMultiplierUseCase: GetThreeSubMultiplierUseCase = singletonCImpl.getThreeSubMultiplierUseCaseProvider.get()
        // ThreeSubV2DataConfigProvider is passed to RewardsDailyUseCase directly and again through
        // GetThreeSubMultiplierUseCase, which the branch for id 249 builds from the same field.
        val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider = singletonCImpl.threeSubV2DataConfigProvider.get()
        val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
        RewardsDailyUseCase(pref, provider, getCurrentServerTimeUseCase, hasActiveShopSubscriptionUseCase,
            hasActiveTrialSubscriptionUseCase, hasActivePremiumSubscriptionUseCase,
            hasActiveThreeSub299SubscriptionUseCase, hasActiveThreeSub599SubscriptionUseCase,
            hasActiveThreeSub999SubscriptionUseCase, getThreeSubMultiplierUseCase, threeSubV2DataConfigProvider,
            getCurrentServerTimeWithUserTimeZoneUseCase)
      }
      245 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        MainModule_ProvidePelvenoFactory.provideRewardsConfigProvider(singletonCImpl.provideRemoteConfigProvider.get(),
            gson, repo, provider)
      }
      246 -> {
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get()
        val provider: PurchasesModalConfigProvider = singletonCImpl.purchasesModalConfigProvider.get()
        val utils: NetworkUtils = singletonCImpl.provideNetworkUtilsProvider.get()
        HasActiveShopSubscriptionUseCase(repo, provider, utils)
      }
      247 -> {
        val subscriptionUseCase: SubscriptionUseCase = singletonCImpl.subscriptionUseCaseProvider.get()
        HasActiveTrialSubscriptionUseCase(subscriptionUseCase)
      }
      248 -> {
        val provider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get()
        val repo: BillingRepo = singletonCImpl.billingRepoProvider.get()
        val utils: NetworkUtils = singletonCImpl.provideNetworkUtilsProvider.get()
        HasActivePremiumSubscriptionUseCase(provider, repo, utils)
      }
      249 -> {
        val provider: ThreeSubV2DataConfigProvider = singletonCImpl.threeSubV2DataConfigProvider.get()
        GetThreeSubMultiplierUseCase(provider)
      }
      250 -> {
        // The time data source is built from the IO dispatcher and
        // provideLoggingServerApiProvider, as the branch for id 251 shows.
        val timeDateSource: TimeDateSourceV2 = singletonCImpl.provideTimeV2DatasourceProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        GetCurrentServerTimeWithUserTimeZoneUseCase(timeDateSource, pref)
      }
      251 -> MainModule_ProvidePelvenoFactory.provideTimeV2Datasource(singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.provideLoggingServerApiProvider.get())
      252 -> {
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get()
        val filterMainScreenSectionsUseCase: FilterMainScreenSectionsUseCase = singletonCImpl.filterMainScreenSectionsUseCaseProvider.get()
        FetchMainScreenSectionsUseCase(repo, filterMainScreenSectionsUseCase)
      }
      253 -> {
        val provider: AudioBooksSectionEnabledConfigProvider = singletonCImpl.audioBooksSectionEnabledConfigProvider.get()
        val addContinueReadingSectionToMainScreenUseCase: AddContinueReadingSectionToMainScreenUseCase = singletonCImpl.addContinueReadingSectionToMainScreenUseCaseProvider.get()
        FilterMainScreenSectionsUseCase(provider, addContinueReadingSectionToMainScreenUseCase)
      }
      254 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        AudioBooksSectionEnabledConfigProvider(config, repo, provider)
      }
      255 -> {
        // Both this config provider and FetchAllUserBooksUseCase are needed only to decide and
        // fill the continue-reading section. Resolving this branch may therefore build
        // FetchAllUserBooksUseCase and its five dependencies on first use.
        val fetchAllUserBooksUseCase: FetchAllUserBooksUseCase = singletonCImpl.fetchAllUserBooksUseCaseProvider.get()
        val provider: ContinueReadingDiscoverSectionEnabledConfigProvider = singletonCImpl.continueReadingDiscoverSectionEnabledConfigProvider.get()
        AddContinueReadingSectionToMainScreenUseCase(fetchAllUserBooksUseCase, provider)
      }
      256 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        // provideAuthManagerProvider is used as ProfileManager throughout this method. The
        // AuthManager type comes from provideAuthManagerProvider2, as in the branch for id 293.
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get()
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        val isBookInProfileUseCase: IsBookInProfileUseCase = singletonCImpl.isBookInProfileUseCaseProvider.get()
        FetchAllUserBooksUseCase(dispatcher, manager, repo, dao, isBookInProfileUseCase)
      }
      257 -> {
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get()
        IsBookInProfileUseCase(manager)
      }
      258 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        ContinueReadingDiscoverSectionEnabledConfigProvider(config, repo, provider)
      }
      259 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        GetBannerSlides(repo)
      }
      260 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        DailyRewardsStreakResetEnabledConfigProvider(config, repo, provider)
      }
      261 -> {
        // The streak variant takes the clock that applies the user's time zone.
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get()
        val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase = singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
        GetStreakDailyRewardDayUseCase(pref, getCurrentServerTimeWithUserTimeZoneUseCase)
      }
      262 -> {
        // The older variant takes plain server time, not the time-zone-adjusted clock used for the
        // streak.
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get()
        val getCurrentServerTimeUseCase: GetCurrentServerTimeUseCase = singletonCImpl.getCurrentServerTimeUseCaseProvider.get()
        GetOldDailyRewardDayUseCase(pref, getCurrentServerTimeUseCase)
      }
      263 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        val isBookFinishedUseCase: IsBookFinishedUseCase = singletonCImpl.isBookFinishedUseCaseProvider.get()
        val isEligibleAudioBookUseCase: IsEligibleAudioBookUseCase = singletonCImpl.isEligibleAudioBookUseCaseProvider.get()
        FetchContinueReadingBookUseCase(repo, dao, isBookFinishedUseCase, isEligibleAudioBookUseCase)
      }
      264 -> {
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get()
        IsBookFinishedUseCase(manager)
      }
      265 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        LocalizationButtonProvider(config, repo, provider)
      }
      266 -> {
        val pref: RewardsConfigSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get()
        // Depends on RewardsDailyUseCase, so resolving this branch may in turn resolve all twelve
        // dependencies of that use case if none of them exist yet.
        val rewardsDailyUseCase: RewardsDailyUseCase = singletonCImpl.rewardsDailyUseCaseProvider.get()
        val hasAnyThreeSubActiveSubscriptionUseCase: HasAnyThreeSubActiveSubscriptionUseCase = singletonCImpl.hasAnyThreeSubActiveSubscriptionUseCaseProvider.get()
        IsShowDailyRewardReminderDialogUseCase(pref, rewardsDailyUseCase, hasAnyThreeSubActiveSubscriptionUseCase)
      }
      267 -> MainModule_ProvidePelvenoFactory.provideDiscoverGraphNodesHandler(singletonCImpl.providePlacesComponentsProvider.get())
      268 -> {
        val pref: MPMarketingUserAttributionFlowSharedPref = singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get()
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        IsStartAdditionalFastOnboardingUseCase(pref, configSharedPref)
      }
      269 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        // GetFastOnboardingBookFlowUseCase is itself built from nine dependencies in the branch
        // for id 270. Resolving this one may pull in that whole set.
        val getFastOnboardingBookFlowUseCase: GetFastOnboardingBookFlowUseCase = singletonCImpl.getFastOnboardingBookFlowUseCaseProvider.get()
        val saveSelectedGenreNamesUseCase: SaveSelectedGenreNamesUseCase = singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get()
        GetFastOnboardingBookWithChapterUseCase(repo, pref, getFastOnboardingBookFlowUseCase, saveSelectedGenreNamesUseCase)
      }
      270 -> {
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val provider: CampaignBooksProvider = singletonCImpl.campaignBooksProvider.get()
        val isContainsWebOnboardingParamsUseCase: IsContainsWebOnboardingParamsUseCase = singletonCImpl.isContainsWebOnboardingParamsUseCaseProvider.get()
        val assignCoinsForWebSubUseCase: AssignCoinsForWebSubUseCase = singletonCImpl.assignCoinsForWebSubUseCaseProvider.get()
        val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider = singletonCImpl.setMarketingDeviceLanguageOnConfigProvider.get()
        val getAvailableLocalesUseCase: GetAvailableLocalesUseCase = singletonCImpl.getAvailableLocalesUseCaseProvider.get()
        val availableLocalesConfigProvider: AvailableLocalesConfigProvider = singletonCImpl.availableLocalesConfigProvider.get()
        // The language pref comes from the unsuffixed provideProfileConfigSharedPrefProvider,
        // typed as LanguageSharedPref.
        val languageSharedPref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get()
        // Nine positional arguments in the order repo, pref, campaign books, web-params check,
        // web-sub coins, marketing device language flag, locales use case, locales config,
        // language pref.
        GetFastOnboardingBookFlowUseCase(repo, pref, provider, isContainsWebOnboardingParamsUseCase,
            assignCoinsForWebSubUseCase, setMarketingDeviceLanguageOnConfigProvider,
            getAvailableLocalesUseCase, availableLocalesConfigProvider, languageSharedPref)
      }
      271 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        CampaignBooksProvider(config, gson, repo, provider)
      }
      272 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        IsContainsWebOnboardingParamsUseCase(pref)
      }
      273 -> {
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val manager: ProfileManager = singletonCImpl.provideAuthManagerProvider.get()
        val analytics: BillingAnalytics = singletonCImpl.billingAnalyticsProvider.get()
        val redeemPremiumUseCase: RedeemPremiumUseCase = singletonCImpl.redeemPremiumUseCaseProvider.get()
        // authAnalytics() is a method call on singletonCImpl, not a provider field.
        val authAnalytics: AuthAnalytics = singletonCImpl.authAnalytics()
        // MPProfileManager and the ProfileManager read above are different types from different
        // fields, and the use case receives both.
        val sharedProfileManager: MPProfileManager = singletonCImpl.provideSharedProfileManagerProvider.get()
        AssignCoinsForWebSubUseCase(dispatcher, pref, configSharedPref, manager, analytics, redeemPremiumUseCase,
            authAnalytics, sharedProfileManager)
      }
      274 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        SetMarketingDeviceLanguageOnConfigProvider(config, repo, provider)
      }
      275 -> {
        val provider: AvailableLocalesConfigProvider = singletonCImpl.availableLocalesConfigProvider.get()
        GetAvailableLocalesUseCase(provider)
      }
      276 -> {
        val defaultValue = AvailableLocalesConfigProvider.default
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        AvailableLocalesConfigProvider(config, gson, repo, provider)
      }
      277 -> {
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get()
        AvailableBooksUseCase(repo)
      }
      278 -> {
        val chapterListUseCase: ChapterListUseCase = singletonCImpl.chapterListUseCaseProvider.get()
        FetchNextChapterIdByChapterIdUseCase(chapterListUseCase)
      }
      279 -> {
        val dao: MyBookDao = singletonCImpl.provideMyBookDaoProvider.get()
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        ShouldSendFirstBookEventUseCase(dao, pref)
      }
      280 -> MainModule_ProvidePelvenoFactory.provideOnboardingGraphNodesHandler(singletonCImpl.providePlacesComponentsProvider.get())
      281 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        NewFacebookLoginFlowDataConfigProvider(config, repo, provider)
      }
      // Ten positional arguments. Both provideAuthManagerProvider (typed ProfileManager elsewhere
      // in this method) and provideAuthManagerProvider2 (typed AuthManager elsewhere) are passed,
      // in sixth and eighth position respectively.
      282 -> MainModule_ProvidePelvenoFactory.provideEmailLoginUseCase(singletonCImpl.updateUserIdUseCaseProvider.get(),
          singletonCImpl.provideIODispatcherProvider.get(),
          singletonCImpl.provideFirebaseAuthProvider.get(),
          singletonCImpl.provideAuthManagerProvider.get(),
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get(),
          singletonCImpl.provideAnalyticsProvider.get(),
          singletonCImpl.provideAuthManagerProvider2.get(),
          singletonCImpl.redeemPremiumUseCaseProvider.get(),
          singletonCImpl.assignCoinsForRedeemSubUseCaseProvider.get(),
          singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get())
      283 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        RegisterIntercomUserUseCase(pref)
      }
      284 -> {
        val auth: FirebaseAuth = singletonCImpl.provideFirebaseAuthProvider.get()
        SetupIntercomUserIdData(auth)
      }
      285 -> {
        val pref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        // coinBalanceChangeUseCase() is a method call on singletonCImpl, not a provider field.
        val coinBalanceChangeUseCase: CoinBalanceChangeUseCase = singletonCImpl.coinBalanceChangeUseCase()
        InviteRewardUseCase(pref, coinBalanceChangeUseCase)
      }
      286 -> {
        val getAvailableLocalesUseCase: GetAvailableLocalesUseCase = singletonCImpl.getAvailableLocalesUseCaseProvider.get()
        GetAvailableLanguagesUseCase(getAvailableLocalesUseCase)
      }
      287 -> {
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get()
        val repo: SectionsRepo = singletonCImpl.provideSectionsRepoProvider.get()
        val configSharedPref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        LanguageChangeUseCase(pref, repo, configSharedPref)
      }
      288 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val api: SectionsApi = singletonCImpl.provideLocalizationsApiProvider.get()
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get()
        // Five positional arguments, starting with the health logger and ending with the configs
        // cache. The localization config provider is read inline, in fourth position.
        MainModule_ProvidePelvenoFactory.provideBackendMainConfigProvider(singletonCImpl.provideHealthLoggerProvider.get(),
            api, pref, singletonCImpl.localizationConfigProvider.get(),
            provider)
      }
      289 -> {
        val retrofit: Retrofit = singletonCImpl.provideBackendRetrofitProvider.get()
        // Retrofit.create builds a runtime implementation of SectionsApi from its annotated
        // methods. The result is checked for null before it is returned.
        val api: SectionsApi = retrofit.create(SectionsApi::class.java)
        EntryPoints.checkNotNullFromProvides(api)
        api
      }
      // The base URL is not a constant here. It comes from BaseUrlProvider, which the branch for
      // id 291 constructs from ConfigSharedPref.
      290 -> MainModule_ProvidePelvenoFactory.provideBackendRetrofit(singletonCImpl.provideOkHttpClientProvider.get(),
          singletonCImpl.provideConverterProvider.get(),
          singletonCImpl.provideBaseUrlProvider.get())
      291 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        BaseUrlProvider(pref)
      }
      292 -> {
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        NotificationConfigProvider(config, gson, repo, provider)
      }
      293 -> {
        val provider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get()
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val profileConfigSharedPref: ProfileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
        val manager: AuthManager = singletonCImpl.provideAuthManagerProvider2.get()
        OnBoardingNavigationUseCase(provider, helper, pref, profileConfigSharedPref, manager)
      }
      294 -> {
        // The dependencies are still resolved although the use case takes none of them.
        val provider: ConfigProvider = singletonCImpl.provideOnbFlowConfigProvider.get()
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        val repo: BooksRepo = singletonCImpl.provideBooksRepoProvider.get()
        PreOnBoardingCacheUseCase()
      }
      295 -> {
        // AnalyticsPropertyConfigUseCase takes 46 positional dependencies, most of them config
        // providers. Every one is resolved on each call of this branch, so the first call may
        // construct dozens of config providers at once. Adding a flag needs a new local and a
        // matching argument at the same position in the constructor call below. Because many of
        // these types are distinct, a misplaced argument usually fails to compile, but two of the
        // same type would not.
        val dispatcher: CoroutineDispatcher = singletonCImpl.provideIODispatcherProvider.get()
        val gson: Gson = singletonCImpl.provideGsonProvider.get()
        val pref: LanguageSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider.get()
        val isTestersBuildUseCase: IsTestersBuildUseCase = singletonCImpl.isTestersBuildUseCaseProvider.get()
        val provider: LocalizationConfigProvider = singletonCImpl.localizationConfigProvider.get()
        val dailyRewardsConfigProvider: DailyRewardsConfigProvider = singletonCImpl.provideRewardsConfigProvider.get()
        val chapterPriceConfigProvider: ChapterPriceConfigProvider = singletonCImpl.chapterPriceConfigProvider.get()
        val bigShopConfigProvider: BigShopConfigProvider = singletonCImpl.bigShopConfigProvider.get()
        val purchasesModalConfigProvider: PurchasesModalConfigProvider = singletonCImpl.purchasesModalConfigProvider.get()
        val filipinoProvider: FilipinoProvider = singletonCImpl.filipinoProvider.get()
        val notificationConfigProvider: NotificationConfigProvider = singletonCImpl.notificationConfigProvider.get()
        val chapterLockScreenTypeProvider: ChapterLockScreenTypeProvider = singletonCImpl.chapterLockScreenTypeProvider.get()
        // RemoteConfigProvider from provideRemoteConfigProvider2 and AnalyticsHelper from
        // provideAnalyticsProvider sit between config providers in the argument list, at positions
        // thirteen and fourteen.
        val remoteConfigProvider: RemoteConfigProvider = singletonCImpl.provideRemoteConfigProvider2.get()
        val helper: AnalyticsHelper = singletonCImpl.provideAnalyticsProvider.get()
        val campaignBooksProvider: CampaignBooksProvider = singletonCImpl.campaignBooksProvider.get()
        val booksWithCommentsConfigProvider: BooksWithCommentsConfigProvider = singletonCImpl.booksWithCommentsConfigProvider.get()
        val commentsShowStateConfigProvider: CommentsShowStateConfigProvider = singletonCImpl.commentsShowStateConfigProvider.get()
        val lastChapterRecommendationProvider: LastChapterRecommendationProvider = singletonCImpl.lastChapterRecommendationProvider.get()
        val subscriptionOnEachPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider = singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get()
        val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider = singletonCImpl.subscriptionOnboardingConfigProvider.get()
        val nagencyPushNotificationsEnabledConfigProvider: NagencyPushNotificationsEnabledConfigProvider = singletonCImpl.nagencyPushNotificationsEnabledConfigProvider.get()
        val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider = singletonCImpl.autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.get()
        val adMobCmpConfigProvider: AdMobCmpConfigProvider = singletonCImpl.adMobCmpConfigProvider.get()
        val setDeviceLanguageOnConfigProvider: SetDeviceLanguageOnConfigProvider = singletonCImpl.setDeviceLanguageOnConfigProvider.get()
        val lockOverlayTimerConfigProvider: LockOverlayTimerConfigProvider = singletonCImpl.lockOverlayTimerConfigProvider.get()
        val dailyRewardsStreakResetEnabledConfigProvider: DailyRewardsStreakResetEnabledConfigProvider = singletonCImpl.dailyRewardsStreakResetEnabledConfigProvider.get()
        val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider = singletonCImpl.setMarketingDeviceLanguageOnConfigProvider.get()
        val localizationReaderBtnEnabledConfigProvider: LocalizationReaderBtnEnabledConfigProvider = singletonCImpl.localizationReaderBtnEnabledConfigProvider.get()
        val crossSaleConfigProvider: CrossSaleConfigProvider = singletonCImpl.crossSaleConfigProvider.get()
        val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider = singletonCImpl.lockOverlayWelcomeBonusEnabledConfigProvider.get()
        val inappCoinsCountChangeConfigProvider: InappCoinsCountChangeConfigProvider = singletonCImpl.inappCoinsCountChangeConfigProvider.get()
        val threeSubIapConfigProvider: ThreeSubIapConfigProvider = singletonCImpl.threeSubIapConfigProvider.get()
        val mainScreenContentEnabledConfigProvider: MainScreenContentEnabledConfigProvider = singletonCImpl.mainScreenContentEnabledConfigProvider.get()
        val ngrowCustomTrueLunaNotificationsEnabledConfigProvider: NgrowCustomTrueLunaNotificationsEnabledConfigProvider = singletonCImpl.ngrowCustomTrueLunaNotificationsEnabledConfigProvider.get()
        val customBooksNotificationsEnabledConfigProvider: CustomBooksNotificationsEnabledConfigProvider = singletonCImpl.customBooksNotificationsEnabledConfigProvider.get()
        val genericLocalizedNotificationEnabledConfigProvider: GenericLocalizedNotificationEnabledConfigProvider = singletonCImpl.genericLocalizedNotificationEnabledConfigProvider.get()
        val filteredContentOnConfigProvider: FilteredContentOnConfigProvider = singletonCImpl.filteredContentOnConfigProvider.get()
        val audioBooksEnabledConfigProvider: AudioBooksEnabledConfigProvider = singletonCImpl.audioBooksEnabledConfigProvider.get()
        val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider = singletonCImpl.improvedOnboardingFlowEnabledConfigProvider.get()
        val readNowRedesignEnabledConfigProvider: ReadNowRedesignEnabledConfigProvider = singletonCImpl.readNowRedesignEnabledConfigProvider.get()
        val newFacebookLoginFlowEnabledConfigProvider: NewFacebookLoginFlowEnabledConfigProvider = singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get()
        val continueReadingDiscoverSectionEnabledConfigProvider: ContinueReadingDiscoverSectionEnabledConfigProvider = singletonCImpl.continueReadingDiscoverSectionEnabledConfigProvider.get()
        val audioBooksSectionEnabledConfigProvider: AudioBooksSectionEnabledConfigProvider = singletonCImpl.audioBooksSectionEnabledConfigProvider.get()
        val newRecommendationsTypeConfigProvider: NewRecommendationsTypeConfigProvider = singletonCImpl.newRecommendationsTypeConfigProvider.get()
        val customerIoTimerPushEnabledConfigProvider: CustomerIoTimerPushEnabledConfigProvider = singletonCImpl.customerIoTimerPushEnabledConfigProvider.get()
        val nonPaidSubscriptionFlowConfigProvider: NonPaidSubscriptionFlowConfigProvider = singletonCImpl.nonPaidSubscriptionFlowConfigProvider.get()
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
      296 -> {
        val pref: ConfigSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get()
        IsTestersBuildUseCase(pref)
      }
      297 -> {
        // FilipinoProvider reads config before repo here, but the constructor still receives them
        // as (config, repo, provider), like the other boolean-style config providers.
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        FilipinoProvider(config, repo, provider)
      }
      298 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        LastChapterRecommendationProvider(config, repo, provider)
      }
      299 -> {
        val provider: MPConfigsCacheProvider = singletonCImpl.provideConfigsCacheProvider.get()
        val repo: AppSettingsRepo = singletonCImpl.appSettingsRepo()
        val config: FirebaseRemoteConfig = singletonCImpl.provideRemoteConfigProvider.get()
        SubscriptionOnEachPackClickShowStateProvider(config, repo, provider)
      }
      else -> throw AssertionError(id)
    }
  }

}
