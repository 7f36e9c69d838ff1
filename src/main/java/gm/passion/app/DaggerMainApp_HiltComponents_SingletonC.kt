/*
 * Sets up dependency injection for the app's fragments and services, and creates the app-wide
 * singleton component from an application context module. Each builder takes its one required
 * input, checks that it was set, and returns a component tied to the shared SingletonCImpl, so
 * services and activity-retained components all get app-wide objects from one singleton graph.
 * Each service component keeps its own memoized providers, and the media player it builds takes
 * its audio attributes and load control from those same providers. Fragment components hold no
 * bindings of their own and pass view-model factory lookup up to their activity component.
 */
package gm.passion.app

import android.app.Service
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl` as ActivityCImpl
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl` as ActivityRetainedCImpl
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import gm.passion.app.data.audiobooks.AudioBooksMediaService
import gm.passion.app.domain.persistence.ConfigSharedPref
import kotlinx.coroutines.CoroutineScope
import gm.passion.app.data.audiobooks.AudioBooksMediaService_GeneratedInjector
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.ui.auth.email.InputEmailFragment_GeneratedInjector
import gm.passion.app.ui.auth.email.InputPasswordFragment_GeneratedInjector
import gm.passion.app.ui.auth.welcome.WelcomeFragment_GeneratedInjector
import gm.passion.app.ui.chapters.ChaptersListFragment_GeneratedInjector
import gm.passion.app.ui.dialogs.InviteRewardDialog_GeneratedInjector
import gm.passion.app.ui.dialogs.WelcomeOfferDialog_GeneratedInjector
import gm.passion.app.ui.dialogs.exit.ExitScreenDialog_GeneratedInjector
import gm.passion.app.ui.dialogs.like_book.LikeDialog_GeneratedInjector
import gm.passion.app.ui.dialogs.need_help.NeedHelpDialogFragment_GeneratedInjector
import gm.passion.app.ui.dialogs.welcome.WelcomeOfferDialogV2_GeneratedInjector
import gm.passion.app.ui.intercom.InputIntercomEmailFragment_GeneratedInjector
import gm.passion.app.ui.language.LanguageSelectionDialogFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.become_writer.BecomeWriterFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.reading_preferences.ReadingPreferencesFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.settings.AccountSettingsFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.settings.PhotoSelectionBottomDialog_GeneratedInjector
import gm.passion.app.ui.main.profile.settings.ProfileEditingFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.settings.RedeemPremiumFragment_GeneratedInjector
import gm.passion.app.ui.main.profile.settings.SettingsFragment_GeneratedInjector
import gm.passion.app.ui.notifications.RequestNotificationPermissionFragment_GeneratedInjector
import gm.passion.app.ui.notifications.second_show.RequestNotificationPermissionCoinsFragment_GeneratedInjector
import gm.passion.app.ui.old_screens.author.AuthorProfileFragment_GeneratedInjector
import gm.passion.app.ui.old_screens.comments.CommentsFragment_GeneratedInjector
import gm.passion.app.ui.old_screens.invite.InviteFriendFragment_GeneratedInjector
import gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookFragment_GeneratedInjector
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment2_GeneratedInjector
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment3_GeneratedInjector
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment_GeneratedInjector
import gm.passion.app.ui.onboarding.bubbles.BubbleGenresFragment_GeneratedInjector
import gm.passion.app.ui.onboarding.language.OnboardingLanguageSelectionDialogFragment_GeneratedInjector
import gm.passion.app.ui.purchases.MiniChaptersShopFragment_GeneratedInjector
import gm.passion.app.ui.purchases.MiniShop2Dialog_GeneratedInjector
import gm.passion.app.ui.purchases.PurchasesFragment2_GeneratedInjector
import gm.passion.app.ui.purchases.SubShopBenefitsDialogFragment_GeneratedInjector
import gm.passion.app.ui.purchases.failstate.PurchaseFailedDialog_GeneratedInjector
import gm.passion.app.ui.purchases.failstate.pending.complete.PurchasePendingTransactionCompleteDialog_GeneratedInjector
import gm.passion.app.ui.purchases.failstate.pending.failed.PurchaseTransactionIsPendingDialog_GeneratedInjector
import gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2Dialog_GeneratedInjector
import gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionsMiniShopDialog_GeneratedInjector
import gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingDialog_GeneratedInjector
import gm.passion.app.ui.read.ReadChapterFragment_GeneratedInjector
import gm.passion.app.ui.read.onboarding.language.TooltipLanguageSettingsDialog_GeneratedInjector
import gm.passion.app.ui.read.onboarding.lock_overlay.TooltipLockOverlayAudioBookDialog_GeneratedInjector
import gm.passion.app.ui.read.onboarding.lock_overlay.TooltipLockOverlayDialog_GeneratedInjector
import gm.passion.app.ui.read.report.ReportIssueFragment_GeneratedInjector
import gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsDialogFragment_GeneratedInjector
import gm.passion.app.ui.read_now.FullScreenOneBookRecommendationFragment_GeneratedInjector
import gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenDialog_GeneratedInjector
import gm.passion.app.ui.search.v1.SearchContainerFragment_GeneratedInjector
import gm.passion.app.ui.search.v1.SearchListFragment_GeneratedInjector
import gm.passion.app.ui.settings.config_list.ConfigListFragment_GeneratedInjector
import gm.passion.app.ui.settings.main.ConfigMainFragment_GeneratedInjector
import gm.passion.app.ui.subscription.NonPaidSubscriptionFragment_GeneratedInjector
import gm.passion.app.ui.subscription.Subscription21Fragment_GeneratedInjector
import gm.passion.app.ui.subscription.Subscription4Fragment_GeneratedInjector
import gm.passion.app.ui.subscription.TrialStartedDialog_GeneratedInjector
import gm.passion.app.ui.subscription.sub1_1.Subscription11Fragment_GeneratedInjector
import gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment_GeneratedInjector
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListFragment_GeneratedInjector
import gm.passion.app.ui.v2.audio_books.dialogs.UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector
import gm.passion.app.ui.v2.auth.get_bonus_coins.GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector
import gm.passion.app.ui.v2.auth.link_facebook.LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector
import gm.passion.app.ui.v2.auth.welcome.WelcomeV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2_GeneratedInjector
import gm.passion.app.ui.v2.books.view_all.ViewAllV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.chapters.ChaptersListV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.engage_user_reviews.rate_us.LocalRateUsBottomSheetFragment_GeneratedInjector
import gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenDialog_GeneratedInjector
import gm.passion.app.ui.v2.main.discover.DiscoverV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.main.library.LibraryV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.main.profile.ProfileFragmentV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.RewardsFragment_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.daily_rewards.DailyRewardStreakReminderDialog_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.daily_rewards.LostDailyRewardStreakDialog_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.AdsBannerWithTimerDialog_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.DailyRewardClaimCoinsAdDialogV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.ReadingAdsBannerDialog_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.ReadingRewardDialogV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.RewardVideoAdDialogV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.RewardVideoAdFailedDialogV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.dialog.StatelessFailedDialogV2_GeneratedInjector
import gm.passion.app.ui.v2.main.rewards.social_rewards.SocialRewardFragment_GeneratedInjector
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2Fragment_GeneratedInjector
import gm.passion.app.ui.v2.promotion.PromoteBookFragmentV2_GeneratedInjector
import gm.passion.app.ui.v2.promotion.read_now.ReadNowRecommendationBottomSheetFragment_GeneratedInjector
import gm.passion.app.ui.webview.WebViewFragment_GeneratedInjector
import gm.passion.app.util.firebase.FCMService
import gm.passion.app.util.firebase.FCMService_GeneratedInjector
import javax.inject.Provider

