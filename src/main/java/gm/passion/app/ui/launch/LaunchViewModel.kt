/*
 * Drives the launch screen: onStart runs the startup pipeline (LaunchViewModelOnStartBlock) off
 * the main thread, and the suspend methods here carry out its individual steps.
 * handleFastOnboarding reads marketing attribution strings from config preferences to find a
 * campaign book key, and startBookFlow resolves that key against the campaign books config. A
 * resolved book is posted as a CampaignState on campaignState; every other outcome ends in
 * startNormalFlow, which posts SplashViewData on contentState. Other steps set the app language,
 * warm remote configs, prefetch category books and keep install, retention and open-count flags.
 * These steps share their state through shared-preference keys; for example, sendAppOpenCounter
 * increments key_app_open_counter and prefetchMainScreenCategories reads it.
 */
package gm.passion.app.ui.launch

import android.app.Application
import android.content.res.Resources
import android.os.Build
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.i
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.auth.AuthHolder
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.notifications.NotificationsAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.NetworkSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.providers.CampaignBooksProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.FilipinoProvider
import gm.passion.app.domain.providers.NewRecommendationsTypeConfigProvider
import gm.passion.app.domain.providers.NotificationConfigProvider
import gm.passion.app.domain.providers.ReduceRequestsTimeoutEnabledConfigProvider
import gm.passion.app.domain.providers.SetDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.SetMarketingDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.ShowOldSubscription4ScreenConfigProvider
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.billing.GetOnboardingSubscriptionProductUseCase
import gm.passion.app.domain.usecases.languages.GetAvailableLocalesUseCase
import gm.passion.app.domain.usecases.launch.AnalyticsPropertyConfigUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForWebSubUseCase
import gm.passion.app.domain.usecases.launch.ClearLocalizationCacheUseCase
import gm.passion.app.domain.usecases.launch.LogRemoteConfigUseCase
import gm.passion.app.domain.usecases.launch.RawAnalyticsPropsUseCase
import gm.passion.app.domain.usecases.launch.SubscriptionCoinsCheckUseCase
import gm.passion.app.domain.usecases.launch.UserPropUpdateUseCase
import gm.passion.app.domain.usecases.onboarding.IsContainsWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingNavigationUseCase
import gm.passion.app.domain.usecases.onboarding.PreOnBoardingCacheUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.models.CampaignState
import gm.passion.app.models.SplashViewData
import gm.passion.app.models.responses.CampaignBooksConfig
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.PushNotificationsGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.ClearLocalRecommendationBooksCacheUseCase
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.usecases.organic_flow.UpdateOrganicStateUseCase
import gm.passion.app.util.NetworkUtils
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.fromIso3166ToIso639LocaleFormatter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.Options

/**
 * Most collaborators are public vals, but sectionConfigProvider, userCacheMigrationUseCase,
 * backendConfigProvider and redeemPremiumUseCase are plain constructor parameters, so no member of
 * the class can reach them after construction.
 */
