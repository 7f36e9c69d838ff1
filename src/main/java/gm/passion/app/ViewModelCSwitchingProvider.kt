/*
 * Builds the app's view models from a numeric id, from 0 to 94, with every constructor argument
 * taken from the dependency graph. Arguments come from three places: MainModule calls on the
 * singleton component's application context module, Provider fields and static helper functions on
 * the singleton component, and static helper functions on the view-model component that take
 * viewModelCImpl. The result is typed Any, so the code that calls get() must cast it to the class
 * it expects. Each branch follows its own constructor's parameter order, so adding, removing or
 * reordering a constructor parameter means editing the matching branch here.
 */
package gm.passion.app

import android.content.Context
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl` as ViewModelCImpl

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.AuthHolder
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.data.analytics.notifications.NotificationsAnalytics
import gm.passion.app.data.analytics.settings.SettingsEventsHandler
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.data.offline.OnBoardingConfigSharedPref
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.di.MainModule
import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.billing.BillingConfigPref
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.dao.MyChapterDao
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.genre.GenreRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.NetworkSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.providers.BigShopAdsBannerShowStateConfigProvider
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.domain.providers.CampaignBooksProvider
import gm.passion.app.domain.providers.ChapterLockScreenTypeProvider
import gm.passion.app.domain.providers.DailyRewardsStreakResetEnabledConfigProvider
import gm.passion.app.domain.providers.EnableAuthPromoteConfigProvider
import gm.passion.app.domain.providers.FilipinoProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.domain.providers.LocalizationReaderBtnEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayTimerConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.domain.providers.NewRecommendationsTypeConfigProvider
import gm.passion.app.domain.providers.NextBookMapListProvider
import gm.passion.app.domain.providers.NonPaidSubscriptionConfigProvider
import gm.passion.app.domain.providers.NotificationConfigProvider
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ReduceRequestsTimeoutEnabledConfigProvider
import gm.passion.app.domain.providers.SetDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.SetMarketingDeviceLanguageOnConfigProvider
import gm.passion.app.domain.providers.ShowOldSubscription4ScreenConfigProvider
import gm.passion.app.domain.providers.ShowRequestNotificationPermissionDialogConfigProvider
import gm.passion.app.domain.providers.SocialRewardConfigProvider
import gm.passion.app.domain.providers.SubscriptionOnEachPackClickShowStateProvider
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.providers.MinoLinEnabledConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.providers.VideoRewardsCoinsAmountConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.sections.SectionsRepo
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.domain.usecases.GetLockScreenTypeUseCase
import gm.passion.app.domain.usecases.IsEligibleForUnlockOverlaySubscriptionUseCase
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.RewardsDailyUseCase
import gm.passion.app.domain.usecases.SubscriptionCoinsAssignUseCase
import gm.passion.app.domain.usecases.ads.IsEligibleForShowReadingAdsUseCase
import gm.passion.app.domain.usecases.ads.ScheduleResetBigShopAdsBannerUseCase
import gm.passion.app.domain.usecases.adult_content.IsEligibleToShowAdultContentNoticeUseCase
import gm.passion.app.domain.usecases.analytics.FetchBillingProductToSendAnalyticEventUseCase
import gm.passion.app.domain.usecases.analytics.UpdateCustomerIoStateUserPropertiesUseCase
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsEligibleForFBLoginRewardOnRewardsScreenUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsShowFacebookLoginRewardSnackbarInShopsUseCase
import gm.passion.app.domain.usecases.auth.facebook_flow.IsUserEligibleToLinkFacebookAccountForRewardUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.domain.usecases.billing.GetOnboardingSubscriptionProductUseCase
import gm.passion.app.domain.usecases.billing.GetSubscriptionPricingInfoUseCase
import gm.passion.app.domain.usecases.billing.GetThreeSubMultiplierUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.IncrementSub4CancelCounterUseCase
import gm.passion.app.domain.usecases.billing.PurchaseUpdateUseCase
import gm.passion.app.domain.usecases.billing.ShouldShowBigShopUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.billing.ThreeSubscriptionBenefitsAssignHandler
import gm.passion.app.domain.usecases.billing.pending.SavePendingFailedTransactionUseCase
import gm.passion.app.domain.usecases.book_preview.FetchBookPreviewV2SectionsUseCase
import gm.passion.app.domain.usecases.chapters.FetchNextChapterIdByChapterIdUseCase
import gm.passion.app.domain.usecases.chapters.GetMyChapterBannerRewardClaimStateUseCase
import gm.passion.app.domain.usecases.chapters.SetBannerAdClaimedForMyChapterByIdUseCase
import gm.passion.app.domain.usecases.chapters.ShowNextChapterAdUseCase
import gm.passion.app.domain.usecases.coins.InviteRewardUseCase
import gm.passion.app.domain.usecases.cross_sale.HoldCrossSaleUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionCrossSaleShownCounterUseCase
import gm.passion.app.domain.usecases.cross_sale.IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowCrossSalePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.cross_sale.IsShowPremiumSubscriptionAfterCloseBigShopUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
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
import gm.passion.app.domain.usecases.launch.LogRemoteConfigUseCase
import gm.passion.app.domain.usecases.launch.RawAnalyticsPropsUseCase
import gm.passion.app.domain.usecases.launch.SubscriptionCoinsCheckUseCase
import gm.passion.app.domain.usecases.launch.UserPropUpdateUseCase
import gm.passion.app.domain.usecases.library.FetchLibraryV2SectionsUseCase
import gm.passion.app.domain.usecases.lifecycle.LifecycleAppStateUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceByParentUseCase
import gm.passion.app.domain.usecases.navigation.GetPlaceBySourceUseCase
import gm.passion.app.domain.usecases.onboarding.FetchFirstChapterRecBooksUseCase
import gm.passion.app.domain.usecases.onboarding.IsContainsWebOnboardingParamsUseCase
import gm.passion.app.domain.usecases.onboarding.IsShowReadingSettingsTooltipUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingCampaignUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingNavigationUseCase
import gm.passion.app.domain.usecases.onboarding.PreOnBoardingCacheUseCase
import gm.passion.app.domain.usecases.onboarding.SubscriptionOnBoardingUseCase
import gm.passion.app.domain.usecases.profile.ShouldShowProfileSubscriptionBannerUseCase
import gm.passion.app.domain.usecases.rate_us.IsEligibleToShowNewRateUsFlowUseCase
import gm.passion.app.domain.usecases.reading.OnReadChapterBackPressedUseCase
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.domain.usecases.rewards.CheckIfResetDailyVideoRewardsCounterUseCase
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.domain.usecases.rewards.ShouldShowSubscriptionBannerInRewardsUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetOldDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.GetStreakDailyRewardDayUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.domain.usecases.timer.IsShowThreeSubLastChanceTimerButtonUseCase
import gm.passion.app.domain.usecases.timer.ThreeSubTimerUseCase
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs
import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.LibraryGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.ProfileGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.PushNotificationsGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.ReaderGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.RewardsGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.auth.AuthViewModel
import gm.passion.app.ui.auth.email.InputEmailViewModel
import gm.passion.app.ui.auth.email.InputPasswordViewModel
import gm.passion.app.ui.auth.welcome.WelcomeViewModel
import gm.passion.app.ui.chapters.ChaptersListViewModel
import gm.passion.app.ui.dialogs.InviteRewardViewModel
import gm.passion.app.ui.dialogs.WelcomeOfferViewModel
import gm.passion.app.ui.dialogs.exit.ExitScreenViewModel
import gm.passion.app.ui.dialogs.like_book.LikeViewModel
import gm.passion.app.ui.dialogs.need_help.NeedHelpViewModel
import gm.passion.app.ui.dialogs.welcome.WelcomeOfferV2ViewModel
import gm.passion.app.ui.intercom.InputIntercomEmailViewModel
import gm.passion.app.ui.language.LanguageSelectionViewModel
import gm.passion.app.ui.launch.LaunchViewModel
import gm.passion.app.ui.main.MainViewModel
import gm.passion.app.ui.main.profile.become_writer.BecomeWriterViewModel
import gm.passion.app.ui.main.profile.reading_preferences.ReadingPreferencesViewModel
import gm.passion.app.ui.main.profile.settings.AccountSettingsViewModel
import gm.passion.app.ui.main.profile.settings.PhotoSelectionViewModel
import gm.passion.app.ui.main.profile.settings.ProfileEditingViewModel
import gm.passion.app.ui.main.profile.settings.RedeemPremiumModel
import gm.passion.app.ui.main.profile.settings.SettingsViewModel
import gm.passion.app.ui.notifications.RequestNotificationPermissionViewModel
import gm.passion.app.ui.notifications.second_show.RequestNotificationPermissionCoinsViewModel
import gm.passion.app.ui.old_screens.author.AuthorProfileViewModel
import gm.passion.app.ui.old_screens.comments.CommentsViewModel
import gm.passion.app.ui.old_screens.invite.InviteFriendViewModel
import gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookViewModel
import gm.passion.app.ui.old_screens.tags.TagBooksViewModel
import gm.passion.app.ui.old_screens.tags.TagBooksViewModel2
import gm.passion.app.ui.old_screens.tags.TagBooksViewModel3
import gm.passion.app.ui.onboarding.OnBoardingViewModel
import gm.passion.app.ui.onboarding.bubbles.ChooseGenreViewModel
import gm.passion.app.ui.purchases.MiniChaptersShopViewModel
import gm.passion.app.ui.purchases.MiniShop2ViewModel
import gm.passion.app.ui.purchases.PurchasesViewModel2
import gm.passion.app.ui.purchases.failstate.PurchaseFailedDialogViewModel
import gm.passion.app.ui.purchases.failstate.pending.complete.PurchasePendingTransactionCompleteDialogViewModel
import gm.passion.app.ui.purchases.failstate.pending.failed.PurchaseTransactionIsPendingDialogViewModel
import gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2ViewModel
import gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionMiniShopViewModel
import gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingViewModel
import gm.passion.app.ui.read.ReadChapterViewModel
import gm.passion.app.ui.read.onboarding.language.TooltipLanguageSettingsDialogViewModel
import gm.passion.app.ui.read.onboarding.lock_overlay.TooltipLockOverlayDialogViewModel
import gm.passion.app.ui.read.report.ReportIssueViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel
import gm.passion.app.ui.read_now.ReadNowMain3ViewModel
import gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenViewModel
import gm.passion.app.ui.search.v1.SearchContainerViewModel
import gm.passion.app.ui.search.v1.SearchListViewModel
import gm.passion.app.ui.settings.config_list.ConfigListViewModel
import gm.passion.app.ui.settings.main.ConfigMainViewModel
import gm.passion.app.ui.subscription.NonPaidSubscriptionViewModel
import gm.passion.app.ui.subscription.Subscriptions21ViewModel
import gm.passion.app.ui.subscription.Subscriptions4ViewModel
import gm.passion.app.ui.subscription.TrialStartedViewModel
import gm.passion.app.ui.subscription.sub1_1.Subscriptions11ViewModel
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.audio_books.ListenAudioBookViewModel
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListViewModel
import gm.passion.app.ui.v2.auth.get_bonus_coins.GetFacebookBonusCoinsRewardViewModel
import gm.passion.app.ui.v2.auth.link_facebook.LinkFacebookAccountViewModel
import gm.passion.app.ui.v2.auth.welcome.WelcomeV2ViewModel
import gm.passion.app.ui.v2.books.book_preview.BookPreviewV2ViewModel
import gm.passion.app.ui.v2.books.view_all.ViewAllV2ViewModel
import gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2ViewModel
import gm.passion.app.ui.v2.chapters.ChaptersListV2ViewModel
import gm.passion.app.ui.v2.chapters.SharedChapterViewModel
import gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheetViewModel
import gm.passion.app.ui.v2.engage_user_reviews.rate_us.LocalRateUsBottomSheetViewModel
import gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenViewModel
import gm.passion.app.ui.v2.main.discover.DiscoverV2ViewModel
import gm.passion.app.ui.v2.main.library.LibraryV2ViewModel
import gm.passion.app.ui.v2.main.profile.ProfileViewModelV2
import gm.passion.app.ui.v2.main.rewards.RewardsViewModel
import gm.passion.app.ui.v2.main.rewards.daily_rewards.DailyRewardStreakReminderDialogViewModel
import gm.passion.app.ui.v2.main.rewards.daily_rewards.LostDailyRewardStreakDialogViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.AdsBannerWithTimerViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingAdsBannerViewModel
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingRewardViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoAdFailedViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel
import gm.passion.app.ui.v2.main.rewards.social_rewards.SocialRewardViewModel
import gm.passion.app.ui.v2.onboarding.age_selection.AgeSelectionViewModel
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2ViewModel
import gm.passion.app.ui.v2.onboarding.gender_selection.GenderSelectionViewModel
import gm.passion.app.ui.v2.promotion.PromoteBookViewModel
import gm.passion.app.ui.v2.promotion.read_now.ReadNowBottomSheetViewModel
import gm.passion.app.ui.webview.WebviewViewModel
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.ShowAltSubscriptionTermsUseCase
import gm.passion.app.usecases.ads.GetAdsWatchedToUnlockCountUseCase
import gm.passion.app.usecases.ads.GetWatchedAdsCountUseCase
import gm.passion.app.usecases.ads.IncrementAdsWatchedToUnlockUseCase
import gm.passion.app.usecases.ads.IncrementChapterTotalAdUnlockedCountUseCase
import gm.passion.app.usecases.analytics.ShouldSendFirstBookEventUseCase
import gm.passion.app.usecases.audio_books.FetchLastListenProgressUseCase
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase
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
import gm.passion.app.usecases.books.FetchShuffledBooksBySectionTypeUseCase
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.books.SaveBookOpenDateInDbUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.chapters.ChapterSeriesListUseCase
import gm.passion.app.usecases.chapters.GetUnlockChapterTypeUseCase
import gm.passion.app.usecases.chapters.IsChapterFinishedUseCase
import gm.passion.app.usecases.chapters.IsChapterLockedUseCase
import gm.passion.app.usecases.chapters.IsLastChapterUseCase
import gm.passion.app.usecases.chapters.ReduceProfileTimestampByHalfUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.chapters.ResolveLastReadChapterUseCase
import gm.passion.app.usecases.chapters.SaveChapterMaxScrollProgressUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterEventSentUseCase
import gm.passion.app.usecases.chapters.SaveUnlockChapterTypeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase
import gm.passion.app.usecases.genres.GetSelectedGenresIdsUseCase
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
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.usecases.organic_flow.GetUserMarketingStateUseCase
import gm.passion.app.usecases.organic_flow.SafeUserMarketingStatePropertiesUseCase
import gm.passion.app.usecases.organic_flow.UpdateOrganicStateUseCase
import gm.passion.app.usecases.reading.ReadingFlowHolderUseCase
import gm.passion.app.usecases.recommendations.FetchChapterRecommendationsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.usecases.rewards.RewardsVideoUseCase
import gm.passion.app.usecases.search.FetchBooksByAuthorUseCase
import gm.passion.app.usecases.search.FetchBooksByStoryUseCase
import gm.passion.app.usecases.subscription.GetOnboardingSubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.GetReduceTimerSubscriptionConfigUseCase
import gm.passion.app.usecases.subscription.GetUnlockOverlaySubscriptionConfigUseCase
import gm.passion.app.usecases.tags.FetchAllTagsUseCase
import gm.passion.app.util.NetworkUtils

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies one view model type per id, picked once at construction. It holds the singleton
 * component for shared bindings and the view-model component for helpers that take it as an
 * argument. Because id is a val, a given instance always builds the same type. Two instances with
 * different ids share nothing except the components they were handed.
 */
class `DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(
  val singletonCImpl: SingletonCImpl,

  val viewModelCImpl: ViewModelCImpl,

  val id: Int
) : Provider<Any> {
  /**
   * Only the branch that matches id is evaluated, so only that branch's providers and helpers are
   * called, in the order written, since Kotlin evaluates arguments left to right. Each call builds
   * a new view model; nothing is kept between calls. Each as turns an untyped provider result into
   * the parameter type at run time, so a provider bound to the wrong type throws
   * ClassCastException when that view model is built, not at compile time. Any id without a
   * branch, such as a negative one or one above 94, reaches else and throws AssertionError
   * carrying the id.
   */
  override  fun `get`(): Any = when (id) {
    // Id 0. The Context comes from a direct call to MainModule.provideContext
    // on the application context module, not from a stored Provider. It takes both AuthManager
    // (provideAuthManagerProvider2) and ProfileManager (provideAuthManagerProvider). The casts,
    // not the names, tell the two apart, so exchanging those two providers fails at the casts.
    // navigationAnalytics comes from a view-model component helper that receives viewModelCImpl.
    // It is not a singleton Provider, so it has no get() call or cast.
    0 -> AccountSettingsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideAuthManagerProvider2.get() as AuthManager
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          )
    // Id 1, twelve arguments. ProfileManager sits second and the dispatcher third, unlike id 0
    // where the dispatcher is second; each branch follows its own constructor. The first nine
    // arguments match id 57 in type and order. The two branches then differ: this one adds
    // RewardsConfigSharedPref, ScheduleResetBigShopAdsBannerUseCase and
    // VideoRewardsCoinsAmountConfigProvider. A shared change to those nine parameters has to be
    // made in both places.
    1 -> AdsBannerWithTimerViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
          , singletonCImpl.scheduleResetBigShopAdsBannerUseCaseProvider.get() as
              ScheduleResetBigShopAdsBannerUseCase, singletonCImpl.videoRewardsCoinsAmountConfigProvider.get()
              as VideoRewardsCoinsAmountConfigProvider)
    // Id 2 takes only context, dispatcher and ScreensAnalytics, in the same order as id 21. Adding
    // a parameter to one of these constructors does not touch the other branch.
    2 -> AgeSelectionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 3 takes no Context, so the first argument is the AudioBooksPlayerControllerImpl.
    // chapterPermissionUseCase and chapterUnlockSideEffectsUseCase are produced by calling
    // singleton component helpers with singletonCImpl, not through stored Providers. Ids 34 and 54
    // use the same two helpers, so a change to their signatures touches all three branches.
    // GlobalAudioBookController and MPAudioBookAnalytics here come from the same providers id 4
    // uses.
    3 -> AudioBookPlayerViewModel(singletonCImpl.audioBooksPlayerControllerImplProvider.get() as
        AudioBooksPlayerControllerImpl, singletonCImpl.globalAudioBookControllerProvider.get() as
        GlobalAudioBookController, singletonCImpl.provideIODispatcherProvider.get() as
        CoroutineDispatcher, singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
        singletonCImpl.resolveLastReadChapterUseCaseProvider.get() as
        ResolveLastReadChapterUseCase, singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
        singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
        SingletonCImpl.chapterPermissionUseCase(singletonCImpl),
        singletonCImpl.fetchLastListenProgressUseCaseProvider.get() as
        FetchLastListenProgressUseCase,
        SingletonCImpl.chapterUnlockSideEffectsUseCase(singletonCImpl),
        singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get() as SaveUnlockChapterTypeUseCase,
        singletonCImpl.activateConfigAutoUnlockUseCaseProvider.get() as
        ActivateConfigAutoUnlockUseCase, singletonCImpl.provideAudioBooksAnalyticsProvider.get() as
        MPAudioBookAnalytics, singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
        singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase,
        singletonCImpl.saveBookOpenDateInDbUseCaseProvider.get() as SaveBookOpenDateInDbUseCase,
        singletonCImpl.getUnlockChapterTypeUseCaseProvider.get() as GetUnlockChapterTypeUseCase,
        singletonCImpl.provideAudioBooksSharedPrefProvider.get() as MPAudioBooksLocalSharedPrefs)
    // Id 4. The first nine arguments are identical in type and order to id 9, with
    // GlobalAudioBookController and MPAudioBookAnalytics appended as the tenth and eleventh.
    // themeUseCase comes from a view-model component helper, while ThemeConfigSharedPref right
    // before it comes from a singleton Provider. Both must stay in these positions.
    4 -> AudioChaptersListViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref
          , ViewModelCImpl.themeUseCase(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , singletonCImpl.chapterSeriesListUseCaseProvider.get() as ChapterSeriesListUseCase
          , singletonCImpl.provideBookPreviewGraphNodesHandlerProvider.get() as
              BookPreviewGraphNodesHandler, singletonCImpl.globalAudioBookControllerProvider.get()
              as GlobalAudioBookController, singletonCImpl.provideAudioBooksAnalyticsProvider.get() as
              MPAudioBookAnalytics)
    // Id 5 takes exactly two arguments: the application Context and
    // NewFacebookLoginFlowEnabledConfigProvider. Elsewhere (ids 22, 33, 39, 48, 53, 66, 93) the
    // related type is NewFacebookLoginFlowDataConfigProvider, a separate provider. Do not
    // substitute one for the other.
    5 -> AuthViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.newFacebookLoginFlowEnabledConfigProvider.get() as
              NewFacebookLoginFlowEnabledConfigProvider)
    // Id 6 takes no Context; the dispatcher is first. bookPreviewScreenProvider is a view-model
    // component helper, not a singleton Provider. Its result is passed without a cast because the
    // helper already returns a concrete type.
    6 -> AuthorProfileViewModel(
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.fetchBooksForAuthorUseCaseProvider.get() as FetchBooksForAuthorUseCase)
    // Id 7 takes context and ScreensAnalytics only. It has no dispatcher, so any work it starts
    // does not receive one from here.
    7 -> BecomeWriterViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 8 receives the Application via provideApplication rather than a plain Context via
    // provideContext; both calls read the same applicationContextModule.
    // subscriptionScreenProvider and bookPreviewScreenProvider both come from view-model component
    // helpers. They sit ninth and thirteenth, and between them are singleton Provider calls that
    // must keep their places.
    8 -> BookPreviewV2ViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger
          , singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as FetchFullBookByIdUseCase
          , singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo
          , singletonCImpl.fetchBookPreviewV2SectionsUseCaseProvider.get() as
              FetchBookPreviewV2SectionsUseCase, ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.fetchBookmarkStateUseCaseProvider.get() as FetchBookmarkStateUseCase
          , singletonCImpl.toggleBookmarkUseCaseProvider.get() as ToggleBookmarkUseCase,
          singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.provideBookPreviewAnalyticsProvider.get() as MPBookPreviewAnalytics,
          singletonCImpl.provideBookPreviewGraphNodesHandlerProvider.get() as
              BookPreviewGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.provideMPProfileConfigSharedPrefProvider.get()
              as MPProfileConfigSharedPref, singletonCImpl.isEligibleToShowAdultContentNoticeUseCaseProvider.get()
              as IsEligibleToShowAdultContentNoticeUseCase, singletonCImpl.provideQuestionsAnalyticsProvider.get()
              as MPQuestionsAnalytics)
    // Id 9, nine arguments. It shares its whole list with the first nine of id 4. It differs from
    // id 10 only in taking ChapterSeriesListUseCase instead of ChapterListUseCase, and in where
    // that use case sits.
    9 -> ChaptersListV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref
          , ViewModelCImpl.themeUseCase(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , singletonCImpl.chapterSeriesListUseCaseProvider.get() as ChapterSeriesListUseCase
          , singletonCImpl.provideBookPreviewGraphNodesHandlerProvider.get() as
              BookPreviewGraphNodesHandler)
    // Id 10 uses ChapterListUseCase as the fifth argument, before themeUseCase. Id 9 puts
    // ChapterSeriesListUseCase eighth, after the analytics. Copying the order from id 9 would
    // misplace it, and the types differ, so that mismatch fails to compile rather than running
    // silently.
    10 -> ChaptersListViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref
          , singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase
          , ViewModelCImpl.themeUseCase(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideBookPreviewGraphNodesHandlerProvider.get() as
              BookPreviewGraphNodesHandler)
    // Id 11. LanguageSharedPref comes from provideProfileConfigSharedPrefProvider, the provider
    // whose name says ProfileConfig. The ProfileConfigSharedPref type itself comes from the
    // provider with suffix 2. Three arguments come from view-model component helpers:
    // onbFlowConfigProvider, onBoardingAnalytics and onbCategoriesLegalProvider.
    // MPOnboardingAnalytics is a separate singleton Provider, so this branch receives two distinct
    // onboarding analytics objects.
    11 -> ChooseGenreViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo
          , ViewModelCImpl.onbFlowConfigProvider(viewModelCImpl)
          , singletonCImpl.provideGenreRepoProvider.get() as GenreRepo
          , singletonCImpl.provideOnBoardingHolderProvider.get() as OnBoardingUseCase
          , ViewModelCImpl.onBoardingAnalytics(viewModelCImpl)
          , singletonCImpl.saveSelectedGenresIdsUseCaseProvider.get() as SaveSelectedGenresIdsUseCase
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.onBoardingCampaignUseCaseProvider.get() as OnBoardingCampaignUseCase,
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
          singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get() as SaveSelectedGenreNamesUseCase
          , singletonCImpl.fetchFirstChapterRecBooksUseCaseProvider.get() as
              FetchFirstChapterRecBooksUseCase, singletonCImpl.provideOnboardingAnalyticsProvider.get()
              as MPOnboardingAnalytics, ViewModelCImpl.onbCategoriesLegalProvider(viewModelCImpl)
          , singletonCImpl.getUserMarketingStateUseCaseProvider.get() as GetUserMarketingStateUseCase
          , singletonCImpl.safeUserMarketingStatePropertiesUseCaseProvider.get() as
              SafeUserMarketingStatePropertiesUseCase, singletonCImpl.parseFastOnboardingInfoUseCaseProvider.get()
              as ParseFastOnboardingInfoUseCase)
    // Id 12 receives ProfileConfigSharedPref twice, second and fifth, through two separate get()
    // calls on provideProfileConfigSharedPrefProvider2. Whether both calls return one shared
    // object depends on how that provider is scoped, which this branch does not decide.
    12 -> CommentsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.toggleBookmarkUseCaseProvider.get() as ToggleBookmarkUseCase,
          singletonCImpl.fetchBookmarkStateUseCaseProvider.get() as FetchBookmarkStateUseCase,
          singletonCImpl.fetchBookCommentsUseCaseProvider.get() as FetchBookCommentsUseCase,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl))
    // Id 13 takes the dispatcher and the result of the appSettingsRepo singleton component helper.
    // Unlike most branches, it has no Context and no analytics.
    13 -> ConfigListViewModel(
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , SingletonCImpl.appSettingsRepo(singletonCImpl))
    // Id 14. AppSettingsConfigPref comes from provideAppSettingsConfigPrefProvider2, the same
    // provider id 30 uses. AppLocalSettingsPrefs comes from its own provider and appears in no
    // other branch.
    14 -> ConfigMainViewModel(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
        singletonCImpl.provideAppSettingsConfigPrefProvider2.get() as AppSettingsConfigPref,
        singletonCImpl.provideAppLocalSettingsPrefsProvider.get() as AppLocalSettingsPrefs)
    // Id 15. The first five arguments match ids 1, 57 and 84 (context, ProfileManager, dispatcher,
    // MPAdsAnalytics, BalanceFlowHolder). SubscriptionUseCase follows as the sixth, a position ids
    // 1 and 57 give to ScreensAnalytics.
    15 -> DailyRewardClaimCoinsAdViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl))
    // Id 16 receives the Application rather than a Context. It takes both
    // GetCurrentServerTimeUseCase and GetCurrentServerTimeWithUserTimeZoneUseCase, as distinct
    // arguments from distinct providers. GetStreakDailyRewardDayUseCase and
    // GetOldDailyRewardDayUseCase are both passed alongside
    // DailyRewardsStreakResetEnabledConfigProvider, so the object has both day use cases available
    // whatever that config holds. ProfileManager and MPProfileManager come from different
    // providers.
    16 -> DailyRewardFullScreenViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
          , singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
          , singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.rewardsDailyUseCaseProvider.get() as RewardsDailyUseCase,
          singletonCImpl.getCurrentServerTimeUseCaseProvider.get() as GetCurrentServerTimeUseCase,
          singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase, singletonCImpl.getBannerSlidesProvider.get() as
              GetBannerSlides, singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.dailyRewardsStreakResetEnabledConfigProvider.get() as
              DailyRewardsStreakResetEnabledConfigProvider, singletonCImpl.getStreakDailyRewardDayUseCaseProvider.get()
              as GetStreakDailyRewardDayUseCase, singletonCImpl.getOldDailyRewardDayUseCaseProvider.get()
              as GetOldDailyRewardDayUseCase, singletonCImpl.getCurrentServerTimeWithUserTimeZoneUseCaseProvider.get()
              as GetCurrentServerTimeWithUserTimeZoneUseCase, singletonCImpl.provideSharedProfileManagerProvider.get()
              as MPProfileManager)
    // Id 17 takes five arguments and no dispatcher. It shares context, NavListLoggerManager and
    // ScreensAnalytics, in that order, with id 36. It then adds MPQuestionsAnalytics and
    // RewardsConfigSharedPref where id 36 adds MPInfoMessageAnalytics.
    17 -> DailyRewardStreakReminderDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref)
    // Id 18 receives the Application. As in id 11, LanguageSharedPref comes from
    // provideProfileConfigSharedPrefProvider. bookPreviewScreenProvider and navigationAnalytics
    // are view-model component helpers placed third and fifth, with a singleton Provider between
    // them.
    18 -> DiscoverV2ViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.getBannerSlidesProvider.get() as GetBannerSlides,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger,
          singletonCImpl.fetchMainScreenSectionsUseCaseProvider.get() as
              FetchMainScreenSectionsUseCase, singletonCImpl.subscriptionUseCaseProvider.get() as
              SubscriptionUseCase, singletonCImpl.fetchContinueReadingBookUseCaseProvider.get() as
              FetchContinueReadingBookUseCase, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, singletonCImpl.localizationButtonProvider.get() as
              LocalizationButtonProvider, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.notificationsAnalyticsProvider.get() as
              NotificationsAnalytics, singletonCImpl.provideInfoMessageAnalyticsProvider.get() as
              MPInfoMessageAnalytics, singletonCImpl.provideProfileConfigSharedPrefProvider.get()
              as LanguageSharedPref, singletonCImpl.isShowDailyRewardReminderDialogUseCaseProvider.get()
              as IsShowDailyRewardReminderDialogUseCase, singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get()
              as DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.isStartAdditionalFastOnboardingUseCaseProvider.get()
              as IsStartAdditionalFastOnboardingUseCase, singletonCImpl.getFastOnboardingBookWithChapterUseCaseProvider.get()
              as GetFastOnboardingBookWithChapterUseCase)
    // Id 19 puts the dispatcher first and the Application second. Several other branches start
    // with Context, so copying a neighbouring branch here would fail to compile on the first
    // argument. exitScreenUseCase comes from a view-model component helper.
    19 -> ExitScreenViewModel(singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , MainModule.provideApplication(singletonCImpl.applicationContextModule),
          ViewModelCImpl.exitScreenUseCase(viewModelCImpl)
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as FetchFullBookByIdUseCase,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase)
    // Id 20. onBoardingSaveChapterWithProgressUseCase and readChapterLoggingUseCase are view-model
    // component helpers; the rest come from singleton Providers. readChapterLoggingUseCase is also
    // used by ids 34 and 54. The last arguments include OnboardingGraphNodesHandler and
    // MPMarketingUserAttributionFlowSharedPref, which id 44 also takes.
    20 -> FirstChapterRecV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.fetchFirstChapterRecBooksUseCaseProvider.get() as
              FetchFirstChapterRecBooksUseCase, singletonCImpl.toggleBookmarkUseCaseProvider.get() as
              ToggleBookmarkUseCase, singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase
          , singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.provideOnBoardingHolderProvider.get() as OnBoardingUseCase,
          ViewModelCImpl.onBoardingSaveChapterWithProgressUseCase(viewModelCImpl)
          , singletonCImpl.fetchNextChapterIdByChapterIdUseCaseProvider.get() as
              FetchNextChapterIdByChapterIdUseCase, singletonCImpl.shouldSendFirstBookEventUseCaseProvider.get()
              as ShouldSendFirstBookEventUseCase, singletonCImpl.provideMyBookDaoProvider.get() as
              MyBookDao, ViewModelCImpl.readChapterLoggingUseCase(viewModelCImpl)
          , singletonCImpl.provideOnboardingAnalyticsProvider.get() as MPOnboardingAnalytics,
          singletonCImpl.parseFastOnboardingInfoUseCaseProvider.get() as
              ParseFastOnboardingInfoUseCase, singletonCImpl.provideConfigSharedPrefProvider.get()
              as ConfigSharedPref, singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get()
              as MPMarketingUserAttributionFlowSharedPref, singletonCImpl.provideSettingsAnalyticsProvider.get()
              as MPSettingsAnalytics, singletonCImpl.provideOnboardingGraphNodesHandlerProvider.get()
              as OnboardingGraphNodesHandler)
    // Id 21 has the same three arguments in the same order as id 2.
    21 -> GenderSelectionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 22. BigShopScreenProvider comes from providePurchaseConfProvider; the cast fixes the
    // type, not the provider name. AuthManager comes from provideAuthManagerProvider2. No
    // ProfileManager is passed here.
    22 -> GetFacebookBonusCoinsRewardViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.provideLoginFlowSharedPrefProvider.get() as MPLoginFlowSharedPref,
          singletonCImpl.newFacebookLoginFlowDataConfigProvider.get() as
              NewFacebookLoginFlowDataConfigProvider, singletonCImpl.provideQuestionsAnalyticsProvider.get()
              as MPQuestionsAnalytics)
    // Id 23. authAnalytics is a singleton component helper taking singletonCImpl, whereas
    // navigationAnalytics in other branches comes from the view-model component. Ids 25, 33, 60,
    // 93 and 94 call the same singleton helper.
    23 -> InputEmailViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideEmailLoginUseCaseProvider.get() as EmailLoginUseCase,
          SingletonCImpl.authAnalytics(singletonCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 24 takes RegisterIntercomUserUseCase and SetupIntercomUserIdData as separate dependencies
    // from separate providers. SetupIntercomUserIdData is also passed to id 37.
    24 -> InputIntercomEmailViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.registerIntercomUserUseCaseProvider.get() as RegisterIntercomUserUseCase,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.setupIntercomUserIdDataProvider.get() as SetupIntercomUserIdData)
    // Id 25 puts ProfileManager second and the dispatcher seventh, after both analytics helpers.
    // The two kinds of analytics come from different components: authAnalytics from the singleton
    // one, navigationAnalytics from the view-model one.
    25 -> InputPasswordViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideEmailLoginUseCaseProvider.get() as EmailLoginUseCase,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          SingletonCImpl.authAnalytics(singletonCImpl),
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideOnboardingAnalyticsProvider.get() as MPOnboardingAnalytics)
    // Id 26 takes five arguments and shares InviteRewardUseCase with id 27. Both get it from
    // inviteRewardUseCaseProvider.
    26 -> InviteFriendViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.inviteRewardUseCaseProvider.get() as InviteRewardUseCase
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 27 adds ProfileConfigSharedPref and BillingAnalytics to what id 26 takes.
    // InviteRewardUseCase sits sixth here but fourth in id 26.
    27 -> InviteRewardViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.inviteRewardUseCaseProvider.get() as InviteRewardUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 28 builds the LanguageSelectionViewModel named by the import. It takes LanguageSharedPref
    // and ConfigSharedPref as separate arguments, and reads MPPlacesGraphManager and
    // DiscoverGraphNodesHandler from their singleton Providers.
    28 -> LanguageSelectionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideMPPlacesGraphManagerProvider.get() as MPPlacesGraphManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.getAvailableLanguagesUseCaseProvider.get() as
              GetAvailableLanguagesUseCase, singletonCImpl.provideInfoMessageAnalyticsProvider.get()
              as MPInfoMessageAnalytics, singletonCImpl.provideSettingsAnalyticsProvider.get() as
              MPSettingsAnalytics, singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler)
    // Id 29 spells out the full package because the import binds the simple name
    // LanguageSelectionViewModel to the class built for id 28. Without the package, this branch
    // would resolve to that class, whose constructor takes different arguments.
    29 -> gm.passion.app.ui.old_screens.language.LanguageSelectionViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.languageChangeUseCaseProvider.get() as LanguageChangeUseCase,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 30 receives both a CoroutineDispatcher (provideIODispatcherProvider) and a CoroutineScope
    // (provideIODispatcherProvider2). ConfigProvider comes from provideBackendMainConfigProvider,
    // while BackendMainConfigProvider comes from backendMainConfigProvider. These are two separate
    // providers, so rebinding one leaves the other unchanged. userCacheMigrationUseCase and
    // clearLocalizationCacheUseCase are view-model component helpers. RemoteConfigProvider comes
    // from provideRemoteConfigProvider2, the same provider ids 43, 44, 72, 73, 74 and 86 use.
    30 -> LaunchViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.provideBackendMainConfigProvider.get() as ConfigProvider,
          singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.notificationConfigProvider.get() as NotificationConfigProvider,
          singletonCImpl.notificationsAnalyticsProvider.get() as NotificationsAnalytics,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.onBoardingNavigationUseCaseProvider.get() as OnBoardingNavigationUseCase,
          singletonCImpl.preOnBoardingCacheUseCaseProvider.get() as PreOnBoardingCacheUseCase,
          singletonCImpl.languageChangeUseCaseProvider.get() as LanguageChangeUseCase,
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideAppSettingsConfigPrefProvider2.get() as AppSettingsConfigPref,
          ViewModelCImpl.userCacheMigrationUseCase(viewModelCImpl)
          , singletonCImpl.analyticsPropertyConfigUseCaseProvider.get() as AnalyticsPropertyConfigUseCase,
          singletonCImpl.rawAnalyticsPropsUseCaseProvider.get() as RawAnalyticsPropsUseCase,
          singletonCImpl.filipinoProvider.get() as FilipinoProvider,
          singletonCImpl.campaignBooksProvider.get() as CampaignBooksProvider,
          singletonCImpl.subscriptionCoinsCheckUseCaseProvider.get() as
              SubscriptionCoinsCheckUseCase,
          singletonCImpl.chapterLockScreenTypeProvider.get() as ChapterLockScreenTypeProvider,
          singletonCImpl.provideAuthHolderProvider.get() as AuthHolder,
          singletonCImpl.backendMainConfigProvider.get() as BackendMainConfigProvider,
          singletonCImpl.fetchContinueReadingBookUseCaseProvider.get() as
              FetchContinueReadingBookUseCase, singletonCImpl.userPropUpdateUseCaseProvider.get() as
              UserPropUpdateUseCase, singletonCImpl.appsflyerInitializerHolderProvider.get() as
              AppsflyerInitializerHolder, singletonCImpl.redeemPremiumUseCaseProvider.get() as
              RedeemPremiumUseCase, singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get() as
              SaveSelectedGenreNamesUseCase, singletonCImpl.isContainsWebOnboardingParamsUseCaseProvider.get()
              as IsContainsWebOnboardingParamsUseCase, singletonCImpl.assignCoinsForWebSubUseCaseProvider.get()
              as AssignCoinsForWebSubUseCase, singletonCImpl.getOnboardingSubscriptionProductUseCaseProvider.get()
              as GetOnboardingSubscriptionProductUseCase, singletonCImpl.logRemoteConfigUseCaseProvider.get()
              as LogRemoteConfigUseCase, ViewModelCImpl.clearLocalizationCacheUseCase(viewModelCImpl)
          , singletonCImpl.showOldSubscription4ScreenConfigProvider.get() as
              ShowOldSubscription4ScreenConfigProvider, singletonCImpl.provideNetworkSharedPrefProvider.get()
              as NetworkSharedPref, singletonCImpl.reduceRequestsTimeoutEnabledConfigProvider.get()
              as ReduceRequestsTimeoutEnabledConfigProvider, singletonCImpl.clearLocalRecommendationBooksCacheUseCaseProvider.get()
              as ClearLocalRecommendationBooksCacheUseCase, singletonCImpl.getAvailableLocalesUseCaseProvider.get()
              as GetAvailableLocalesUseCase, singletonCImpl.availableLocalesConfigProvider.get() as
              AvailableLocalesConfigProvider, singletonCImpl.setDeviceLanguageOnConfigProvider.get()
              as SetDeviceLanguageOnConfigProvider, singletonCImpl.provideNetworkUtilsProvider.get()
              as NetworkUtils, singletonCImpl.setMarketingDeviceLanguageOnConfigProvider.get() as
              SetMarketingDeviceLanguageOnConfigProvider, singletonCImpl.updateOrganicStateUseCaseProvider.get()
              as UpdateOrganicStateUseCase, singletonCImpl.provideOnboardingGraphNodesHandlerProvider.get()
              as OnboardingGraphNodesHandler, singletonCImpl.providePushNotificationGraphNodesHandlerProvider.get()
              as PushNotificationsGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.provideSettingsAnalyticsProvider.get()
              as MPSettingsAnalytics, singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get()
              as MPMarketingUserAttributionFlowSharedPref, singletonCImpl.provideMPProfileRecommendationsSharedPrefProvider.get()
              as MPProfileRecommendationsSharedPrefs, singletonCImpl.newRecommendationsTypeConfigProvider.get()
              as NewRecommendationsTypeConfigProvider)
    // Id 31 receives the Application. readingScreenProvider is a view-model component helper used
    // only here. It sits between RemoveFromMyBooksUseCase and NavListLoggerManager.
    31 -> LibraryV2ViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger,
          singletonCImpl.fetchContinueReadingBookUseCaseProvider.get() as
              FetchContinueReadingBookUseCase, singletonCImpl.fetchLibraryV2SectionsUseCaseProvider.get()
              as FetchLibraryV2SectionsUseCase, singletonCImpl.provideBooksRepoProvider.get() as BooksRepo
          , singletonCImpl.removeFromMyBooksUseCaseProvider.get() as RemoveFromMyBooksUseCase,
          ViewModelCImpl.readingScreenProvider(viewModelCImpl)
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.provideLibraryGraphNodesHandlerProvider.get() as LibraryGraphNodesHandler,
          singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get() as
              ResolveChapterNumByChapterIdUseCase)
    // Id 32 takes both the dispatcher and the CoroutineScope from provideIODispatcherProvider2.
    // MPAnalyticsHelper comes from provideAnalyticsHelperProvider. It is a different type from
    // AnalyticsHelper, which comes from provideAnalyticsProvider in ids 30, 33, 34, 44, 54, 93 and
    // 94.
    32 -> LikeViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.likeBookUseCaseProvider.get() as LikeBookUseCase,
          singletonCImpl.dislikeBookUseCaseProvider.get() as DislikeBookUseCase,
          singletonCImpl.markBookLikeDismissedUseCaseProvider.get() as
              MarkBookLikeDismissedUseCase, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, singletonCImpl.provideQuestionsAnalyticsProvider.get() as
              MPQuestionsAnalytics, singletonCImpl.provideAnalyticsHelperProvider.get() as
              MPAnalyticsHelper)
    // Id 33 takes FirebaseAuth from provideFirebaseAuthProvider, and takes AnalyticsHelper and
    // MPAnalyticsHelper together. Its first nine arguments match ids 93 and 94 in type and order.
    33 -> LinkFacebookAccountViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , SingletonCImpl.authAnalytics(singletonCImpl),
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.isUserHavePaidFacebookLoginFlowUseCaseProvider.get() as
              IsUserHavePaidFacebookLoginFlowUseCase, singletonCImpl.provideLoginFlowSharedPrefProvider.get()
              as MPLoginFlowSharedPref, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider, singletonCImpl.provideQuestionsAnalyticsProvider.get()
              as MPQuestionsAnalytics)
    // Id 34. MPBookPreviewAnalytics is passed twice, through two get() calls on
    // provideBookPreviewAnalyticsProvider. One is in the middle of the list; the other sits after
    // bookPreviewScreenProvider. Both MyChapterDao and MyBookDao are passed.
    // chapterPermissionUseCase and chapterUnlockSideEffectsUseCase come from singleton component
    // helpers, as in ids 3 and 54.
    34 -> ListenAudioBookViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          SingletonCImpl.chapterPermissionUseCase(singletonCImpl),
          singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.getLockScreenTypeUseCaseProvider.get() as GetLockScreenTypeUseCase,
          singletonCImpl.isLastChapterUseCaseProvider.get() as IsLastChapterUseCase,
          singletonCImpl.getPlaceBySourceUseCaseProvider.get() as GetPlaceBySourceUseCase,
          singletonCImpl.getPlaceByParentUseCaseProvider.get() as GetPlaceByParentUseCase,
          ViewModelCImpl.readChapterLoggingUseCase(viewModelCImpl)
          , singletonCImpl.saveBookOpenDateInDbUseCaseProvider.get() as SaveBookOpenDateInDbUseCase,
          singletonCImpl.fetchBookByIdUseCaseProvider.get() as FetchBookByIdUseCase,
          singletonCImpl.resolveLastReadChapterUseCaseProvider.get() as ResolveLastReadChapterUseCase,
          SingletonCImpl.chapterUnlockSideEffectsUseCase(singletonCImpl),
          singletonCImpl.shouldSendFirstBookEventUseCaseProvider.get() as ShouldSendFirstBookEventUseCase,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.readingFlowHolderProvider.get() as ReadingFlowHolder,
          singletonCImpl.isEligibleForUnlockOverlaySubscriptionUseCaseProvider.get() as
              IsEligibleForUnlockOverlaySubscriptionUseCase,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.getAdsWatchedToUnlockCountUseCaseProvider.get() as
              GetAdsWatchedToUnlockCountUseCase, singletonCImpl.incrementChapterTotalAdUnlockedCountUseCaseProvider.get()
              as IncrementChapterTotalAdUnlockedCountUseCase, singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get()
              as SaveUnlockChapterTypeUseCase, singletonCImpl.saveUnlockChapterEventSentUseCaseProvider.get()
              as SaveUnlockChapterEventSentUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as
              FetchFullBookByIdUseCase, singletonCImpl.isShowAutoUnlockEnabledUseCaseProvider.get()
              as IsShowAutoUnlockEnabledUseCase, singletonCImpl.activateConfigAutoUnlockUseCaseProvider.get()
              as ActivateConfigAutoUnlockUseCase, singletonCImpl.provideInfoMessageAnalyticsProvider.get()
              as MPInfoMessageAnalytics, singletonCImpl.provideMPPlacesGraphManagerProvider.get() as
              MPPlacesGraphManager, singletonCImpl.provideBookPreviewAnalyticsProvider.get() as
              MPBookPreviewAnalytics, singletonCImpl.provideSettingsAnalyticsProvider.get() as
              MPSettingsAnalytics, singletonCImpl.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get()
              as IsLockOverlayWelcomeBonusEnabledUseCase, singletonCImpl.fetchLastListenProgressUseCaseProvider.get()
              as FetchLastListenProgressUseCase, ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideBookPreviewAnalyticsProvider.get() as MPBookPreviewAnalytics,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.improvedOnboardingFlowEnabledConfigProvider.get() as
              ImprovedOnboardingFlowEnabledConfigProvider)
    // Id 35. The first six arguments match id 38 exactly, with MPProfileConfigSharedPref appended
    // as the seventh. MPProfileConfigSharedPref is a different type and provider from
    // ProfileConfigSharedPref.
    35 -> LocalRateUsBottomSheetViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
          , singletonCImpl.provideMPProfileConfigSharedPrefProvider.get() as
              MPProfileConfigSharedPref)
    // Id 36 takes four arguments and no dispatcher. See id 17 for how the two lists differ.
    36 -> LostDailyRewardStreakDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics)
    // Id 37 receives ProfileConfigSharedPref twice, through two get() calls on
    // provideProfileConfigSharedPrefProvider2. It also takes both the dispatcher and the
    // CoroutineScope from provideIODispatcherProvider2. actionOrderUseCase,
    // claimOfferWallRewardUseCase and notificationsPermissionLoggingUseCase are view-model
    // component helpers. coinBalanceChangeUseCase is a singleton component helper, shared with ids
    // 71, 91 and 92. BalanceFlowHolder sits near the end, not in the middle as in most branches.
    37 -> MainViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.getCurrentServerTimeUseCaseProvider.get() as GetCurrentServerTimeUseCase
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideUserSelectionsRepoProvider.get() as UserSelectionsRepo,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          ViewModelCImpl.actionOrderUseCase(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          SingletonCImpl.coinBalanceChangeUseCase(singletonCImpl)
          , singletonCImpl.welcomeOfferUseCaseProvider.get() as WelcomeOfferUseCase,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.welcomeOfferCoinsAmountProvider.get() as WelcomeOfferCoinsAmountProvider,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.fetchBookByIdUseCaseProvider.get() as FetchBookByIdUseCase,
          singletonCImpl.showRequestNotificationPermissionDialogConfigProvider.get() as
              ShowRequestNotificationPermissionDialogConfigProvider,
          singletonCImpl.minoLinEnabledConfigProvider.get() as MinoLinEnabledConfigProvider
          , ViewModelCImpl.claimOfferWallRewardUseCase(viewModelCImpl)
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.fetchBookPreviewV2SectionsUseCaseProvider.get() as
              FetchBookPreviewV2SectionsUseCase, singletonCImpl.fetchLibraryV2SectionsUseCaseProvider.get()
              as FetchLibraryV2SectionsUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.getRecommendedBooksUseCaseProvider.get() as
              GetRecommendedBooksUseCase, singletonCImpl.provideInfoMessageAnalyticsProvider.get() as
              MPInfoMessageAnalytics, singletonCImpl.adMobCmpConfigProvider.get() as
              AdMobCmpConfigProvider, singletonCImpl.settingsEventsHandlerProvider.get() as
              SettingsEventsHandler, singletonCImpl.setupIntercomUserIdDataProvider.get() as
              SetupIntercomUserIdData, singletonCImpl.intercomUnreadMessagesFlowUseCaseProvider.get()
              as IntercomUnreadMessagesFlowUseCase, singletonCImpl.isShowDailyRewardReminderDialogUseCaseProvider.get()
              as IsShowDailyRewardReminderDialogUseCase, singletonCImpl.threeSubTimerUseCaseProvider.get()
              as ThreeSubTimerUseCase, singletonCImpl.isShowThreeSubLastChanceTimerButtonUseCaseProvider.get()
              as IsShowThreeSubLastChanceTimerButtonUseCase, singletonCImpl.threeSubV2DataConfigProvider.get()
              as ThreeSubV2DataConfigProvider, ViewModelCImpl.notificationsPermissionLoggingUseCase(viewModelCImpl)
          , singletonCImpl.lockOverlayWelcomeBonusEnabledConfigProvider.get() as
              LockOverlayWelcomeBonusEnabledConfigProvider, singletonCImpl.threeSubIapConfigProvider.get()
              as ThreeSubIapConfigProvider, singletonCImpl.provideSharedProfileManagerProvider.get()
              as MPProfileManager, singletonCImpl.improvedOnboardingFlowEnabledConfigProvider.get() as
              ImprovedOnboardingFlowEnabledConfigProvider, singletonCImpl.provideLoginFlowSharedPrefProvider.get()
              as MPLoginFlowSharedPref, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.isUserHavePaidFacebookLoginFlowUseCaseProvider.get() as
              IsUserHavePaidFacebookLoginFlowUseCase, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider, singletonCImpl.updateCustomerIoStateUserPropertiesUseCaseProvider.get()
              as UpdateCustomerIoStateUserPropertiesUseCase)
    // Id 38 takes six arguments; id 35 starts with the same six.
    38 -> MakeUsBetterBottomSheetViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
    // Id 39. The first 24 arguments are identical in type and order to ids 40 and 53, from context
    // through FetchBillingProductToSendAnalyticEventUseCase. A change to that shared group has to
    // be repeated in all three branches. Here NavListLoggerManager and ErrorsFlowUseCase follow,
    // then the cross-sale group, then the Facebook login reward group.
    39 -> MiniChaptersShopViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.purchasesUseCase(viewModelCImpl),
          ViewModelCImpl.subsriptionsBuilderUseCase(viewModelCImpl)
          , singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          ViewModelCImpl.shouldShowStarterCoinPackUseCase(viewModelCImpl)
          , singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as
              SubscriptionOnEachPackClickShowStateProvider, singletonCImpl.subscriptionOnboardingConfigProvider.get()
              as SubscriptionOnboardingConfigProvider, ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get() as
              EligibleForSubscriptionShopV2UseCase, singletonCImpl.shouldShowBigShopUseCaseProvider.get()
              as ShouldShowBigShopUseCase, ViewModelCImpl.shouldShowModalSubscriptionBannerUseCase(viewModelCImpl)
          , singletonCImpl.fetchBillingProductToSendAnalyticEventUseCaseProvider.get() as
              FetchBillingProductToSendAnalyticEventUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.holdCrossSaleUseCaseProvider.get() as
              HoldCrossSaleUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase, singletonCImpl.isShowCrossSalePremiumSubscriptionUseCaseProvider.get()
              as IsShowCrossSalePremiumSubscriptionUseCase, singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
              as HasActivePremiumSubscriptionUseCase, singletonCImpl.savePendingFailedTransactionUseCaseProvider.get()
              as SavePendingFailedTransactionUseCase, singletonCImpl.providePurchaseAnalyticsProvider.get()
              as MPPurchaseAnalytics, singletonCImpl.isShowFacebookLoginRewardSnackbarInShopsUseCaseProvider.get()
              as IsShowFacebookLoginRewardSnackbarInShopsUseCase, singletonCImpl.provideLoginFlowSharedPrefProvider.get()
              as MPLoginFlowSharedPref, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider, singletonCImpl.provideInfoMessageAnalyticsProvider.get()
              as MPInfoMessageAnalytics)
    // Id 40 shares the first 24 arguments with ids 39 and 53. After that it goes straight to the
    // cross-sale group, and it takes no NavListLoggerManager.
    40 -> MiniShop2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.purchasesUseCase(viewModelCImpl),
          ViewModelCImpl.subsriptionsBuilderUseCase(viewModelCImpl)
          , singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          ViewModelCImpl.shouldShowStarterCoinPackUseCase(viewModelCImpl)
          , singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as
              SubscriptionOnEachPackClickShowStateProvider, singletonCImpl.subscriptionOnboardingConfigProvider.get()
              as SubscriptionOnboardingConfigProvider, ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get() as
              EligibleForSubscriptionShopV2UseCase, singletonCImpl.shouldShowBigShopUseCaseProvider.get()
              as ShouldShowBigShopUseCase, ViewModelCImpl.shouldShowModalSubscriptionBannerUseCase(viewModelCImpl)
          , singletonCImpl.fetchBillingProductToSendAnalyticEventUseCaseProvider.get() as
              FetchBillingProductToSendAnalyticEventUseCase, singletonCImpl.holdCrossSaleUseCaseProvider.get()
              as HoldCrossSaleUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase, singletonCImpl.isShowCrossSalePremiumSubscriptionUseCaseProvider.get()
              as IsShowCrossSalePremiumSubscriptionUseCase, singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
              as HasActivePremiumSubscriptionUseCase, singletonCImpl.savePendingFailedTransactionUseCaseProvider.get()
              as SavePendingFailedTransactionUseCase, singletonCImpl.errorsFlowUseCaseProvider.get()
              as ErrorsFlowUseCase, singletonCImpl.providePurchaseAnalyticsProvider.get() as
              MPPurchaseAnalytics)
    // Id 41 takes no ConfigSharedPref in second place; ConfigSharedPref appears later, after
    // EligibleForSubscriptionShopUseCase. It takes both EligibleForSubscriptionShopUseCase and
    // EligibleForSubscriptionShopV2UseCase as separate dependencies. It also takes
    // PurchasesModalConfigProvider, which no other branch uses.
    41 -> MiniSubscriptionShopV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.purchasesUseCase(viewModelCImpl),
          ViewModelCImpl.subsriptionsBuilderUseCase(viewModelCImpl)
          , singletonCImpl.purchasesModalConfigProvider.get() as PurchasesModalConfigProvider,
          singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          ViewModelCImpl.shouldShowStarterCoinPackUseCase(viewModelCImpl)
          , singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as
              SubscriptionOnEachPackClickShowStateProvider, singletonCImpl.eligibleForSubscriptionShopUseCaseProvider.get()
              as EligibleForSubscriptionShopUseCase, singletonCImpl.provideConfigSharedPrefProvider.get()
              as ConfigSharedPref, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get() as
              EligibleForSubscriptionShopV2UseCase, ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.shouldShowBigShopUseCaseProvider.get() as ShouldShowBigShopUseCase,
          ViewModelCImpl.shouldShowModalSubscriptionBannerUseCase(viewModelCImpl)
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.fetchBillingProductToSendAnalyticEventUseCaseProvider.get() as
              FetchBillingProductToSendAnalyticEventUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.holdCrossSaleUseCaseProvider.get() as
              HoldCrossSaleUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase, singletonCImpl.isShowCrossSalePremiumSubscriptionUseCaseProvider.get()
              as IsShowCrossSalePremiumSubscriptionUseCase, singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
              as HasActivePremiumSubscriptionUseCase)
    // Id 42 takes IntercomMessengerConfigProvider, also passed to ids 48 and 50, and
    // MPExternalNavAnalytics from provideExternalNavAnalyticsProvider.
    42 -> NeedHelpViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideExternalNavAnalyticsProvider.get() as MPExternalNavAnalytics,
          singletonCImpl.intercomMessengerConfigProvider.get() as IntercomMessengerConfigProvider)
    // Id 43. The first ten arguments match ids 72, 73 and 74 in type and order, from context
    // through SubscriptionCoinsAssignUseCase. Id 86 matches only the first eight, because it omits
    // ScreensAnalytics. NonPaidSubscriptionConfigProvider is used only here.
    43 -> NonPaidSubscriptionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.getPlaceBySourceUseCaseProvider.get()
              as GetPlaceBySourceUseCase, singletonCImpl.readingFlowHolderProvider.get() as
              ReadingFlowHolder, singletonCImpl.nonPaidSubscriptionConfigProvider.get() as
              NonPaidSubscriptionConfigProvider, singletonCImpl.providePurchaseAnalyticsProvider.get()
              as MPPurchaseAnalytics, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, singletonCImpl.getSubscriptionPricingInfoUseCaseProvider.get()
              as GetSubscriptionPricingInfoUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.provideAnalyticsHelperProvider.get() as
              MPAnalyticsHelper)
    // Id 44 takes Gson from provideGsonProvider, the same provider id 54 uses.
    // SubscriptionOnBoardingUseCase and SubscriptionOnboardingConfigProvider are two separate
    // dependencies from two providers.
    44 -> OnBoardingViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideOnBoardingHolderProvider.get() as OnBoardingUseCase,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideSubscriptionOnBoardingUseCaseProvider.get() as
              SubscriptionOnBoardingUseCase, singletonCImpl.onBoardingCampaignUseCaseProvider.get()
              as OnBoardingCampaignUseCase, singletonCImpl.provideGsonProvider.get() as Gson,
          singletonCImpl.subscriptionOnboardingConfigProvider.get() as
              SubscriptionOnboardingConfigProvider, singletonCImpl.provideScreensAnalyticsProvider.get()
              as ScreensAnalytics, ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideHealthLoggerProvider.get() as HealthLogger,
          singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get() as SaveSelectedGenreNamesUseCase
          , singletonCImpl.isStartAdditionalFastOnboardingUseCaseProvider.get() as
              IsStartAdditionalFastOnboardingUseCase, singletonCImpl.provideAuthManagerProvider2.get()
              as AuthManager, singletonCImpl.getFastOnboardingBookWithChapterUseCaseProvider.get() as
              GetFastOnboardingBookWithChapterUseCase, singletonCImpl.provideOnboardingGraphNodesHandlerProvider.get()
              as OnboardingGraphNodesHandler, singletonCImpl.provideSettingsAnalyticsProvider.get()
              as MPSettingsAnalytics, singletonCImpl.provideMPMarketingUserAttributionSharedPrefProvider.get()
              as MPMarketingUserAttributionFlowSharedPref)
    // Id 45 puts the dispatcher first and the Application second. OnBoardingConfigSharedPref comes
    // from provideOnBoardingConfigSharedPrefProvider and is used only here.
    45 -> OnboardingPromoteBookViewModel(
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideOnBoardingConfigSharedPrefProvider.get() as
              OnBoardingConfigSharedPref, singletonCImpl.provideConfigSharedPrefProvider.get() as
              ConfigSharedPref, ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.availableBooksUseCaseProvider.get() as AvailableBooksUseCase)
    // Id 46 takes four arguments and no dispatcher.
    46 -> PhotoSelectionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl))
    // Id 47 takes ProfileManager from provideAuthManagerProvider and MPProfileManager from
    // provideSharedProfileManagerProvider. These are two types from two providers, and
    // MPProfileManager is the last argument.
    47 -> ProfileEditingViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.sendImageToBackendUseCaseProvider.get() as SendImageToBackendUseCase,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
    // Id 48 takes both ProfileManager and AuthManager, with AuthManager from the provider with
    // suffix 2. subscriptionScreenProvider is a view-model component helper placed right after
    // BigShopScreenProvider, which comes from providePurchaseConfProvider.
    48 -> ProfileViewModelV2(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl),
          singletonCImpl.getOnboardingSubscriptionConfigUseCaseProvider.get() as
              GetOnboardingSubscriptionConfigUseCase, singletonCImpl.languageChangeUseCaseProvider.get()
              as LanguageChangeUseCase, singletonCImpl.shouldShowProfileSubscriptionBannerUseCaseProvider.get()
              as ShouldShowProfileSubscriptionBannerUseCase, singletonCImpl.provideScreensAnalyticsProvider.get()
              as ScreensAnalytics, singletonCImpl.subscriptionUseCaseProvider.get() as
              SubscriptionUseCase, singletonCImpl.fetchContinueReadingBookUseCaseProvider.get() as
              FetchContinueReadingBookUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.provideExternalNavAnalyticsProvider.get() as
              MPExternalNavAnalytics, singletonCImpl.provideProfileConfigSharedPrefProvider2.get()
              as ProfileConfigSharedPref, singletonCImpl.intercomUnreadMessagesFlowUseCaseProvider.get()
              as IntercomUnreadMessagesFlowUseCase, singletonCImpl.provideProfileGraphNodesHandlerProvider.get()
              as ProfileGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.intercomMessengerConfigProvider.get()
              as IntercomMessengerConfigProvider, singletonCImpl.isUserEligibleToLinkFacebookAccountForRewardUseCaseProvider.get()
              as IsUserEligibleToLinkFacebookAccountForRewardUseCase, singletonCImpl.isUserHavePaidFacebookLoginFlowUseCaseProvider.get()
              as IsUserHavePaidFacebookLoginFlowUseCase, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider)
    // Id 49 puts the dispatcher first and the Context second. promoteBookUseCase is a view-model
    // component helper. newFetchRecommendationsUseCase is a singleton component helper, passed
    // alongside IsNewBackendRecommendationsEnabledByTypeUseCase as ids 54, 56, 66 and 88 also do.
    49 -> PromoteBookViewModel(
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , ViewModelCImpl.promoteBookUseCase(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          SingletonCImpl.newFetchRecommendationsUseCase(singletonCImpl)
          , singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get() as
              IsNewBackendRecommendationsEnabledByTypeUseCase, singletonCImpl.nextBookMapListProvider.get()
              as NextBookMapListProvider, singletonCImpl.resolveSelectedGenreLocalizationUseCaseProvider.get()
              as ResolveSelectedGenreLocalizationUseCase, singletonCImpl.fetchRecommendedBooksByIdUseCaseProvider.get()
              as FetchRecommendedBooksByIdUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.provideQuestionsAnalyticsProvider.get() as
              MPQuestionsAnalytics, singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase)
    // Id 50 receives ProfileConfigSharedPref twice, second and ninth, through two get() calls on
    // provideProfileConfigSharedPrefProvider2. It also takes IntercomMessengerConfigProvider.
    50 -> PurchaseFailedDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics, singletonCImpl.provideIODispatcherProvider.get()
          as CoroutineDispatcher, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideExternalNavAnalyticsProvider.get() as MPExternalNavAnalytics,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.intercomMessengerConfigProvider.get() as IntercomMessengerConfigProvider)
    // Id 51 has an argument list identical to id 52, including ProfileConfigSharedPref second and
    // seventh. A change to one constructor's parameters does not carry over to the other branch.
    51 -> PurchasePendingTransactionCompleteDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics, singletonCImpl.provideIODispatcherProvider.get()
          as CoroutineDispatcher, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics)
    // Id 52 matches id 51 argument for argument.
    52 -> PurchaseTransactionIsPendingDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics, singletonCImpl.provideIODispatcherProvider.get()
          as CoroutineDispatcher, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics)
    // Id 53 shares the first 24 arguments with ids 39 and 40. It then adds
    // BigShopAdsBannerShowStateConfigProvider, RewardsConfigSharedPref and IsUserNonPayingUseCase.
    // It also takes both after-close-big-shop premium subscription use cases, the cross-sale group
    // and the Facebook login reward group.
    53 -> PurchasesViewModel2(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.purchasesUseCase(viewModelCImpl),
          ViewModelCImpl.subsriptionsBuilderUseCase(viewModelCImpl)
          , singletonCImpl.bigShopConfigProvider.get() as BigShopConfigProvider,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          ViewModelCImpl.shouldShowStarterCoinPackUseCase(viewModelCImpl)
          , singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as
              SubscriptionOnEachPackClickShowStateProvider, singletonCImpl.subscriptionOnboardingConfigProvider.get()
              as SubscriptionOnboardingConfigProvider, ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.eligibleForSubscriptionShopV2UseCaseProvider.get() as
              EligibleForSubscriptionShopV2UseCase, singletonCImpl.shouldShowBigShopUseCaseProvider.get()
              as ShouldShowBigShopUseCase, ViewModelCImpl.shouldShowModalSubscriptionBannerUseCase(viewModelCImpl)
          , singletonCImpl.fetchBillingProductToSendAnalyticEventUseCaseProvider.get() as
              FetchBillingProductToSendAnalyticEventUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.bigShopAdsBannerShowStateConfigProvider.get()
              as BigShopAdsBannerShowStateConfigProvider, singletonCImpl.provideRewardsConfigSharedPrefProvider.get()
              as RewardsConfigSharedPref, singletonCImpl.isUserNonPayingUseCaseProvider.get() as
              IsUserNonPayingUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.isShowPremiumSubscriptionAfterCloseBigShopUseCaseProvider.get() as
              IsShowPremiumSubscriptionAfterCloseBigShopUseCase, singletonCImpl.incrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCaseProvider.get()
              as IncrementPremiumSubscriptionShownCounterAfterCloseBigShopUseCase,
          singletonCImpl.holdCrossSaleUseCaseProvider.get() as HoldCrossSaleUseCase,
          singletonCImpl.isShowCrossSalePremiumSubscriptionUseCaseProvider.get() as
              IsShowCrossSalePremiumSubscriptionUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase, singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
              as HasActivePremiumSubscriptionUseCase, singletonCImpl.savePendingFailedTransactionUseCaseProvider.get()
              as SavePendingFailedTransactionUseCase, singletonCImpl.providePurchaseAnalyticsProvider.get()
              as MPPurchaseAnalytics,
          singletonCImpl.isShowFacebookLoginRewardSnackbarInShopsUseCaseProvider.get() as
              IsShowFacebookLoginRewardSnackbarInShopsUseCase, singletonCImpl.provideLoginFlowSharedPrefProvider.get()
              as MPLoginFlowSharedPref, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider)
    // Id 54. MyChapterDao is passed twice, through two get() calls on provideMyChapterDaoProvider.
    // The CoroutineScope from provideIODispatcherProvider2 sits fourth, after BooksRepo. Gson
    // comes from provideGsonProvider. Three dependencies are obtained through singleton component
    // helpers: chapterPermissionUseCase, chapterUnlockSideEffectsUseCase and
    // newFetchRecommendationsUseCase. Helper results need no cast, so an argument moved out of
    // place in this list shows up as a type error only when the neighbouring types differ.
    54 -> ReadChapterViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope,
          singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideThemeConfigSharedPrefProvider.get() as ThemeConfigSharedPref,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          SingletonCImpl.chapterPermissionUseCase(singletonCImpl),
          singletonCImpl.rewardsReadingUseCaseProvider.get() as RewardsReadingUseCase,
          singletonCImpl.chapterListUseCaseProvider.get() as ChapterListUseCase,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.getChapterPriceUseCaseProvider.get() as GetChapterPriceUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics,
          singletonCImpl.provideMyChapterDaoProvider.get() as MyChapterDao,
          singletonCImpl.provideMyBookDaoProvider.get() as MyBookDao,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.welcomeOfferUseCaseProvider.get() as WelcomeOfferUseCase,
          singletonCImpl.shouldShowRateInReadingUseCaseProvider.get() as ShouldShowRateInReadingUseCase,
          singletonCImpl.getLockScreenTypeUseCaseProvider.get() as GetLockScreenTypeUseCase,
          ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.fetchChapterRecommendationsUseCaseProvider.get() as
              FetchChapterRecommendationsUseCase, singletonCImpl.isLastChapterUseCaseProvider.get() as
              IsLastChapterUseCase, ViewModelCImpl.themeUseCase(viewModelCImpl)
          , singletonCImpl.getPlaceBySourceUseCaseProvider.get() as GetPlaceBySourceUseCase,
          singletonCImpl.getPlaceByParentUseCaseProvider.get() as GetPlaceByParentUseCase,
          ViewModelCImpl.readChapterLoggingUseCase(viewModelCImpl)
          , singletonCImpl.isChapterFinishedUseCaseProvider.get() as IsChapterFinishedUseCase,
          singletonCImpl.onReadChapterBackPressedUseCaseProvider.get() as
              OnReadChapterBackPressedUseCase, singletonCImpl.saveBookOpenDateInDbUseCaseProvider.get()
              as SaveBookOpenDateInDbUseCase, singletonCImpl.fetchBookByIdUseCaseProvider.get() as
              FetchBookByIdUseCase, singletonCImpl.resolveLastReadChapterUseCaseProvider.get() as
              ResolveLastReadChapterUseCase, SingletonCImpl.chapterUnlockSideEffectsUseCase(singletonCImpl)
          , singletonCImpl.shouldSendFirstBookEventUseCaseProvider.get() as ShouldSendFirstBookEventUseCase
          , singletonCImpl.showNextChapterAdUseCaseProvider.get() as ShowNextChapterAdUseCase,
          singletonCImpl.getWatchedAdsCountUseCaseProvider.get() as GetWatchedAdsCountUseCase,
          singletonCImpl.getReduceTimerSubscriptionConfigUseCaseProvider.get() as
              GetReduceTimerSubscriptionConfigUseCase, singletonCImpl.getOnboardingSubscriptionConfigUseCaseProvider.get()
              as GetOnboardingSubscriptionConfigUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.balanceFlowHolderProvider.get() as
              BalanceFlowHolder, singletonCImpl.readingFlowHolderProvider.get() as ReadingFlowHolder,
          singletonCImpl.readingFlowHolderUseCaseProvider.get() as ReadingFlowHolderUseCase,
          singletonCImpl.isEligibleForUnlockOverlaySubscriptionUseCaseProvider.get() as
              IsEligibleForUnlockOverlaySubscriptionUseCase,
          singletonCImpl.isChapterLockedUseCaseProvider.get() as IsChapterLockedUseCase,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.chapterSeriesListUseCaseProvider.get() as ChapterSeriesListUseCase,
          singletonCImpl.isEligibleForShowReadingAdsUseCaseProvider.get() as
              IsEligibleForShowReadingAdsUseCase, singletonCImpl.getMyChapterBannerRewardClaimStateUseCaseProvider.get()
              as GetMyChapterBannerRewardClaimStateUseCase, singletonCImpl.getAdsWatchedToUnlockCountUseCaseProvider.get()
              as GetAdsWatchedToUnlockCountUseCase, singletonCImpl.incrementChapterTotalAdUnlockedCountUseCaseProvider.get()
              as IncrementChapterTotalAdUnlockedCountUseCase, singletonCImpl.saveUnlockChapterTypeUseCaseProvider.get()
              as SaveUnlockChapterTypeUseCase, singletonCImpl.saveUnlockChapterEventSentUseCaseProvider.get()
              as SaveUnlockChapterEventSentUseCase, singletonCImpl.shouldShowWebFunnelSubBenefitsScreenUseCaseProvider.get()
              as ShouldShowWebFunnelSubBenefitsScreenUseCase, singletonCImpl.errorsFlowUseCaseProvider.get()
              as ErrorsFlowUseCase, singletonCImpl.fetchFullBookByIdUseCaseProvider.get() as
              FetchFullBookByIdUseCase, singletonCImpl.lifecycleAppStateUseCaseProvider.get() as
              LifecycleAppStateUseCase, singletonCImpl.saveChapterMaxScrollProgressUseCaseProvider.get()
              as SaveChapterMaxScrollProgressUseCase, singletonCImpl.provideGsonProvider.get() as Gson,
          singletonCImpl.isShowAutoUnlockEnabledUseCaseProvider.get() as IsShowAutoUnlockEnabledUseCase
          , singletonCImpl.activateConfigAutoUnlockUseCaseProvider.get() as
              ActivateConfigAutoUnlockUseCase, singletonCImpl.provideInfoMessageAnalyticsProvider.get()
              as MPInfoMessageAnalytics, singletonCImpl.provideMPPlacesGraphManagerProvider.get() as
              MPPlacesGraphManager, singletonCImpl.provideBookPreviewAnalyticsProvider.get() as
              MPBookPreviewAnalytics, singletonCImpl.provideSettingsAnalyticsProvider.get() as
              MPSettingsAnalytics, singletonCImpl.isShowReadingSettingsTooltipUseCaseProvider.get()
              as IsShowReadingSettingsTooltipUseCase, singletonCImpl.localizationReaderBtnEnabledConfigProvider.get()
              as LocalizationReaderBtnEnabledConfigProvider, singletonCImpl.provideProfileConfigSharedPrefProvider.get()
              as LanguageSharedPref, singletonCImpl.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get()
              as IsLockOverlayWelcomeBonusEnabledUseCase, singletonCImpl.provideReaderGraphNodesHandlerProvider.get()
              as ReaderGraphNodesHandler, singletonCImpl.isEligibleAudioBookUseCaseProvider.get()
              as IsEligibleAudioBookUseCase, singletonCImpl.improvedOnboardingFlowEnabledConfigProvider.get()
              as ImprovedOnboardingFlowEnabledConfigProvider, singletonCImpl.isEligibleToShowNewRateUsFlowUseCaseProvider.get()
              as IsEligibleToShowNewRateUsFlowUseCase, singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase,
          SingletonCImpl.newFetchRecommendationsUseCase(singletonCImpl))
    // Id 55. The first nine arguments are identical to id 56, and getReadNowBooksUseCase is a
    // view-model component helper in both. After those nine, this branch takes
    // FetchBookByIdUseCase, ConfigSharedPref and IsStartAdditionalFastOnboardingUseCase.
    55 -> ReadNowBottomSheetViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , ViewModelCImpl.getReadNowBooksUseCase(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.fetchBookByIdUseCaseProvider.get()
              as FetchBookByIdUseCase, singletonCImpl.provideConfigSharedPrefProvider.get() as
              ConfigSharedPref, singletonCImpl.isStartAdditionalFastOnboardingUseCaseProvider.get()
              as IsStartAdditionalFastOnboardingUseCase)
    // Id 56 shares its first nine arguments with id 55. It ends with
    // IsNewBackendRecommendationsEnabledByTypeUseCase and the newFetchRecommendationsUseCase
    // helper.
    56 -> ReadNowMain3ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , ViewModelCImpl.getReadNowBooksUseCase(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase, singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase,
          SingletonCImpl.newFetchRecommendationsUseCase(singletonCImpl))
    // Id 57. The first nine arguments match id 1. This branch then takes
    // VideoRewardsCoinsAmountConfigProvider and SetBannerAdClaimedForMyChapterByIdUseCase.
    57 -> ReadingAdsBannerViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.videoRewardsCoinsAmountConfigProvider.get() as VideoRewardsCoinsAmountConfigProvider
          , singletonCImpl.setBannerAdClaimedForMyChapterByIdUseCaseProvider.get() as
              SetBannerAdClaimedForMyChapterByIdUseCase)
    // Id 58. FilipinoProvider comes from filipinoProvider, the same provider id 30 uses.
    // GetSelectedGenresIdsUseCase and SaveSelectedGenresIdsUseCase are passed as separate
    // arguments. SaveSelectedGenreNamesUseCase is a third, distinct dependency.
    58 -> ReadingPreferencesViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.onbFlowConfigProvider(viewModelCImpl)
          , singletonCImpl.filipinoProvider.get() as FilipinoProvider,
          singletonCImpl.provideGenreRepoProvider.get() as GenreRepo,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.languageChangeUseCaseProvider.get() as LanguageChangeUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.getSelectedGenresIdsUseCaseProvider.get() as GetSelectedGenresIdsUseCase,
          singletonCImpl.saveSelectedGenresIdsUseCaseProvider.get() as SaveSelectedGenresIdsUseCase,
          singletonCImpl.provideSectionsRepoProvider.get() as SectionsRepo,
          singletonCImpl.saveSelectedGenreNamesUseCaseProvider.get() as SaveSelectedGenreNamesUseCase,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager)
    // Id 59 takes MPCustomerIoUserPropsAnalytics from provideCustomerIoAnalyticsProvider, which no
    // other branch uses.
    59 -> ReadingRewardViewModelV2(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.rewardsReadingUseCaseProvider.get() as RewardsReadingUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideCustomerIoAnalyticsProvider.get() as MPCustomerIoUserPropsAnalytics)
    // Id 60 builds RedeemPremiumModel. It takes RedeemPremiumUseCase and
    // AssignCoinsForRedeemSubUseCase from separate providers. authAnalytics comes from the
    // singleton component and navigationAnalytics from the view-model component.
    60 -> RedeemPremiumModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase,
          SingletonCImpl.authAnalytics(singletonCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.assignCoinsForRedeemSubUseCaseProvider.get() as
              AssignCoinsForRedeemSubUseCase, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, ViewModelCImpl.navigationAnalytics(viewModelCImpl))
    // Id 61 takes six arguments, including MPExternalNavAnalytics.
    61 -> ReportIssueViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideQuestionsAnalyticsProvider.get() as MPQuestionsAnalytics,
          singletonCImpl.provideExternalNavAnalyticsProvider.get() as MPExternalNavAnalytics)
    // Id 62 has an argument list identical to id 63. notificationsPermissionLoggingUseCase is a
    // view-model component helper, also used by id 37.
    62 -> RequestNotificationPermissionCoinsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.notificationsPermissionLoggingUseCase(viewModelCImpl))
    // Id 63 matches id 62 argument for argument.
    63 -> RequestNotificationPermissionViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.notificationsPermissionLoggingUseCase(viewModelCImpl))
    // Id 64 takes BillingAnalytics second and the dispatcher third. Unlike id 65, it takes no
    // RewardsConfigSharedPref, navigationAnalytics, MPPurchaseAnalytics or
    // VideoRewardsCoinsAmountConfigProvider.
    64 -> RewardVideoAdFailedViewModelV2(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics)
    // Id 65 puts RewardsConfigSharedPref between BillingAnalytics and the dispatcher.
    // VideoRewardsCoinsAmountConfigProvider comes from the same provider ids 1 and 57 use.
    65 -> RewardVideoViewModelV2(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.videoRewardsCoinsAmountConfigProvider.get() as
              VideoRewardsCoinsAmountConfigProvider, singletonCImpl.provideInfoMessageAnalyticsProvider.get()
              as MPInfoMessageAnalytics)
    // Id 66. The dispatcher is the thirteenth argument, after
    // ShouldShowSubscriptionBannerInRewardsUseCase, not near the front. It takes
    // GetRecommendedBooksUseCase and the newFetchRecommendationsUseCase helper side by side. It
    // takes AuthManager from the provider with suffix 2 as well as ProfileManager.
    66 -> RewardsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.rewardsDailyUseCaseProvider.get() as RewardsDailyUseCase,
          singletonCImpl.rewardsVideoUseCaseProvider.get() as RewardsVideoUseCase,
          singletonCImpl.rewardsReadingUseCaseProvider.get() as RewardsReadingUseCase,
          singletonCImpl.getRecommendedBooksUseCaseProvider.get() as GetRecommendedBooksUseCase,
          SingletonCImpl.newFetchRecommendationsUseCase(singletonCImpl)
          , singletonCImpl.getPlaceBySourceUseCaseProvider.get() as GetPlaceBySourceUseCase,
          singletonCImpl.shouldShowSubscriptionBannerInRewardsUseCaseProvider.get() as
              ShouldShowSubscriptionBannerInRewardsUseCase, singletonCImpl.provideIODispatcherProvider.get()
              as CoroutineDispatcher, singletonCImpl.provideScreensAnalyticsProvider.get() as
              ScreensAnalytics, singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , singletonCImpl.enableAuthPromoteConfigProvider.get() as EnableAuthPromoteConfigProvider,
          singletonCImpl.socialRewardConfigProvider.get() as SocialRewardConfigProvider,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.fetchContinueReadingBookUseCaseProvider.get() as
              FetchContinueReadingBookUseCase, singletonCImpl.providePurchaseAnalyticsProvider.get()
              as MPPurchaseAnalytics, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, singletonCImpl.checkIfResetDailyVideoRewardsCounterUseCaseProvider.get()
              as CheckIfResetDailyVideoRewardsCounterUseCase, singletonCImpl.minoLinEnabledConfigProvider.get()
              as MinoLinEnabledConfigProvider, singletonCImpl.isUserNonPayingUseCaseProvider.get()
              as IsUserNonPayingUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideExternalNavAnalyticsProvider.get() as MPExternalNavAnalytics,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.provideRewardsGraphNodesHandlerProvider.get() as RewardsGraphNodesHandler,
          singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get() as
              ResolveChapterNumByChapterIdUseCase, singletonCImpl.isUserHavePaidFacebookLoginFlowUseCaseProvider.get()
              as IsUserHavePaidFacebookLoginFlowUseCase, singletonCImpl.isEligibleForFBLoginRewardOnRewardsScreenUseCaseProvider.get()
              as IsEligibleForFBLoginRewardOnRewardsScreenUseCase, singletonCImpl.provideAuthManagerProvider2.get()
              as AuthManager, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get() as
              NewFacebookLoginFlowDataConfigProvider, singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase)
    // Id 67 receives the Application and takes five arguments.
    67 -> SearchContainerViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager)
    // Id 68 receives the Application. FetchBooksByAuthorUseCase and FetchBooksByStoryUseCase are
    // separate arguments from separate providers.
    68 -> SearchListViewModel(
          MainModule.provideApplication(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.fetchBooksByAuthorUseCaseProvider.get() as FetchBooksByAuthorUseCase,
          singletonCImpl.fetchBooksByStoryUseCaseProvider.get() as FetchBooksByStoryUseCase,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get() as
              DiscoverGraphNodesHandler)
    // Id 69. offlineStorage is a view-model component helper used only here. RemoteDataSource
    // comes from remoteDataSourceProvider. LanguageSharedPref is the last argument and comes from
    // provideProfileConfigSharedPrefProvider.
    69 -> SettingsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          ViewModelCImpl.offlineStorage(viewModelCImpl),
          singletonCImpl.redeemPremiumUseCaseProvider.get() as RedeemPremiumUseCase,
          singletonCImpl.chaptersRepoProvider.get() as ChaptersRepo,
          singletonCImpl.remoteDataSourceProvider.get() as RemoteDataSource,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.localizationButtonProvider.get() as LocalizationButtonProvider,
          singletonCImpl.provideProfileConfigSharedPrefProvider.get() as LanguageSharedPref)
    // Id 70 is the only branch whose Context comes through provideContextProvider.get() with a
    // cast. Every other branch calls MainModule.provideContext or
    // provideApplication directly.
    70 -> SharedChapterViewModel(singletonCImpl.provideContextProvider.get() as Context)
    // Id 71 receives ProfileConfigSharedPref second and third, through two get() calls on
    // provideProfileConfigSharedPrefProvider2. coinBalanceChangeUseCase is a singleton component
    // helper.
    71 -> SocialRewardViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          SingletonCImpl.coinBalanceChangeUseCase(singletonCImpl)
          , singletonCImpl.socialRewardConfigProvider.get() as SocialRewardConfigProvider,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideExternalNavAnalyticsProvider.get() as MPExternalNavAnalytics,
          singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
    // Id 72 shares its first ten arguments with ids 43, 73 and 74. It then takes
    // IncrementSub4CancelCounterUseCase and GetReduceTimerSubscriptionConfigUseCase.
    72 -> Subscriptions11ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.incrementSub4CancelCounterUseCaseProvider.get()
              as IncrementSub4CancelCounterUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.getReduceTimerSubscriptionConfigUseCaseProvider.get()
              as GetReduceTimerSubscriptionConfigUseCase, singletonCImpl.readingFlowHolderProvider.get()
              as ReadingFlowHolder, singletonCImpl.getSubscriptionPricingInfoUseCaseProvider.get()
              as GetSubscriptionPricingInfoUseCase)
    // Id 73 shares its first twelve arguments with id 72, through
    // ReduceProfileTimestampByHalfUseCase. It then takes GetPlaceBySourceUseCase and
    // SubscriptionOnboardingConfigProvider in place of GetReduceTimerSubscriptionConfigUseCase.
    73 -> Subscriptions21ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.incrementSub4CancelCounterUseCaseProvider.get()
              as IncrementSub4CancelCounterUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.getPlaceBySourceUseCaseProvider.get()
              as GetPlaceBySourceUseCase, singletonCImpl.subscriptionOnboardingConfigProvider.get()
              as SubscriptionOnboardingConfigProvider, singletonCImpl.readingFlowHolderProvider.get()
              as ReadingFlowHolder, singletonCImpl.getSubscriptionPricingInfoUseCaseProvider.get()
              as GetSubscriptionPricingInfoUseCase)
    // Id 74 shares its first ten arguments with ids 43, 72 and 73. It takes no
    // IncrementSub4CancelCounterUseCase. It adds ShowAltSubscriptionTermsUseCase,
    // IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase and MPAnalyticsHelper at the end.
    74 -> Subscriptions4ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.getPlaceBySourceUseCaseProvider.get()
              as GetPlaceBySourceUseCase, singletonCImpl.subscriptionOnboardingConfigProvider.get()
              as SubscriptionOnboardingConfigProvider, singletonCImpl.readingFlowHolderProvider.get()
              as ReadingFlowHolder, singletonCImpl.providePurchaseAnalyticsProvider.get() as
              MPPurchaseAnalytics, singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.getSubscriptionPricingInfoUseCaseProvider.get() as
              GetSubscriptionPricingInfoUseCase, singletonCImpl.errorsFlowUseCaseProvider.get() as
              ErrorsFlowUseCase, singletonCImpl.showAltSubscriptionTermsUseCaseProvider.get() as
              ShowAltSubscriptionTermsUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleCountersAfterPurchaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleCountersAfterPurchase,
          singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper)
    // Id 75 puts the dispatcher first and the Context second. Among the tag-books branches, only
    // this one takes FetchAllTagsUseCase.
    75 -> TagBooksViewModel2(
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.fetchAllTagsUseCaseProvider.get() as FetchAllTagsUseCase,
          singletonCImpl.getBooksByTagIdUseCaseProvider.get() as GetBooksByTagIdUseCase,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 76 puts the Context first and the dispatcher second, the opposite of id 75. It takes
    // navigationAnalytics before GetBooksByTagIdUseCase.
    76 -> TagBooksViewModel3(
          MainModule.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.getBooksByTagIdUseCaseProvider.get() as GetBooksByTagIdUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 77 takes five arguments and no navigationAnalytics. Ids 75, 76 and 77 all read
    // GetBooksByTagIdUseCase from the same provider.
    77 -> TagBooksViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.getBooksByTagIdUseCaseProvider.get() as GetBooksByTagIdUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 78. BillingConfigPref comes from provideAnalyticsConfigPrefProvider2; the cast decides
    // the type. LockOverlayTimerConfigProvider and GetThreeSubMultiplierUseCase are also passed to
    // id 79. ThreeSubTimerUseCase and ThreeSubV2DataConfigProvider are also passed to id 37.
    78 -> ThreeSubscriptionMiniShopViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          ViewModelCImpl.purchasesUseCase(viewModelCImpl),
          ViewModelCImpl.subsriptionsBuilderUseCase(viewModelCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.providePurchaseConfProvider.get() as BigShopScreenProvider,
          singletonCImpl.subscriptionOnEachPackClickShowStateProvider.get() as
              SubscriptionOnEachPackClickShowStateProvider, singletonCImpl.eligibleForSubscriptionShopUseCaseProvider.get()
              as EligibleForSubscriptionShopUseCase, singletonCImpl.provideConfigSharedPrefProvider.get()
              as ConfigSharedPref, singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          ViewModelCImpl.subscriptionScreenProvider(viewModelCImpl)
          , ViewModelCImpl.shouldShowModalSubscriptionBannerUseCase(viewModelCImpl)
          , singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.fetchBillingProductToSendAnalyticEventUseCaseProvider.get() as
              FetchBillingProductToSendAnalyticEventUseCase, singletonCImpl.navListLoggerManagerProvider.get()
              as NavListLoggerManager, singletonCImpl.threeSubV2DataConfigProvider.get() as
              ThreeSubV2DataConfigProvider, singletonCImpl.lockOverlayTimerConfigProvider.get() as
              LockOverlayTimerConfigProvider, singletonCImpl.eligibleForThreeSubShopUseCaseProvider.get()
              as EligibleForThreeSubShopUseCase, singletonCImpl.threeSubTimerUseCaseProvider.get() as
              ThreeSubTimerUseCase, singletonCImpl.provideAnalyticsConfigPrefProvider2.get() as
              BillingConfigPref, singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.getThreeSubMultiplierUseCaseProvider.get()
              as GetThreeSubMultiplierUseCase, singletonCImpl.provideQuestionsAnalyticsProvider.get()
              as MPQuestionsAnalytics, singletonCImpl.threeSubscriptionBenefitsAssignHandlerProvider.get()
              as ThreeSubscriptionBenefitsAssignHandler, singletonCImpl.holdCrossSaleUseCaseProvider.get()
              as HoldCrossSaleUseCase, singletonCImpl.incrementPremiumSubscriptionCrossSaleShownCounterUseCaseProvider.get()
              as IncrementPremiumSubscriptionCrossSaleShownCounterUseCase, singletonCImpl.isShowCrossSalePremiumSubscriptionUseCaseProvider.get()
              as IsShowCrossSalePremiumSubscriptionUseCase, singletonCImpl.hasActivePremiumSubscriptionUseCaseProvider.get()
              as HasActivePremiumSubscriptionUseCase, singletonCImpl.provideAnalyticsHelperProvider.get()
              as MPAnalyticsHelper)
    // Id 79 takes eleven arguments. It takes PurchaseUpdateUseCase third, right after the
    // dispatcher.
    79 -> ThreeSubscriptionsOnboardingViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.purchaseUpdateUseCaseProvider.get() as PurchaseUpdateUseCase,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.lockOverlayTimerConfigProvider.get() as LockOverlayTimerConfigProvider,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.getThreeSubMultiplierUseCaseProvider.get() as GetThreeSubMultiplierUseCase)
    // Id 80 takes a single argument, the ProfileManager from provideAuthManagerProvider.
    80 -> TimerViewModel(singletonCImpl.provideAuthManagerProvider.get() as ProfileManager)
    // Id 81 takes four arguments. It differs from id 82 only in lacking MPInfoMessageAnalytics.
    81 -> TooltipLanguageSettingsDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
    // Id 82 puts MPInfoMessageAnalytics fourth and ConfigSharedPref fifth.
    82 -> TooltipLockOverlayDialogViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics
          , singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref)
    // Id 83 takes context, ScreensAnalytics and navigationAnalytics only.
    83 -> TrialStartedViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl))
    // Id 84 starts like ids 1, 15 and 57 with context, ProfileManager, dispatcher, MPAdsAnalytics
    // and BalanceFlowHolder. It then takes IncrementAdsWatchedToUnlockUseCase and
    // GetAdsWatchedToUnlockCountUseCase as separate dependencies.
    84 -> UnlockOverlayAdsViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideAuthManagerProvider.get() as ProfileManager
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideAdsAnalyticsProvider.get() as MPAdsAnalytics
          , singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.incrementAdsWatchedToUnlockUseCaseProvider.get() as
              IncrementAdsWatchedToUnlockUseCase, singletonCImpl.getAdsWatchedToUnlockCountUseCaseProvider.get()
              as GetAdsWatchedToUnlockCountUseCase)
    // Id 85 takes five arguments, with SubscriptionUseCase fourth.
    85 -> UnlockOverlayBenefitsViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager)
    // Id 86 shares its first eight arguments with id 43. It goes straight from SubscriptionUseCase
    // to SubscriptionCoinsAssignUseCase without ScreensAnalytics.
    // GetUnlockOverlaySubscriptionConfigUseCase is used only here.
    86 -> UnlockOverlaySubViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideRemoteConfigProvider2.get() as RemoteConfigProvider,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.billingRepoProvider.get() as BillingRepo,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , singletonCImpl.subscriptionUseCaseProvider.get() as SubscriptionUseCase,
          singletonCImpl.subscriptionCoinsAssignUseCaseProvider.get() as
              SubscriptionCoinsAssignUseCase, singletonCImpl.reduceProfileTimestampByHalfUseCaseProvider.get()
              as ReduceProfileTimestampByHalfUseCase, singletonCImpl.getUnlockOverlaySubscriptionConfigUseCaseProvider.get()
              as GetUnlockOverlaySubscriptionConfigUseCase, singletonCImpl.readingFlowHolderProvider.get()
              as ReadingFlowHolder, singletonCImpl.providePurchaseAnalyticsProvider.get() as
              MPPurchaseAnalytics, singletonCImpl.errorsFlowUseCaseProvider.get() as ErrorsFlowUseCase,
          singletonCImpl.provideAnalyticsHelperProvider.get() as MPAnalyticsHelper)
    // Id 87 takes both LibraryGraphNodesHandler and DiscoverGraphNodesHandler.
    // RemoveFromMyBooksUseCase and DeleteBookFromReadLaterUseCase are separate arguments.
    87 -> ViewAllLibraryV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.fetchAllUserBooksUseCaseProvider.get() as FetchAllUserBooksUseCase,
          singletonCImpl.fetchCachedUserBooksUseCaseProvider.get() as FetchCachedUserBooksUseCase,
          singletonCImpl.fetchReadLaterBooksUseCaseProvider.get() as FetchReadLaterBooksUseCase,
          singletonCImpl.removeFromMyBooksUseCaseProvider.get() as RemoveFromMyBooksUseCase,
          singletonCImpl.deleteBookFromReadLaterUseCaseProvider.get() as
              DeleteBookFromReadLaterUseCase, singletonCImpl.navListLoggerManagerProvider.get() as
              NavListLoggerManager, singletonCImpl.provideLibraryGraphNodesHandlerProvider.get() as
              LibraryGraphNodesHandler, singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get()
              as DiscoverGraphNodesHandler, singletonCImpl.resolveChapterNumByChapterIdUseCaseProvider.get()
              as ResolveChapterNumByChapterIdUseCase)
    // Id 88 takes several book sources from separate providers: AvailableBooksUseCase,
    // GetRecommendedBooksUseCase, GetBooksByTagIdUseCase, FetchBooksForAuthorUseCase and
    // FetchShuffledBooksBySectionTypeUseCase. It ends with the newFetchRecommendationsUseCase
    // helper.
    88 -> ViewAllV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher
          , ViewModelCImpl.bookPreviewScreenProvider(viewModelCImpl)
          , singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.availableBooksUseCaseProvider.get() as AvailableBooksUseCase,
          singletonCImpl.getRecommendedBooksUseCaseProvider.get() as GetRecommendedBooksUseCase,
          singletonCImpl.getBooksByTagIdUseCaseProvider.get() as GetBooksByTagIdUseCase,
          singletonCImpl.fetchBooksForAuthorUseCaseProvider.get() as FetchBooksForAuthorUseCase,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.fetchShuffledBooksBySectionTypeUseCaseProvider.get() as
              FetchShuffledBooksBySectionTypeUseCase, singletonCImpl.provideDiscoverGraphNodesHandlerProvider.get()
              as DiscoverGraphNodesHandler, singletonCImpl.isNewBackendRecommendationsEnabledByTypeUseCaseProvider.get()
              as IsNewBackendRecommendationsEnabledByTypeUseCase,
          SingletonCImpl.newFetchRecommendationsUseCase(singletonCImpl))
    // Id 89 takes both ConfigSharedPref and ProfileConfigSharedPref, each from its own provider.
    // IsLockOverlayWelcomeBonusEnabledUseCase is the last argument.
    89 -> WebFunnelSubBenefitsFullScreenViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideInfoMessageAnalyticsProvider.get() as MPInfoMessageAnalytics,
          singletonCImpl.isLockOverlayWelcomeBonusEnabledUseCaseProvider.get() as
              IsLockOverlayWelcomeBonusEnabledUseCase)
    // Id 90 takes context, ConfigSharedPref and ScreensAnalytics only.
    90 -> WebviewViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    // Id 91 shares its first ten arguments with id 92. MPPurchaseAnalytics sits eleventh here but
    // last in id 92. This branch also appends MPProfileManager.
    91 -> WelcomeOfferV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.welcomeOfferUseCaseProvider.get() as WelcomeOfferUseCase,
          SingletonCImpl.coinBalanceChangeUseCase(singletonCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.welcomeOfferCoinsAmountProvider.get() as WelcomeOfferCoinsAmountProvider,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.provideSharedProfileManagerProvider.get() as MPProfileManager)
    // Id 92 ends with MPPurchaseAnalytics after navigationAnalytics. Copying the tail from id 91
    // would misplace it, since the constructors order it differently.
    92 -> WelcomeOfferViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.billingAnalyticsProvider.get() as BillingAnalytics,
          singletonCImpl.welcomeOfferUseCaseProvider.get() as WelcomeOfferUseCase,
          SingletonCImpl.coinBalanceChangeUseCase(singletonCImpl)
          , singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics,
          singletonCImpl.welcomeOfferCoinsAmountProvider.get() as WelcomeOfferCoinsAmountProvider,
          singletonCImpl.balanceFlowHolderProvider.get() as BalanceFlowHolder,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.navListLoggerManagerProvider.get() as NavListLoggerManager,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl),
          singletonCImpl.providePurchaseAnalyticsProvider.get() as MPPurchaseAnalytics)
    // Id 93 shares its first nine arguments with ids 33 and 94, ending with AnalyticsHelper. It
    // then takes IsUserHavePaidFacebookLoginFlowUseCase before the dispatcher.
    93 -> WelcomeV2ViewModel(
          MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , SingletonCImpl.authAnalytics(singletonCImpl),
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.isUserHavePaidFacebookLoginFlowUseCaseProvider.get() as
              IsUserHavePaidFacebookLoginFlowUseCase, singletonCImpl.provideIODispatcherProvider.get()
              as CoroutineDispatcher, singletonCImpl.provideScreensAnalyticsProvider.get() as
              ScreensAnalytics, singletonCImpl.provideLoginFlowSharedPrefProvider.get() as
              MPLoginFlowSharedPref, singletonCImpl.newFacebookLoginFlowDataConfigProvider.get()
              as NewFacebookLoginFlowDataConfigProvider, singletonCImpl.provideOnboardingAnalyticsProvider.get()
              as MPOnboardingAnalytics, singletonCImpl.provideAnalyticsHelperProvider.get() as
              MPAnalyticsHelper)
    // Id 94 shares its first nine arguments with ids 33 and 93, then ends with the dispatcher and
    // ScreensAnalytics.
    94 -> WelcomeViewModel(MainModule.provideContext(singletonCImpl.applicationContextModule)
          , singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref,
          singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref,
          singletonCImpl.provideAuthManagerProvider2.get() as AuthManager,
          singletonCImpl.provideAuthManagerProvider.get() as ProfileManager,
          singletonCImpl.provideFirebaseAuthProvider.get() as FirebaseAuth,
          ViewModelCImpl.navigationAnalytics(viewModelCImpl)
          , SingletonCImpl.authAnalytics(singletonCImpl),
          singletonCImpl.provideAnalyticsProvider.get() as AnalyticsHelper,
          singletonCImpl.provideIODispatcherProvider.get() as CoroutineDispatcher,
          singletonCImpl.provideScreensAnalyticsProvider.get() as ScreensAnalytics)
    else -> throw AssertionError(id)
  }
}