class DaggerMainApp_HiltComponents_SingletonC {

    /**
     * Implementing the listed injector interfaces lets this one component class serve each of
     * those fragments and dialogs. Its only state is the reference to its activity component, so
     * anything it supplies must come from that component or from the singleton behind it.
     */
    class FragmentCImpl(
        val activityCImpl: ActivityCImpl
    ) : FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        InputEmailFragment_GeneratedInjector,
        InputPasswordFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector,
        ChaptersListFragment_GeneratedInjector, InviteRewardDialog_GeneratedInjector,
        WelcomeOfferDialog_GeneratedInjector, ExitScreenDialog_GeneratedInjector,
        LikeDialog_GeneratedInjector, NeedHelpDialogFragment_GeneratedInjector,
        WelcomeOfferDialogV2_GeneratedInjector, InputIntercomEmailFragment_GeneratedInjector,
        LanguageSelectionDialogFragment_GeneratedInjector,
        BecomeWriterFragment_GeneratedInjector, ReadingPreferencesFragment_GeneratedInjector,
        AccountSettingsFragment_GeneratedInjector, PhotoSelectionBottomDialog_GeneratedInjector,
        ProfileEditingFragment_GeneratedInjector, RedeemPremiumFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector,
        RequestNotificationPermissionFragment_GeneratedInjector,
        RequestNotificationPermissionCoinsFragment_GeneratedInjector,
        AuthorProfileFragment_GeneratedInjector, CommentsFragment_GeneratedInjector,
        InviteFriendFragment_GeneratedInjector,
        gm.passion.app.ui.old_screens.language.LanguageSelectionDialog_GeneratedInjector,
        OnboardingPromoteBookFragment_GeneratedInjector,
        TagBooksListFragment2_GeneratedInjector,
        TagBooksListFragment3_GeneratedInjector, TagBooksListFragment_GeneratedInjector,
        BubbleGenresFragment_GeneratedInjector,
        OnboardingLanguageSelectionDialogFragment_GeneratedInjector,
        MiniChaptersShopFragment_GeneratedInjector, MiniShop2Dialog_GeneratedInjector,
        PurchasesFragment2_GeneratedInjector, SubShopBenefitsDialogFragment_GeneratedInjector,
        PurchaseFailedDialog_GeneratedInjector,
        PurchasePendingTransactionCompleteDialog_GeneratedInjector,
        PurchaseTransactionIsPendingDialog_GeneratedInjector,
        MiniSubscriptionShopV2Dialog_GeneratedInjector,
        ThreeSubscriptionsMiniShopDialog_GeneratedInjector,
        ThreeSubscriptionsOnboardingDialog_GeneratedInjector, ReadChapterFragment_GeneratedInjector,
        TooltipLanguageSettingsDialog_GeneratedInjector,
        TooltipLockOverlayAudioBookDialog_GeneratedInjector,
        TooltipLockOverlayDialog_GeneratedInjector, ReportIssueFragment_GeneratedInjector,
        UnlockOverlayBenefitsDialogFragment_GeneratedInjector,
        FullScreenOneBookRecommendationFragment_GeneratedInjector,
        DailyRewardFullScreenDialog_GeneratedInjector, SearchContainerFragment_GeneratedInjector,
        SearchListFragment_GeneratedInjector, ConfigListFragment_GeneratedInjector,
        ConfigMainFragment_GeneratedInjector, NonPaidSubscriptionFragment_GeneratedInjector,
        Subscription21Fragment_GeneratedInjector, Subscription4Fragment_GeneratedInjector,
        TrialStartedDialog_GeneratedInjector, Subscription11Fragment_GeneratedInjector,
        ListenAudioBookFragment_GeneratedInjector,
        AudioChaptersListFragment_GeneratedInjector,
        UnlockOverlayAudioBookBenefitsDialogFragment_GeneratedInjector,
        GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector,
        LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector,
        WelcomeV2Fragment_GeneratedInjector, BookPreviewFragmentV2_GeneratedInjector,
        ViewAllV2Fragment_GeneratedInjector, ViewAllLibraryV2Fragment_GeneratedInjector,
        ChaptersListV2Fragment_GeneratedInjector,
        LocalRateUsBottomSheetFragment_GeneratedInjector,
        WebFunnelSubBenefitsFullScreenDialog_GeneratedInjector,
        DiscoverV2Fragment_GeneratedInjector, LibraryV2Fragment_GeneratedInjector,
        ProfileFragmentV2_GeneratedInjector, RewardsFragment_GeneratedInjector,
        DailyRewardStreakReminderDialog_GeneratedInjector,
        LostDailyRewardStreakDialog_GeneratedInjector,
        AdsBannerWithTimerDialog_GeneratedInjector,
        DailyRewardClaimCoinsAdDialogV2_GeneratedInjector,
        ReadingAdsBannerDialog_GeneratedInjector, ReadingRewardDialogV2_GeneratedInjector,
        RewardVideoAdDialogV2_GeneratedInjector, RewardVideoAdFailedDialogV2_GeneratedInjector,
        StatelessFailedDialogV2_GeneratedInjector, SocialRewardFragment_GeneratedInjector,
        FirstChapterRecV2Fragment_GeneratedInjector,
        PromoteBookFragmentV2_GeneratedInjector,
        ReadNowRecommendationBottomSheetFragment_GeneratedInjector,
        WebViewFragment_GeneratedInjector {
        // A fragment's view models come from its activity's factory, keyed the same way.
        override fun getHiltInternalFactoryFactory() = activityCImpl.getHiltInternalFactoryFactory()
    }

