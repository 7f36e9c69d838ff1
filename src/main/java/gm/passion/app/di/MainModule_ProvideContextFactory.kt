/*
 * Builds the app's dependencies through static factory methods, each of which either constructs an
 * object from its arguments or reads one from a component passed in. The objects chain together.
 * ManifestParser's context becomes the Context and Application. The Application backs the
 * shared-preference objects. A remote config provider feeds genre and onboarding logic. A Retrofit
 * instance yields ServerTimeApi, which feeds TimeDateSource. The module holds no fields, so
 * nothing is cached between calls.
 */
package gm.passion.app.di

import android.app.Application
import android.content.Context

import com.adcolony.sdk.q
import com.bumptech.glide.module.ManifestParser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.rd.IndicatorManager

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.TimeDateSource
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.ConfigsCacheProvider
import gm.passion.app.domain.providers.DailyRewardsConfigProvider
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.onboarding.OnbCampaignConfigProvider
import gm.passion.app.domain.providers.onboarding.OnbFlowConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.domain.usecases.auth.UpdateUserIdUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForRedeemSubUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.sections.SectionsDao_Impl
import gm.passion.app.shared.common.analytics.book_preview.BookPreviewAnalytics
import gm.passion.app.shared.common.analytics.di.helpers.CommonAnalyticsComponents
import gm.passion.app.shared.common.analytics.info_message.InfoMessageAnalytics
import gm.passion.app.shared.common.analytics.onboarding.OnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.QuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.SettingsAnalytics
import gm.passion.app.shared.data.local.di.helpers.SharedDataLocalComponents
import gm.passion.app.shared.data.local.domain.data.section_book.SectionBooksLocalDataSource
import gm.passion.app.shared.graphql.data.source.RemoteGraphqlDataSource
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase

import java.util.Objects

import javax.inject.Provider

import kotlin.io.CloseableKt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

import okio.Utf8

import retrofit2.Converter.Factory
import retrofit2.Retrofit

abstract class MainModule_ProvideContextFactory : Provider<Any> {

