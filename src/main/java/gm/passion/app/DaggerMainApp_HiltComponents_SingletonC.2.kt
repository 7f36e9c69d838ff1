package gm.passion.app

import coil.`ImageLoaders$$ExternalSyntheticOutline0`

import com.adcolony.sdk.r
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
import com.segment.analytics.kotlin.core.Analytics
import com.tencent.mmkv.MMKV

import dagger.hilt.EntryPoints

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.auth.AuthManager
import gm.passion.app.books.FullBooksLocalMMKVDataSource
import gm.passion.app.chapters.ChaptersLocalDataSource
import gm.passion.app.chapters.ChaptersMMKVDataSource
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.data.analytics.GlobalEventsHandler
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.notifications.NotificationsAnalytics
import gm.passion.app.data.analytics.onboarding.WebOnboardingAnalytics
import gm.passion.app.data.remote.LoggingTimeDataSource
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.data.remote.WebStatusDataSource
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.WebPremiumApi
import gm.passion.app.di.MessagingListener
import gm.passion.app.di.MainModule_ProvidePelvenoFactory
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.ChaptersNotificationDao
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.NetworkSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.FilteredContentOnConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionEnConfigProvider
import gm.passion.app.domain.providers.LocalizationSectionLegalConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.auth.UpdatePelvenoUserInfoUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.onboarding.ParseWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.core.purchases.di.helpers.CoreConfigurationComponents
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource
import gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.local.di.helpers.ProfileDataLocalComponent
import gm.passion.app.shared.profile.data.source.di.helpers.MPProfileManagerComponents
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.usecases.analytics.SideEffectResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.chapters.SaveChapterListenProgressUseCase
import gm.passion.app.usecases.coming_soon.RemoveBookReminderInDatabaseUseCase
import gm.passion.app.usecases.genres.GetSelectedGenreNamesUseCase
import gm.passion.app.usecases.genres.ResolveMainScreenSectionsUseCase
import gm.passion.app.usecases.genres.ResolveSelectedGenreLocalizationUseCase
import gm.passion.app.usecases.logging.GetLoggingServerTimeUseCase
import gm.passion.app.usecases.notifications.ChapterNotificationsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase

import io.customer.datapipelines.config.DataPipelinesModuleConfig
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messagingpush.MessagingPushModuleConfig
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.messagingpush.config.PushClickBehavior
import io.customer.sdk.CustomerIO
import io.customer.sdk.CustomerIOBuilder
import io.customer.sdk.core.di.SDKComponent
import io.customer.sdk.core.util.LogcatLogger
import io.customer.sdk.data.model.Region