    class ServiceCImpl(
        val singletonCImpl: SingletonCImpl
    ) : ServiceComponent, GeneratedComponent, AudioBooksMediaService_GeneratedInjector,
        FCMService_GeneratedInjector {
        /**
         * DoubleCheck wraps each SwitchingProvider so that the first get() builds the object and
         * later calls return that same instance for the life of this ServiceCImpl. A new service
         * component therefore gets fresh attributes, a fresh load control and a fresh player. Id 1
         * with classId 0 selects the audio attributes.
         */
        val provideAudioAttributesProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 1, 0))

        /**
         * Id 2 selects the load control. It is memoized in the same way, so the player and any
         * other caller of this provider share one instance.
         */
        val provideCustomLoadControlProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 2, 0))

        /**
         * Id 0 selects the player, which reads the two providers above inside its own get(). Those
         * fields only need to be assigned before the first get(), which happens after
         * construction, not during it.
         */
        val provideExoPlayerProvider: Provider<Any> =
            DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 0, 0))

        /** The audio service's player, from this component, and its controller and scope. */
        override fun injectAudioBooksMediaService(service: AudioBooksMediaService) {
            // Because this is the memoized player of this component, injecting several services
            // from one ServiceCImpl would hand them the same player. A service built from another
            // ServiceCImpl gets a separate player.
            service.exoPlayer = provideExoPlayerProvider.get() as ExoPlayer
            // The controller and scope come from singleton providers, so their lifetime and
            // sharing are set by how SingletonCImpl builds those providers, not by this component.
            service.globalAudioBookController = singletonCImpl.globalAudioBookControllerProvider.get() as GlobalAudioBookController
            // The cast is checked at injection time and throws ClassCastException if that provider
            // returns something that is not a CoroutineScope.
            service.scope = singletonCImpl.provideIODispatcherProvider2.get() as CoroutineScope
        }

        /** The push service's notification setting. */
        override fun injectFCMService(service: FCMService) {
            // Reads the config shared-preferences object from the singleton graph. The cast throws
            // ClassCastException if the provider yields another type.
            service.sharedPref = singletonCImpl.provideConfigSharedPrefProvider.get() as ConfigSharedPref
        }

        // classId 0 serves the service bindings; any other classId serves the retained lifecycle.
        class SwitchingProvider(
            val singletonCImpl: SingletonCImpl,
            val serviceCImpl: GeneratedComponent,
            val id: Int,
            val classId: Int
        ) : Provider<Any> {
            /**
             * Each call builds a new object, and memoization comes only from the DoubleCheck
             * wrapper around it. For example, SwitchingProvider(singleton, this, 2, 0).get() takes
             * the classId 0 branch, fails id != 1, passes id == 2 and returns a default load
             * control.
             */
            override fun get(): Any {
                when (classId) {
                    0 -> {
                        val o: Any
                        if (id != 0) {
                            if (id != 1) {
                                if (id != 2) {
                                    // Any other id in the classId 0 branch ends here. For example,
                                    // id 3 throws AssertionError(3), which is an Error, not an
                                    // Exception, so a catch on Exception will not stop it.
                                    throw AssertionError(id)
                                }
                                // Uses only the builder's defaults. Changing buffering behaviour
                                // means adding builder calls here, since the player takes this
                                // instance through setLoadControl.
                                o = DefaultLoadControl.Builder().build()
                                // checkNotNullFromProvides throws NullPointerException when a
                                // provided value is null. build() returns a non-null object, so
                                // here it only acts as a guard.
                                Preconditions.checkNotNullFromProvides(o)
                            } else {
                                // Content type and usage are passed as raw integers rather than
                                // named constants, so any change must use the values the library
                                // defines for those fields.
                                o = AudioAttributes.Builder().setContentType(2).setUsage(1).build()
                                Preconditions.checkNotNullFromProvides(o)
                            }
                        } else {
                            // The context is the application context held by the singleton's
                            // module, not the service, so the player keeps no reference to the
                            // service object.
                            val context: Context =
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            // The player binding needs its component to be a ServiceCImpl. Any
                            // other GeneratedComponent passed with classId 0 and id 0 fails here
                            // with ClassCastException.
                            val serviceCImpl = this.serviceCImpl as ServiceCImpl
                            // Going through the component's memoized providers means the player
                            // uses exactly the attributes and load control that ids 1 and 2 hand
                            // to any other caller of this component.
                            val attributes = serviceCImpl.provideAudioAttributesProvider.get() as AudioAttributes
                            val control = serviceCImpl.provideCustomLoadControlProvider.get() as DefaultLoadControl
                            // Seek increments are in milliseconds, so 15000L gives 15-second skips
                            // each way. From a position of 40 s, seeking back lands at 25 s and
                            // seeking forward lands at 55 s.
                            val player = ExoPlayer.Builder(context).setLoadControl(control)
                                .setSeekBackIncrementMs(15000L).setSeekForwardIncrementMs(15000L).build()
                            // Passing true makes the player manage audio focus itself, based on
                            // the attributes built under id 1.
                            player.setAudioAttributes(attributes, true)
                            // With this set, the player pauses when audio output becomes noisy,
                            // such as when headphones are unplugged.
                            player.setHandleAudioBecomingNoisy(true)
                            o = player
                        }
                        return o
                    }
                    else -> {
                        // Every non-zero classId comes here, and within this branch only id 0 is
                        // accepted. Any other id throws AssertionError carrying that id.
                        if (id != 0) {
                            throw AssertionError(id)
                        }
                        // Returns a new lifecycle object on every call. Unlike the service
                        // bindings, it is shared only if the caller wraps this provider to memoize
                        // it.
                        return RetainedLifecycleImpl()
                    }
                }
            }
        }
    }

    /** Hilt's activity-retained manager builds ActivityRetainedCImpl through this. */
    class ActivityRetainedCBuilder(
        private val singletonCImpl: SingletonCImpl
    ) : ActivityRetainedComponentBuilder {
        /**
         * Stays null until the setter runs, and build() refuses to continue while it is null.
         */
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
            // A null argument throws NullPointerException. Returning the builder lets the setter
            // be chained straight into build().
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): ActivityRetainedComponent {
            // Throws IllegalStateException naming the holder class if the setter was never called.
            // The holder is only checked here; ActivityRetainedCImpl receives just the singleton.
            checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }

    /** Hilt's service manager builds ServiceCImpl through this. */
    class ServiceCBuilder(
        private val singletonCImpl: SingletonCImpl
    ) : ServiceComponentBuilder {
        /**
         * Required before build(), but like the holder above it is only checked and is not passed
         * into the component.
         */
        private var service: Service? = null

        override fun service(service: Service): ServiceCBuilder {
            this.service = Preconditions.checkNotNull(service)
            return this
        }

        override fun build(): ServiceComponent {
            // Calling build() before service() throws IllegalStateException with the Service class
            // name in its message.
            checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
            // Every build() returns a new ServiceCImpl with its own memoized providers, so each
            // one builds its own player while sharing one singleton.
            return ServiceCImpl(singletonCImpl)
        }
    }

    /** Builds the singleton component; Hilt_MainApp hands it the application context module. */
    class Builder {
        /**
         * The singleton graph's only external input. It supplies the application context used by
         * bindings such as the player.
         */
        private var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            // A null module throws NullPointerException right away instead of failing later in
            // build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        fun build(): SingletonCImpl {
            // Throws IllegalStateException naming the module class if build() runs before
            // applicationContextModule().
            val module = checkNotNull(applicationContextModule) {
                "${ApplicationContextModule::class.java.canonicalName} must be set"
            }
            // Each build() creates a separate SingletonCImpl, so calling it twice gives two
            // independent singleton graphs that share only the module object.
            return SingletonCImpl(module)
        }
    }

    companion object {
        /**
         * JvmStatic exposes builder() as a static method on the outer class, so Java code can call
         * it on DaggerMainApp_HiltComponents_SingletonC directly instead of through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
