/*
 * Reads pricing and feature settings from many config providers and records each one as a named
 * analytics user property. The only public method, logUserProperties, starts one coroutine on the
 * injected dispatcher inside a private supervisor scope and returns immediately. Inside that
 * coroutine, each provider is asked for its config. The selected field is turned into a string:
 * flags go through toStringOneOrZero, nullable identifiers fall back to an empty string, and the
 * onboarding config is serialized with Gson. The string is then passed to
 * AnalyticsHelper.logUserProperty under a fixed key, in the order written, and an exception at any
 * step silently stops the rest of that run.
 */
package gm.passion.app.domain.usecases.launch

import com.google.gson.Gson

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.AudioBooksEnabledConfigProvider
import gm.passion.app.domain.providers.AudioBooksSectionEnabledConfigProvider
import gm.passion.app.domain.providers.AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider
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
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.MainScreenContentEnabledConfigProvider
import gm.passion.app.domain.providers.NagencyPushNotificationsEnabledConfigProvider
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
import gm.passion.app.models.responses.EnabledState
import gm.passion.app.models.responses.ShowState
import gm.passion.app.usecases.auth.IsTestersBuildUseCase
import gm.passion.app.util.extensions.toStringOneOrZero

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The constructor is internal, so only code in the same module can build this use case. It holds
 * no mutable state apart from the coroutine scope. Each call to logUserProperties asks every
 * provider for a fresh config, so the logged values reflect whatever the providers return at that
 * moment.
 */