class LaunchViewModel(
    val context: Application,
    val ioDispatcher: CoroutineDispatcher,
    val globalScope: CoroutineScope,
    sectionConfigProvider: ConfigProvider,
    val sectionsRepo: SectionsRepo,
    val profileConfig: ProfileConfigSharedPref,
    val configPref: ConfigSharedPref,
    val authManager: AuthManager,
    val profileManager: ProfileManager,
    val booksRepo: BooksRepo,
    val remoteConfig: RemoteConfigProvider,
    val notificationProvider: NotificationConfigProvider,
    val notificationsAnalytics: NotificationsAnalytics,
    val analyticsHelper: AnalyticsHelper,
    val navigationUseCase: OnBoardingNavigationUseCase,
    val cacheUseCase: PreOnBoardingCacheUseCase,
    val languageUseCase: LanguageChangeUseCase,
    val languageSharedPref: LanguageSharedPref,
    val screensAnalytics: ScreensAnalytics,
    val appSettingsConfigPref: AppSettingsConfigPref,
    userCacheMigrationUseCase: Options.Companion,
    val analyticsPropertyConfigUseCase: AnalyticsPropertyConfigUseCase,
    val rawAnalyticsPropsUseCase: RawAnalyticsPropsUseCase,
    val filipinoProvider: FilipinoProvider,
    val campaignBooksProvider: CampaignBooksProvider,
    val subscriptionCoinsCheckUseCase: SubscriptionCoinsCheckUseCase,
    val chapterUnlockTypeProvider: ChapterLockScreenTypeProvider,
    val authHolder: AuthHolder,
    backendConfigProvider: BackendMainConfigProvider,
    val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    val userPropUpdateUseCase: UserPropUpdateUseCase,
    val appsflyerInitializerHolder: AppsflyerInitializerHolder,
    redeemPremiumUseCase: RedeemPremiumUseCase,
    val saveSelectedGenreNames: SaveSelectedGenreNamesUseCase,
    val isContainsWebOnboardingParams: IsContainsWebOnboardingParamsUseCase,
    val updateCoinsUseCase: AssignCoinsForWebSubUseCase,
    val getOnboardingSubscriptionProductUseCase: GetOnboardingSubscriptionProductUseCase,
    val logRemoteConfigUseCase: LogRemoteConfigUseCase,
    val clearLocalizationCacheUseCase: ClearLocalizationCacheUseCase,
    val showOldSubscription4ScreenConfigProvider: ShowOldSubscription4ScreenConfigProvider,
    val networkSharedPref: NetworkSharedPref,
    val reduceRequestsTimeoutEnabledConfigProvider: ReduceRequestsTimeoutEnabledConfigProvider,
    val clearLocalRecommendationBooksCacheUseCase: ClearLocalRecommendationBooksCacheUseCase,
    val getAvailableLocalesUseCase: GetAvailableLocalesUseCase,
    val getAvailableLocalesConfigProvider: AvailableLocalesConfigProvider,
    val setDeviceLanguageOnConfigProvider: SetDeviceLanguageOnConfigProvider,
    val networkUtils: NetworkUtils,
    val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider,
    val updateOrganicStateUseCase: UpdateOrganicStateUseCase,
    val onboardingGraphNodesHandler: OnboardingGraphNodesHandler,
    val notificationsGraphNodesHandler: PushNotificationsGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    val settingsAnalytics: MPSettingsAnalytics,
    val mpMarketingUserAttributionSharedPref: MPMarketingUserAttributionFlowSharedPref,
    val mpRecommendationSharedPref: MPProfileRecommendationsSharedPrefs,
    val newRecommendationsTypeConfigProvider: NewRecommendationsTypeConfigProvider,
    ) : BaseAndroidViewModel(context) {

    // Filled only by startNormalFlow through postValue, which is required because the producers
    // run on ioDispatcher rather than the main thread; contentState is the same object under its
    // public name.
    val _contentFlow = SingleLiveEvent<Result<SplashViewData>>()
    val contentState: SingleLiveEvent<Result<SplashViewData>> = _contentFlow

    // Filled only by startBookFlow, and only once a campaign book has been fetched; every other
    // path posts to contentState instead.
    val _campaignFlow = SingleLiveEvent<Result<CampaignState>>()
    val campaignState: SingleLiveEvent<Result<CampaignState>> = _campaignFlow

    // SupervisorJob keeps one failed child from cancelling its siblings, and the handler logs any
    // uncaught throwable instead of crashing. This scope is not a child of viewModelScope, so
    // clearing the view model does not cancel work launched in it.
    val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.e() } + ioDispatcher
    )
    val showAuthOn = -1L

    /**
     * Runs the startup pipeline once the launch screen is ready (LaunchViewModelOnStartBlock);
     * its outcome arrives on contentState or campaignState.
     */
    fun onStart() {
        // The block is launched in viewModelScope on ioDispatcher, so it runs off the main thread
        // and is cancelled together with the view model.
        viewModelScope.launch(ioDispatcher) { LaunchViewModelOnStartBlock(this@LaunchViewModel).run() }
    }

    // Before choosing a book, a language is taken from any "phc_" marker in the ad name. Book
    // sources are then tried in order: the web book slug, a "phkey_" marker in the ad name, then
    // "phkey_" tokens in the ad set. Any source that yields no usable key ends in startNormalFlow.
    suspend fun handleFastOnboarding() {
        // Fetched once up front and shared by all three book branches, so the config is requested
        // even when the normal flow follows.
        val campaignBooksConfig = campaignBooksProvider.provideConfig()
        val userAdSet = configPref.sharedPref.getString("key_user_ad_set", null) ?: ""
        val userAdName = configPref.sharedPref.getString("key_user_ad_name", null) ?: ""
        configPref.getMediaSource()

        // Multilingual support

        if (userAdName.contains("phc_")) {
            // Example: "promo_phc_es_v2" splits into ["promo_", "es_v2"]. The second part,
            // "es_v2", is then cut at its first underscore, giving "es".
            val list = userAdName.split("phc_")
            if (list.size > 1) {
                val language = list[1]
                if (language.isNotBlank()) {
                    if (language.contains("_")) {
                        val list = language.split("_")
                        // Splitting on a non-empty delimiter always returns at least one element,
                        // so list[0] is the text before the first underscore.
                        if (list.isNotEmpty()) {
                            saveMarketingAppLocalizationOrDeviceDefault(list[0])
                        } else {
                            saveMarketingAppLocalizationOrDeviceDefault(language)
                        }

                    } else {
                        saveMarketingAppLocalizationOrDeviceDefault(language)
                    }
                }
            }
        }

        // The slug read through the use case's preferences decides this branch. The key actually
        // used is read again from configPref, and a blank value there falls back to
        // startNormalFlow.
        val webBookSlug =
            isContainsWebOnboardingParams.configPref.sharedPref.getString("key_web_book_slug", null)

        if ((webBookSlug ?: "").isNotBlank()) {

            val bookKey = configPref.sharedPref.getString("key_web_book_slug", null) ?: ""

            if (bookKey.isNotBlank()) {
                i("bookKey", bookKey)
                // Coins for a web subscription are assigned only on this web-slug path, before the
                // book flow starts.
                updateCoinsUseCase()
                campaignBooksConfig.let { campaignBooksConfig ->
                    startBookFlow(campaignBooksConfig, bookKey)
                }
            } else {
                startNormalFlow()
            }
        } else if (userAdName.contains("phkey_")) {
            // Example: "summer_phkey_abc123_v1" gives the key part "abc123_v1", which is cut at
            // its first underscore to "abc123". A missing or blank key part yields null, which
            // leads to startNormalFlow.
            val list = userAdName.split("phkey_")
            val bookKey = if (list.size > 1) {
                val keyPart = list[1]

                if (keyPart.isNotBlank()) {
                    if (keyPart.contains("_")) {
                        val list = keyPart.split("_")
                        if (list.isNotEmpty()) {
                            list[0]
                        } else {
                            keyPart
                        }

                    } else {
                        keyPart
                    }
                } else {
                    null
                }

            } else {
                null
            }

            if (!bookKey.isNullOrBlank()) {
                campaignBooksConfig.let { campaignBooksConfig ->
                    startBookFlow(campaignBooksConfig, bookKey)
                }
            } else {
                startNormalFlow()
            }
        } else if (userAdSet.isNotBlank()) {
            // The ad set is split on spaces. Each token that contains "phkey_" is split on "_",
            // and element 1 becomes the key, so "x phkey_abc y" gives "abc". If several tokens
            // match, the last one wins because the loop does not stop early.
            val campaignsList: List<String> = userAdSet.split(" ")
            var bookKey: String? = null
            if (campaignsList.isNotEmpty()) {
                for (campaign in campaignsList) {
                    if (campaign.contains("phkey_")) {
                        val keySlug = campaign.split("_")
                        if (keySlug.size > 1) {
                            bookKey = keySlug[1]
                        }
                    }
                }
            }

            // A null key, meaning no token matched or no token had a second segment, falls through
            // the elvis operator to startNormalFlow.
            bookKey?.let { slug ->
                campaignBooksConfig.let { campaignBooksConfig ->
                    startBookFlow(campaignBooksConfig, slug)
                }
            } ?: startNormalFlow()
        } else {
            startNormalFlow()
        }
    }

    // Runs at most once per install: the finished flag is checked first and written last. If
    // updateSelectedLanguage throws, the flag stays false and the setup is retried on the next
    // launch.
    suspend fun handleInitialLanguageSetup() {
        val isLanguageSet =
            languageSharedPref.sharedPref.getBoolean("key_language_setup_finished", false)
        if (isLanguageSet) return

        // The check is strictly greater than N, so devices on N itself also take the single-locale
        // branch.
        val deviceLocale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val locales = Resources.getSystem().configuration.locales
            if (!locales.isEmpty) {
                // Get first locale
                Resources.getSystem().configuration.locales[0].language
            } else {
                Resources.getSystem().configuration.locale.language
            }
        } else {
            // Android N and older
            Resources.getSystem().configuration.locale.language
        }
        // When the Filipino config applies, the device locale is ignored and "fil" is stored
        // instead.
        val isFilipino = filipinoProvider.provideConfig().isFilipino

        if (isFilipino) {
            languageUseCase.updateSelectedLanguage("fil")
        } else {
            languageUseCase.updateSelectedLanguage(deviceLocale)

        }

        languageSharedPref.sharedPref.edit().putBoolean("key_language_setup_finished", true).apply()
    }

    // Waits for configPref.isAppsFlyerSetupFinished() for at most 1 + 5 × 1 = 6 seconds. The
    // repeat loop does not break; once the flag turns true, the remaining iterations only check it
    // and skip the delay.
    suspend fun prefetchRemoteData() {

        // Wait a few seconds for the AppsFlyer setup to finish
        if (!configPref.isAppsFlyerSetupFinished()) {
            delay(1000)
            repeat(5) {
                if (!configPref.isAppsFlyerSetupFinished()) {
                    delay(1000)
                }
            }
        }
        // Runs before sendAppOpenCounter, so it sees the count from earlier launches. On the 5th
        // launch it reads 4 and skips the prefetch; on the 6th it reads 5 and prefetches.
        prefetchMainScreenCategories()

        clearLocalRecommendationBooksCacheUseCase.invoke()


        // These provider calls are made for their effects only; their return values are discarded
        // here.
        remoteConfig.warmUpConfigs()
        notificationProvider.provideConfig()
        chapterUnlockTypeProvider.provideConfig()

        analyticsPropertyConfigUseCase.logUserProperties()

        showOldSubscription4ScreenConfigProvider.provideConfig()

        setupUserRecommendationsType()

        setupNetworkTimeoutSettings()

        // Given the application context rather than an activity context, so nothing this call
        // holds can keep a screen alive.
        cacheUseCase(getApplication<Application>().applicationContext)

        sendAppOpenCounter()
    }

    // Acts only after sendInstallDate has set key_user_installed_app_recently and saved the start
    // date. Example: a date saved at 10:00 qualifies only after 10:00 the next day. When it
    // qualifies, the sent flag is set and the recently-installed flag is cleared, so later
    // launches skip this whole block.
    fun sendD1Retention() {
        val isUserInstalledAppRecently =
            profileConfig.sharedPref.getBoolean("key_user_installed_app_recently", false)
        if (isUserInstalledAppRecently) {
            val startDate = profileConfig.getD1RetentionDate()

            try {
                startDate?.let { date ->
                    val currentDate = LocalDateTime.now()
                    val sinceInstallDate = currentDate.isAfter(date.plusDays(1))

                    val isSentByVersion =
                        profileConfig.sharedPref.getBoolean("key_day_1_retention_sent", false)

                    val shouldSend = sinceInstallDate && !isSentByVersion

                    if (shouldSend) {
                        profileConfig.sharedPref.edit()
                            .putBoolean("key_day_1_retention_sent", true).apply()
                        profileConfig.sharedPref.edit()
                            .putBoolean("key_user_installed_app_recently", false).apply()

                    }
                }

            } catch (e: Exception) {
                e.e()
            }

        }

    }

    // key_sent_install_date defaults to true, which means the date has not been sent yet; writing
    // false marks it as done. firstInstallTime comes from PackageManager and is formatted as
    // yyyy-MM-dd in UTC before being logged as the install_date user property.
    fun sendInstallDate() {
        val isInstalledDateNotSent =
            configPref.sharedPref.getBoolean(
                "key_sent_install_date",
                true
            )

        if (isInstalledDateNotSent) {
            val context = getApplication<Application>().applicationContext
            val installDate: ZonedDateTime? =
                Instant.ofEpochMilli(
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                ).atZone(ZoneOffset.UTC)
            d("sendInstallDate: $installDate")

            installDate?.let { date ->
                try {

                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val dateStr: String = formatter.format(date)

                    analyticsHelper.logUserProperty("install_date", dateStr)
                    configPref.sharedPref.edit()
                        .putBoolean("key_sent_install_date", false).apply()

                    // These two writes prepare sendD1Retention. The saved start time is the
                    // current local time, not the install time read above.
                    profileConfig.sharedPref.edit()
                        .putBoolean("key_user_installed_app_recently", true).apply()

                    val now = LocalDateTime.now()
                    profileConfig.saveD1RetentionDate(now)


                } catch (e: Exception) {
                    e.e()
                }
            }
        }
    }

    // Increments the open count that prefetchMainScreenCategories compares against 4; the write is
    // applied asynchronously.
    private fun sendAppOpenCounter() {
        val appOpenCounter =
            configPref.sharedPref.getLong("key_app_open_counter", 0)
        configPref.sharedPref.edit()
            .putLong("key_app_open_counter", appOpenCounter + 1).apply()
    }

    // When the token state holds no token, a token update is requested and awaited first. The
    // prefetch runs only after more than 4 recorded opens. It is launched in scope without being
    // awaited, so prefetchRemoteData continues at once.
    suspend fun prefetchMainScreenCategories() {
        val token = authHolder.tokenState.value

        if (token.token == null) {
            authHolder.fetchTokenUpdate()
        }

        if (configPref.sharedPref.getLong(
                "key_app_open_counter",
                0
            ) > 4
        ) {
            scope.launch {
                val categories = sectionsRepo.getCategories()
                // Categories are handled one after another. Each async block is awaited
                // immediately, so its steps run in sequence rather than in parallel. The try/catch
                // sits inside each category, so one failed fetch does not stop the others.
                categories?.forEachIndexed { index, s ->
                    s?.let {
                        try {
                            val bookId = async {
                                sectionsRepo.getTopBookIdForCategory(s)}.await()

                            if (bookId != null) {
                                async {
                                    booksRepo.fetchBookOrNull(
                                        bookId,
                                        forceDownload = true,
                                        loadFromFallback = true
                                    )
                                }.await()
                                // Only the first category's top book is also checked with
                                // isFirstReadInAppBook.
                                if (index == 0) {
                                    async {
                                        booksRepo.isFirstReadInAppBook(bookId)
                                    }.await()
                                }
                            }
                        } catch (e: Exception) {
                            e.e()
                        }

                    }
                }
            }
        }
    }

    /**
     * Try to apply device default system locale as app locale
     */
    suspend fun saveDeviceLocaleAsAppLanguage() {
        // Saves the first device locale only when it appears in the available locales. It also
        // sets KEY_SELECTED_LANGUAGE_USER_SET, which later stops
        // saveMarketingAppLocalizationOrDeviceDefault from overwriting the language.
        val availableLocales = getAvailableLocalesUseCase()

        val locales = Resources.getSystem().configuration.locales
        val currentLocale = if (!locales.isEmpty) {
            // Get first locale
            Resources.getSystem().configuration.locales[0].language
        } else {
            Resources.getSystem().configuration.locale.language
        }
        if (availableLocales.contains(currentLocale)) {
            languageSharedPref.saveSelectedLanguageV2(currentLocale)
            languageSharedPref.sharedPref.edit()
                .putBoolean("KEY_SELECTED_LANGUAGE_USER_SET", true).apply()
        }
    }


    /**
     * Try to apply language from marketing settings
     */
    suspend fun saveMarketingAppLocalizationOrDeviceDefault(language: String) {
        val setDeviceLanguageOnConfig = setMarketingDeviceLanguageOnConfigProvider.provideConfig()

        // When this config is enabled, the marketing language passed in is ignored entirely and
        // the device locale is used instead.
        if (setDeviceLanguageOnConfig.enabled) {
            // Config asks to use the device locale instead of the marketing one
            saveDeviceLocaleAsAppLanguage()
            return
        }
        val ids = getAvailableLocalesConfigProvider.provideConfig().locales


        // The raw marketing code is checked against the config locales, but the value saved is its
        // converted form from fromIso3166ToIso639LocaleFormatter. Nothing is saved if the list is
        // null or empty, or if a language was already marked as user-set.
        if (!ids.isNullOrEmpty() && ids.contains(language)) {
            if (!languageSharedPref.sharedPref.getBoolean("KEY_SELECTED_LANGUAGE_USER_SET", false)) {
                val langShort = fromIso3166ToIso639LocaleFormatter(language)
                languageSharedPref.saveSelectedLanguageV2(langShort)
            }
        }
    }

    // Called from startNormalFlow only while onboarding has not been displayed. It changes the
    // language only when the device-language config is enabled.
    suspend fun setupAppLanguage() {
        val setDeviceLanguageOnConfig = setDeviceLanguageOnConfigProvider.provideConfig()

        if (!setDeviceLanguageOnConfig.enabled) return

        saveDeviceLocaleAsAppLanguage()

    }

    suspend fun setupNetworkTimeoutSettings() {
        val reduceRequestTimeout = reduceRequestsTimeoutEnabledConfigProvider.provideConfig()

        // Stores 20 seconds when reduced timeouts are enabled and 120 seconds otherwise, under a
        // network preference key for network code to read.
        val seconds: Long = if (reduceRequestTimeout.enabled) {
            20
        } else {
            120
        }

        networkSharedPref.sharedPref.edit()
            .putLong("key_network_request_timeouts_config_data", seconds)
            .apply()
    }

    // setOnBoardingDisplayed runs before any branch, including the fallbacks to startNormalFlow,
    // which checks isOnBoardingDisplayed before touching the language.
    suspend fun startBookFlow(campaignBooksConfig: CampaignBooksConfig, bookKey: String) {
        val campaignBook = campaignBooksConfig.books?.firstOrNull {
            it.key == bookKey
        }

        configPref.setOnBoardingDisplayed()

        // The attribution settings event is logged once per install; the flag is set before the
        // event is logged.
        if (!mpMarketingUserAttributionSharedPref.sharedPref
                .getBoolean("key_is_attribution_settings_event_sent", false)
        ) {
            mpMarketingUserAttributionSharedPref.setAttributionSettingsEventSent()
            settingsAnalytics.logAttributionFlowSettingsChanged("default")
        }

        // A key with no matching book in the campaign config gives a null bookId, which falls back
        // to startNormalFlow at the end.
        val bookId = campaignBook?.bookId
        bookId?.let { bookIdValue ->
            // Fetch the book and included chapters data using bookId

            val books = booksRepo.fetchBooksWithChapterByIds(bookIdValue).getOrNull()

            val book = books?.firstOrNull()?.book


            // A positive order is used as a zero-based index: 3 selects the fourth chapter. An
            // out-of-range index gives null through getOrNull, and order 0 never selects a
            // chapter, so chapterId stays null.
            val order = configPref.sharedPref.getInt("key_web_chapter_order", 0)
            val chapter = if (order > 0) {
                books?.firstOrNull()?.chapters?.getOrNull(order)
            } else null
            val chapterId = chapter?.chapterId

            val genres = book?.genreList?.map { it.name }
            genres?.let { names ->
                saveSelectedGenreNames(names)
            }

            book?.let { fetchedBook ->

                onboardingGraphNodesHandler.placesGraphManager.registerGraphHandler(
                    onboardingGraphNodesHandler
                )
                configPref.sharedPref.edit()
                    .putBoolean("campaign_on_boarding_displayed", true)
                    .apply()
                onboardingGraphNodesHandler.openReaderFromFastOnboarding(
                    fetchedBook.bookId ?: "", fetchedBook.name ?: ""
                )

                onboardingGraphNodesHandler.placesGraphManager.unregisterGraphHandler(
                    onboardingGraphNodesHandler
                )
                // Posted only when the book was fetched. A failed or empty fetch leaves book null
                // and runs startNormalFlow instead.
                _campaignFlow.postValue(
                    Result.success(
                        CampaignState(
                            action = -1,
                            book = fetchedBook,
                            loggedIn = authManager.isLoggedIn(),
                            ready = true,
                            chapterId = chapterId
                        )
                    )
                )

            } ?: run {
                startNormalFlow()
            }
        } ?: run {
            startNormalFlow()
        }
    }

    // Ends every path that does not open a campaign book and posts the logged-in state to
    // contentState.
    suspend fun startNormalFlow() {

        if (!configPref.isOnBoardingDisplayed()) {
            setupAppLanguage()
        }

        _contentFlow.postValue(
            Result.success(
                SplashViewData(
                    authManager.isLoggedIn(),
                    true
                )
            )
        )
    }

    // Copies the remote recommendations type into profile preferences as an int, for other code to
    // read.
    private suspend fun setupUserRecommendationsType() {
        val newRecommendationsTypeConfig = newRecommendationsTypeConfigProvider.provideConfig().type
        mpRecommendationSharedPref.sharedPref.edit().putInt("key_user_recommendations_state", newRecommendationsTypeConfig).apply()
    }

}