  companion object {
    /**
     * Builds a new AppLocalSettingsPrefs around the Application on every call.
     */
    @JvmStatic
    fun provideAppLocalSettingsPrefs(context: Application): AppLocalSettingsPrefs =
        AppLocalSettingsPrefs(context)

    /**
     * Reads the same parser.context as provideContext, but passes it through
     * CloseableKt.getApplication so callers receive the Application type.
     */
    @JvmStatic
    fun provideApplication(parser: ManifestParser): Application {
      val application = CloseableKt.getApplication(parser.context)
      // The result goes through Utf8.checkNotNullFromProvides before it is returned, as in every
      // other method here that reads a value rather than constructing one.
      Utf8.checkNotNullFromProvides(application)
      return application
    }

    /**
     * Takes the instance held by CommonAnalyticsComponents instead of creating one. The
     * info-message, onboarding, questions and settings analytics providers below follow the same
     * pattern.
     */
    @JvmStatic
    fun provideBookPreviewAnalytics(
        commonAnalyticsComponents: CommonAnalyticsComponents): BookPreviewAnalytics {
      val value = commonAnalyticsComponents.bookPreviewAnalytics
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * Returns parser.context unchanged, typed as plain Context.
     */
    @JvmStatic
    fun provideContext(parser: ManifestParser): Context {
      val context = parser.context
      Utf8.checkNotNullFromProvides(context)
      return context
    }

    /**
     * The constructor takes ioDispatcher first and updateUserIdUseCase second, the reverse of this
     * method's parameter order. Since the arguments are positional, keep that order in mind when
     * changing either list.
     */
    @JvmStatic
    fun provideEmailLoginUseCase(
      updateUserIdUseCase: UpdateUserIdUseCase,
      ioDispatcher: CoroutineDispatcher,
      firebaseAuth: FirebaseAuth,
      profileManager: ProfileManager,
      profileConfig: ProfileConfigSharedPref,
      analyticsHelper: AnalyticsHelper,
      authManager: AuthManager,
      redeemPremiumUseCase: RedeemPremiumUseCase,
      assignCoinsForRedeemSubUseCase: AssignCoinsForRedeemSubUseCase,
    ): EmailLoginUseCase = EmailLoginUseCase(ioDispatcher, updateUserIdUseCase,
        firebaseAuth, profileManager, profileConfig, authManager,
        redeemPremiumUseCase, assignCoinsForRedeemSubUseCase)

    /**
     * GenreRepo depends on RemoteConfigProvider, which provideRemoteConfigProvider in this module
     * can supply.
     */
    @JvmStatic
    fun provideGenreRepo(
      ioDispatcher: CoroutineDispatcher,
      context: Application,
      remoteConfigProvider: RemoteConfigProvider,
    ): GenreRepo = GenreRepo(ioDispatcher, context, remoteConfigProvider)

    @JvmStatic
    fun provideInfoMessageAnalytics(
        commonAnalyticsComponents: CommonAnalyticsComponents): InfoMessageAnalytics {
      val value = commonAnalyticsComponents.infoMessageAnalytics
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * Gets the DAO from userSelectionsRepo.db. provideMyChapterDao reads the same db property, so
     * both DAOs come from that one database object.
     */
    @JvmStatic
    fun provideLocalizationDao(userSelectionsRepo: UserSelectionsRepo): SectionsDao_Impl {
      val impl = userSelectionsRepo.db.sectionsDao()
      Utf8.checkNotNullFromProvides(impl)
      return impl
    }

    @JvmStatic
    fun provideMyChapterDao(userSelectionsRepo: UserSelectionsRepo): MyChapterDao {
      val dao = userSelectionsRepo.db.myChapterDao()
      Utf8.checkNotNullFromProvides(dao)
      return dao
    }

    /**
     * This preference object is also consumed by provideOnBoardingHolder and
     * provideOnbFlowConfigProvider.
     */
    @JvmStatic
    fun provideOnBoardingConfigSharedPref(context: Application): OnBoardingConfigSharedPref =
        OnBoardingConfigSharedPref(context)

    /**
     * Arguments reach OnBoardingUseCase in the same order as the parameters, so reordering one
     * list means reordering the other.
     */
    @JvmStatic
    fun provideOnBoardingHolder(
      analyticsHelper: AnalyticsHelper,
      onBoardingSharedPref: OnBoardingConfigSharedPref,
      provider: RemoteConfigProvider,
      booksRepo: BooksRepo,
      sharedPref: ConfigSharedPref,
      ioDispatcher: CoroutineDispatcher,
    ): OnBoardingUseCase = OnBoardingUseCase(analyticsHelper,
        onBoardingSharedPref, provider, booksRepo, sharedPref, ioDispatcher)

    @JvmStatic
    fun provideOnbCampaignConfigProvider(
      remoteConfig: FirebaseRemoteConfig,
      gson: Gson,
      configCache: ConfigsCacheProvider,
      alternativeConfigurations: AppSettingsRepo,
    ): OnbCampaignConfigProvider = OnbCampaignConfigProvider()

    /**
     * The parameter named languageSharedPref is typed OnBoardingConfigSharedPref here, while
     * provideRemoteConfigProvider takes a LanguageSharedPref under the same name.
     */
    @JvmStatic
    fun provideOnbFlowConfigProvider(
      gson: Gson,
      configCache: ConfigsCacheProvider,
      remoteConfig: FirebaseRemoteConfig,
      alternativeConfigurations: AppSettingsRepo,
      languageSharedPref: OnBoardingConfigSharedPref,
    ): OnbFlowConfigProvider = OnbFlowConfigProvider(gson, configCache, remoteConfig,
        alternativeConfigurations, languageSharedPref)

    @JvmStatic
    fun provideOnboardingAnalytics(
        commonAnalyticsComponents: CommonAnalyticsComponents): OnboardingAnalytics {
      val value = commonAnalyticsComponents.onboardingAnalytics
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * Wraps the BigShopConfigProvider in a BigShopScreenProvider.
     */
    @JvmStatic
    fun providePurchaseConfProvider(
        remoteConfigProvider: BigShopConfigProvider): BigShopScreenProvider =
        BigShopScreenProvider(remoteConfigProvider)

    @JvmStatic
    fun provideQuestionsAnalytics(
        commonAnalyticsComponents: CommonAnalyticsComponents): QuestionsAnalytics {
      val value = commonAnalyticsComponents.questionsAnalytics
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * Combines Gson, FirebaseRemoteConfig, AppSettingsRepo and LanguageSharedPref, passing them
     * positionally in the listed order.
     */
    @JvmStatic
    fun provideRemoteConfigProvider(
      gson: Gson,
      remoteConfig: FirebaseRemoteConfig,
      alternativeConfigurations: AppSettingsRepo,
      languageSharedPref: LanguageSharedPref,
    ): RemoteConfigProvider = RemoteConfigProvider(gson, remoteConfig,
        alternativeConfigurations, languageSharedPref)

    /**
     * Unlike RemoteConfigProvider, this provider also takes ConfigsCacheProvider, and its
     * constructor expects remoteConfig before gson.
     */
    @JvmStatic
    fun provideRewardsConfigProvider(
      remoteConfig: FirebaseRemoteConfig,
      gson: Gson,
      configCache: ConfigsCacheProvider,
      alternativeConfigurations: AppSettingsRepo,
    ): DailyRewardsConfigProvider = DailyRewardsConfigProvider(remoteConfig, gson,
        configCache, alternativeConfigurations)

    /**
     * Takes no arguments. It constructs a fresh SharedDataLocalComponents on every call and
     * returns that object's sectionBooksLocalDataSource.
     */
    @JvmStatic
    fun provideSectionBooksLocalDataSource(): SectionBooksLocalDataSource {
      val value = SharedDataLocalComponents().sectionBooksLocalDataSource
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * All seven arguments are forwarded positionally in parameter order. localDataSource is typed
     * IndicatorManager and is passed through as such.
     */
    @JvmStatic
    fun provideSectionsRepo(
      coroutineScope: CoroutineScope,
      localDataSource: IndicatorManager,
      languageSharedPref: LanguageSharedPref,
      localizationConfigProvider: LocalizationConfigProvider,
      shuffleSectionsUseCase: ShuffleSectionsUseCase,
      sectionVerticalOrderChangeUseCase: SectionVerticalOrderChangeUseCase,
      sharedRemoteGraphqlDataSource: RemoteGraphqlDataSource,
    ): SectionsRepo = SectionsRepo(coroutineScope, localDataSource,
        languageSharedPref, localizationConfigProvider, shuffleSectionsUseCase,
        sectionVerticalOrderChangeUseCase, sharedRemoteGraphqlDataSource)

    /**
     * Retrofit.create generates an implementation of the ServerTimeApi interface at runtime. Its
     * requests resolve against whatever base URL the given Retrofit was built with, such as the
     * one set in provideServerTimeRetrofit.
     */
    @JvmStatic
    fun provideServerApi(retrofit: Retrofit): ServerTimeApi {
      val api: ServerTimeApi = retrofit.create(ServerTimeApi::class.java)
      Utf8.checkNotNullFromProvides(api)
      return api
    }

    @JvmStatic
    fun provideServerTimeRetrofit(okHttpClient: OkHttpClient, convFactory: Factory): Retrofit {
      // Retrofit builder
      val builder = q(1)
      // The converter factory is registered before build so that responses from the built instance
      // can be converted with it.
      builder.addConverterFactory(convFactory)
      // A null client fails here with a NullPointerException carrying the message "client ==
      // null", before anything is assigned to the builder.
      Objects.requireNonNull(okHttpClient, "client == null")
      builder.b = okHttpClient
      // The base URL is fixed in code, so every ServerTimeApi call targets this host regardless of
      // configuration.
      builder.baseUrl("https://api.stories.example")
      // build runs only after the converter, client and base URL have all been set on the builder.
      val retrofit: Retrofit = builder.build()
      return retrofit
    }

    @JvmStatic
    fun provideSettingsAnalytics(
        commonAnalyticsComponents: CommonAnalyticsComponents): SettingsAnalytics {
      val value = commonAnalyticsComponents.settingsAnalytics
      Utf8.checkNotNullFromProvides(value)
      return value
    }

    /**
     * Builds a new ThemeConfigSharedPref around the Application on every call.
     */
    @JvmStatic
    fun provideThemeConfigSharedPref(context: Application): ThemeConfigSharedPref =
        ThemeConfigSharedPref(context)

    /**
     * Ends the server-time chain: the Retrofit from provideServerTimeRetrofit feeds
     * provideServerApi, whose ServerTimeApi is combined here with the IO dispatcher.
     */
    @JvmStatic
    fun provideTimeDatasource(
      ioDispatcher: CoroutineDispatcher,
      serverTimeApi: ServerTimeApi,
    ): TimeDateSource = TimeDateSource(ioDispatcher, serverTimeApi)
  }
}
