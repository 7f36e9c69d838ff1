/*
 * Main-screen ViewModel: it holds the screen's dependencies and exposes the one-shot events and
 * flows that the screen observes. Start-up work such as profile, time, first-launch and dialog
 * handling runs in task objects that are each built with this ViewModel. Because the dependencies
 * and the underscore-prefixed streams are internal, code in the same module, such as those tasks,
 * can read them and push values into them. The class itself grants the welcome coins, copies the
 * profile's reading progress into the local book table, logs tab switches and records the
 * notification-permission answers.
 */
package gm.passion.app.ui.main

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.analytics.settings.SettingsEventsHandler
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.AdMobCmpConfigProvider
import gm.passion.app.domain.providers.ImprovedOnboardingFlowEnabledConfigProvider
import gm.passion.app.domain.providers.LockOverlayWelcomeBonusEnabledConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.providers.ShowRequestNotificationPermissionDialogConfigProvider
import gm.passion.app.domain.providers.MinoLinEnabledConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.providers.WelcomeOfferCoinsAmountProvider
import gm.passion.app.domain.usecases.analytics.NotificationsPermissionLoggingUseCase
import gm.passion.app.domain.usecases.analytics.UpdateCustomerIoStateUserPropertiesUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.book_preview.FetchBookPreviewV2SectionsUseCase
import gm.passion.app.domain.usecases.coins.ClaimOfferWallRewardUseCase
import gm.passion.app.domain.usecases.coins.CoinBalanceChangeUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.intercom.IntercomUnreadMessagesFlowUseCase
import gm.passion.app.domain.usecases.intercom.SetupIntercomUserIdData
import gm.passion.app.domain.usecases.library.FetchLibraryV2SectionsUseCase
import gm.passion.app.domain.usecases.main.ActionOrderUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.domain.usecases.timer.IsShowThreeSubLastChanceTimerButtonUseCase
import gm.passion.app.domain.usecases.timer.ThreeSubTimerUseCase
import gm.passion.app.domain.usecases.welcome_offer.WelcomeOfferUseCase
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.responses.WelcomeOfferCoinsAmountConfig
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.models.MPUserProfile
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.date.GetCurrentServerTimeUseCase
import gm.passion.app.usecases.holders.BalanceFlowHolder
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.safeLaunch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * Passes applicationContext, cast to Application, to the base class. welcomeOfferUseCase has no
 * val, so it is only a constructor parameter and is not kept as a property. profilePrefs and
 * profileSharedPref share a type, and handleInitialCoins uses both.
 */
