/*
 * Builds the app-wide dependency graph for Hilt, in a module installed in the SingletonComponent.
 * Application-backed preference wrappers and the Firebase, Amplitude and AppsFlyer SDK instances
 * sit at the bottom. Repositories, config providers and use cases are built on top of them. The
 * networking chain runs OkHttpClient, then Retrofit, then the API interfaces. Hilt orders the
 * calls from the parameter lists: asking for the OkHttpClient first builds AuthHolder, which in
 * turn needs FirebaseAuth and AuthConfigSharedPref. Bindings marked @Singleton are created once
 * and shared by every injectee. Unscoped ones are rebuilt on each injection, and several bindings
 * hand out an instance held by a helper component object rather than building one.
 */
package gm.passion.app.di

import android.app.Application
import android.content.Context

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import gm.passion.app.sections.SectionsLocalDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.Contexts
import dagger.hilt.components.SingletonComponent

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.AuthConfigSharedPref
import gm.passion.app.auth.AuthHolder
import gm.passion.app.auth.AuthManager
import gm.passion.app.books.BooksLocalDataSource
import gm.passion.app.books.FullBooksLocalMMKVDataSource
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.data.remote.TimeDateSourceV2
import gm.passion.app.data.remote.api.AppMetaDataInterceptor
import gm.passion.app.data.remote.api.AppsflyerDataApi
import gm.passion.app.data.remote.api.BaseUrlProvider
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.TokenPreExpirationInterceptor
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.NetworkSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.providers.DailyRewardsConfigProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.onboarding.OnbCampaignConfigProvider
import gm.passion.app.domain.providers.onboarding.OnbFlowConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.sections.SectionsDao
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.di.helpers.CommonAnalyticsComponents
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.auth.di.modules.SharedAuthHolderComponent
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.graphql.data.source.di.helpers.RemoteGraphqlDataSourceComponent
import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.usecases.chapters.SaveChapterListenProgressUseCase
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.Cache
import okhttp3.OkHttpClient
import gm.passion.app.data.remote.api.BridgeInterceptor

import retrofit2.Converter
import retrofit2.Retrofit

import timber.log.Timber

/**
 * Being an object lets Hilt call each provider without creating a module instance. Installing it
 * in SingletonComponent makes every scoped binding here live for the whole application process.
 */
