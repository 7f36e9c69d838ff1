/*
 * Activity-level layer of the Hilt component tree: ActivityCBuilder, handed out by the retained
 * component, builds one ActivityCImpl over the singleton and activity-retained components.
 * ActivityCImpl fills activity fields straight from the singleton component's providers. It also
 * builds the view-model factory from a fixed list of class names plus a ViewModelCBuilder, and
 * starts fragment components through FragmentCBuilder. Both builders ignore the Android object
 * passed to them, so build() depends only on the parent components captured when the builder was
 * made. Components nest singleton, then activity-retained, then activity, then fragment, and each
 * child holds references to its parents.
 */
package gm.passion.app

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.common.collect.ImmutableSet

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

import gm.passion.app.analytics.domain.AnalyticsConfigPref
import gm.passion.app.data.analytics.GlobalEventsHandler
import gm.passion.app.data.network.NetworkConnectionManagerImpl
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.ui.auth.AuthActivity_GeneratedInjector
import gm.passion.app.ui.launch.LaunchActivity_GeneratedInjector
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.main.MainWrapperActivity_GeneratedInjector
import gm.passion.app.ui.onboarding.OnBoardingActivity_GeneratedInjector
import gm.passion.app.ui.settings.AppSettings2Activity_GeneratedInjector
import gm.passion.app.ui.settings.AppSettingsActivity
import gm.passion.app.ui.settings.AppSettingsActivity_GeneratedInjector

/**
 * Per-activity component that keeps its two parents in public fields and takes the bindings it
 * hands out from them. Apart from those lookups, the only objects it creates are the builders for
 * view-model and fragment components.
 */