class MainViewModel internal constructor(internal val context: Context, internal val ioDispatcher: CoroutineDispatcher, internal val analytics: NavigationAnalytics, val themePrefs: ThemeConfigSharedPref, internal val profileManager: ProfileManager, internal val subscriptionScreenProvider: SubscriptionScreenProvider, internal val getServerTimeUseCase: GetCurrentServerTimeUseCase, internal val configPref: ConfigSharedPref, internal val userSelectionRepo: UserSelectionsRepo, internal val booksRepo: BooksRepo, internal val profilePrefs:ProfileConfigSharedPref, internal val actionOrderUseCase: ActionOrderUseCase, internal val subscriptionUseCase: SubscriptionUseCase, internal val coinBalanceChangeUseCase: CoinBalanceChangeUseCase,  welcomeOfferUseCase: WelcomeOfferUseCase, val profileSharedPref: ProfileConfigSharedPref, val welcomeOfferCoinsAmountProvider: WelcomeOfferCoinsAmountProvider, internal val scope: CoroutineScope, internal val fetchBookByIdUseCase: FetchBookByIdUseCase, internal val showRequestNotificationPermissionDialogConfigProvider: ShowRequestNotificationPermissionDialogConfigProvider, internal val minoLinEnabledConfigProvider: MinoLinEnabledConfigProvider, internal val claimOfferWallRewardUseCase: ClaimOfferWallRewardUseCase, internal val mpPurchaseAnalytics: MPPurchaseAnalytics, internal val bookPreviewV2SectionsUseCase : FetchBookPreviewV2SectionsUseCase, internal val libraryV2SectionsUseCase : FetchLibraryV2SectionsUseCase, internal val errorsFlowUseCase: ErrorsFlowUseCase, internal val getRecommendedBooksUseCase: GetRecommendedBooksUseCase, internal val infoMessageAnalytics: MPInfoMessageAnalytics, internal val adsMobCmpConfigProvider: AdMobCmpConfigProvider, internal val settingsEventsHandler: SettingsEventsHandler, internal val setupIntercomUserIdData: SetupIntercomUserIdData, internal val intercomUnreadMessagesFlowUseCase: IntercomUnreadMessagesFlowUseCase, internal val isShowDailyRewardReminderDialogUseCase: IsShowDailyRewardReminderDialogUseCase, internal val threeSubTimerUseCase: ThreeSubTimerUseCase, internal val isShowThreeSubLastChanceTimerButtonUseCase: IsShowThreeSubLastChanceTimerButtonUseCase, internal val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider, internal val notificationsPermissionLoggingUseCas: NotificationsPermissionLoggingUseCase, internal val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider, internal val threeSubIapConfigProvider: ThreeSubIapConfigProvider, internal val mpProfileManager: MPProfileManager, internal val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider, internal val mpLoginFlowSharedPref: MPLoginFlowSharedPref, val balanceFlowHolder: BalanceFlowHolder, internal val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase, internal val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider, internal val updateCustomerIoStateUserPropertiesUseCase: UpdateCustomerIoStateUserPropertiesUseCase) : BaseAndroidViewModel( context.applicationContext as Application
) {

    // A lazily opened subscriptions database (MPSubscribeDatabase) stood here; nothing read it and
    // the class is in no file of the app.

    internal val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    // This is the same SingleLiveEvent instance as _navigationFlow under a public name with the
    // same type. Values set through either name reach the same observers, each as an Int paired
    // with a Bundle.
    val navigationState: SingleLiveEvent<Pair<Int, Bundle>> = _navigationFlow

    internal val _showCoinsIncrementFlow = SingleLiveEvent<Result<Int>>()
    // Shares its instance with _showCoinsIncrementFlow, so it carries the same Result-wrapped Int
    // values.
    val showCoinsIncrementState: SingleLiveEvent<Result<Int>> = _showCoinsIncrementFlow

    internal val _navigatedToBookOrNextScreen = SingleLiveEvent<Boolean>()
    // Shares its instance with _navigatedToBookOrNextScreen and carries a Boolean.
    val navigatedToBookOrNextScreen: SingleLiveEvent<Boolean> = _navigatedToBookOrNextScreen

    // A StateFlow always holds a value, so a new collector first sees loading, with a nullable
    // Boolean payload, until something replaces it. It then gets only the latest value, not each
    // one in between.
    internal val _redeemDialogStateFlow = MutableStateFlow( Result.loading<Boolean?>())
    val redeemDialogStateFlow = _redeemDialogStateFlow.asStateFlow()

    // The shared flows below have no replay or buffer: an emit with no active collector is
    // dropped. The offer-wall flag keeps its last value, since it is emitted from onCreate
    // (at once when the flag is cached or its fetch has ended) before the screen's observer is active.
    internal val _initMinoLinStateFlow = MutableSharedFlow<Result<Boolean>>(replay = 1)
    // A read-only view over the replaying flow, so a late collector still gets the last emitted
    // flag.
    val initMinoLinStateFlow = _initMinoLinStateFlow.asSharedFlow()

    // While collectors are active, emit suspends the sender until each of them has taken the
    // value. With none, the value is lost.
    internal val _setupCmpAdMobStateFlow = MutableSharedFlow<Result<Boolean>>()
    val setupCmpAdMobStateFlow = _setupCmpAdMobStateFlow.asSharedFlow()

    // Has the same no-replay behaviour, so the permission request only triggers if the screen is
    // already collecting.
    internal val _requestPushNotificationPermissionFlow = MutableSharedFlow<Result<Boolean>>()
    val requestPushNotificationPermissionFlow = _requestPushNotificationPermissionFlow.asSharedFlow()

    // Emits a Result-wrapped Boolean. A collector that subscribes afterwards never sees values
    // emitted before it.
    internal val _startLoginFlow = MutableSharedFlow<Result<Boolean>>()
    val startLoginFlow = _startLoginFlow.asSharedFlow()

    // Emits a Result-wrapped Int, with the same delivery rules as the flows above.
    internal val _showFacebookRewardSnackBarFlow = MutableSharedFlow<Result<Int>>()
    val showFacebookRewardSnackBarFlow = _showFacebookRewardSnackBarFlow.asSharedFlow()

    // Handles three cases. With the lock-overlay bonus off and no local flag, it claims on the
    // server, adds the configured coins and then sets the flag. With the bonus off and the flag
    // already set, it only repeats the server claim when a local claim was recorded. With the
    // bonus on, it claims and sets the flag only after a local claim.
    internal suspend fun handleInitialCoins() {
        if (!lockOverlayWelcomeBonusEnabledConfigProvider.provideConfig().enabled) {
            // A missing key reads as false, so the first run on a fresh install takes the granting
            // branch.
            val received = profilePrefs.sharedPref.getBoolean("key_start_coins_received", false)

            if (!received) {
                // The server claim runs before the local increment. If the claim throws, no coins
                // are added and the flag stays false, so the next call tries again.
                mpProfileManager.claimWelcomeOffer()

                // The `as` cast throws if the provider returns a different config type. Because
                // this happens before the flag is written, the claim is repeated on the next call.
                // With an amount of 50, the balance rises by 50.
                val amountToClaim = (welcomeOfferCoinsAmountProvider.provideConfig() as WelcomeOfferCoinsAmountConfig).amount
                // The flag is written only after this line, so an exception here leaves the grant
                // to be retried. The server claim then runs a second time.
                coinBalanceChangeUseCase.incrementCoins(amountToClaim)

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A later read in the same process therefore sees true even before the
                // write finishes.
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            } else {
                // Sync the locally claimed welcome reward with the server.
                if (profileSharedPref.isClaimedLocalWelcomeReward()) {
                    // Runs on each call while the local claim flag stays set, so the server may
                    // receive the claim more than once.
                    mpProfileManager.claimWelcomeOffer()
                }
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            }
        } else {
            // With the overlay bonus enabled, coins are never added here. Only an earlier local
            // claim gets forwarded and marked as received.
            if (profileSharedPref.isClaimedLocalWelcomeReward()) {
                mpProfileManager.claimWelcomeOffer()
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            }
        }
    }

    // Matches a menu item id to a tab name and logs the same event with a different type value,
    // for example profileNav logs as "profile". An id that matches no branch logs nothing.
    fun log(itemId: Int) {
        when (itemId) {
            R.id.home -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "home")))
            R.id.library -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "library")))
            R.id.profileNav -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "profile")))
            R.id.wallet -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "wallet")))
        }
    }

    // Does nothing when the profile or its booksReading map is null. Otherwise it makes one fetch
    // for all map keys and then matches each entry to a fetched book.
    internal suspend fun importProfileBooksToDatabase(profile: MPUserProfile?) {
        profile?.booksReading?.let { map ->
            val ids = map.keys.toList()
            // When getOrNull gives null, every lookup below gives null, so no entry is inserted.
            val books = booksRepo.fetchBooksByIds(ids).getOrNull()
            map.forEach { (k, v) ->
                val lastReadChapter = v.last_read_chapter
                val progress = v.progress
                val screenPosition = v.screen_position
                val timestamp = v.timestamp
                // Entries are matched on the fetched book's bookId, not its id. With keys "a" and
                // "b" but only book "a" returned, one row is written and "b" is skipped.
                val book = books?.find {
                    it.bookId == k
                }
                book?.let {
                    // MyBook takes both identifiers: bookId gets book.id and uid gets
                    // book.bookId. A null chaptersCount becomes 0 chapters. screenPosition is
                    // narrowed with toInt(), so any fraction is truncated.
                    val initialBook = MyBook(
                        bookId = book.id,
                        currentChapterId =  lastReadChapter,
                        totalBookProgress =  progress,
                        lastChapterScrollPosition =  screenPosition?.toInt(),
                        uid = book.bookId,
                        timestampUnlockChapter =  timestamp,
                        isFavorite = false,
                        isInMyBooks = true,
                        totalChapters = book.chaptersCount ?: 0
                    )
                    // Inserts one row per matched entry, in the user's books.
                    booksRepo.myBookDao.insert(initialBook)
                }
            }
        }
    }

    // The start-up tasks below run on the IO dispatcher; each logs its own failures.
    fun fetchProfile() {
        // viewModelScope cancels the launch when the ViewModel is cleared. Each call starts a
        // separate run, so two calls fetch twice.
        viewModelScope.safeLaunch(ioDispatcher) { FetchProfileTask(this@MainViewModel).run() }
    }

    fun fetchTime() {
        // Launches like fetchProfile, independently of it, so the two runs have no set order.
        viewModelScope.safeLaunch(ioDispatcher) { FetchTimeTask(this@MainViewModel).run() }
    }

    fun handleFirstAuthorizedLaunch() {
        // Runs in its own coroutine, so it may finish before or after the profile and time fetches
        // started alongside it.
        viewModelScope.safeLaunch(ioDispatcher) { HandleFirstAuthorizedLaunchTask(this@MainViewModel).run() }
    }

    // Not launched: the task runs at once on the caller's thread and its result is returned
    // directly.
    fun handleRedeemModalDialog() = HandleRedeemModalDialogTask(this).run()

    // Suspends in the caller's coroutine and dispatcher rather than switching to ioDispatcher.
    suspend fun handleDialogStart() = HandleDialogStartTask(this).run()

    // Like handleRedeemModalDialog, this runs synchronously in the caller and returns the task's
    // result.
    fun handlePendingTransactionCompleteModal() = HandlePendingTransactionCompleteModalTask(this).run()

    /** The answer to the system dialog, as an answer to the question logged when it was shown. */
    fun trackPushNotificationsPermissionStatus(isGranted: Boolean) =
        notificationsPermissionLoggingUseCas.logSystemNotificationPermissionQuestionAnswered(
            if (isGranted) "Allow" else "Don't Allow"
        )

    /** The permission state goes to the user-property loggers (AppsFlyer's among them). */
    fun sendPushNotificationPermissionToAppsFlyer(isGranted: Boolean) =
        analytics.analytics.logUserProperty("push_notifications_permission", isGranted.toString())

    /** Marks the permission as asked once, so the next prompt leads to the system settings. */
    fun pushNotificationsPermissionRequestSavedToProfile() =
        notificationsPermissionLoggingUseCas.saveFirstTimeAskingPostNotificationPermission()
}