import java.util.Objects

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DaggerMainApp_HiltComponents_SingletonC {
  class SingletonCImpl {
    /**
     * One Provider class serves every binding. The id picks the branch in get0, so each id must
     * stay paired with the field it was created for.
     */
    class SwitchingProvider(
      @JvmField val singletonCImpl: SingletonCImpl,
      @JvmField val id: Int,
    ) : Provider<Any?> {

      /**
       * Each call builds the value again, and whether a dependency is shared depends on the
       * singletonCImpl provider it comes from. Every get() result is Any? and is cast to the
       * expected type, so a field pointing at the wrong id fails with ClassCastException when
       * resolved.
       */
      fun get0(): Any? = when (id) {
        0 -> MainModule_ProvidePelvenoFactory.provideAnalytics(
            singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
            singletonCImpl.provideMainDispatcherProvider.get() as CoroutineDispatcher,
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule),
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
        1 -> {
          val scheduler = Dispatchers.IO
          // The null guard enforces that a provided value is never null, throwing here instead of
          // injecting null.
          EntryPoints.checkNotNullFromProvides(scheduler)
          scheduler
        }
        2 -> MainModule_ProvidePelvenoFactory.provideMainDispatcher()
        3 -> MainModule_ProvidePelvenoFactory.provideAnalyticsConfigPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        4 -> MainModule_ProvidePelvenoFactory.provideFirebaseAnalytics(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        5 -> MainModule_ProvidePelvenoFactory.provideAmplitude(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        6 -> MainModule_ProvidePelvenoFactory.provideAppsFlyer()
        7 -> MainModule_ProvidePelvenoFactory.provideFirebaseAuth()
        8 -> NavListLoggerManager()
        9 -> IsUserNonPayingUseCase(singletonCImpl.provideCoreDomainConfigPrefProvider.get() as
            CoreDomainConfigPref)
        10 -> MainModule_ProvidePelvenoFactory.provideCoreDomainConfigPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        11 -> FormatTimeStampToHumanReadableUseCase()
        // provideIODispatcherProvider2 yields a CoroutineScope, while provideIODispatcherProvider
        // yields a CoroutineDispatcher. The two are not interchangeable.
        12 -> MainModule_ProvidePelvenoFactory.provideStopWatchTimeService(singletonCImpl.provideIODispatcherProvider2.get() as
            CoroutineScope)
        13 -> MainModule_ProvidePelvenoFactory.provideIODispatcher(singletonCImpl.provideCoroutineExceptionHandlerProvider.get() as
            CoroutineExceptionHandler)
        14 -> MainModule_ProvidePelvenoFactory.provideCoroutineExceptionHandler()
        15 -> MainModule_ProvidePelvenoFactory.provideAnalyticsHelper()
        16 -> NotificationsAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
            MPAnalyticsHelper)
        17 -> MainModule_ProvidePelvenoFactory.provideAppConfigSharedPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        // Ids 18, 20, 50, 53 and 59 hand out factories instead of instances. The second argument
        // is the factory index 0 to 4, numbered separately from these ids, and each factory
        // receives this provider.
        18 -> SwitchingFactory(this, 0)
        19 -> MainModule_ProvidePelvenoFactory.provideRewardsConfigSharedPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        20 -> SwitchingFactory(this, 1)
        21 -> RemoveBookReminderInDatabaseUseCase(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher,
            singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao)
        22 -> MainModule_ProvidePelvenoFactory.provideMyBookDao(singletonCImpl.provideUserSelectionsRepoProvider.get() as
            UserSelectionsRepo)
        23 -> MainModule_ProvidePelvenoFactory.provideUserSelectionsRepo(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        24 -> FetchBookByIdUseCase(singletonCImpl.provideBooksRepoProvider.get() as
            BooksRepo)
        25 -> MainModule_ProvidePelvenoFactory.provideBooksRepo(singletonCImpl.provideIODispatcherProvider.get() as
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
        // RemoteDataSource and the OkHttpClient it receives both depend on the same AuthHolder
        // provider.
        26 -> RemoteDataSource(singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient,
            singletonCImpl.provideAuthHolderProvider.get() as AuthHolder,
            singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as
                MPRemoteGraphqlDataSource)
        // provideProfileConfigSharedPrefProvider yields a LanguageSharedPref, while
        // provideProfileConfigSharedPrefProvider2 yields a ProfileConfigSharedPref. Do not swap
        // them.
        27 -> MainModule_ProvidePelvenoFactory.provideOkHttpClient(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideAuthHolderProvider.get() as AuthHolder,
            singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
            singletonCImpl.provideNetworkSharedPrefProvider.get() as NetworkSharedPref,
        )
        // AuthHolder takes the AuthConfigSharedPref from provideConfigSharedPrefProvider2, not the
        // ConfigSharedPref from provideConfigSharedPrefProvider.
        28 -> MainModule_ProvidePelvenoFactory.provideAuthHolder(singletonCImpl.provideFirebaseAuthProvider.get() as
            FirebaseAuth,
            singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
            singletonCImpl.provideConfigSharedPrefProvider2.get() as AuthConfigSharedPref)
        29 -> MainModule_ProvidePelvenoFactory.provideConfigSharedPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        30 -> MainModule_ProvidePelvenoFactory.provideProfileConfigSharedPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        31 -> MainModule_ProvidePelvenoFactory.provideNetworkSharedPref(
            MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
        )
        32 -> MainModule_ProvidePelvenoFactory.providempRemoteGraphqlDataSource()
        33 -> {
          // The values are fetched in a different order from the parameter list, with database
          // first and auth first in the call. Fetching the database first means its persistence
          // setup runs before the auth manager's other dependencies are built.
          val database = singletonCImpl.provideFirebaseDatabaseProvider.get() as FirebaseDatabase
          val auth = singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth
          val profileConfigPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
              ProfileConfigSharedPref
          val configPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          val rewardsConfigPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
              RewardsConfigSharedPref
          val userSelectionsRepo = singletonCImpl.provideUserSelectionsRepoProvider.get() as
              UserSelectionsRepo
          MainModule_ProvidePelvenoFactory.provideAuthManager(auth, database, configPref,
              profileConfigPref, rewardsConfigPref,
              singletonCImpl.provideNotificationsRepoProvider.get() as NotificationsRepo,
              userSelectionsRepo)
        }
        // Resolving this binding after the default FirebaseDatabase instance has been used
        // anywhere throws DatabaseException, so its first resolution has to come before any other
        // database access.
        34 -> {
          val instance: FirebaseDatabase = FirebaseDatabase.getInstance()
          // Enables disk persistence; only allowed before the database is first used.
          synchronized(instance) {
            // A non-null repo means the instance has already been put to use, and persistence can
            // no longer be changed.
            if (instance.repo != null) {
              throw DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.")
            }
            val config = instance.config
            // The config is locked inside the instance lock; keep that lock order wherever both
            // are taken, so two threads cannot deadlock.
            synchronized(config) {
              if (config.frozen) {
                throw DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use")
              }
              config.persistenceEnabled = true
            }
          }
          instance
        }
        35 -> ProfileConfigSharedPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
        36 -> NotificationsRepo(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
        // DAOs are read from a repo's db. This binding and the MyChapterDao binding use
        // UserSelectionsRepo, and the chapters notification DAO uses NotificationsRepo, so a null
        // from db fails at the check below.
        37 -> {
          val repo = singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo
          val dao = repo.db.booksDao()
          EntryPoints.checkNotNullFromProvides(dao)
          dao
        }
        38 -> UserLocaleSharedPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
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
        41 -> {
          // MMKV.initialize must have run before this binding first resolves, or MMKV throws
          // IllegalStateException. A default expiry of 0 means keys written without their own
          // duration never expire.
          val mmkv = MMKV.mmkvWithID()
          mmkv.enableAutoKeyExpire(0)
          mmkv
        }
        42 -> {
          // This is a plain Gson with default settings. It feeds the Retrofit converter, the MMKV
          // data sources and genre localization, so adding an adapter here changes all of them.
          val gson: Gson = GsonBuilder().create()
          EntryPoints.checkNotNullFromProvides(gson)
          gson
        }
        // Both chapter data sources come from the same SharedDataLocalComponents binding. This one
        // reads chaptersLocalDataSource (MPChaptersLocalDataSource), and the one below reads
        // chapterLocalDataSource (MPChapterLocalDataSource).
        43 -> {
          val components = singletonCImpl.provideSharedDataLocalComponentsProvider.get() as
              SharedDataLocalComponents
          val value = components.chaptersLocalDataSource
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        44 -> SharedDataLocalComponents()
        45 -> {
          val components = singletonCImpl.provideSharedDataLocalComponentsProvider.get() as
              SharedDataLocalComponents
          val value = components.chapterLocalDataSource
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        // provideAppSettingsConfigPrefProvider supplies a UserLocaleSharedPref here, not an
        // AppSettingsConfigPref.
        46 -> SectionMMKVLocalDataSource(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher, singletonCImpl.provideMMKVProvider.get() as MMKV,
            singletonCImpl.provideGsonProvider.get() as Gson,
            singletonCImpl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref)
        47 -> FullBooksLocalMMKVDataSource(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher, singletonCImpl.provideMMKVProvider.get() as MMKV,
            singletonCImpl.provideGsonProvider.get() as Gson,
            singletonCImpl.provideAppSettingsConfigPrefProvider.get() as UserLocaleSharedPref)
        48 -> SaveChapterListenProgressUseCase(singletonCImpl.provideMyChapterDaoProvider.get()
            as MyChapterDao)
        49 -> {
          val repo = singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo
          val dao = repo.db.myChapterDao()
          EntryPoints.checkNotNullFromProvides(dao)
          dao
        }
        50 -> SwitchingFactory(this, 2)
        // provideAnalyticsConfigPrefProvider2 supplies a BillingConfigPref, not the
        // AnalyticsConfigPref of provideAnalyticsConfigPrefProvider.
        51 -> BillingRepo(singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as
            BillingConfigPref)
        52 -> BillingConfigPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
        53 -> SwitchingFactory(this, 3)
        54 -> GetLoggingServerTimeUseCase(singletonCImpl.provideLoggingServerTimeDatasourceProvider.get()
            as LoggingTimeDataSource)
        55 -> LoggingTimeDataSource(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher, singletonCImpl.provideLoggingServerApiProvider.get() as
            LoggingServerTimeApi)
        56 -> {
          val retrofit = singletonCImpl.provideLoggingServerTimeRetrofitProvider.get() as Retrofit
          // create() validates only the interface type. Errors in individual method annotations
          // surface on the first call, since this builder never enables eager validation.
          val api: LoggingServerTimeApi = retrofit.create(LoggingServerTimeApi::class.java)
          EntryPoints.checkNotNullFromProvides(api)
          api
        }
        // Both Retrofit bindings take the same OkHttpClient and Gson converter factory, so client
        // settings and JSON mapping are identical for both base URLs.
        57 -> {
          val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
          val factory = singletonCImpl.provideConverterProvider.get() as Converter.Factory
          val builder = Retrofit.Builder()
          builder.addConverterFactory(factory)
          // This repeats Retrofit's own null check from client(), because assigning callFactory
          // directly skips that method.
          Objects.requireNonNull(client, "client == null")
          builder.callFactory = client
          // Retrofit rejects a base URL whose path does not end in a slash. A host-only URL has an
          // empty path and passes that check.
          builder.baseUrl("https://logging-time.example")
          // build() throws if no base URL was set, so baseUrl must come before it.
          val retrofit: Retrofit = builder.build()
          retrofit
        }
        58 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val factory: GsonConverterFactory = GsonConverterFactory.create(gson)
          factory
        }
        59 -> SwitchingFactory(this, 4)
        60 -> ChapterNotificationsUseCase(singletonCImpl.provideChaptersNotificationDaoProvider.get()
            as ChaptersNotificationDao)
        61 -> {
          val repo = singletonCImpl.provideNotificationsRepoProvider.get() as NotificationsRepo
          val dao = repo.db.chaptersNotificationDao()
          EntryPoints.checkNotNullFromProvides(dao)
          dao
        }
        // The ProfileManager argument comes from provideAuthManagerProvider and is typed as
        // ProfileManager, not AuthManager.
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
        63 -> {
          // The application context is checked first, so a null context fails here rather than
          // inside the use case.
          val context = singletonCImpl.applicationContextModule.context
          EntryPoints.checkNotNullFromProvides(context)
          UpdateUserIdUseCase(context,
              singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
              singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
              singletonCImpl.provideAmplitudeProvider.get() as Amplitude,
              singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
              singletonCImpl.appsflyerInitializerHolderProvider.get() as AppsflyerInitializerHolder,
              singletonCImpl.providePelvenoProvider.get() as Pelveno,
              singletonCImpl.provideCustomerIoProvider.get() as CustomerIO)
        }
        64 -> AppsflyerInitializerHolder(singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope)
        65 -> PelvenoImpl(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
        66 -> {
          val application = MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule)
          val inAppMessagingModule = singletonCImpl.provideInAppMessagingModuleProvider.get() as
              ModuleMessagingInApp
          val pushMessagingModule = singletonCImpl.providePushMessagingModuleProvider.get() as
              ModuleMessagingPushFCM
          // The builder only collects modules and flags. They are copied into
          // DataPipelinesModuleConfig below, so a builder change made after that line does not
          // reach the config.
          val builder = CustomerIOBuilder(application)
          builder.registeredModules.add(inAppMessagingModule)
          builder.registeredModules.add(pushMessagingModule)
          // This must be set before the config is built, because the config reads the flag from
          // the builder.
          builder.autoTrackActivityScreens = true
          val component = SDKComponent
          val modules = component.modules
          (component.logger as LogcatLogger).preferredLogLevel = builder.logLevel
          val config = DataPipelinesModuleConfig("YOUR_CUSTOMER_IO_CDP_API_KEY", builder.region,
              builder.flushAt, builder.flushInterval, builder.flushPolicies,
              builder.autoAddCustomerIODestination, builder.trackApplicationLifecycleEvents,
              builder.autoTrackDeviceAttributes, builder.autoTrackActivityScreens)
          val androidSDKComponent = builder.androidSDKComponent
          // Only one CustomerIO instance is ever created; later calls reuse it.
          val instance = synchronized(CustomerIO.Companion) {
            val initLogger = component.logger as LogcatLogger
            val existing = CustomerIO.instance
            if (existing != null) {
              initLogger.error("CustomerIO instance is already initialized, skipping the initialization.")
              existing
            } else {
              initLogger.debug("creating new instance of CustomerIO SDK.")
              // An override takes precedence over the registered singleton. When neither holds a
              // matching function, null is passed as the analytics argument.
              @Suppress("UNCHECKED_CAST")
              val analyticsFactory =
                  component.overrides["AnalyticsFactory"] as? (DataPipelinesModuleConfig) -> Analytics
                      ?: component.singletons["AnalyticsFactory"] as? (DataPipelinesModuleConfig) -> Analytics
              val created = CustomerIO(androidSDKComponent, config, analyticsFactory?.invoke(config))
              CustomerIO.instance = created
              created
            }
          }
          // The instance goes under the DataPipelines key on every run, whether it was just
          // created or reused.
          modules["DataPipelines"] = instance
          // Registered modules are keyed by moduleName. A module whose name matches an existing
          // entry replaces it, and if two registered modules share a name, the later one wins.
          modules.putAll(builder.registeredModules.associateBy { it.moduleName })
          // Every entry in the shared module map is initialized here, including the DataPipelines
          // instance and any entries already in the map.
          for (entry in modules.entries) {
            val module = entry.value
            (builder.logger as LogcatLogger).debug("initializing SDK module ${module.moduleName}...")
            module.initialize()
          }
          instance
        }
        67 -> {
          val listener = singletonCImpl.provideMessagingListenerProvider.get() as InAppEventListener
          // The in-app module's region is fixed to EU here. It does not depend on builder.region,
          // which the CustomerIO binding passes to the data-pipelines config.
          val config = MessagingInAppModuleConfig.Builder("YOUR_CUSTOMER_IO_SITE_ID", Region.EU)
              .setEventListener(listener).build()
          ModuleMessagingInApp(config)
        }
        68 -> MessagingListener()
        69 -> {
          val pushConfigBuilder = r(7)
          pushConfigBuilder.b = PushClickBehavior.RESET_TASK_STACK
          val configFlag = pushConfigBuilder.c
          `ImageLoaders$$ExternalSyntheticOutline0`.m(pushConfigBuilder.a)
          val pushClickBehavior = pushConfigBuilder.b as PushClickBehavior
          ModuleMessagingPushFCM(MessagingPushModuleConfig(configFlag, pushClickBehavior))
        }
        // The remote-config-backed providers all take the same three inputs. appSettingsRepo() is
        // a method call, not a provider lookup, and the constructor order is config, repo, cache,
        // unlike the fetch order.
        70 -> {
          val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          WelcomeOfferCoinsAmountProvider(config, repo, cacheProvider)
        }
        71 -> {
          val components = singletonCImpl.provideCoreConfigurationComponentsProvider.get() as
              CoreConfigurationComponents
          val value = components.configCacheProvider
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        72 -> CoreConfigurationComponents()
        73 -> AppSettingsConfigPref(MainModule_ProvidePelvenoFactory.provideApplication(singletonCImpl.applicationContextModule))
        74 -> {
          // This is the same default namespace that FirebaseRemoteConfig.getInstance() uses.
          // FirebaseApp.getInstance() throws IllegalStateException if the default app has not been
          // initialized yet.
          val config: FirebaseRemoteConfig = FirebaseApp.getInstance()
              .get(RemoteConfigComponent::class.java).get("firebase")
          EntryPoints.checkNotNullFromProvides(config)
          config
        }
        75 -> PassionAppSettingsDatasource(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher)
        76 -> RedeemPremiumUseCase(singletonCImpl.webStatusDataSourceProvider.get() as
            WebStatusDataSource, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
            ProfileConfigSharedPref)
        77 -> WebStatusDataSource(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher, singletonCImpl.provideWeb1ApiProvider.get() as WebPremiumApi)
        78 -> {
          val retrofit = singletonCImpl.provideWebBackendRetrofitProvider.get() as Retrofit
          // As with the logging API, method annotation errors surface on the first call rather
          // than here.
          val api: WebPremiumApi = retrofit.create(WebPremiumApi::class.java)
          EntryPoints.checkNotNullFromProvides(api)
          api
        }
        79 -> {
          val client = singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
          val factory = singletonCImpl.provideConverterProvider.get() as Converter.Factory
          val builder = Retrofit.Builder()
          builder.addConverterFactory(factory)
          Objects.requireNonNull(client, "client == null")
          builder.callFactory = client
          builder.baseUrl("https://web-funnel.example/")
          val retrofit: Retrofit = builder.build()
          retrofit
        }
        // authAnalytics() is a direct method call, so it is not looked up through a provider like
        // the other arguments.
        80 -> AssignCoinsForRedeemSubUseCase(singletonCImpl.provideIODispatcherProvider.get() as
            CoroutineDispatcher, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
            ProfileConfigSharedPref, singletonCImpl.provideAuthManagerProvider.get() as
            ProfileManager,
            singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
            singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase,
            singletonCImpl.authAnalytics(),
            singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
        81 -> BillingAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
            MPAnalyticsHelper, singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
            ProfileConfigSharedPref,
            singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref)
        82 -> {
          val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
              ProfileDataLocalComponent
          val value = component.loginFlowSharedPref
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        83 -> ProfileDataLocalComponent()
        84 -> {
          val components = singletonCImpl.provideSharedProfileManagerComponentProvider.get() as
              MPProfileManagerComponents
          val value = components.profileManagerComponent
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        85 -> MPProfileManagerComponents()
        86 -> {
          // As above, a null context fails before the use case is built.
          val context = singletonCImpl.applicationContextModule.context
          EntryPoints.checkNotNullFromProvides(context)
          UpdatePelvenoUserInfoUseCase(context, singletonCImpl.providePelvenoProvider.get() as Pelveno)
        }
        87 -> {
          val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          NewFacebookLoginFlowEnabledConfigProvider(config, repo, cacheProvider)
        }
        88 -> ParseWebOnboardingParamsUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
            as ConfigSharedPref,
            singletonCImpl.webOnboardingAnalyticsProvider.get() as WebOnboardingAnalytics)
        89 -> WebOnboardingAnalytics(singletonCImpl.provideAnalyticsHelperProvider.get() as
            MPAnalyticsHelper,
            singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
        // This handler takes both the CoroutineScope and the CoroutineDispatcher, plus the
        // LanguageSharedPref from provideProfileConfigSharedPrefProvider.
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
        92 -> ResolveSelectedGenreLocalizationUseCase(singletonCImpl.provideGsonProvider.get() as
            Gson, singletonCImpl.appSettingsRepo(), singletonCImpl.provideRemoteConfigProvider.get()
            as FirebaseRemoteConfig,
            singletonCImpl.getSelectedGenreNamesUseCaseProvider.get() as
                GetSelectedGenreNamesUseCase)
        93 -> GetSelectedGenreNamesUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
            as ConfigSharedPref)
        94 -> SideEffectResolveMainScreenSectionsUseCase(singletonCImpl.provideAnalyticsProvider.get()
            as AnalyticsHelper)
        95 -> {
          val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          MainScreenContentEnabledConfigProvider(config, repo, cacheProvider)
        }
        // This provider also takes Gson, which goes second in the constructor.
        96 -> {
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          val repo = singletonCImpl.appSettingsRepo()
          LocalizationSectionEnConfigProvider(config, gson, repo, cacheProvider)
        }
        97 -> GetUserMarketingStateUseCase(singletonCImpl.provideConfigSharedPrefProvider.get()
            as ConfigSharedPref,
            singletonCImpl.filteredContentOnConfigProvider.get() as FilteredContentOnConfigProvider,
            singletonCImpl.provideProfileSessionSharedPrefProvider.get() as
                MPProfileSessionSharedPref,
            singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
            singletonCImpl.providempRemoteGraphqlDataSourceProvider.get() as
                MPRemoteGraphqlDataSource)
        98 -> {
          val cacheProvider = singletonCImpl.provideConfigsCacheProvider.get() as MPConfigsCacheProvider
          val repo = singletonCImpl.appSettingsRepo()
          val config = singletonCImpl.provideRemoteConfigProvider.get() as FirebaseRemoteConfig
          FilteredContentOnConfigProvider(config, repo, cacheProvider)
        }
        99 -> {
          val component = singletonCImpl.provideProfileDataLocalComponentProvider.get() as
              ProfileDataLocalComponent
          val value = component.profileSessionSharedPref
          EntryPoints.checkNotNullFromProvides(value)
          value
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