class `DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : MainWrapperActivity_GeneratedInjector,
    AppSettingsActivity_GeneratedInjector,
    AppSettings2Activity_GeneratedInjector,
    OnBoardingActivity_GeneratedInjector,
    AuthActivity_GeneratedInjector,
    LaunchActivity_GeneratedInjector,
    ActivityEntryPoint,
    ActivityComponent,
    GeneratedComponent,
    FragmentComponentBuilderEntryPoint {
  /**
   * Always the same object as this; it sits beside singletonCImpl and activityRetainedCImpl, so
   * all three component levels have matching public field names.
   */
  @JvmField val activityCImpl: `DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * Builds a new factory on every call, with a fresh key set and a fresh ViewModelCBuilder, so
   * nothing is cached between calls. Any view-model component the factory creates hangs off this
   * component's singleton and retained parents, not off the activity component itself.
   */
  override fun getHiltInternalFactoryFactory(): InternalFactoryFactory {
    // Keys of all Hilt view models reachable from this activity component
    val viewModelKeys: ImmutableSet<String> = ImmutableSet.of(
        "gm.passion.app.ui.main.profile.settings.AccountSettingsViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.AdsBannerWithTimerViewModel",
        "gm.passion.app.ui.v2.onboarding.age_selection.AgeSelectionViewModel",
        "gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel",
        "gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListViewModel",
        "gm.passion.app.ui.auth.AuthViewModel",
        "gm.passion.app.ui.old_screens.author.AuthorProfileViewModel",
        "gm.passion.app.ui.main.profile.become_writer.BecomeWriterViewModel",
        "gm.passion.app.ui.v2.books.book_preview.BookPreviewV2ViewModel",
        "gm.passion.app.ui.v2.chapters.ChaptersListV2ViewModel",
        "gm.passion.app.ui.chapters.ChaptersListViewModel",
        "gm.passion.app.ui.onboarding.bubbles.ChooseGenreViewModel",
        "gm.passion.app.ui.old_screens.comments.CommentsViewModel",
        "gm.passion.app.ui.settings.config_list.ConfigListViewModel",
        "gm.passion.app.ui.settings.main.ConfigMainViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.DailyRewardClaimCoinsAdViewModel",
        "gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenViewModel",
        "gm.passion.app.ui.v2.main.rewards.daily_rewards.DailyRewardStreakReminderDialogViewModel",
        "gm.passion.app.ui.v2.main.discover.DiscoverV2ViewModel",
        "gm.passion.app.ui.dialogs.exit.ExitScreenViewModel",
        "gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2ViewModel",
        "gm.passion.app.ui.v2.onboarding.gender_selection.GenderSelectionViewModel",
        "gm.passion.app.ui.v2.auth.get_bonus_coins.GetFacebookBonusCoinsRewardViewModel",
        "gm.passion.app.ui.auth.email.InputEmailViewModel",
        "gm.passion.app.ui.intercom.InputIntercomEmailViewModel",
        "gm.passion.app.ui.auth.email.InputPasswordViewModel",
        "gm.passion.app.ui.old_screens.invite.InviteFriendViewModel",
        "gm.passion.app.ui.dialogs.InviteRewardViewModel",
        "gm.passion.app.ui.language.LanguageSelectionViewModel",
        "gm.passion.app.ui.old_screens.language.LanguageSelectionViewModel",
        "gm.passion.app.ui.launch.LaunchViewModel",
        "gm.passion.app.ui.v2.main.library.LibraryV2ViewModel",
        "gm.passion.app.ui.dialogs.like_book.LikeViewModel",
        "gm.passion.app.ui.v2.auth.link_facebook.LinkFacebookAccountViewModel",
        "gm.passion.app.ui.v2.audio_books.ListenAudioBookViewModel",
        "gm.passion.app.ui.v2.engage_user_reviews.rate_us.LocalRateUsBottomSheetViewModel",
        "gm.passion.app.ui.v2.main.rewards.daily_rewards.LostDailyRewardStreakDialogViewModel",
        "gm.passion.app.ui.main.MainViewModel",
        "gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheetViewModel",
        "gm.passion.app.ui.purchases.MiniChaptersShopViewModel",
        "gm.passion.app.ui.purchases.MiniShop2ViewModel",
        "gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2ViewModel",
        "gm.passion.app.ui.dialogs.need_help.NeedHelpViewModel",
        "gm.passion.app.ui.subscription.NonPaidSubscriptionViewModel",
        "gm.passion.app.ui.onboarding.OnBoardingViewModel",
        "gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookViewModel",
        "gm.passion.app.ui.main.profile.settings.PhotoSelectionViewModel",
        "gm.passion.app.ui.main.profile.settings.ProfileEditingViewModel",
        "gm.passion.app.ui.v2.main.profile.ProfileViewModelV2",
        "gm.passion.app.ui.v2.promotion.PromoteBookViewModel",
        "gm.passion.app.ui.purchases.failstate.PurchaseFailedDialogViewModel",
        "gm.passion.app.ui.purchases.failstate.pending.complete.PurchasePendingTransactionCompleteDialogViewModel",
        "gm.passion.app.ui.purchases.failstate.pending.failed.PurchaseTransactionIsPendingDialogViewModel",
        "gm.passion.app.ui.purchases.PurchasesViewModel2",
        "gm.passion.app.ui.read.ReadChapterViewModel",
        "gm.passion.app.ui.v2.promotion.read_now.ReadNowBottomSheetViewModel",
        "gm.passion.app.ui.read_now.ReadNowMain3ViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingAdsBannerViewModel",
        "gm.passion.app.ui.main.profile.reading_preferences.ReadingPreferencesViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.ReadingRewardViewModelV2",
        "gm.passion.app.ui.main.profile.settings.RedeemPremiumModel",
        "gm.passion.app.ui.read.report.ReportIssueViewModel",
        "gm.passion.app.ui.notifications.second_show.RequestNotificationPermissionCoinsViewModel",
        "gm.passion.app.ui.notifications.RequestNotificationPermissionViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoAdFailedViewModelV2",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.RewardVideoViewModelV2",
        "gm.passion.app.ui.v2.main.rewards.RewardsViewModel",
        "gm.passion.app.ui.search.v1.SearchContainerViewModel",
        "gm.passion.app.ui.search.v1.SearchListViewModel",
        "gm.passion.app.ui.main.profile.settings.SettingsViewModel",
        "gm.passion.app.ui.v2.chapters.SharedChapterViewModel",
        "gm.passion.app.ui.v2.main.rewards.social_rewards.SocialRewardViewModel",
        "gm.passion.app.ui.subscription.sub1_1.Subscriptions11ViewModel",
        "gm.passion.app.ui.subscription.Subscriptions21ViewModel",
        "gm.passion.app.ui.subscription.Subscriptions4ViewModel",
        "gm.passion.app.ui.old_screens.tags.TagBooksViewModel2",
        "gm.passion.app.ui.old_screens.tags.TagBooksViewModel3",
        "gm.passion.app.ui.old_screens.tags.TagBooksViewModel",
        "gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionMiniShopViewModel",
        "gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingViewModel",
        "gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel",
        "gm.passion.app.ui.read.onboarding.language.TooltipLanguageSettingsDialogViewModel",
        "gm.passion.app.ui.read.onboarding.lock_overlay.TooltipLockOverlayDialogViewModel",
        "gm.passion.app.ui.subscription.TrialStartedViewModel",
        "gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel",
        "gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsViewModel",
        "gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel",
        "gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2ViewModel",
        "gm.passion.app.ui.v2.books.view_all.ViewAllV2ViewModel",
        "gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenViewModel",
        "gm.passion.app.ui.webview.WebviewViewModel",
        "gm.passion.app.ui.dialogs.welcome.WelcomeOfferV2ViewModel",
        "gm.passion.app.ui.dialogs.WelcomeOfferViewModel",
        "gm.passion.app.ui.v2.auth.welcome.WelcomeV2ViewModel",
        "gm.passion.app.ui.auth.welcome.WelcomeViewModel")
    // The builder gets the singleton and retained components but not this activity component, so
    // view-model bindings can only come from those two levels; anything that lives only on the
    // activity component is out of reach for view models.
    val viewModelComponentBuilder =
        `DaggerMainApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)
    // associateWith turns the set into a map in which every key is mapped to true. The keys stay
    // plain strings, so building the map loads none of the listed classes, and a lookup for a
    // class matches on its fully qualified name. Full names matter here: the two
    // LanguageSelectionViewModel classes, one under ui.language and one under
    // ui.old_screens.language, are separate keys. For example, a lookup for
    // gm.passion.app.ui.main.MainViewModel finds its key with value true, while a view model left
    // off the list gets no entry.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        LazyClassKeyMap.of(viewModelKeys.associateWith { true }), viewModelComponentBuilder)
  }

  /** The main screen's singleton-scoped event handler and connection manager. */
  override fun injectMainWrapperActivity(activity: MainWrapperActivity) {
    // get() is called once per field at injection time and its result is cast to the concrete
    // type. If the provider yields anything else, the cast throws ClassCastException and injection
    // of the activity fails before the activity can use the field.
    activity.globalEventsHandler = singletonCImpl.globalEventsHandlerProvider.get() as GlobalEventsHandler
    // The cast names the concrete NetworkConnectionManagerImpl class, matching the provider's
    // name; swapping in another implementation means changing both the provider and this cast.
    activity.networkConnectionManager = singletonCImpl.networkConnectionManagerImplProvider.get() as NetworkConnectionManagerImpl
  }

  /** The QA settings' four preference stores, from the singleton component. */
  override fun injectAppSettingsActivity(activity: AppSettingsActivity) {
    // All four stores come from singletonCImpl and none from the retained or activity levels. Each
    // get() result is cast to its preference class, and a mismatch throws ClassCastException
    // during injection.
    activity.configSharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
    activity.rewardsSharedPref = singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as RewardsConfigSharedPref
    activity.analyticsConfigPref = singletonCImpl.provideAnalyticsConfigPrefProvider.get() as AnalyticsConfigPref
    activity.profileConfigSharedPref = singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as ProfileConfigSharedPref
  }

  /** Hilt's fragment manager builds each injected fragment's component through this. */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      `DaggerMainApp_HiltComponents_SingletonC$FragmentCBuilder`(this)
}

/** What ActivityRetainedCImpl hands Hilt's activity manager: one ActivityCImpl per activity. */
class `DaggerMainApp_HiltComponents_SingletonC$ActivityCBuilder`(
  private val singletonCImpl: `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
  // No binding in the graph reads the activity itself.
  override fun activity(activity: Activity): ActivityComponentBuilder = this

  /**
   * Each call returns a new ActivityCImpl over the same two parents, so components built for
   * different activities share the singleton and retained bindings but are distinct objects.
   */
  override fun build(): ActivityComponent =
      `DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
}

/** One FragmentCImpl per injected fragment, under the activity's component. */
class `DaggerMainApp_HiltComponents_SingletonC$FragmentCBuilder`(
  private val activityCImpl: `DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl`
) : FragmentComponentBuilder {
  // No binding in the graph reads the fragment itself.
  override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

  /**
   * The fragment component receives only activityCImpl, and the singleton and retained components
   * stay reachable through that object's public fields. Each build() yields a new FragmentCImpl,
   * and because fragment() discards its argument, calling it first is optional.
   */
  override fun build(): FragmentComponent = DaggerMainApp_HiltComponents_SingletonC.FragmentCImpl(activityCImpl)
}