@Module
@InstallIn(SingletonComponent::class)
object MainModule {
    /**
     * One preference wrapper for the process. OnBoardingUseCase and OnbFlowConfigProvider below
     * receive this same instance.
     */
    @Provides
    @Singleton
    fun provideOnBoardingConfigSharedPref(context: Application): OnBoardingConfigSharedPref {
        return OnBoardingConfigSharedPref(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth {
        // getInstance hands back the default Firebase app's shared auth object. AuthHolder,
        // ProfileManager, AnalyticsHelper and EmailLoginUseCase all receive this one reference.
        return FirebaseAuth.getInstance()
    }

    /**
     * Building this use case pulls in RemoteConfigProvider and BooksRepo, so the first injection
     * of it also builds their whole subgraphs. Arguments are passed in the same order the
     * parameters are declared.
     */
    @Provides
    @Singleton
    fun provideOnBoardingHolder(
        analyticsHelper: AnalyticsHelper,
        onBoardingSharedPref: OnBoardingConfigSharedPref,
        provider: RemoteConfigProvider,
        booksRepo: BooksRepo,
        sharedPref: ConfigSharedPref,
        @Named("Io") ioDispatcher: CoroutineDispatcher
    ): OnBoardingUseCase {
        return OnBoardingUseCase(
            analyticsHelper,
            onBoardingSharedPref,
            provider,
            booksRepo,
            sharedPref,
            ioDispatcher
        )
    }

    @Provides
    @Singleton
    fun provideAnalyticsConfigPref(context: Application): AnalyticsConfigPref {
        return AnalyticsConfigPref(context)
    }

    /**
     * Returns a ProfileManager built from the auth and realtime database handles, three preference
     * wrappers and the notification and user-selection repositories. BooksRepo and
     * EmailLoginUseCase get this same singleton.
     */
    @Provides
    @Singleton
    fun provideAuthManager(
        auth: FirebaseAuth,
        rtdb: FirebaseDatabase,
        configSharedPref: ConfigSharedPref,
        profileConfig: ProfileConfigSharedPref,
        rewardsConfig: RewardsConfigSharedPref,
        notificationsRepo: NotificationsRepo,
        storage: UserSelectionsRepo
    ): ProfileManager {
        return ProfileManager(
            auth,
            rtdb,
            configSharedPref,
            profileConfig,
            rewardsConfig,
            notificationsRepo,
            storage
        )
    }

    @Provides
    @Singleton
    fun provideCoroutineExceptionHandler(): CoroutineExceptionHandler {
        // The handler only logs the throwable through Timber and swallows it. It applies only to
        // coroutines whose context carries it, such as the scope provided next.
        return CoroutineExceptionHandler { coroutineContext: CoroutineContext?, throwable: Throwable? ->
            Timber.e(
                throwable,
                "Coroutine error in AuthHolder"
            )
        }
    }


    @Provides
    @Singleton
    @Named("Io")
    fun provideIODispatcher(exceptionHandler: CoroutineExceptionHandler): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope, and the
        // handler above receives each child's uncaught failure. The context names no dispatcher,
        // so coroutines launched in this scope run on Dispatchers.Default unless the caller
        // supplies one.
        return CoroutineScope(SupervisorJob() + exceptionHandler)
    }

    @Provides
    @Singleton
    @Named("Main")
    fun provideMainDispatcher(): @JvmSuppressWildcards CoroutineDispatcher {
        return Dispatchers.Main
    }

    /**
     * Collects the three SDK clients, the analytics preferences, both dispatchers and several
     * helpers into one singleton. The Amplitude, FirebaseAnalytics, AppsFlyerLib,
     * StopWatchTimeService and MPAnalyticsHelper it receives are the same instances the other
     * providers in this module hand out.
     */
    @Provides
    @Singleton
    fun provideAnalytics(
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        @Named("Main") mainDispatcher: CoroutineDispatcher,
        context: Application,
        configSharedPref: AnalyticsConfigPref,
        firebase: FirebaseAnalytics,
        amplitude: Amplitude,
        appsflyer: AppsFlyerLib,
        firebaseAuth: FirebaseAuth,
        navListLoggerManager: NavListLoggerManager,
        isUserNonPayingUseCase: IsUserNonPayingUseCase,
        formatTimeStampToHumanReadableUseCase: FormatTimeStampToHumanReadableUseCase,
        stopWatchTimeService: StopWatchTimeService,
        analyticsHelper: MPAnalyticsHelper
    ): AnalyticsHelper {
        return AnalyticsHelper(
            ioDispatcher,
            mainDispatcher,
            context,
            configSharedPref,
            firebase,
            amplitude,
            appsflyer,
            firebaseAuth,
            navListLoggerManager,
            isUserNonPayingUseCase,
            formatTimeStampToHumanReadableUseCase,
            stopWatchTimeService,
            analyticsHelper
        )
    }

    /**
     * Unscoped, so each injection calls sectionsDao() again. The database object comes from the
     * singleton UserSelectionsRepo, so every DAO still works on one shared database.
     */
    @Provides
    fun provideLocalizationDao(userSelectionsRepo: UserSelectionsRepo): SectionsDao {
        return userSelectionsRepo.db.sectionsDao()
    }

    @Provides
    fun provideGenreRepo(
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        context: Application,
        remoteConfigProvider: RemoteConfigProvider
    ): GenreRepo {
        return GenreRepo(ioDispatcher, context, remoteConfigProvider)
    }

    @Provides
    @Singleton
    fun providempRemoteGraphqlDataSource(): MPRemoteGraphqlDataSource {
        // A new RemoteGraphqlDataSourceComponent is built, and only its data source is kept.
        // @Singleton makes that happen once, and BooksRepo and SectionsRepo then share the result.
        return RemoteGraphqlDataSourceComponent().remoteGraphqlDataSource
    }

    @Provides
    @Singleton
    fun provideSectionBooksLocalDataSource(sharedDataLocalComponents: SharedDataLocalComponents): MPSectionBooksLocalDataSource {
        return sharedDataLocalComponents.sectionBooksLocalDataSource
    }

    @Provides
    @Singleton
    @Named("ContextModuleApplication")
    fun provideApplication(module: ApplicationContextModule): Application {
        // This qualified Application is taken from the application context module's context.
        return Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(module))
    }

