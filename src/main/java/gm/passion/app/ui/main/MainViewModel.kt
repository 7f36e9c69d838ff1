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

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * The base class receives the application context, cast to Application, rather than the context
 * passed in.
 */
class MainViewModel(private val context: Context, private val ioDispatcher: CoroutineDispatcher, private val analytics: NavigationAnalytics, val themePrefs: ThemeConfigSharedPref, private val profileManager: ProfileManager, private val subscriptionScreenProvider: SubscriptionScreenProvider, private val getServerTimeUseCase: GetCurrentServerTimeUseCase, private val configPref: ConfigSharedPref, private val userSelectionRepo: UserSelectionsRepo, private val booksRepo: BooksRepo, private val profilePrefs:ProfileConfigSharedPref, private val actionOrderUseCase: ActionOrderUseCase, private val subscriptionUseCase: SubscriptionUseCase, private val coinBalanceChangeUseCase: CoinBalanceChangeUseCase,  welcomeOfferUseCase: WelcomeOfferUseCase, val profileSharedPref: ProfileConfigSharedPref, val welcomeOfferCoinsAmountProvider: WelcomeOfferCoinsAmountProvider, private val scope: CoroutineScope, private val fetchBookByIdUseCase: FetchBookByIdUseCase, private val showRequestNotificationPermissionDialogConfigProvider: ShowRequestNotificationPermissionDialogConfigProvider, private val minoLinEnabledConfigProvider: MinoLinEnabledConfigProvider, private val claimOfferWallRewardUseCase: ClaimOfferWallRewardUseCase, private val mpPurchaseAnalytics: MPPurchaseAnalytics, private val bookPreviewV2SectionsUseCase : FetchBookPreviewV2SectionsUseCase, private val libraryV2SectionsUseCase : FetchLibraryV2SectionsUseCase, private val errorsFlowUseCase: ErrorsFlowUseCase, private val getRecommendedBooksUseCase: GetRecommendedBooksUseCase, private val infoMessageAnalytics: MPInfoMessageAnalytics, private val adsMobCmpConfigProvider: AdMobCmpConfigProvider, private val settingsEventsHandler: SettingsEventsHandler, private val setupIntercomUserIdData: SetupIntercomUserIdData, private val intercomUnreadMessagesFlowUseCase: IntercomUnreadMessagesFlowUseCase, private val isShowDailyRewardReminderDialogUseCase: IsShowDailyRewardReminderDialogUseCase, private val threeSubTimerUseCase: ThreeSubTimerUseCase, private val isShowThreeSubLastChanceTimerButtonUseCase: IsShowThreeSubLastChanceTimerButtonUseCase, private val threeSubV2DataConfigProvider: ThreeSubV2DataConfigProvider, private val notificationsPermissionLoggingUseCas: NotificationsPermissionLoggingUseCase, private val lockOverlayWelcomeBonusEnabledConfigProvider: LockOverlayWelcomeBonusEnabledConfigProvider, private val threeSubIapConfigProvider: ThreeSubIapConfigProvider, private val mpProfileManager: MPProfileManager, private val improvedOnboardingFlowEnabledConfigProvider: ImprovedOnboardingFlowEnabledConfigProvider, private val mpLoginFlowSharedPref: MPLoginFlowSharedPref, val balanceFlowHolder: BalanceFlowHolder, private val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase, private val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider, private val updateCustomerIoStateUserPropertiesUseCase: UpdateCustomerIoStateUserPropertiesUseCase) : BaseAndroidViewModel( context.applicationContext as Application
) {

    // The database is opened only on first access to dao, not when the view model is built.
    private val dao by lazy { MPSubscribeDatabase.getInstance(context).dao() }

    private val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    val navigationState: SingleLiveEvent<Pair<Int, Bundle>> = _navigationFlow

    private val _showCoinsIncrementFlow = SingleLiveEvent<Int>()
    val showCoinsIncrementState: SingleLiveEvent<Int> = _showCoinsIncrementFlow

    private val _navigatedToBookOrNextScreen = SingleLiveEvent<String?>()
    val navigatedToBookOrNextScreen: SingleLiveEvent<String?> = _navigatedToBookOrNextScreen

    // Starts in the loading state until a result replaces it.
    private val _redeemDialogStateFlow = MutableStateFlow( Result.loading<Boolean>())
    val redeemDialogStateFlow = _redeemDialogStateFlow.asStateFlow()

    // None of these shared flows has replay or buffer. An emit with no active collector is
    // dropped, so a screen that subscribes later never sees it.
    private val _initMinoLinStateFlow = MutableSharedFlow<Unit>()
    val initMinoLinStateFlow = _initMinoLinStateFlow.asSharedFlow()

    private val _setupCmpAdMobStateFlow = MutableSharedFlow<Unit>()
    val setupCmpAdMobStateFlow = _setupCmpAdMobStateFlow.asSharedFlow()

    private val _requestPushNotificationPermissionFlow = MutableSharedFlow<Unit>()
    val requestPushNotificationPermissionFlow = _requestPushNotificationPermissionFlow.asSharedFlow()

    private val _startLoginFlow = MutableSharedFlow<Unit>()
    val startLoginFlow = _startLoginFlow.asSharedFlow()

    private val _showFacebookRewardSnackBarFlow = MutableSharedFlow<Unit>()
    val showFacebookRewardSnackBarFlow = _showFacebookRewardSnackBarFlow.asSharedFlow()

    // Grants or syncs the welcome coins once, tracked by the "key_start_coins_received" flag. Only
    // when the lock-overlay bonus is disabled and the flag is still false are coins added locally.
    // The other branches at most tell the server about a reward already claimed on the device.
    private suspend fun handleInitialCoins() {
        if (!lockOverlayWelcomeBonusEnabledConfigProvider.provideConfig().enabled) {
            val received = profilePrefs.sharedPref.getBoolean("key_start_coins_received", false)

            if (!received) {
                mpProfileManager.claimWelcomeOffer()

                val amountToClaim = welcomeOfferCoinsAmountProvider.provideConfig().amount
                coinBalanceChangeUseCase.incrementCoins(amountToClaim)

                // The flag is written only after both the server claim and the local increment
                // return. If either throws, the flag stays false and the whole grant runs again on
                // the next call. SharedPreferences apply() updates memory at once and writes to
                // disk in the background.
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            } else {
                // Sync the locally claimed welcome reward with the server.
                if (profileSharedPref.isClaimedLocalWelcomeReward()) {
                    mpProfileManager.claimWelcomeOffer()
                }
                // Writing true again is harmless and keeps the flag set after a server sync.
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            }
        } else {
            // With the lock-overlay bonus enabled, no coins are added here. A local claim is only
            // reported to the server and then marked as received.
            if (profileSharedPref.isClaimedLocalWelcomeReward()) {
                mpProfileManager.claimWelcomeOffer()
                profilePrefs.sharedPref.edit().putBoolean("key_start_coins_received", true).apply()
            }
        }
    }

    // Item ids not listed here are ignored without logging anything.
    fun log(itemId: Int) {
        when (itemId) {
            R.id.home -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "home")))
            R.id.library -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "library")))
            R.id.profileNav -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "profile")))
            R.id.wallet -> analytics.analytics.logEvent("tab_bar_switched", mapOf(Pair("type", "profile")))
        }
    }

    // Does nothing when the profile or its booksReading map is null.
    private suspend fun importProfileBooksToDatabase(profile: MPUserProfile?) {
        profile?.booksReading?.let { map ->
            val ids = map.keys.toList()
            // A failed fetch yields null. No entry then finds a book, so nothing is inserted.
            val books = booksRepo.fetchBooksByIds(ids).getOrNull()
            map.forEach { (k, v) ->
                val lastReadChapter = v.last_read_chapter
                val progress = v.progress
                val screenPosition = v.screen_position
                val timestamp = v.timestamp
                // Map keys are matched against bookId. Entries whose book was not returned are
                // skipped.
                val book = books?.find {
                    it.bookId == k
                }
                book?.let {
                    // MyBook takes both identifiers: bookId gets book.id and book_id gets
                    // book.bookId. A null chaptersCount becomes total 0. screenPosition is
                    // narrowed with toInt(), so any fraction is truncated.
                    val initialBook = MyBook(
                        bookId = book.id,
                        lastReadChapter =  lastReadChapter,
                        progress =  progress,
                        screenPosition =  screenPosition?.toInt(),
                        book_id = book.bookId,
                        timestamp =  timestamp,
                        isImportedFromProfile = true,
                        total = book.chaptersCount ?: 0
                    )
                    // Inserts one row per matched entry, flagged isImportedFromProfile.
                    booksRepo.myBookDao.insert(initialBook)
                }
            }
        }
    }

    // Only "subscription" and "daily_rewards" lead anywhere. Any other id leaves navigation
    // unchanged. The subscription target is resolved through the provider each time, not fixed
    // here.
    private suspend fun navigateToNextScreen(screenId: String) {
        val nextScreen = when (screenId) {
            "subscription" -> subscriptionScreenProvider.provideScreen().fragmentId
            "daily_rewards" -> R.id.dailyRewardFragment
            else -> null
        }
        if (nextScreen != null) {
            Timber.d("fetchBook nextScreen $nextScreen screenId $screenId")
            // The destination goes out with a "source" argument of 10.
            _navigationFlow.value = Pair(
                nextScreen,
                bundleOf(
                    Pair("source", 10)
                )
            )
        }
    }

    fun openRequestNotificationPermissionDialog() {
        viewModelScope.safeLaunch{
        }
    }

}
