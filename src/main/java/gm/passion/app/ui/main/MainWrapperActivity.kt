/*
 * Hosts the app's main screen: it inflates the layout, binds the bottom bar to the nav host and
 * subscribes to the view model's LiveData and flows, so that navigation, dialogs, snack bars and
 * the last-chance offer button react to its events. Most event handling is passed to small helper
 * objects that receive this activity, which is why several members are internal. onCreate
 * registers observers and starts fetches. onStart and onStop pair up work that only runs while the
 * screen is visible: the media controller connection, the Intercom unread-count listener and the
 * three-subscriptions timer.
 */
package gm.passion.app.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.updateMarginsRelative
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.airbnb.epoxy.EpoxyController
import com.google.android.ump.ConsentInformation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.data.analytics.GlobalEventsHandler
import gm.passion.app.data.audiobooks.AudioBooksMediaService
import gm.passion.app.data.network.NetworkConnectionManagerImpl
import gm.passion.app.databinding.ActivityMainWrapperBinding
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessage
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainWrapperActivity : Hilt_MainWrapperActivity() {
    internal val viewModel by viewModels<MainViewModel>()
    private val playerViewModel: AudioBookPlayerViewModel by viewModels()
    internal lateinit var binding: ActivityMainWrapperBinding
    /**
     * Resolved lazily because the NavHostFragment only exists once setContentView has inflated
     * nav_host_container; reading this earlier makes the cast fail on null.
     */
    internal val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController
    }

    /**
     * Guards animateSnackBarPopupAppearance: while it is true, a new message only swaps the
     * pop-up's text and background and starts no second animation.
     */
    internal var isPopupAnimationRunning = false
    /**
     * Reset in onStop, so the flag only lasts while the screen stays visible.
     */
    internal var isTransactionCompleteDialogOpenedFromListener = false
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is STARTED; the callback passes the user's answer to both the AppsFlyer and the
     * tracking calls.
     */
    internal val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // isGranted - true, Permission Android Push Notifications granted
            viewModel.sendPushNotificationPermissionToAppsFlyer(isGranted)
            // The same answer is tracked as an event, separately from the AppsFlyer report above.
            viewModel.trackPushNotificationsPermissionStatus(isGranted)
            d("Permission granted: $isGranted")
        }

    /**
     * Hilt fills the injected fields during super.onCreate, so nothing may read them before that
     * call.
     */
    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManagerImpl

    @Inject
    lateinit var consentInformation: ConsentInformation

    @Inject
    lateinit var globalEventsHandler: GlobalEventsHandler


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any step below touches views or the lazy navController.
        binding = ActivityMainWrapperBinding.inflate(layoutInflater)
        binding.also {
            setContentView(it.root)
            viewModel.prefetchUserRecommendations()
            with(viewModel) {
                // Both cached section lists are emptied before any screen reads them, so the
                // sections are loaded anew for this screen.
                bookPreviewV2SectionsUseCase.listSectionsCached.clear()
                libraryV2SectionsUseCase.listSectionsCached.clear()
            }
            // This also keeps the checked item in step with the current destination; the listener
            // set below replaces its item-selection handling.
            it.bottomNav.setupWithNavController(navController)
            // Replaces the bar's own inset handling and returns the insets unchanged, so no
            // navigation-bar padding is added to the bar.
            it.bottomNav.setOnApplyWindowInsetsListener { _, insets -> insets }
            it.bottomNav.setOnNavigationItemSelectedListener {

                // An empty fragment result under the tab's key lets a listener registered for that
                // key react to the tab being tapped; other items send nothing.
                when (it.itemId) {
                    R.id.home_screen_fragment -> {

                        supportFragmentManager.setFragmentResult(
                            FragmentRequestKeys.HOME_ID_KEY,
                            Bundle()
                        )
                    }

                    R.id.library_screen_fragment -> {
                        supportFragmentManager.setFragmentResult(
                            FragmentRequestKeys.LIBRARY_ID_KEY,
                            Bundle()
                        )
                    }
                }

                // requireNotNull throws IllegalStateException when the controller has no current
                // destination. hierarchy walks from that destination up through its parent graphs,
                // so its last element is the outermost graph.
                requireNotNull(navController.currentDestination).let { currentDestination ->
                    val allFragmentsInBackStack = currentDestination.hierarchy

                    // Check if the destination is already in the back stack
                    val destinationInBackStack = allFragmentsInBackStack.lastOrNull {
                        // When nothing is found, the let block ends with false and no navigation
                        // happens, but the listener below still returns true.
                        it.id == it.id
                    } ?: return@let false

                    // Pop up to the destination in the back stack
                    with(
                        NavOptions.Builder()
                            .setPopUpTo(destinationInBackStack.id, true)
                    ) {
                        // Here `it` is the menu item, whose id is used as a destination id.
                        // popUpTo with inclusive true removes that back-stack entry and everything
                        // above it, and single top keeps a second copy of the tab from being
                        // pushed.
                        navController.navigate(it.itemId,
                            null,
                            this.setLaunchSingleTop(true).build()
                        )
                    }
                }
                // Returning true marks the tapped item as selected in the bar, even when no
                // navigation happened.
                return@setOnNavigationItemSelectedListener true
            }
            // With a reselect listener set, tapping the current tab no longer reaches the
            // selection listener above, so it does nothing.
            it.bottomNav.setOnNavigationItemReselectedListener { }

            // Each destination the view model asks for (a book in the reader, a paywall, a
            // pop-up) is opened with its arguments.
            viewModel.navigationState.observe(this, Observer(MainWrapperActivityResultHandler(this, 0)))

            // Once the start extras are handled, the launch pop-ups follow: later when a book or
            // screen was opened from them, at once otherwise.
            viewModel.navigatedToBookOrNextScreen.observe(this, Observer(MainWrapperActivityResultHandler(this, 6)))

            // asLiveData collects each flow only while this activity is at least STARTED and
            // delivers values on the main thread.
            viewModel.redeemDialogStateFlow.asLiveData().observe(this, Observer(MainWrapperActivityResultHandler(this, 7)))

            viewModel.initMinoLinStateFlow.asLiveData().observe(this, Observer(MainWrapperActivityResultHandler(this, 8)))

            viewModel.setupCmpAdMobStateFlow.asLiveData().observe(this@MainWrapperActivity,
                Observer(MainWrapperActivityResultHandler(this, 9)))

            viewModel.requestPushNotificationPermissionFlow.asLiveData()
                .observe(this@MainWrapperActivity, Observer {
                    d("requestPushNotificationPermissionFlow")
                    MainWrapperActivityResultHandler(this, 1)(it)

                    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                    // versions no request is made and nothing is saved to the profile. This runs
                    // right after the request is launched, before the user answers, and also when
                    // the permission was already granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        viewModel.pushNotificationsPermissionRequestSavedToProfile()
                    }
                })

            viewModel.startLoginFlow.asLiveData().observe(this, Observer(MainWrapperActivityResultHandler(this, 2)))

            viewModel.showFacebookRewardSnackBarFlow.asLiveData().observe(this, Observer(MainWrapperActivityResultHandler(this, 3)))

            lifecycleScope.launch {
                // Runs in lifecycleScope, so error observing ends when the activity is destroyed.
                MainWrapperErrorsObserver(this@MainWrapperActivity).observe()
            }

            // The last-chance offer button shows the three-subscriptions countdown and goes when it
            // ends.
            lifecycleScope.launch {
                viewModel.threeSubTimerUseCase.timerTime.collect(
                    MainWrapperCollector(this@MainWrapperActivity, UI_SHOP_THREE_SUB_LAST_CHANGE_TIMER_UPDATE_ID)
                )
            }
            lifecycleScope.launch {
                viewModel.threeSubTimerUseCase.timerState.collect(MainWrapperCollector(this@MainWrapperActivity, 3))
            }

            // Intercom user data is only set up once an email is stored in the profile prefs.
            if (viewModel.profilePrefs.intercomUserEmail.isNotBlank()) {
                viewModel.setupIntercomUserIdData()
            }

            lifecycleScope.safeLaunch { viewModel.checkAdMobCmpConfigEnabled() }

            viewModel.fetchProfile()

            //fetch book or next screen in main wrapper
            with(viewModel) {
                // viewModelScope outlives a configuration change, so this fetch of the start
                // intent is not cancelled when the activity is recreated.
                viewModelScope.safeLaunch { fetchBookOrNextScreen(intent) }
                fetchTime()
                handleFirstAuthorizedLaunch()
            }
            //Check show Redeem rewards dialog
            viewModel.handleRedeemModalDialog()

            viewModel.updateCustomerIoUserStateProperties()

            viewModel.showCoinsIncrementState.observe(this, Observer(MainWrapperActivityResultHandler(this, 4)))

            // Listeners tied to this activity get results only while it is STARTED; a result sent
            // while stopped is kept until then, and each key keeps only its latest result. The
            // welcome-offer and web-funnel dialogs both lead on to the notification permission
            // dialog.
            supportFragmentManager.setFragmentResultListener(
                "key_welcome_offer_dialog_closed",
                this
            ) { _, _ ->
                viewModel.openRequestNotificationPermissionDialog()
            }

            // The key string must match the one the sender uses, character for character.
            supportFragmentManager.setFragmentResultListener(
                "kay_daily_reward_streak_reminder",
                this
            ) { _, _ ->
                viewModel.openDailyRewardStreakReminderDialog()
            }

            // A bought three-subscriptions plan ends the last-chance offer.
            supportFragmentManager.setFragmentResultListener(
                "key_handle_three_subscription_purchase_event",
                this
            ) { _, bundle ->
                ThreeSubsCleanup(this, bundle)()
            }

            supportFragmentManager.setFragmentResultListener(
                "key_web_funnel_sub_benefits_dialog_closed",
                this
            ) { _, _ ->
                viewModel.openRequestNotificationPermissionDialog()
            }

            // The non-paid Facebook-login reward the link dialog reports is claimed by the rewards
            // tab (its own result listener); a listener here read a screen name the dialog does
            // not send.

            // Set global handler
            EpoxyController.setGlobalExceptionHandler { _, exception ->
                Log.e("MainEpoxyController", "Global handler", exception)
            }

            lifecycleScope.safeLaunch { viewModel.checkIfMinoLinConfigEnabled() }

            //capture data for crashes
            try {
                // An empty string is set as the id when no user is signed in; any exception here
                // is logged so onCreate can carry on.
                FirebaseCrashlytics.getInstance()
                    .setUserId(FirebaseAuth.getInstance().currentUser?.uid ?: "")
            } catch (ex: Exception) {
                ex.e()
            }

            // Skip the initial network state
            var isFirstNetworkState = true
            lifecycleScope.launch {
                networkConnectionManager.isNetworkConnectedFlow.collect { isConnected ->
                    if (!isFirstNetworkState && !isConnected) {
                        showSnackBar(getString(R.string.no_internet_connection), null)
                    }
                    isFirstNetworkState = false
                }
            }
            // A lost connection also shows the network banner, until it comes back.
            lifecycleScope.launch {
                // The observer gets a fresh mutable boolean holder that starts at false.
                NetworkObserver(this@MainWrapperActivity, Ref.BooleanRef())()
            }
            // The debouncing listener drops taps that come too close together, so the handler runs
            // once per burst.
            binding.lastChanceOfferBtn.setDebouncingOnClickListener {
                MainWrapperActivityResultHandler(this, 5)(null)
            }

            viewModel.logSettingsStatusEvent()

            // Track pending purchases processed in background
            try {
                // The LiveData emits the whole list whenever any work with this tag changes. A
                // list that still holds an earlier SUCCEEDED entry triggers another profile fetch.
                WorkManager.getInstance(this).getWorkInfosByTagLiveData(
                    "PendingPurchasesWorker",
                ).observe(this) { workInfos ->
                    if (workInfos.any { it.state == WorkInfo.State.SUCCEEDED }) {
                        viewModel.fetchProfile()
                    }
                }

            } catch (ex: Exception) {
                ex.e()

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The IronSource calls mirror the activity's pause and resume so the SDK tracks when the
        // app is in the foreground.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // The controller connects asynchronously; the listener runs on the main thread once the
        // future completes. get() does not block then, but throws ExecutionException when the
        // connection failed.
        with(playerViewModel.mediaPlayerControllerImpl) {
            val sessionToken =
                SessionToken(context, ComponentName(context, AudioBooksMediaService::class.java))
            mediaControllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
            mediaControllerFuture.addListener(
                { mediaController = mediaControllerFuture.get() },
                ContextCompat.getMainExecutor(context)
            )
        }
        lifecycleScope.safeLaunch {
            // The same updater runs from showLastChanceBtn, so the button is refreshed on each
            // start and on request.
            LastChanceButtonUpdater(this@MainWrapperActivity).update()
        }
        lifecycleScope.launch {
            MainWrapperOnStartTask(this@MainWrapperActivity).execute()
        }

        // The flag must be set before the check, so that the event can be sent if every other part
        // is ready.
        globalEventsHandler.mainScreenLoaded = true
        globalEventsHandler.sendEventIfAllSetup()

        // The same listener instance is removed in onStop; a different instance would stay
        // registered.
        Intercom.client()
            .addUnreadConversationCountListener(viewModel.intercomUnreadMessagesFlowUseCase.listener)

        // Pairs with the timer cancel in onStop, so the countdown only runs while the screen is
        // visible.
        viewModel.startThreeSubTimerIfNeeded()

    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled and cleared so it stops ticking while hidden and a new one can be
        // made on the next start.
        with(viewModel.threeSubTimerUseCase.threeSubsTimerService) {
            timer?.cancel()
            timer = null
        }
        Intercom.client()
            .removeUnreadConversationCountListener(viewModel.intercomUnreadMessagesFlowUseCase.listener)
        isTransactionCompleteDialogOpenedFromListener = false
        // Releases the media controller built in onStart; onStart builds a new one each time.
        playerViewModel.mediaPlayerControllerImpl.destroy()

    }

    override fun hideLastChanceBtn() {
        binding.lastChanceOfferBtn.gone()

    }

    override fun hideProgressBar() {
        binding.pb.visibility = View.GONE
    }

    override fun setErrorCompleted(errorMessage: ErrorMessage) {
        // Error state lives in the view model; this activity only forwards it.
        viewModel.setErrorCompleted(errorMessage)
    }

    override fun sendErrorMessage(errorMessage: ErrorDataClass) {
        viewModel.sendErrorToFlow(errorMessage)
    }

    override fun setLastChanceBtnBottomMargin(bottomMargin: Int, endMargin: Int) {
        val lp = binding.lastChanceOfferBtn.layoutParams
        // Only margin-type layout params are changed; for any other type the call does nothing.
        val clp = lp as? ViewGroup.MarginLayoutParams

        clp?.apply {
            // The dp values are converted to pixels. Relative end is the right side in
            // left-to-right layouts and the left side in right-to-left ones.
            updateMarginsRelative(
                bottom = bottomMargin.dpToPx(this@MainWrapperActivity),
                end = endMargin.dpToPx(this@MainWrapperActivity)
            )
        }

        if (clp != null)
            // Setting the params again makes the button lay itself out with the new margins.
            binding.lastChanceOfferBtn.layoutParams = clp
    }

    override fun showLastChanceBtn() {
        lifecycleScope.safeLaunch { LastChanceButtonUpdater(this@MainWrapperActivity).update() }
    }

    override fun showProgressBar(show: Boolean, needDimLayer: Boolean) {
        binding.pb.visibility = View.VISIBLE
    }

    override fun showSnackBar(message: String, snackBarImage: Drawable?) {
        animateSnackBarPopupAppearance(message, snackBarImage)
    }

    internal fun animateSnackBarPopupAppearance(message: String, snackBarImage: Drawable?) {
        with(binding) {
            with(tvSnackBarText) {
                text = message
            }
            // The given image, or the default snackbar background when it is null.
            snackbarTopContainer.background =
                snackBarImage ?: ContextCompat.getDrawable(
                    this@MainWrapperActivity,
                    R.drawable.snackbar_bg_image
                )

            if (!isPopupAnimationRunning) {
                isPopupAnimationRunning = true
                lifecycleScope.safeLaunch {
                    SnackBarPopupAnimation(snackbarTopContainer, this@MainWrapperActivity)()
                }
            }
        }
    }

    fun updateStatusBarColor(color: Int) {
        val window = window
        // The status bar color only takes effect once the translucent flag is cleared and the
        // window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(color)
    }

    companion object {
        /** Opens the main screen as the root of a new task, as after signing in or onboarding. */
        fun start(context: Context) {
            // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK. The two together finish
            // every activity already in the task, so Back leaves the app from here.
            context.startActivity(
                Intent(context, MainWrapperActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
