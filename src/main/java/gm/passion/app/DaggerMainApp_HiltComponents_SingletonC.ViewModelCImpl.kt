/*
 * Lets Hilt's view model factory build every view model of the app under one view-model component.
 * The builder at the end takes a SavedStateHandle and a ViewModelLifecycle, drops both, and builds
 * a ViewModelCImpl from the singleton and activity-retained components. That component's
 * getHiltViewModelMap pairs each view model class name with a SwitchingProvider carrying an
 * integer id. The static helpers in the companion build the inputs scoped to one view model, and
 * each one pulls its dependencies from the singleton component's providers. The component keeps no
 * mutable state: its two fields are set once, and the map and its providers are rebuilt on every
 * call.
 */
package gm.passion.app

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl` as ActivityRetainedCImpl
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` as SwitchingProvider
import gm.passion.app.shared.core.analytics.AnalyticsHelper
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.flow.ReadingScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ReadNowConfigProvider
import gm.passion.app.domain.providers.ReadNowRedesignEnabledConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.onboarding.OnbCategoriesLegalProvider
import gm.passion.app.domain.providers.onboarding.OnbFlowConfigProvider
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.analytics.NotificationsPermissionLoggingUseCase
import gm.passion.app.domain.usecases.analytics.ReadChapterLoggingUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.coins.ClaimOfferWallRewardUseCase
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.domain.usecases.exit.ExitScreenUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.ShouldShowWebFunnelSubBenefitsScreenUseCase
import gm.passion.app.domain.usecases.launch.ClearLocalizationCacheUseCase
import gm.passion.app.domain.usecases.main.ActionOrderUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingSaveChapterWithProgressUseCase
import gm.passion.app.domain.usecases.promotion.PromoteBookUseCase
import gm.passion.app.domain.usecases.purchases.PurchasesUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowModalSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.purchases.ShouldShowStarterCoinPackUseCase
import gm.passion.app.domain.usecases.purchases.SubsriptionsBuilderUseCase
import gm.passion.app.domain.usecases.read_now.GetReadNowBooksUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.domain.usecases.theme.ThemeUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.shared.common.analytics.onboarding.OnboardingAnalytics
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.usecases.profile.IsOldUserUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okio.Options

/**
 * View-model component, one per view model that Hilt's factory creates. Its map gives the factory
 * a provider for each view model by fully qualified class name; the provider's id picks the
 * constructor in SwitchingProvider. The helpers below build the view-model-scoped inputs that
 * SwitchingProvider passes, each call a new object from the singleton component's providers.
 */
