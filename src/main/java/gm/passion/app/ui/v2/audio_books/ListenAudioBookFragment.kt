package gm.passion.app.ui.v2.audio_books

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ironsource.sdk.mediation.R

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel
import gm.passion.app.ui.v2.chapters.SharedChapterViewModel
import gm.passion.app.util.handleResourceData
import gm.passion.app.util.handleResourceDataWithoutProgress

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListenAudioBookFragment : Hilt_ListenAudioBookFragment() {
    val controller: NavController by lazy { findNavController() }
    val viewModel: ListenAudioBookViewModel by viewModels()
    val playerViewModel: AudioBookPlayerViewModel by activityViewModels()
    val subViewModel: UnlockOverlaySubViewModel by viewModels()
    val unlockOverlayAdsViewModel: UnlockOverlayAdsViewModel by viewModels()
    val sharedChapterViewModel: SharedChapterViewModel by activityViewModels()
    val args by navArgs<ListenAudioBookFragmentArgs>()
    var tooltipBtnMarginTop: Int = 0

    override fun handleSystemBars() {
        hideBottomNavigation()
        activity?.window?.let {
            setStatusBarLightText(it, false)
        }
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)

        // Registered against this fragment's lifecycle, so the callback is removed when the
        // fragment is destroyed. While it is active, back always pops the nav stack instead of
        // running the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                controller.popBackStack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // These fetches start before the ComposeView exists, so their results can already be in
        // flight when the screen first composes.
        subViewModel.fetchContent()

        viewModel.isAutoUnlockEnabled()
        playerViewModel.fetchCurrentSpeedList()

        return ComposeView(requireContext()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent {
                ListenAudioBookScreen(
                    args = args,
                    viewModel = viewModel,
                    playerViewModel = playerViewModel,
                    subViewModel = subViewModel,
                    viewLifecycleOwner = viewLifecycleOwner,
                    onBookPreviewClick = { viewModel.openBookPreview() },
                    onSettingsBottomSheetDismiss = { viewModel._showSettingsBottomSheet.value = false },
                    onLockOverlayEvent = ::handleLockOverlayEvent,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.logOfferClosed()
        // Reverses the edge-to-edge layout applied in onStart, so the next screen lays out inside
        // the system bars again.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved from whatever the shared controller holds at pause time. Nothing is
        // saved when no media is loaded.
        val uiState = playerViewModel.globalAudioBookController.playerStateFlow.value
        val currentMedia = playerViewModel.globalAudioBookController.currentMedia.value
        currentMedia?.let {
            viewModel.saveListenProgress(uiState.currentPosition, uiState.totalDuration, it)
        }
    }

    override fun onStart() {
        super.onStart()
        // view can be null here, in which case edge-to-edge is not applied on this start.
        view?.let { setupEdgeToEdgeMode(requireActivity(), it) }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun logAddScreenToPlaceList() {
    }

    override fun logRemoveScreenFromPlaceList() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentMedia = playerViewModel.globalAudioBookController.currentMedia.value
        val isAudioBookPlayerControllerInit =
            playerViewModel.mediaPlayerControllerImpl.audioBooksPlayerControllerInitFlow.value

        // Another book is loaded in the player, so stop it and load this one
        if (isAudioBookPlayerControllerInit && (currentMedia == null || currentMedia.bookId != args.book.bookId)) {
            // Pausing first stops the previous book from playing while this book's data loads.
            // This only happens once the player controller is initialized.
            playerViewModel.pauseAudio()
            viewModel.fetchData(args.book, null, null)
        }

        // Fires with the current value as soon as it is observed, and again on every media change,
        // re-evaluating subscription or ad unlock each time.
        playerViewModel.globalAudioBookController.currentMedia.asLiveData()
            .observe(viewLifecycleOwner) { bookId ->
                handleSubAdUnLock()
            }

        playerViewModel.globalAudioBookController.autoUnlockMediaStateFlow.asLiveData()
            .observe(viewLifecycleOwner) { autoUnlockState ->
                handleAutoUnlock(autoUnlockState)
            }

        viewModel.lockOverlayUiState.asLiveData().observe(viewLifecycleOwner) { lockOverlayUiState ->
            handleLockOverlay(lockOverlayUiState)
        }

        //* Observe Navigation Feature State
        viewModel.navDirectionsState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData { navDirections ->
                findNavController().navigate(navDirections)
            })

        setFragmentResultListener("rewarded_video_failed") { resultKey, _ ->
            sharedChapterViewModel.logFailedToShowRewardedVideoAd()
        }

        setFragmentResultListener("key_unlock_chapter") { requestKey, bundle ->
            viewModel.unlockChapter()
        }

        setFragmentResultListener("key_show_lock_overlay_tooltip") { requestKey, bundle ->
            viewModel.logTapCoinsInLockOverlayPopup("tapCoins")
            viewModel.showLockOverlayTooltip(-1)
            // The tooltip sits dx pixels above the button's top margin, e.g. margin 300 and dx 40
            // give y = 260.
            val dx =
                requireContext().resources.getDimensionPixelSize(R.dimen.chapter_tooltip_y_traslation)
            viewModel.changeLockOverlayTooltipVisibility(
                visibility = View.VISIBLE, y = (tooltipBtnMarginTop - dx).toFloat()
            )
        }

        // Listens on the activity's fragment manager, since the purchase result is sent there. It
        // is bound to viewLifecycleOwner, so it is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "request_chapter_unlock_after_purchase", viewLifecycleOwner
        ) { requestKey, bundle ->
            viewModel.unlockChapter()
            // Rewarded videos are fetched again after the purchase unlock so the offered ads
            // reflect the new state.
            sharedChapterViewModel.fetchRewardedVideos()
        }

        setFragmentResultListener("key_show_coins_request_notification_permission") { requestKey, bundle ->
            viewModel.requestNotificationPermissionFromRewardLater()
        }

        subViewModel.subscriptionState.observe(viewLifecycleOwner) { subscriptionState ->
            handleSubscriptionState(subscriptionState)
        }

        unlockOverlayAdsViewModel.rewardVideoState.observe(viewLifecycleOwner,
            handleResourceDataWithoutProgress { rewardVideoAd ->
                viewModel.lockOverlayUiState.value.chapter?.let { chapter ->
                    rewardVideoAd.recordingListenId?.let { recordingListenId ->
                        playerViewModel.onRewardedVideoAdPlayEnded(
                            chapter, recordingListenId, REWARDED_VIDEO_KEY_PREFIX + rewardVideoAd.id
                        )
                    }
                }
            })

        unlockOverlayAdsViewModel.failedAdState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData { errorMessage ->
                Toast.makeText(
                    requireContext(), errorMessage.toString(), Toast.LENGTH_SHORT
                ).show()
            })

        //* Observe player prepare result
        playerViewModel.mediaPlayerControllerImpl.audioBooksPlayerControllerInitFlow.asLiveData()
            .observe(viewLifecycleOwner) { isAudioBookPlayerControllerInit ->
                if (isAudioBookPlayerControllerInit) {
                    // -1 means no rewarded video led here. The open is logged only once the player
                    // is initialized and a locked chapter exists.
                    val rewardedVideoId = arguments?.getInt("rewarded_video_id") ?: -1
                    if (rewardedVideoId != -1) {
                        viewModel.lockOverlayUiState.value.chapter?.let { chapter ->
                            playerViewModel.logChapterOpenAfterWatch(
                                chapterId = chapter.chapterId,
                                source = "adLaunch",
                                adSpace = "listenRewardVideoOverlay"
                            )
                        }
                    }
                }
            }

        viewModel.saveBookOpenDate(book = args.book)
    }

    private fun handleLockOverlayEvent(showWelcomeBonus: Boolean) {
        if (showWelcomeBonus) {
            // The delay runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed before it elapses.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(550)
                viewModel.navigateToWelcomeBonus()
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                playerViewModel.logChapterOpenLockOverlay("unlockChapterPayerSub")
            }
        }
    }

    private fun handleAutoUnlock(isEnabled: Boolean) {
        if (isEnabled) {
            playerViewModel.globalAudioBookController.currentMedia.value?.let {
                val playerUiState = playerViewModel.globalAudioBookController.playerStateFlow.value

                // Dividing by 1000 turns the player's values into the seconds these parameters
                // take.
                viewModel.handleAutoUnlockAfterLastSec(
                    totalDurationInSec = playerUiState.totalDuration / 1000,
                    currentPositionInSec = playerUiState.currentPosition / 1000,
                    chapter = it
                )
            }
        }
    }

    private fun handleSubAdUnLock() {
        playerViewModel.globalAudioBookController.currentMedia.value?.let { currentMedia ->
            viewModel.handleSubAdUnLock(currentMedia)
        }
    }

    private fun handleLockOverlay(lockOverlayUiState: LockOverlayUiState) {
        val isLocked = lockOverlayUiState.chapter != null
        // Lock state is pushed to the player only while unlockedAt is null. Later overlay states
        // for an unlocked chapter do not lock it again.
        if (lockOverlayUiState.unlockedAt == null) {
            playerViewModel.updateLockState(isLocked)
        }

        // The slider is disabled only when the locked overlay is shown and isFreeBookBlocked is
        // false.
        val isSliderActive =
            if (lockOverlayUiState.showLockedOverlay && !isFreeBookBlocked) false else true
        playerViewModel.updateSliderActiveState(isSliderActive)

        // Update slide to unlock button visibility
        if (isLocked) {
            lockOverlayUiState.chapter?.let { chapter ->
                val slideToUnLockUiState = when (lockOverlayUiState.showLockedOverlay) {
                    true -> {
                        SlideToUnLockUiState(
                            title = chapter.title,
                            containerVisibility = View.VISIBLE,
                            backgroundRes = R.drawable.bg_slide_to_unlock_container,
                            coinVisibility = View.VISIBLE,
                            coins = lockOverlayUiState.coins.toString(),
                            arrowImageInfo = SlideToUnLockUiData.ArrowImageInfo(
                                resId = R.drawable.iv_slide_to_unlock_arrows,
                                scale = ImageView.ScaleType.FIT_CENTER,
                                padding = 11f
                            )
                        )
                    }

                    false -> {
                        SlideToUnLockUiState(
                            title = chapter.title,
                            containerVisibility = View.VISIBLE,
                            backgroundRes = R.drawable.bg_slide_to_unlock_container_without_border,
                            coinVisibility = View.GONE,
                            coins = null,
                            arrowImageInfo = null
                        )
                    }
                }
                updateSlideToUnLockUiState(slideToUnLockUiState = slideToUnLockUiState)
            }
        } else {
            // The default state is used for unlocked content.
            updateSlideToUnLockUiState(SlideToUnLockUiState())
        }
    }

    private fun handleSubscriptionState(subscriptionState: SubscriptionState) {
        when (subscriptionState) {
            is SubscriptionState.SubscriptionLoadingState -> {
            }

            is SubscriptionState.ProductNotAvailable -> {
                Toast.makeText(
                    requireContext(), getString(R.string.please_come_back_later),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is SubscriptionState.ProductListAvailable -> {
            }

            is SubscriptionState.SubscriptionMakingState -> {
            }

            is SubscriptionState.SubscriptionSuccess -> {
                // Acts only while a chapter is locked. The result is written to the previous entry
                // before popping so that screen can read it on return.
                viewModel.lockOverlayUiState.value.chapter?.let {
                    controller.previousBackStackEntry?.savedStateHandle?.apply {
                        set(UnLockAllChapterFragment.RESULT_KEY_SUBSCRIBED, true)
                    }
                    controller.popBackStack()
                }
            }

            is SubscriptionState.SubscriptionFailed -> {
            }

            is SubscriptionState.NonSubscribedState -> {
            }

            is SubscriptionState.SubscribedState -> {
            }

            is SubscriptionState.GetReceiptPurchase -> {
                //* For Subscribed reader Update Subscription to Unlock Overlay Fragment
                activity?.supportFragmentManager?.setFragmentResult(
                    "new_purchase_info", Bundle().apply {
                        // The receipt goes out at activity level so that an unlock overlay
                        // listening there receives it.
                        putParcelable(
                            UnlockOverlayPrimaryFragment.RESULT_KEY_REQUEST_RECEIPT, subscriptionState.data
                        )
                    })
                // Pops only when the current destination is unLockAllChapterFragment. Otherwise
                // this screen stays.
                if (controller.currentDestination?.id == R.id.unLockAllChapterFragment) controller.popBackStack()
            }
        }
    }
}
