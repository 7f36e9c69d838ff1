/*
 * Hosts a Compose screen for listening to an audio book and connects it to view models. Three of
 * them are scoped to this fragment, and the player and chapter models are activity-scoped, so they
 * are shared with other screens. onCreateView starts fetches and returns a ComposeView.
 * onViewCreated subscribes to flows and LiveData and registers fragment result listeners, handing
 * each value to a handler built with this fragment and a fixed index. onPause saves listening
 * progress taken from the shared player's current state.
 */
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

import gm.passion.app.R

import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.util.extensions.handleResourceData

import gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel
import gm.passion.app.ui.v2.chapters.SharedChapterViewModel



import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListenAudioBookFragment : Hilt_ListenAudioBookFragment() {
    /**
     * Lazy, so findNavController runs only on first use, once the fragment is attached to a host.
     */
    val controller: NavController by lazy { findNavController() }
    val viewModel: ListenAudioBookViewModel by viewModels()
    /**
     * Activity-scoped, so player state outlives this screen and is the same instance other
     * fragments in the activity see.
     */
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

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed; back pops one back-stack
        // entry.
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
        // Runs on every view creation, including a return from the back stack, before any Compose
        // content exists.
        subViewModel.fetchContent()

        lifecycleScope.launch { viewModel.isAutoUnlockEnabled() }
        playerViewModel.fetchCurrentSpeedList()

        return ComposeView(requireContext()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent { ListenAudioBookContent(this).Content() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also logged when navigating forward, since the view is destroyed while the fragment
        // stays on the back stack.
        viewModel.logOfferClosed()
        // Restores the default system-window fitting that setupEdgeToEdgeMode changes in onStart.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
    }

    override fun onPause() {
        super.onPause()
        // Reads snapshot values without suspending; if no media is current, nothing is saved.
        val uiState = playerViewModel.globalAudioBookController.playerStateFlow.value
        val currentMedia = playerViewModel.globalAudioBookController.currentMedia.value
        currentMedia?.let {
            viewModel.saveListenProgress(uiState.currentPosition, uiState.totalDuration, it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is null before onCreateView and after onDestroyView, so the setup is skipped
        // then; it is reapplied each time the screen returns to the foreground.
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

        // Fires with the current value as soon as it is observed, and again on every media change.
        playerViewModel.globalAudioBookController.currentMedia.asLiveData()
            .observe(viewLifecycleOwner) { ListenAudioBookFragmentOnViewCreated(this, 0).invoke(it) }

        // Observers bound to viewLifecycleOwner are removed in onDestroyView and added again on
        // the next onViewCreated, so handlers never accumulate across view recreations.
        playerViewModel.globalAudioBookController.autoUnlockMediaStateFlow.asLiveData()
            .observe(viewLifecycleOwner) { ListenAudioBookFragmentOnViewCreated(this, 10).invoke(it) }

        viewModel.lockOverlayUiState.asLiveData()
            .observe(viewLifecycleOwner) { ListenAudioBookFragmentOnViewCreated(this, 11).invoke(it) }

        //* Observe Navigation Feature State
        viewModel.navDirectionsState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Pair<Int, Bundle>?> { navigate ->
                navigate?.let { ListenAudioBookNavigation(this).invoke(it) }
            })

        // Results arrive only while this fragment is at least started; each key gets a listener
        // built with its own index.
        setFragmentResultListener("rewarded_video_failed", ListenAudioBookResultListener(this, 0))
        setFragmentResultListener("key_unlock_chapter", ListenAudioBookResultListener(this, 1))
        setFragmentResultListener("key_show_lock_overlay_tooltip", ListenAudioBookResultListener(this, 2))
        setFragmentResultListener("key_show_coins_request_notification_permission", ListenAudioBookResultListener(this, 3))

        subViewModel.subscriptionState.observe(viewLifecycleOwner) { ListenAudioBookFragmentOnViewCreated(this, 6).invoke(it) }

        unlockOverlayAdsViewModel.rewardVideoState.observe(viewLifecycleOwner,
            handleResourceData<Boolean> { ListenAudioBookFragmentOnViewCreated(this, 7).invoke(it) })

        unlockOverlayAdsViewModel.failedAdState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Boolean> { ListenAudioBookFragmentOnViewCreated(this, 8).invoke(it) })

        //* Observe player prepare result
        playerViewModel.mediaPlayerControllerImpl.audioBooksPlayerControllerInitFlow.asLiveData()
            .observe(viewLifecycleOwner) { ListenAudioBookFragmentOnViewCreated(this, 9).invoke(it) }

        // Uses the fragment's lifecycleScope rather than the view's, so the save can outlive the
        // view until the fragment itself is destroyed.
        lifecycleScope.launch { viewModel.saveBookOpenDate(book = args.book) }
    }
}