class `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: SingletonCImpl,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Wraps an id in a new SwitchingProvider bound to both the singleton component and this one,
     * so the view model it builds can reach the singleton bindings and the helpers below. The
     * unchecked cast stores it as a provider of ViewModel, so each id in the map must name a view
     * model constructor there. The map uses ids 0 to 94, one per entry, which matches its expected
     * size of 95. LazyClassKeyMap matches a requested class by its fully qualified name, so a
     * lookup for gm.passion.app.ui.main.MainViewModel lands on provider(37). The two
     * LanguageSelectionViewModel entries, 28 and 29, coexist because their packages differ. A
     * repeated name would make the ImmutableMap builder throw in build().
     */
    @Suppress("UNCHECKED_CAST")
    private fun provider(id: Int): Provider<ViewModel> =
        SwitchingProvider(singletonCImpl, this, id) as Provider<ViewModel>

    /** Keys are the names of ActivityCImpl's key set, each with the id that builds it. */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(95)
        .put("gm.passion.app.ui.main.profile.settings.AccountSettingsViewModel", provider(0))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.AdsBannerWithTimerViewModel", provider(1))
        .put("gm.passion.app.ui.v2.onboarding.age_selection.AgeSelectionViewModel", provider(2))
        .put("gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel", provider(3))
        .put("gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListViewModel", provider(4))
        .put("gm.passion.app.ui.auth.AuthViewModel", provider(5))
        .put("gm.passion.app.ui.old_screens.author.AuthorProfileViewModel", provider(6))
        .put("gm.passion.app.ui.main.profile.become_writer.BecomeWriterViewModel", provider(7))
        .put("gm.passion.app.ui.v2.books.book_preview.BookPreviewV2ViewModel", provider(8))
        .put("gm.passion.app.ui.v2.chapters.ChaptersListV2ViewModel", provider(9))
        .put("gm.passion.app.ui.chapters.ChaptersListViewModel", provider(10))
        .put("gm.passion.app.ui.onboarding.bubbles.ChooseGenreViewModel", provider(11))
        .put("gm.passion.app.ui.old_screens.comments.CommentsViewModel", provider(12))
        .put("gm.passion.app.ui.settings.config_list.ConfigListViewModel", provider(13))
        .put("gm.passion.app.ui.settings.main.ConfigMainViewModel", provider(14))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel", provider(15))
        .put("gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenViewModel", provider(16))
        .put("gm.passion.app.ui.v2.main.rewards.daily_rewards.DailyRewardStreakReminderDialogViewModel", provider(17))
        .put("gm.passion.app.ui.v2.main.discover.DiscoverV2ViewModel", provider(18))
        .put("gm.passion.app.ui.dialogs.exit.ExitScreenViewModel", provider(19))
        .put("gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2ViewModel", provider(20))
        .put("gm.passion.app.ui.v2.onboarding.gender_selection.GenderSelectionViewModel", provider(21))
        .put("gm.passion.app.ui.v2.auth.get_bonus_coins.GetFacebookBonusCoinsRewardViewModel", provider(22))
        .put("gm.passion.app.ui.auth.email.InputEmailViewModel", provider(23))
        .put("gm.passion.app.ui.intercom.InputIntercomEmailViewModel", provider(24))
        .put("gm.passion.app.ui.auth.email.InputPasswordViewModel", provider(25))
        .put("gm.passion.app.ui.old_screens.invite.InviteFriendViewModel", provider(26))
        .put("gm.passion.app.ui.dialogs.InviteRewardViewModel", provider(27))
        .put("gm.passion.app.ui.language.LanguageSelectionViewModel", provider(28))
        .put("gm.passion.app.ui.old_screens.language.LanguageSelectionViewModel", provider(29))
        .put("gm.passion.app.ui.launch.LaunchViewModel", provider(30))
        .put("gm.passion.app.ui.v2.main.library.LibraryV2ViewModel", provider(31))
        .put("gm.passion.app.ui.dialogs.like_book.LikeViewModel", provider(32))
        .put("gm.passion.app.ui.v2.auth.link_facebook.LinkFacebookAccountViewModel", provider(33))
        .put("gm.passion.app.ui.v2.audio_books.ListenAudioBookViewModel", provider(34))
        .put("gm.passion.app.ui.v2.engage_user_reviews.rate_us.LocalRateUsBottomSheetViewModel", provider(35))
        .put("gm.passion.app.ui.v2.main.rewards.daily_rewards.LostDailyRewardStreakDialogViewModel", provider(36))
        .put("gm.passion.app.ui.main.MainViewModel", provider(37))
        .put("gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheetViewModel", provider(38))
        .put("gm.passion.app.ui.purchases.MiniChaptersShopViewModel", provider(39))
        .put("gm.passion.app.ui.purchases.MiniShop2ViewModel", provider(40))
        .put("gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2ViewModel", provider(41))
        .put("gm.passion.app.ui.dialogs.need_help.NeedHelpViewModel", provider(42))
        .put("gm.passion.app.ui.subscription.NonPaidSubscriptionViewModel", provider(43))
        .put("gm.passion.app.ui.onboarding.OnBoardingViewModel", provider(44))
        .put("gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookViewModel", provider(45))
        .put("gm.passion.app.ui.main.profile.settings.PhotoSelectionViewModel", provider(46))
        .put("gm.passion.app.ui.main.profile.settings.ProfileEditingViewModel", provider(47))
        .put("gm.passion.app.ui.v2.main.profile.ProfileViewModelV2", provider(48))
        .put("gm.passion.app.ui.v2.promotion.PromoteBookViewModel", provider(49))
        .put("gm.passion.app.ui.purchases.failstate.PurchaseFailedDialogViewModel", provider(50))
        .put("gm.passion.app.ui.purchases.failstate.pending.complete.PurchasePendingTransactionCompleteDialogViewModel", provider(51))
        .put("gm.passion.app.ui.purchases.failstate.pending.failed.PurchaseTransactionIsPendingDialogViewModel", provider(52))
        .put("gm.passion.app.ui.purchases.PurchasesViewModel2", provider(53))
        .put("gm.passion.app.ui.read.ReadChapterViewModel", provider(54))
        .put("gm.passion.app.ui.v2.promotion.read_now.ReadNowBottomSheetViewModel", provider(55))
        .put("gm.passion.app.ui.read_now.ReadNowMain3ViewModel", provider(56))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingAdsBannerViewModel", provider(57))
        .put("gm.passion.app.ui.main.profile.reading_preferences.ReadingPreferencesViewModel", provider(58))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingRewardViewModelV2", provider(59))
        .put("gm.passion.app.ui.main.profile.settings.RedeemPremiumModel", provider(60))
        .put("gm.passion.app.ui.read.report.ReportIssueViewModel", provider(61))
        .put("gm.passion.app.ui.notifications.second_show.RequestNotificationPermissionCoinsViewModel", provider(62))
        .put("gm.passion.app.ui.notifications.RequestNotificationPermissionViewModel", provider(63))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoAdFailedViewModelV2", provider(64))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2", provider(65))
        .put("gm.passion.app.ui.v2.main.rewards.RewardsViewModel", provider(66))
        .put("gm.passion.app.ui.search.v1.SearchContainerViewModel", provider(67))
        .put("gm.passion.app.ui.search.v1.SearchListViewModel", provider(68))
        .put("gm.passion.app.ui.main.profile.settings.SettingsViewModel", provider(69))
        .put("gm.passion.app.ui.v2.chapters.SharedChapterViewModel", provider(70))
        .put("gm.passion.app.ui.v2.main.rewards.social_rewards.SocialRewardViewModel", provider(71))
        .put("gm.passion.app.ui.subscription.sub1_1.Subscriptions11ViewModel", provider(72))
        .put("gm.passion.app.ui.subscription.Subscriptions21ViewModel", provider(73))
        .put("gm.passion.app.ui.subscription.Subscriptions4ViewModel", provider(74))
        .put("gm.passion.app.ui.old_screens.tags.TagBooksViewModel2", provider(75))
        .put("gm.passion.app.ui.old_screens.tags.TagBooksViewModel3", provider(76))
        .put("gm.passion.app.ui.old_screens.tags.TagBooksViewModel", provider(77))
        .put("gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionMiniShopViewModel", provider(78))
        .put("gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingViewModel", provider(79))
        .put("gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel", provider(80))
        .put("gm.passion.app.ui.read.onboarding.language.TooltipLanguageSettingsDialogViewModel", provider(81))
        .put("gm.passion.app.ui.read.onboarding.lock_overlay.TooltipLockOverlayDialogViewModel", provider(82))
        .put("gm.passion.app.ui.subscription.TrialStartedViewModel", provider(83))
        .put("gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel", provider(84))
        .put("gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsViewModel", provider(85))
        .put("gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel", provider(86))
        .put("gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2ViewModel", provider(87))
        .put("gm.passion.app.ui.v2.books.view_all.ViewAllV2ViewModel", provider(88))
        .put("gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenViewModel", provider(89))
        .put("gm.passion.app.ui.webview.WebviewViewModel", provider(90))
        .put("gm.passion.app.ui.dialogs.welcome.WelcomeOfferV2ViewModel", provider(91))
        .put("gm.passion.app.ui.dialogs.WelcomeOfferViewModel", provider(92))
        .put("gm.passion.app.ui.v2.auth.welcome.WelcomeV2ViewModel", provider(93))
        .put("gm.passion.app.ui.auth.welcome.WelcomeViewModel", provider(94))
        .build())

    /** No view model here is built with assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    companion object {
        // Builds NavigationAnalytics from the second profile-preferences provider, the non-paying
        // check and the analytics helper. readChapterLoggingUseCase calls this helper too, so each
        // ReadChapterLoggingUseCase receives its own new NavigationAnalytics rather than a shared
        // one.
        @JvmStatic
        fun navigationAnalytics(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): NavigationAnalytics {
            // A local alias only; singletonCImpl is a val set in the constructor, so reading it
            // once or three times gives the same component.
            val s = impl.singletonCImpl
            return NavigationAnalytics(
                s.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
                s.isUserNonPayingUseCaseProvider.get() as IsUserNonPayingUseCase,
                s.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper)
        }

        // Its only input is the onboarding subscription config. bookPreviewScreenProvider and
        // readingScreenProvider both call this helper, so building either one also builds a fresh
        // SubscriptionScreenProvider.
        @JvmStatic
        fun subscriptionScreenProvider(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): SubscriptionScreenProvider =
            SubscriptionScreenProvider(
                impl.singletonCImpl.subscriptionOnboardingConfigProvider.get() as SubscriptionOnboardingConfigProvider)

        // Passes a fresh SubscriptionScreenProvider first and the subscription use case second.
        // readingScreenProvider below takes the same two inputs in the same order.
        @JvmStatic
        fun bookPreviewScreenProvider(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): BookPreviewScreenProvider =
            BookPreviewScreenProvider(subscriptionScreenProvider(impl),
                impl.singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase)

        // Differs from bookPreviewScreenProvider only in the class it constructs. A change to one
        // helper's inputs is not carried over to the other.
        @JvmStatic
        fun readingScreenProvider(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ReadingScreenProvider =
            ReadingScreenProvider(subscriptionScreenProvider(impl),
                impl.singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase)

        // Assembles the largest input here from twelve singleton bindings: two preference stores,
        // four reward and overlay checks, the login-flow preferences, the auth manager, two
        // fast-onboarding use cases and two config flags. It reads provideAuthManagerProvider2 as
        // an AuthManager, while claimOfferWallRewardUseCase and getReadNowBooksUseCase read
        // provideAuthManagerProvider as a ProfileManager. Swapping those field names changes which
        // object and type arrives.
        @JvmStatic
        fun actionOrderUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ActionOrderUseCase {
            val s = impl.singletonCImpl
            // No two of the twelve parameters share a declared type, so an argument moved out of
            // place fails to compile instead of passing the wrong object silently.
            return ActionOrderUseCase(
                s.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
                s.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
                s.inviteRewardUseCaseProvider.get() as InviteRewardUseCase,
                s.shouldShowWebFunnelSubBenefitsScreenUseCaseProvider.get() as ShouldShowWebFunnelSubBenefitsScreenUseCase,
                s.isShowDailyRewardReminderDialogUseCaseProvider.get() as IsShowDailyRewardReminderDialogUseCase,
                s.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get() as IsLockOverlayWelcomeBonusEnabledUseCase,
                s.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref,
                s.provideAuthManagerProvider2.get() as AuthManager,
                s.isStartAdditionalFastOnboardingUseCaseProvider.get() as IsStartAdditionalFastOnboardingUseCase,
                s.getFastOnboardingBookWithChapterUseCaseProvider.get() as GetFastOnboardingBookWithChapterUseCase,
                s.readNowRedesignEnabledConfigProvider.get() as ReadNowRedesignEnabledConfigProvider,
                s.newFacebookLoginFlowEnabledConfigProvider.get() as NewFacebookLoginFlowEnabledConfigProvider)
        }

        // Pairs provideAuthManagerProvider, cast to ProfileManager, with the balance-flow holder.
        // getReadNowBooksUseCase reads that same provider with the same cast.
        @JvmStatic
        fun claimOfferWallRewardUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ClaimOfferWallRewardUseCase =
            ClaimOfferWallRewardUseCase(impl.singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
                impl.singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder)

        // Hands the use case the books repository, the chapters repository and the remote data
        // source, in that order. What it clears in them is decided inside
        // ClearLocalizationCacheUseCase, not here.
        @JvmStatic
        fun clearLocalizationCacheUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ClearLocalizationCacheUseCase =
            ClearLocalizationCacheUseCase(impl.singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
                impl.singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
                impl.singletonCImpl.remoteDataSourceProvider.get() as RemoteDataSource)

        // Its sole input is the available-books use case. promoteBookUseCase also gets one from
        // the same availableBooksUseCaseProvider, through a separate get() call.
        @JvmStatic
        fun exitScreenUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ExitScreenUseCase =
            ExitScreenUseCase(impl.singletonCImpl.availableBooksUseCaseProvider.get() as AvailableBooksUseCase)

        // Combines the books repository, the read-now config, the profile manager and the local
        // book DAO.
        @JvmStatic
        fun getReadNowBooksUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): GetReadNowBooksUseCase {
            val s = impl.singletonCImpl
            // The order is repository, config, profile manager, DAO. Each comes from its own
            // provider field, and two of those fields are also read by promoteBookUseCase.
            return GetReadNowBooksUseCase(s.provideBooksRepoProvider.get() as BooksRepo,
                s.readNowConfigProvider.get() as ReadNowConfigProvider,
                s.provideAuthManagerProvider.get() as ProfileManager,
                s.provideMyBookDaoProvider.get() as MyBookDao)
        }

        // Passes the config preferences and then the settings, questions and onboarding analytics,
        // in that order. The onboarding one is MPOnboardingAnalytics from the singleton graph, not
        // the OnboardingAnalytics that onBoardingAnalytics builds with its own AnalyticsHelper.
        @JvmStatic
        fun notificationsPermissionLoggingUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): NotificationsPermissionLoggingUseCase {
            val s = impl.singletonCImpl
            // The three analytics arguments come from three different provider fields, each cast
            // to its own MP type. A provider that yields the wrong analytics class fails here with
            // ClassCastException when the helper runs.
            return NotificationsPermissionLoggingUseCase(s.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
                s.provideSettingsAnalyticsProvider.get() as MPSettingsAnalytics,
                s.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
                s.provideOnboardingAnalyticsProvider.get() as MPOnboardingAnalytics)
        }

        /** The settings screen's cache: the one MMKV store the singleton component provides. */
        @JvmStatic
        fun offlineStorage(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): MMKV =
            impl.singletonCImpl.provideMMKVProvider.get() as MMKV

        /**
         * The genre screen's OnboardingAnalytics takes the shared module's AnalyticsHelper, which no
         * binding of the graph provides; it gets its own.
         */
        @JvmStatic
        fun onBoardingAnalytics(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): OnboardingAnalytics =
            OnboardingAnalytics(AnalyticsHelper())

        // Pairs the chapter DAO with the dispatcher bound as provideIODispatcherProvider. Whatever
        // the use case runs on that dispatcher uses the one the singleton graph supplies, not one
        // chosen by the view model.
        @JvmStatic
        fun onBoardingSaveChapterWithProgressUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): OnBoardingSaveChapterWithProgressUseCase =
            OnBoardingSaveChapterWithProgressUseCase(impl.singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
                impl.singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher)

        // Builds the onboarding legal-categories provider from remote config, Gson, the app
        // settings repository and the configs cache.
        @JvmStatic
        fun onbCategoriesLegalProvider(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): OnbCategoriesLegalProvider {
            val s = impl.singletonCImpl
            // The settings repository comes from the static SingletonCImpl.appSettingsRepo(s)
            // rather than a provider field. Whether that returns a new repository on each call is
            // decided there.
            return OnbCategoriesLegalProvider(s.provideRemoteConfigProvider.get() as FirebaseRemoteConfig,
                s.provideGsonProvider.get() as Gson, SingletonCImpl.appSettingsRepo(s),
                s.provideConfigsCacheProvider.get() as MPConfigsCacheProvider)
        }

        // Takes the same four inputs as onbCategoriesLegalProvider plus the onboarding
        // preferences, in a different order: Gson and the configs cache come before remote config
        // here.
        @JvmStatic
        fun onbFlowConfigProvider(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): OnbFlowConfigProvider {
            val s = impl.singletonCImpl
            // appSettingsRepo(s) is called again here, apart from the call in
            // onbCategoriesLegalProvider. Building both providers therefore asks the singleton
            // component for the repository twice.
            return OnbFlowConfigProvider(s.provideGsonProvider.get() as Gson,
                s.provideConfigsCacheProvider.get() as MPConfigsCacheProvider,
                s.provideRemoteConfigProvider.get() as FirebaseRemoteConfig, SingletonCImpl.appSettingsRepo(s),
                s.provideOnBoardingConfigSharedPrefProvider.get() as OnBoardingConfigSharedPref)
        }

        // Gathers six inputs: the onboarding preferences, the read-now config, the books
        // repository, and three book use cases for recommended, available and full-book fetches.
        @JvmStatic
        fun promoteBookUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): PromoteBookUseCase {
            val s = impl.singletonCImpl
            // The arguments are positional. The three use cases come last, in the order
            // recommended, available, full book, and each is cast to its own type, so a reordering
            // fails at the cast or at compile time.
            return PromoteBookUseCase(s.provideOnBoardingConfigSharedPrefProvider.get() as OnBoardingConfigSharedPref,
                s.readNowConfigProvider.get() as ReadNowConfigProvider,
                s.provideBooksRepoProvider.get() as BooksRepo,
                s.fetchRecommendedBooksUseCaseProvider.get() as FetchRecommendedBooksUseCase,
                s.availableBooksUseCaseProvider.get() as AvailableBooksUseCase,
                s.fetchFullBookByIdUseCaseProvider.get() as FetchFullBookByIdUseCase)
        }

        // Wraps only the billing repository. subsriptionsBuilderUseCase below is built the same
        // way from the same provider.
        @JvmStatic
        fun purchasesUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): PurchasesUseCase =
            PurchasesUseCase(impl.singletonCImpl.billingRepoProvider.get() as BillingRepo)

        // Calls navigationAnalytics(impl), which reads provideProfileConfigSharedPrefProvider2
        // again. The use case and its NavigationAnalytics therefore each get a value from that
        // provider through separate get() calls.
        @JvmStatic
        fun readChapterLoggingUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ReadChapterLoggingUseCase =
            ReadChapterLoggingUseCase(
                impl.singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
                navigationAnalytics(impl))

        // The arguments in constructor order are modal config, subscription use case, billing
        // repository, modal config, shop eligibility and config preferences. The first and fourth
        // come from two get() calls on the same purchasesModalConfigProvider field.
        @JvmStatic
        fun shouldShowModalSubscriptionBannerUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ShouldShowModalSubscriptionBannerUseCase {
            val s = impl.singletonCImpl
            return ShouldShowModalSubscriptionBannerUseCase(
                s.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider,
                s.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
                s.billingRepoProvider.get() as BillingRepo,
                s.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider,
                s.eligibleForSubscriptionShopUseCaseProvider.get() as EligibleForSubscriptionShopUseCase,
                s.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
        }

        // Combines the profile preferences, the billing repository and the old-user check, in that
        // order.
        @JvmStatic
        fun shouldShowStarterCoinPackUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ShouldShowStarterCoinPackUseCase {
            val s = impl.singletonCImpl
            return ShouldShowStarterCoinPackUseCase(
                s.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
                s.billingRepoProvider.get() as BillingRepo,
                s.isOldUserUseCaseProvider.get() as IsOldUserUseCase)
        }

        // Like purchasesUseCase, its only input is the billing repository, taken from
        // billingRepoProvider with its own get() call.
        @JvmStatic
        fun subsriptionsBuilderUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): SubsriptionsBuilderUseCase =
            SubsriptionsBuilderUseCase(impl.singletonCImpl.billingRepoProvider.get() as BillingRepo)

        // The theme preferences are the use case's only input.
        @JvmStatic
        fun themeUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): ThemeUseCase =
            ThemeUseCase(impl.singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref)

        /** LaunchViewModel takes this parameter as okio's Options companion and never reads it. */
        @JvmStatic
        fun userCacheMigrationUseCase(impl: `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`): Options.Companion =
            Options.Companion
    }
}

/**
 * What Hilt's view model factory calls for each view model it creates: a new ViewModelCImpl under
 * the activity's singleton and activity-retained components. No binding in the graph reads the
 * SavedStateHandle or the ViewModelLifecycle, so the builder takes them without keeping them.
 */
class `DaggerMainApp_HiltComponents_SingletonC$ViewModelCBuilder`(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponentBuilder {
    /**
     * Returns the builder itself so the setter calls can be chained. Because neither setter
     * changes any field, the order of these calls and build() does not matter.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    /**
     * Like savedStateHandle, this returns the builder without storing the lifecycle, so nothing
     * built through this component can be tied to that lifecycle here.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Each call creates a separate ViewModelCImpl sharing the same two parent components. Two view
     * models built this way share only what those parents hold.
     */
    override fun build(): ViewModelComponent =
        `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
}
