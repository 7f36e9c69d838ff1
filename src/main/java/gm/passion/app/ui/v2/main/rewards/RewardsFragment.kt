package gm.passion.app.ui.v2.main.rewards

import gm.passion.app.util.extensions.toBundle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import com.airbnb.epoxy.Carousel
import gm.passion.app.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.subscription.views.SubscriptionBanner
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.main.rewards.adapter.RewardsAdapter
import gm.passion.app.util.MarginItemDecoration
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment() {
    val viewModel by viewModels<RewardsViewModel>()
    internal val playerViewModel by activityViewModels<AudioBookPlayerViewModel>()

    private val args: RewardsFragmentArgs by navArgs()
    val controller: NavController by lazy { findNavController() }
    /**
     * Must be first touched only after onCreateView; viewLifecycleOwner throws before a view
     * exists, and the lazy keeps the owner seen on first access.
     */
    internal val rewardsAdapter by lazy { RewardsAdapter(::onAdapterEvent, viewLifecycleOwner) }

    internal val booksPadding = Carousel.Padding.resource(
        2131165431,
        2131166273,
        2131165431,
        2131166273,
        2131165426
    )

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FrSettingsBinding

    private fun onAdapterEvent(e: RewardsEvents) {
        viewModel.onRewardsEvent(e)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Paired with onStop, so every visible period logs one displayed and one closed event.
     */
    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(trimNavArgsBundle(args.toBundle()), "sc_rewards")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_rewards")
    }

    override fun handleSystemBars() {
        showBottomNavigation()
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { BaseFragment.setStatusBarLightText(it, false) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackButtonPressed()
            }
        }
        // Tied to this fragment's lifecycle: active only while started and removed on destroy.
        // Being enabled from creation, it intercepts every back press, and the view model decides
        // what back does.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Rewards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rewardsGraphNodesHandler = viewModel.rewardsGraphNodesHandler
        // Runs on every view creation, but the graph below is built only once, so a graph the
        // handler already holds survives view recreation.
        rewardsGraphNodesHandler.placesGraphManager.registerGraphHandler(rewardsGraphNodesHandler)
        rewardsGraphNodesHandler.navAnalytics.logRootSectionShown("Rewards")
        val node = ScreenNode("Rewards")
        if (rewardsGraphNodesHandler.graph == null) {
            rewardsGraphNodesHandler.graph = LibraryGraph(node)
        }

        viewModel.fetchData()

        with(binding.btPrivacyPolicy) {
            // Disposes the composition with the view rather than the fragment, so a fragment kept
            // on the back stack does not hold a stale composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent { SubscriptionBannerSection(
                isSubscribed = false,
                onBannerClick = {
                    viewModel.onSubClick()
                }
            ) }
        }

        // These keys must match the ones the sending dialogs use; registering again with the same
        // key replaces the earlier listener.
        setFragmentResultListener("rewarded_video_request") { _, bundle ->
            viewModel.onRewardedVideoDialogResult(bundle)
        }
        setFragmentResultListener("rewarded_video_failed") { _, bundle ->
            viewModel.onRewardedVideoFailed(bundle)
        }
        setFragmentResultListener("request_update") { _, bundle ->
            viewModel.onRequestShowAd(bundle)
        }
        setFragmentResultListener("request_video_ads_dialog") { _, bundle ->
            viewModel.onRequestShowVideoAdsDialog(bundle)
        }

        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, ::handleContent)
        viewModel.balanceFlowHolder.balanceState.asLiveData().observe(viewLifecycleOwner) {
            balancePresentation()
        }
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(viewLifecycleOwner) { isSubscriptionActive ->
            binding.btPrivacyPolicy.isGone = isSubscriptionActive
        }

        binding.btUserId.addItemDecoration(
            MarginItemDecoration(
                horizontal = resources.getDimensionPixelSize(2131166273),
                start = resources.getDimensionPixelSize(2131166273),
                end = resources.getDimensionPixelSize(2131165421),
                between = resources.getDimensionPixelSize(2131166273),
                isHorizontal = true
            )
        )
        binding.btUserId.adapter = rewardsAdapter
        // Without an item animator, resubmitted lists update in place with no change animations.
        binding.btUserId.itemAnimator = null
        binding.btUserId.isNestedScrollingEnabled = false
        // Settles the horizontal list with the nearest item centred after a fling.
        LinearSnapHelper().attachToRecyclerView(binding.btUserId)

        viewModel.rewardVideoState.observe(viewLifecycleOwner, handleResourceData(
            success = { showRewardedVideoAds(parentFragmentManager, it) }
        ))

        // The place is taken from the previous screen unless an explicit source was passed
        val destinationId = controller.previousBackStackEntry?.destination?.id
        val source = args.source
        // Gives an empty place when there is no previous entry or its destination is not matched.
        var place = when (destinationId) {
            2131362286 -> "home"
            2131363024 -> "profile"
            else -> ""
        }
        // -1 means no source argument.
        if (source != -1) {
            place = viewModel.getPlaceBySourceUseCase.invoke(source)
        }
        viewModel.analytics.analytics.logEvent("special_offers", mapOf("place" to place))

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            success = { navigatePremium(PlaceScope.REWARDS) }
        ))

        binding.btAccountSettings.setOnClickListener {
            viewModel.onSettingsClick()
        }

        // A success here hides the listening card, while a currentBook emission hides this card,
        // so whichever arrives last decides which one shows.
        viewModel.continueReadingBook.observe(viewLifecycleOwner, handleResourceData(
            error = {
                base.showInfoMessage(it)
            },
            success = {
                setListeningState(false)
                binding.btManageSubs.isVisible = true
                binding.btManageSubs.updateState(
                    bc = it.data.bookConsume,
                    book = it.data.book,
                    isPlaying = it.data.isPlaying,
                    playableChapter = it.data.playableChapter,
                )
            }
        ))
        binding.btManageSubs.setOpenCallback {
            viewModel.onContinueReadingClick(it)
        }
        binding.btEnableNotifications.setOpenCallback {
            viewModel.onContinueListeningClick()
        }
        binding.btEnableNotifications.setPlayerEventCallback {
            playerViewModel.onStatesEvent(it)
        }

        // Collection stops below STARTED and restarts on return; the view scope cancels it when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.audioBookPlayerDelegate.currentBook.collect(::setContinueListeningState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.balanceFlowHolder.balanceState.collect {
                    balancePresentation()
                }
            }
        }

        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.btEnableNotifications.setIsPlaying(state.isPlaying)
        }

        setFragmentResultListener("key_handle_non_paid_user_facebook_login_reward") { _, bundle ->
            viewModel.onHandleRewardAfterFacebookLoggedIn(bundle)
        }
    }

    /**
     * Also runs for a null book, in which case the cover is cleared but the listening card is
     * still shown.
     */
    private fun setContinueListeningState(book: AudioBookCached?) {
        binding.btManageSubs.isVisible = false
        binding.btEnableNotifications.setCover(book?.imageLink)
        setListeningState(true)
    }

    private fun setListeningState(isListening: Boolean) {
        binding.btEnableNotifications.setIsListening(isListening)
        binding.btEnableNotifications.isVisible = isListening
    }

    private fun balancePresentation() {
        // Reads the current value rather than an emitted one, so whichever observer triggers this
        // always shows the latest balance state.
        val balanceState = viewModel.balanceFlowHolder.balanceState.value
        val isBalanceLoading = balanceState is BalanceState.Loading
        showBalancePresentation(isBalanceLoading)
    }

    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }

    private fun handleContent(content: List<RowModel>?) {
        rewardsAdapter.submitList(content)
    }

    @Composable
    fun SubscriptionBannerSection(
        isSubscribed: Boolean,
        onBannerClick: () -> Unit,
    ) {
        // Renders nothing when isSubscribed is false.
        if (isSubscribed) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 20.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(2132018560),
                        color = colorResource(2131100789),
                        style = TextAppearanceV2.Title2ExtraBold
                    )
                }

                SubscriptionBanner(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    isLarge = false,
                    onClick = onBannerClick
                )
            }
        }
    }
}