class AnalyticsPropertyConfigUseCase internal constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    languageSharedPref: LanguageSharedPref,
    private val isTestersBuildUseCase: IsTestersBuildUseCase,
    localizationConfigProvider: LocalizationConfigProvider,
    private val dailyRewardsConfigProvider: DailyRewardsConfigProvider,
    private val chapterPriceProvider: ChapterPriceConfigProvider,
    private val purchasesShopConfigProvider: BigShopConfigProvider,
    private val purchasesModalConfigProvider: PurchasesModalConfigProvider,
    private val filipinoProvider: FilipinoProvider,
    private val notificationConfigProvider: NotificationConfigProvider,
    private val lockScreenTypeProvider: ChapterLockScreenTypeProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val campaignBooksProvider: CampaignBooksProvider,
    private val bookCommentsConfigProvider: BooksWithCommentsConfigProvider,
    private val bookCommentsShowStateProvider: CommentsShowStateConfigProvider,
    private val lastChapterRecommendationProvider: LastChapterRecommendationProvider,
    private val subscriptionOnPackClickShowStateProvider: SubscriptionOnEachPackClickShowStateProvider,
    private val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    private val nagencyPushNotificationsEnabledConfigProvider: NagencyPushNotificationsEnabledConfigProvider,
    private val autoUnlockEnabledAfterFirstChapterBoughtConfigProvider: AutoUnlockEnabledAfterFirstChapterBoughtConfigProvider,
    private val adMobCmpConfigProvider: AdMobCmpConfigProvider,
    private val setDeviceLanguageOnConfigProvider: SetDeviceLanguageOnConfigProvider,
    private val lockOverlayTimerProviderConfigProvider: LockOverlayTimerConfigProvider,
    private val dailyRewardsStreakResetEnabledConfigProvider: DailyRewardsStreakResetEnabledConfigProvider,
    private val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider,
    private val localizationReaderBtnEnabledConfigProvider: LocalizationReaderBtnEnabledConfigProvider,
    private val crossSaleConfigProvider: CrossSaleConfigProvider,
    private val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider,
    private val inappCoinsCountChangeConfigProvider: InappCoinsCountChangeConfigProvider,
    threeSubIapConfigProvider: ThreeSubIapConfigProvider,
    private val mainScreenContentEnabledConfigProvider: MainScreenContentEnabledConfigProvider,
    private val ngrowCustomTrueLunaNotificationsEnabledConfigProvider: NgrowCustomTrueLunaNotificationsEnabledConfigProvider,
    private val customBooksNotificationsEnabledConfigProvider: CustomBooksNotificationsEnabledConfigProvider,
    private val genericLocalizedNotificationEnabledConfigProvider: GenericLocalizedNotificationEnabledConfigProvider,
    private val filteredContentOnConfigProvider: FilteredContentOnConfigProvider,
    private val audioBooksEnabledConfigProvider: AudioBooksEnabledConfigProvider,
    private val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider,
    private val readNowRedesignEnabledConfigProvider: ReadNowRedesignEnabledConfigProvider,
    private val newFacebookLoginFlowEnabledConfigProvider: NewFacebookLoginFlowEnabledConfigProvider,
    private val continueReadingDiscoverSectionEnabledConfigProvider: ContinueReadingDiscoverSectionEnabledConfigProvider,
    private val audioBooksSectionEnabledConfigProvider: AudioBooksSectionEnabledConfigProvider,
    private val newRecommendationsTypeConfigProvider: NewRecommendationsTypeConfigProvider,
    private val customerIoTimerPushEnabledConfigProvider: CustomerIoTimerPushEnabledConfigProvider,
    private val nonPaidSubscriptionFlowConfigProvider: NonPaidSubscriptionFlowConfigProvider,
) {
    // SupervisorJob keeps one failed launch from cancelling the scope, so later calls to
    // logUserProperties can still start new coroutines. The empty CoroutineExceptionHandler
    // discards any uncaught exception from a launch instead of passing it on to the thread's
    // default handler.
    private val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    )

    // Reports the remote config values as analytics user properties.
    fun logUserProperties() {
        // The caller is never blocked; every step below runs sequentially inside this coroutine on
        // ioDispatcher. If logUserProperties is called twice, two coroutines run independently and
        // may interleave their property writes.
        scope.launch(ioDispatcher) {
            // Both vals are declared without a value and assigned exactly once further down. The
            // compiler allows this because each path assigns them before use.
            val shouldShowReview: Boolean
            val isTesterValue: String

            // The chapter price config is fetched once here and the same instance is reused for
            // both chapter_price writes below.
            val chapterPriceConfig = chapterPriceProvider.provideConfig()
            // The daily rewards id is logged as it comes, with no empty-string fallback, unlike
            // the nullable identifiers further down.
            val dailyRewardsConfig = dailyRewardsConfigProvider.provideConfig()
            analyticsHelper.logUserProperty("daily_rewards", dailyRewardsConfig.id)
            // A build counts as a testers build once cheats have been opened.
            isTesterValue = isTestersBuildUseCase.sharedPref.sharedPref
                .getBoolean("cheats_open", false)
                .toStringOneOrZero()
            // isTesterValue is the converted form of the cheats_open preference, which defaults to
            // false when the key was never written.
            analyticsHelper.logUserProperty("is_tester", isTesterValue)
            // provideShouldShowReview is the one value taken from the remote config provider
            // directly rather than from a dedicated config provider. The shouldShowReview val can
            // be initialised inside let because let runs its block exactly once.
            remoteConfig.provideShouldShowReview().let {
                shouldShowReview = it
                analyticsHelper.logUserProperty("rate_us_on", shouldShowReview.toStringOneOrZero())
            }
            // The price is logged through toString, so a price of 5 is sent as "5".
            analyticsHelper.logUserProperty(
                "chapter_price",
                chapterPriceConfig.price.toString(),
            )
            // A null identifier becomes "", so shop_iap is always set, even when the shop config
            // has no identifier.
            purchasesShopConfigProvider.provideConfig().let { bigShopConfig ->
                analyticsHelper.logUserProperty(
                    "shop_iap",
                    bigShopConfig.identifier ?: "",
                )
            }
            // Unlike every other property, this one logs the whole onboarding config as a JSON
            // string produced by Gson. By Gson's default behaviour, fields holding null are left
            // out of that JSON.
            subscriptionOnboardingConfigProvider.provideConfig()
                .let {
                    threeSubOnboardingIapConfig ->
                    analyticsHelper.logUserProperty(
                        "onboarding_iap",
                        gson.toJson(threeSubOnboardingIapConfig),
                    )
                }

            // Like shop_iap, a null identifier becomes "", so shop_iap_modal is still set.
            purchasesModalConfigProvider.provideConfig()
                .let { bigShopModalConfig ->
                    analyticsHelper.logUserProperty(
                        "shop_iap_modal",
                        bigShopModalConfig.identifier ?: "",
                    )
                }

            // The lock screen type is logged through its toString output, so the value depends on
            // how that type renders itself.
            lockScreenTypeProvider.provideConfig().let { lockScreenConfig ->
                analyticsHelper.logUserProperty(
                    "chapter_unlock_type",
                    lockScreenConfig.lockScreenType.toString(),
                )
            }

            // Only the show field of the last-chapter recommendation config is logged, converted
            // with toStringOneOrZero.
            lastChapterRecommendationProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "finished_book_rec_on",
                    it.show.toStringOneOrZero(),
                )
            }

            // The Filipino config is kept in a local val only so that its isFilipino field can be
            // converted on the next statement.
            val filipinoConfig = filipinoProvider.provideConfig()

            analyticsHelper.logUserProperty(
                "is_filipino",
                filipinoConfig.isFilipino.toStringOneOrZero(),
            )

            // A notification config with a null id is logged as "", so push_notifications is
            // always written.
            notificationConfigProvider.provideConfig().let { notificationsConfig ->
                analyticsHelper.logUserProperty(
                    "push_notifications",
                    notificationsConfig.id ?: "",
                )
            }
            // Writes chapter_price from the chapterPriceConfig fetched at the start of the
            // coroutine, without calling the provider again.
            analyticsHelper.logUserProperty(
                "chapter_price",
                chapterPriceConfig.price.toString(),
            )
            // The campaign books id is logged without a fallback, so it goes through as the
            // provider returns it.
            campaignBooksProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "campaign_books",
                    it.id,
                )
            }
            // Comments are reported through two separate providers: this one contributes only the
            // show flag under book_comments_on.
            bookCommentsShowStateProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "book_comments_on",
                    it.show.toStringOneOrZero(),
                )
            }
            // The second comments provider contributes its id under book_comments. A null id falls
            // back to "".
            bookCommentsConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "book_comments",
                    it.id ?: "",
                )
            }
            (subscriptionOnPackClickShowStateProvider.provideConfig() as ShowState).let {
                // The provider result is cast to ShowState before its show field is read. If the
                // cast fails, it throws inside the coroutine, and none of the properties after
                // this point are logged for this run.
                analyticsHelper.logUserProperty(
                    "show_sub_all_packs",
                    it.show.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the nagency push config, converted with toStringOneOrZero.
            nagencyPushNotificationsEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "nagency_push_notifications_enabled",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the auto-unlock config under the key auto_unlock_on.
            autoUnlockEnabledAfterFirstChapterBoughtConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "auto_unlock_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            (adMobCmpConfigProvider.provideConfig() as EnabledState).let {
                // As with show_sub_all_packs, the config is cast to EnabledState first. A failed
                // cast ends the run here.
                analyticsHelper.logUserProperty(
                    "enable_admob_cmp",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The device-language flag is logged here. The marketing variant comes from its own
            // provider further down, under a different key.
            setDeviceLanguageOnConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "set_device_language_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The total hours are sent through a string template, so a totalHours of 24 arrives as
            // "24". The property name mentions timer data, but only this one field is sent.
            lockOverlayTimerProviderConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "lock_overlay_timer_data",
                    "${it.totalHours}",
                )
            }

            // Logs the streak reset flag of the daily rewards config, separate from the
            // daily_rewards id logged at the start.
            dailyRewardsStreakResetEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "daily_rewards_streak_reset_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // This flag comes from a separate provider from set_device_language_on, so the two
            // properties can differ.
            setMarketingDeviceLanguageOnConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "set_device_language_marketing_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the reader localization button config.
            localizationReaderBtnEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "localization_button_reader_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // One cross-sale config fetch feeds three properties. All three are written from the
            // same snapshot, so they cannot disagree with each other because of a changing
            // provider.
            crossSaleConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "hold_prem_sub_shown_on",
                    it.holdPremSubShownOn.toStringOneOrZero(),
                )
                // Reports the counter flag for showing the premium subscription when the big shop
                // is closed.
                analyticsHelper.logUserProperty(
                    "prem_sub_on_close_bs_counter_on",
                    it.premSubOnCloseBigShopCounterOn.toStringOneOrZero(),
                )
                // Reports the cross-sale counter flag, the last of the three values taken from
                // this config.
                analyticsHelper.logUserProperty(
                    "prem_sub_cs_counter_on",
                    it.premSubCrossSaleCounterOn.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the lock overlay welcome bonus config.
            lockOverlayWelcomeBonusEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "lock_overlay_bonus_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the in-app coins count change config.
            inappCoinsCountChangeConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "inapp_coins_count_change_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the main screen content config.
            mainScreenContentEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "main_screen_content_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            purchasesModalConfigProvider.provideConfig().let { bigShopModalConfig ->
                analyticsHelper.logUserProperty(
                    "shop_iap_modal",
                    bigShopModalConfig.identifier ?: "",
                )
            }

            // Logs the enabled flag of the ngrow custom notifications config under its long key.
            ngrowCustomTrueLunaNotificationsEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "ngrow_custom_true_luna_notifications_enabled",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the custom books notifications config.
            customBooksNotificationsEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "custom_books_notifications_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the generic localized notification config.
            genericLocalizedNotificationEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "generic_localized_notifications_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the filtered content config.
            filteredContentOnConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "filtered_content_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            (audioBooksEnabledConfigProvider.provideConfig() as EnabledState).let {
                // The audiobooks config is also cast to EnabledState before being read, with the
                // same failure behaviour as the other casts.
                analyticsHelper.logUserProperty(
                    "audiobooks_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The key is abbreviated to impr_ux_onbord_on even though the provider is the improved
            // onboarding flow config.
            improvedOnboardingFlowEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "impr_ux_onbord_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The Facebook login flow provider is logged under the generic key new_login_flow_on.
            newFacebookLoginFlowEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "new_login_flow_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The read-now redesign flag is reported under the key read_now_v2_on.
            readNowRedesignEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "read_now_v2_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // Logs the enabled flag of the continue-reading discover section config.
            continueReadingDiscoverSectionEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "continue_reading_section_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // This is the audiobook section flag, kept apart from the audiobooks_on flag logged
            // above.
            audioBooksSectionEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "audiobook_section_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            // The recommendation type is logged through toString rather than as a flag, so its
            // text depends on the type's own string form.
            newRecommendationsTypeConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "new_rec_type",
                    it.type.toString(),
                )
            }

            // Logs the enabled flag of the Customer.io timer push config.
            customerIoTimerPushEnabledConfigProvider.provideConfig().let {
                analyticsHelper.logUserProperty(
                    "customerio_timer_push_on",
                    it.enabled.toStringOneOrZero(),
                )
            }

            (nonPaidSubscriptionFlowConfigProvider.provideConfig() as EnabledState).let {
                // This is the final property of the run, read after an EnabledState cast. It is
                // written only if every earlier step completed without throwing.
                analyticsHelper.logUserProperty(
                    "non_paid_sub_flow",
                    it.enabled.toStringOneOrZero(),
                )
            }
        }
    }
}