    @Provides
    @Singleton
    fun provideContext(module: ApplicationContextModule): Context {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module)
    }

    @Provides
    @Singleton
    fun provideAmplitude(context: Application): Amplitude {
        // With appLifecycles = true the SDK records app lifecycle events by itself. The other
        // tracking options keep their constructor defaults. The app's API key is not in the tree:
        // a placeholder stands in, since the SDK refuses a blank one.
        val amplitude = Amplitude(
            Configuration(
                apiKey = "AMPLITUDE_API_KEY",
                context = context,
                defaultTracking = DefaultTrackingOptions(appLifecycles = true)
            )
        )
        return amplitude
    }

    @Provides
    @Singleton
    fun provideMyBookDao(userSelectionsRepo: UserSelectionsRepo): MyBookDao {
        return userSelectionsRepo.db.myBookDao()
    }

    @Provides
    @Singleton
    fun provideUserSelectionsRepo(context: Application): UserSelectionsRepo {
        return UserSelectionsRepo(context)
    }

    /**
     * BooksRepo gets the Io-qualified dispatcher and the application-qualified coroutine scope,
     * plus ProfileManager, ChaptersRepo, both MMKV data sources and the GraphQL source. Building
     * it therefore builds all of those first.
     */
    @Provides
    @Singleton
    fun provideBooksRepo(
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        remoteDataSource: RemoteDataSource,
        myBookDao: MyBookDao,
        profileManager: ProfileManager,
        localDataSource: BooksLocalDataSource,
        chaptersRepo: ChaptersRepo,
        @ApplicationCoroutineScope coroutineScope: CoroutineScope,
        sectionMMKVLocalDataSource: SectionMMKVLocalDataSource,
        fullBooksLocalMMKVDataSource: FullBooksLocalMMKVDataSource,
        mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
        saveChapterListenProgressUseCase: SaveChapterListenProgressUseCase
    ): BooksRepo {
        return BooksRepo(
            ioDispatcher,
            remoteDataSource,
            myBookDao,
            profileManager,
            localDataSource,
            chaptersRepo,
            coroutineScope,
            sectionMMKVLocalDataSource,
            fullBooksLocalMMKVDataSource,
            mpRemoteGraphqlDataSource,
            saveChapterListenProgressUseCase
        )
    }


    @Provides
    @Singleton
    fun provideConfigSharedPref(context: Application): AuthConfigSharedPref {
        return AuthConfigSharedPref(context)
    }

    @Provides
    @Singleton
    fun provideAppConfigSharedPref(context: Application): ConfigSharedPref {
        return ConfigSharedPref(context)
    }

    @Provides
    @Singleton
    fun provideAuthHolder(
        firebaseAuth: FirebaseAuth,
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        configPrefs: AuthConfigSharedPref
    ): AuthHolder {
        return AuthHolder(
            firebaseAuth,
            ioDispatcher,
            configPrefs
        )
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Application): FirebaseAnalytics {
        // getInstance returns the process-wide analytics object for the context, so caching it as
        // a singleton adds no second instance.
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideAppsFlyer(): AppsFlyerLib {
        // AppsFlyerLib.getInstance returns the SDK's own process singleton.
        return AppsFlyerLib.getInstance()
    }

    @Provides
    @Singleton
    fun provideAnalyticsHelper(): MPAnalyticsHelper {
        // The MPAnalyticsHelper binding is the sharedAuth property of a newly built
        // SharedAuthHolderComponent. AnalyticsHelper receives this same instance.
        return SharedAuthHolderComponent().sharedAuth
    }

    @Provides
    @Singleton
    fun provideInfoMessageAnalytics(commonAnalyticsComponents: CommonAnalyticsComponents): MPInfoMessageAnalytics {
        return commonAnalyticsComponents.infoMessageAnalytics
    }

    @Provides
    @Singleton
    fun provideOnboardingAnalytics(commonAnalyticsComponents: CommonAnalyticsComponents): MPOnboardingAnalytics {
        return commonAnalyticsComponents.onboardingAnalytics
    }

    @Provides
    @Singleton
    fun provideQuestionsAnalytics(commonAnalyticsComponents: CommonAnalyticsComponents): MPQuestionsAnalytics {
        return commonAnalyticsComponents.questionsAnalytics
    }

    @Provides
    @Singleton
    fun provideBookPreviewAnalytics(commonAnalyticsComponents: CommonAnalyticsComponents): MPBookPreviewAnalytics {
        return commonAnalyticsComponents.bookPreviewAnalytics
    }

    /**
     * Combines FirebaseRemoteConfig values, Gson parsing, the config cache and AppSettingsRepo
     * with the onboarding preferences. Arguments keep the order of the parameters.
     */
    @Provides
    @Singleton
    fun provideOnbFlowConfigProvider(
        gson: Gson,
        configCache: MPConfigsCacheProvider,
        remoteConfig: FirebaseRemoteConfig,
        alternativeConfigurations: AppSettingsRepo,
        languageSharedPref: OnBoardingConfigSharedPref
    ): OnbFlowConfigProvider {
        return OnbFlowConfigProvider(
            gson,
            configCache,
            remoteConfig,
            alternativeConfigurations,
            languageSharedPref
        )
    }

    @Provides
    @Singleton
    fun provideOnbCampaignConfigProvider(
        remoteConfig: FirebaseRemoteConfig,
        gson: Gson,
        alternativeConfigurations: AppSettingsRepo,
        configCache: MPConfigsCacheProvider
    ): OnbCampaignConfigProvider {
        return OnbCampaignConfigProvider()
    }


    @Provides
    @Singleton
    fun provideAppLocalSettingsPrefs(context: Application): AppLocalSettingsPrefs {
        return AppLocalSettingsPrefs(context)
    }

    @Provides
    @Singleton
    fun provideNetworkSharedPref(context: Application): NetworkSharedPref {
        return NetworkSharedPref(context)
    }

    @Provides
    @Singleton
    fun provideCoreDomainConfigPref(context: Application): CoreDomainConfigPref {
        return CoreDomainConfigPref(context)
    }

    /**
     * SectionsRepo combines the application scope, local sections storage, language preferences,
     * localization config, two ordering use cases, the GraphQL source, ConfigSharedPref and
     * settings analytics.
     */
    @Provides
    @Singleton
    fun provideSectionsRepo(
        @ApplicationCoroutineScope coroutineScope: CoroutineScope,
        localDataSource: SectionsLocalDataSource,
        languageSharedPref: LanguageSharedPref,
        localizationConfigProvider: LocalizationConfigProvider,
        shuffleSectionsUseCase: ShuffleSectionsUseCase,
        sectionVerticalOrderChangeUseCase: SectionVerticalOrderChangeUseCase,
        mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
        configSharedPref: ConfigSharedPref,
        mpSettingsAnalytics: MPSettingsAnalytics
    ): SectionsRepo {
        return SectionsRepo(
            coroutineScope,
            localDataSource,
            languageSharedPref,
            localizationConfigProvider,
            shuffleSectionsUseCase,
            sectionVerticalOrderChangeUseCase,
            mpRemoteGraphqlDataSource,
            configSharedPref,
            mpSettingsAnalytics
        )
    }

    @Provides
    @Singleton
    fun provideRewardsConfigSharedPref(context: Application): RewardsConfigSharedPref {
        return RewardsConfigSharedPref(context)
    }


    /**
     * OnBoardingUseCase and GenreRepo both depend on this provider, so it is built before either
     * of them.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigProvider(
        gson: Gson,
        remoteConfig: FirebaseRemoteConfig,
        alternativeConfigurations: AppSettingsRepo,
        languageSharedPref: LanguageSharedPref,
        isOrganicUserUseCase: GetUserMarketingStateUseCase
    ): RemoteConfigProvider {
        return RemoteConfigProvider(
            gson,
            remoteConfig,
            alternativeConfigurations,
            languageSharedPref,
            isOrganicUserUseCase
        )
    }


    @Provides
    @Singleton
    fun provideDiscoverGraphNodesHandler(placesComponents: PlacesComponents): DiscoverGraphNodesHandler {
        return placesComponents.discoverGraphNodesHandler
    }

    @Provides
    @Singleton
    fun provideOnboardingGraphNodesHandler(placesComponents: PlacesComponents): OnboardingGraphNodesHandler {
        return placesComponents.onboardingGraphNodesHandler
    }


    @Provides
    @Singleton
    fun provideProfileConfigSharedPref(context: Application): LanguageSharedPref {
        return LanguageSharedPref(context)
    }


    /**
     * The base URL is read from preferences under "key_base_url" only once, when the singleton is
     * built. A value stored later takes effect only for a new Retrofit instance. A missing key
     * gives null, so the fixed fallback URL is used. Retrofit rejects a base URL with path
     * segments that lacks a trailing slash, so a stored value must end with "/".
     */
    @Provides
    @Singleton
    fun provideBackendRetrofit(
        okHttpClient: OkHttpClient,
        convFactory: Converter.Factory,
        baseUrlProvider: BaseUrlProvider
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(convFactory)
            .client(okHttpClient)
            .baseUrl(
                baseUrlProvider.configSharedPref.sharedPref
                    .getString("key_base_url", null)
                    ?: "https://api.backend.example/api/"
            )
            .build()
    }

    /**
     * Unscoped, so each injection builds a new Retrofit. They all share the singleton
     * OkHttpClient, and with it the same cache, timeouts and interceptors as the backend client.
     */
    @Provides
    @Named("AppsflyerData")
    fun provideAppsflyerDataRetrofit(
        okHttpClient: OkHttpClient,
        convFactory: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(convFactory)
            .client(okHttpClient)
            .baseUrl("https://attribution.backend.example")
            .build()
    }

    @Provides
    fun provideAppsflyerDataApi(@Named("AppsflyerData") retrofit: Retrofit): AppsflyerDataApi {
        // retrofit.create returns a generated proxy for the interface. Because this binding is
        // unscoped, each injection site gets its own proxy over a fresh Retrofit.
        return retrofit.create(AppsflyerDataApi::class.java)
    }

    @Provides
    fun provideTimeV2Datasource(
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        loggingServerTimeApi: LoggingServerTimeApi
    ): TimeDateSourceV2 {
        // A new TimeDateSourceV2 per injection, built from the Io-qualified dispatcher and the
        // server-time API.
        return TimeDateSourceV2(ioDispatcher, loggingServerTimeApi)
    }

    @Provides
    @Singleton
    fun provideEmailLoginUseCase(
        updateUserIdUseCase: UpdateUserIdUseCase,
        @Named("Io") ioDispatcher: CoroutineDispatcher,
        firebaseAuth: FirebaseAuth,
        profileManager: ProfileManager,
        profileConfig: ProfileConfigSharedPref,
        analyticsHelper: AnalyticsHelper,
        authManager: AuthManager,
        redeemPremiumUseCase: RedeemPremiumUseCase,
        assignCoinsForRedeemSubUseCase: AssignCoinsForRedeemSubUseCase,
        newFacebookLoginFlowEnabled: NewFacebookLoginFlowEnabledConfigProvider
    ): EmailLoginUseCase {
        // The constructor takes ioDispatcher before updateUserIdUseCase, the reverse of the
        // parameter list, so edits here must follow the constructor's order, not the parameters'.
        return EmailLoginUseCase(
            ioDispatcher,
            updateUserIdUseCase,
            firebaseAuth,
            profileManager,
            profileConfig,
            authManager,
            redeemPremiumUseCase,
            assignCoinsForRedeemSubUseCase,
            newFacebookLoginFlowEnabled
        )
    }

    @Provides
    @Singleton
    fun provideStopWatchTimeService(
        @ApplicationCoroutineScope coroutineScope: CoroutineScope
    ): StopWatchTimeService {
        // Runs on the application coroutine scope. AnalyticsHelper receives this singleton.
        return StopWatchTimeService(coroutineScope)
    }

    @Provides
    @Singleton
    fun provideRewardsConfigProvider(
        remoteConfig: FirebaseRemoteConfig,
        gson: Gson,
        alternativeConfigurations: AppSettingsRepo,
        configCache: MPConfigsCacheProvider
    ): DailyRewardsConfigProvider {
        // Arguments go to the constructor in the same order as the parameters: remoteConfig, gson,
        // alternativeConfigurations, configCache.
        return DailyRewardsConfigProvider(
            remoteConfig,
            gson,
            alternativeConfigurations,
            configCache
        )
    }

    @Provides
    @Singleton
    fun provideBackendMainConfigProvider(
        healthLogger: HealthLogger,
        sectionsApi: SectionsApi,
        languageSharedPref: LanguageSharedPref,
        localizationConfigProvider: LocalizationConfigProvider,
        configCache: MPConfigsCacheProvider
    ): BackendMainConfigProvider {
        // Combines SectionsApi calls with the language and localization preferences, the config
        // cache and health logging.
        return BackendMainConfigProvider(
            healthLogger,
            sectionsApi,
            languageSharedPref,
            localizationConfigProvider,
            configCache
        )
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Application,
        authHolder: AuthHolder,
        languageSharedPref: LanguageSharedPref,
        networkSharedPref: NetworkSharedPref
    ): OkHttpClient {
        // 20 * 1024 * 1024 is 20,971,520 bytes (20 MiB). It fits in an Int before being widened to
        // Long.
        val sizeOfCache: Long = 20 * 1024 * 1024
        // A subdirectory of the app's cache directory, reserved for OkHttp's disk cache.
        val cacheDir = File(context.cacheDir, "http-cache")
        val cache = Cache(cacheDir, sizeOfCache)
        // The timeout is stored in seconds and falls back to 120 when the key is absent. It is
        // read only once, at client creation. OkHttp treats 0 as no timeout and throws
        // IllegalArgumentException for a negative value.
        val defaultTimeoutSeconds = networkSharedPref.sharedPref
            .getLong(
                "key_network_request_timeouts_config_data",
                120L
            )
        // One value sets connect, read and write timeouts alike. Interceptors run in the order
        // they are added: BridgeInterceptor, then TokenPreExpirationInterceptor, then
        // AppMetaDataInterceptor, with responses passing back in reverse. As application
        // interceptors they run once per call, including calls answered from the cache.
        return OkHttpClient.Builder()
            .connectTimeout(defaultTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(defaultTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(defaultTimeoutSeconds, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(BridgeInterceptor(authHolder))
            .addInterceptor(TokenPreExpirationInterceptor())
            .addInterceptor(AppMetaDataInterceptor(context, languageSharedPref))
            .build()
    }
}
