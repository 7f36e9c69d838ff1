package gm.passion.app.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.res.Configuration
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
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainWrapperActivity : Hilt_MainWrapperActivity() {
    private val viewModel by viewModels<MainViewModel>()
    private val playerViewModel: AudioBookPlayerViewModel by viewModels()
    private lateinit var binding: ActivityMainWrapperBinding
    /**
     * Lazy because the NavHostFragment exists only after setContentView. The first access must
     * come after that call.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController
    }

    private var isPopupAnimationRunning = false
    private var isTransactionCompleteDialogOpenedFromListener = false
    /**
     * Activity Result launchers must be registered before the activity is started, hence a
     * property initializer. The result is reported whether granted or denied.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // isGranted - true, Permission Android Push Notifications granted
            viewModel.sendPushNotificationPermissionToAppsFlyer(isGranted)
            viewModel.trackPushNotificationsPermissionStatus(isGranted)
            logInfo("Permission granted: $isGranted")
        }

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManagerImpl

    @Inject
    lateinit var consentInformation: ConsentInformation

    @Inject
    lateinit var globalEventsHandler: GlobalEventsHandler


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainWrapperBinding.inflate(layoutInflater)
        binding.also {
            setContentView(it.root)
            viewModel.prefetchUserRecommendations()
            // The cached section lists are cleared so this activity instance starts without
            // sections left from before.
            with(viewModel) {
                bookPreviewV2SectionsUseCase.listSectionsCached.clear()
                libraryV2SectionsUseCase.listSectionsCached.clear()
            }
            it.bottomNav.setupWithNavController(navController)
            // The listener returns insets untouched, so the bottom bar's own inset handling is not
            // applied.
            it.bottomNav.setOnApplyWindowInsetsListener { _, insets -> insets }
            // This replaces the item listener installed by setupWithNavController, so every tab
            // switch goes through the manual navigation below.
            it.bottomNav.setOnNavigationItemSelectedListener {

                // An empty result tells the home or library screen that its tab was tapped. It is
                // sent before the navigation below.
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

                requireNotNull(navController.currentDestination).let { currentDestination ->
                    val allFragmentsInBackStack = currentDestination.hierarchy

                    // Check if the destination is already in the back stack
                    val destinationInBackStack = allFragmentsInBackStack.lastOrNull {
                        it.id == it.id
                    } ?: return@let false

                    // Pop up to the destination in the back stack
                    with(
                        NavOptions.Builder()
                            .setPopUpTo(destinationInBackStack.id, true)
                    ) {
                        // popUpTo is inclusive and launchSingleTop is set, so the back stack is
                        // cleared up to that entry and the tab opens as a single copy on top.
                        navController.navigate(it.itemId,
                            null,
                            this.setLaunchSingleTop(true).build()
                        )
                    }
                }
                // Returning true lets the bottom bar show the tapped item as selected.
                return@setOnNavigationItemSelectedListener true
            }
            // With a reselect listener set, tapping the current tab calls only this empty block,
            // so it neither navigates nor re-sends the tab's fragment result.
            it.bottomNav.setOnNavigationItemReselectedListener { }

            // Setting selectedItemId runs the item listener above, so programmatic tab changes
            // take the same navigation path. onNavigated consumes the event so it is not applied
            // again.
            viewModel.navigationState.observe(this, Observer {
                it?.let {
                    binding.bottomNav.selectedItemId = it
                    viewModel.onNavigated()
                }
            })

            viewModel.navigatedToBookOrNextScreen.observe(this, Observer {
                it?.let {
                    navController.navigate(it)

                    viewModel.navigatedToBookOrNextScreenNavigated()
                }
            })

            // lifecycleScope keeps collecting while the activity is stopped, not only while it is
            // visible.
            lifecycleScope.launch {
                viewModel.navigationStateFlow.collect { navId ->
                    if (navId != null) {
                        binding.bottomNav.selectedItemId = navId
                        viewModel.onNavigated()
                    }
                }
            }

            viewModel.redeemDialogStateFlow.asLiveData().observe(this, Observer {
                it?.let { redeemRewardModalDialog ->
                    //Handle only one case when user on Main screen and not onboard
                    if (redeemRewardModalDialog.first == RedeemModalDialogState.MAIN_SCREEN &&
                        viewModel.currentMainScreenFragmentFlow.value.fragmentSubClass == MainScreenFragmentSubClasses.MAIN_SCREEN
                    ) {
                        showRedeemDialog(
                            arguments = redeemRewardModalDialog.second,
                        )
                    }
                }
            })

            viewModel.initMinoLinStateFlow.asLiveData().observe(this, Observer {
                it?.let { minoLinId ->
                    initMinoLin(minoLinId)
                }
            })

            viewModel.setupCmpAdMobStateFlow.asLiveData().observe(this@MainWrapperActivity,
                Observer {
                    it?.let {
                        setupCmpAdMob()
                    }
                })

            viewModel.requestPushNotificationPermissionFlow.asLiveData()
                .observe(this@MainWrapperActivity, Observer {
                    if (it) {
                        logInfo("requestPushNotificationPermissionFlow")

                        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                        // versions no request is made and nothing is saved to the profile.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            when {
                                ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED -> {
                                    // Permission is already granted
                                }

                                shouldShowRequestPermissionRationale(
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) -> {
                                    // In this UI, you would show some additional information
                                    // explaining why the permission is needed
                                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }

                                else -> {
                                    // Directly request for required permission.
                                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                            }

                            // This runs right after the request is launched, before the user
                            // answers, and also when the permission was already granted.
                            viewModel.pushNotificationsPermissionRequestSavedToProfile()
                        }
                    }
                })

            viewModel.startLoginFlow.asLiveData().observe(this, Observer {
                if (it.first)
                    setFacebookIDVikrulaUserID(it.second)
            })

            viewModel.showFacebookRewardSnackBarFlow.asLiveData().observe(this, Observer {
                if (it.first)
                    // Small screens on the settings screen get the long-text background. All other
                    // cases use the default reward snack bar.
                    if (it.second == AffinityCurrentScreen.SETTINGS &&
                        resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_SMALL
                    ) {
                        showSnackBar(
                            getString(R.string.congratulations_you_received_50_coins),
                            ContextCompat.getDrawable(
                                this@MainWrapperActivity,
                                R.drawable.coins_snackbar_background_long_text
                            )
                        )
                    } else {
                        //Show default snack bar with 50 coins reward for Facebook Connect
                        showFacebookConnectSnackBarCoins(it.second)
                    }
            })

            // Inside launch, `this` is the coroutine's scope, which is cancelled with this
            // activity's lifecycle.
            lifecycleScope.launch {
                viewModel.authorizedAllSnackBarsEventsFlowUseCase.updateMainWrapperActivityScope(
                    this
                )
            }

            lifecycleScope.launch {
                viewModel.authorizedAllSnackBarsEventsFlowUseCase.startListeningAllSnackBarsEventsFlow()
            }

            // collect suspends for as long as the flow keeps emitting, so each stream runs in its
            // own launch.
            lifecycleScope.launch {
                viewModel.errorFlow.collect { error ->
                    error?.let { showErrorMessage(it) }
                }
            }

            // Intercom user data is set up only when an email is already stored.
            if (viewModel.profilePrefs.intercomUserEmail.isNotBlank()) {
                viewModel.setupIntercomUserIdData()
            }

            viewModel.checkAdMobCmpConfigEnabled()

            viewModel.fetchProfile()

            //fetch book or next screen in main wrapper
            with(viewModel) {
                fetchBookOrNextScreen(intent)
                fetchTime()
                handleFirstAuthorizedLaunch()
            }
            //Check show Redeem rewards dialog
            viewModel.handleRedeemModalDialog()

            viewModel.updateCustomerIoUserStateProperties()

            viewModel.showCoinsIncrementState.observe(this) { it ->
                it?.let {
                    showCoinsIncrementSnackBar(this@MainWrapperActivity, it)
                    viewModel.startedShowCoinsIncrementAnimationState()
                }
            }

            // These listeners are tied to this activity's lifecycle and are removed when it is
            // destroyed.
            supportFragmentManager.setFragmentResultListener(
                "key_welcome_offer_dialog_closed",
                this
            ) { _, _ ->
                showNotificationPermissionRequestSnackBar(
                    this,
                    lifecycleScope,
                    context = this
                )
            }

            supportFragmentManager.setFragmentResultListener(
                "kay_daily_reward_streak_reminder",
                this
            ) { _, bundle ->
                showDailyRewardStreakReminderBottomSheetDialog(
                    navController,
                    lifecycleScope,
                    bundle
                )
            }

            supportFragmentManager?.setFragmentResultListener(
                "key_handle_three_subscription_purchase_event",
                this
            ) { _, bundle ->
                showDailyRewardStreakReminderBottomSheetDialog(
                    navController,
                    lifecycleScope,
                    bundle
                )
                // requireNotNull throws if the trackers or the benefits source are null when this
                // result arrives.
                showNoAdsSnackBarNoCoins(requireNotNull(viewModel.noAdsPremiumManualTrackers))
                viewModel.onSubPurchasedEventsHandler(
                    subsBenefitsSource = requireNotNull(
                        viewModel.subsScreensSources.subsBenefitsSource
                    )
                )
            }

            supportFragmentManager.setFragmentResultListener(
                "key_web_funnel_sub_benefits_dialog_closed",
                this
            ) { _, _ ->
                showNotificationPermissionRequestSnackBar(
                    this,
                    lifecycleScope,
                    context = this
                )
            }

            supportFragmentManager.setFragmentResultListener(
                "key_handle_non_paid_user_facebook_login_reward",
                this
            ) { _, bundle ->
                val affinityCurrentScreen =
                    (bundle.getSerializable(AFFINITY_CURRENT_SCREEN_ENUM_KEY) as AffinityCurrentScreen)

                if (affinityCurrentScreen == AffinityCurrentScreen.SETTINGS) {
                    viewModel.facebookConnectRewardNoAds(affinityCurrentScreen)
                }
            }

            // Set global handler
            EpoxyController.setGlobalExceptionHandler { _, exception ->
                Log.e("MainEpoxyController", "Global handler", exception)
            }

            viewModel.checkIfMinoLinConfigEnabled()

            //capture data for crashes
            try {
                // Signed-out users get an empty user id. Any failure is only logged, so onCreate
                // continues.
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
            binding.lastChanceOfferBtn.setDebouncingOnClickListener {
                viewModel.onLastChanceOfferBtnClicked()
            }

            viewModel.logSettingsStatusEvent()

            // Track pending purchases processed in background
            try {
                // The tag must match the one the worker is enqueued with. Any emission that still
                // lists a succeeded worker fetches the profile again.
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
        // IronSource gets this activity's pause and resume so it can track its lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // A new controller is built asynchronously on every start and released in onStop. The
        // listener runs on the main executor after the future completes, so get() does not block
        // there.
        with(playerViewModel.mediaPlayerControllerImpl) {
            val sessionToken =
                SessionToken(context, ComponentName(context, AudioBooksMediaService::class.java))
            mediaControllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
            mediaControllerFuture.addListener(
                { mediaController = mediaControllerFuture.get() },
                ContextCompat.getMainExecutor(context)
            )
        }
        viewModel.run {
            lifecycleScope.safeLaunch {
                setupLastChanceOfferBtn()
            }
        }

        globalEventsHandler.mainScreenLoaded = true
        globalEventsHandler.sendEventIfAllSetup()

        // Added on start and removed in onStop with the same listener instance, so only a visible
        // activity receives unread-count updates.
        Intercom.client()
            .addUnreadConversationCountListener(viewModel.intercomUnreadMessagesFlowUseCase.listener)

        viewModel.startThreeSubTimerIfNeeded()

    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled and cleared on stop. startThreeSubTimerIfNeeded in onStart
        // decides whether to start it again.
        with(viewModel.threeSubTimerUseCase.threeSubsTimerService) {
            timer?.cancel()
            timer = null
        }
        Intercom.client()
            .removeUnreadConversationCountListener(viewModel.intercomUnreadMessagesFlowUseCase.listener)
        // Reset on stop so the next start can open the transaction-complete dialog from the
        // listener again.
        isTransactionCompleteDialogOpenedFromListener = false
        playerViewModel.mediaPlayerControllerImpl.destroy()

    }

    override fun hideLastChanceBtn() {
        binding.lastChanceOfferBtn.gone()

    }

    override fun hideProgressBar() {
        binding.pb.visibility = View.GONE
    }

    override fun setErrorCompleted(errorMessage: ErrorMessage) {
        viewModel.setErrorCompleted(errorMessage)
    }

    override fun sendErrorMessage(errorMessage: ErrorDataClass) {
        viewModel.sendErrorToFlow(errorMessage)
    }

    override fun setLastChanceBtnBottomMargin(bottomMargin: Int, endMargin: Int) {
        val lp = binding.lastChanceOfferBtn.layoutParams
        // Margins are changed only when the params support them. Reassigning the params is what
        // triggers the new layout.
        val clp = lp as? ViewGroup.MarginLayoutParams

        clp?.apply {
            updateMarginsRelative(
                bottom = bottomMargin.dp,
                end = endMargin.dp
            )
        }

        if (clp != null)
            binding.lastChanceOfferBtn.layoutParams = clp
    }

    override fun showLastChanceBtn() {
        lifecycleScope.safeLaunch { viewModel.showLastChanceBtn() }
    }

    override fun showProgressBar(show: Boolean, needDimLayer: Boolean) {
        binding.pb.visibility = View.VISIBLE
    }

    override fun showSnackBar(message: String, snackBarImage: Drawable?) {
        animateSnackBarPopupAppearance(message, snackBarImage)
    }

    private fun animateSnackBarPopupAppearance(message: String, snackBarImage: Drawable?) {
        with(binding) {
            with(tvSnackBarText) {
                text = message
            }
            snackbarTopContainer.background =
                snackBarImage ?: ContextCompat.getDrawable(
                    this@MainWrapperActivity,
                    R.drawable.snackbar_bg_image
                )

            // Text and background are updated on every call. While an animation runs, no second
            // one is started, and the visible popup shows the newest message.
            if (!isPopupAnimationRunning) {
                isPopupAnimationRunning = true
                lifecycleScope.safeLaunch {
                    SnackBarPopupAnimation(snackbarTopContainer, this@MainWrapperActivity)
                }
            }
        }
    }

    private fun updateStatusBarColor(color: Int) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(color)
    }
}
