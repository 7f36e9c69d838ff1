/*
 * Drives the rewards screen: it inflates the layout, then in onViewCreated registers the
 * places-graph handler, starts the view-model fetch and wires two Compose hosts, fragment-result
 * listeners, state observers, the rewards list and click listeners. Most actual handling is
 * delegated to indexed helper objects (controllers, observers, listeners, collectors) that receive
 * this fragment and read its members. State is shared through a fragment-scoped RewardsViewModel
 * and an activity-scoped AudioBookPlayerViewModel. binding must be set in onCreateView before
 * onViewCreated runs. onStart and onStop log the screen opening and closing.
 */
package gm.passion.app.ui.v2.main.rewards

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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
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
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment; with the explicit form used here it must extend the generated
 * Hilt_RewardsFragment base.
 */
@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment() {
    /**
     * Scoped to this fragment, so it outlives view recreation and configuration changes but not
     * the fragment itself.
     */
    val viewModel by viewModels<RewardsViewModel>()
    /**
     * Scoped to the activity, so this fragment sees the same player instance as other screens of
     * that activity.
     */
    internal val playerViewModel by activityViewModels<AudioBookPlayerViewModel>()

    private val args: RewardsFragmentArgs by navArgs()
    /**
     * Built on first access by RewardsFragmentController2 with index 0; the cast throws if that
     * result is not a NavController.
     */
    val controller: NavController by lazy { RewardsFragmentController2(this, 0).invoke() as NavController }
    /**
     * Built lazily the same way with index 1, and cast to the adapter type.
     */
    internal val rewardsAdapter by lazy { RewardsFragmentController2(this, 1).invoke() as RewardsAdapter }

    /**
     * Epoxy carousel padding from dimen resources in the order left, top, right, bottom, then
     * spacing between items.
     */
    internal val booksPadding = Carousel.Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_between
    )

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FrSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The false flag leaves attaching the view to the container to the fragment manager.
        binding = FrSettingsBinding.inflateRewards(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the closed event in onStop, so each visible period of the screen is
        // bracketed by two events.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_rewards")
    }

    override fun onStop() {
        super.onStop()
        // The closed event carries an empty bundle, unlike the displayed event.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_rewards")
    }

    override fun handleSystemBars() {
        showBottomNavigation()
        // Skipped when the fragment has no context; the status bar is white and
        // setStatusBarLightText below is given false.
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { BaseFragment.setStatusBarLightText(it, false) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishes the whole activity instead of popping the back stack.
                requireActivity().finish()
            }
        }
        // Tied to this fragment's lifecycle: active only while started and removed on destroy.
        // Being enabled from creation, it intercepts every back press: back from the tab leaves the
        // app, as on the library tab.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Rewards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rewardsGraphNodesHandler = viewModel.rewardsGraphNodesHandler
        // Runs on every view creation, so the handler is registered again whenever the view is
        // rebuilt.
        rewardsGraphNodesHandler.placesGraphManager.registerGraphHandler(rewardsGraphNodesHandler)
        rewardsGraphNodesHandler.navAnalytics.logRootSectionShown("Rewards")
        val node = ScreenNode("Rewards")
        // The graph is created only once; a rebuilt view keeps the existing graph instead of
        // resetting it to a new root node.
        if (rewardsGraphNodesHandler.graph == null) {
            rewardsGraphNodesHandler.graph = LibraryGraph(node, 0)
        }

        // Fetching before the observers attach loses nothing: contentState is collected below
        // without an initial value, so it is a StateFlow and late collectors receive its latest
        // value.
        viewModel.fetchData()

        with(binding.btPrivacyPolicy as ComposeView) {
            // Disposes the composition with the fragment's view, not the fragment, so a view
            // destroyed on the back stack does not keep its composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // The network banner; the error collector shows it while the network is lost.
            setContent { RewardsFragmentNoInternetContent() }
        }
        with(binding.btRedeemSubscription as ComposeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Recomposes on each new content value, collecting only while the view lifecycle
                // is at least STARTED.
                val content = viewModel.contentState.collectAsStateWithLifecycle()
                SubscriptionBannerSection(
                    showSection = content.value.data?.showSubscriptionBanner == true,
                    onBannerClick = { RewardsFragmentController2(this@RewardsFragment, 2).invoke() }
                )
            }
        }

        // Each result key is routed to its own indexed listener; registering again for the same
        // key replaces the previous listener, so rebuilt views do not stack them.
        setFragmentResultListener("rewarded_video_request", RewardsFragmentResultListener(this, 0))
        setFragmentResultListener("key_handle_non_paid_user_facebook_login_reward", RewardsFragmentResultListener(this, 1))
        setFragmentResultListener("rewarded_video_failed", RewardsFragmentResultListener(this, 2))
        setFragmentResultListener("request_update", RewardsFragmentResultListener(this, 3))
        setFragmentResultListener("request_video_ads_dialog", RewardsFragmentResultListener(this, 4))

        viewModel.contentState.asLiveData().observe(viewLifecycleOwner) { RewardsFragmentObserver(this, 0).invoke(it) }
        viewModel.balanceFlowHolder.balanceState.asLiveData().observe(viewLifecycleOwner) {
            RewardsFragmentObserver(this, 4).invoke(it)
        }
        // An active subscription hides the whole banner host, regardless of showSubscriptionBanner
        // in the content state.
        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(viewLifecycleOwner) { isSubscriptionActive ->
            (binding.btRedeemSubscription as View).isGone = isSubscriptionActive
        }

        val rewardsList = binding.btUserId as RecyclerView
        // The decoration is added to the newly inflated list each time, so decorations do not pile
        // up across view recreations.
        rewardsList.addItemDecoration(
            MarginItemDecoration(
                leftMargin = resources.getDimensionPixelSize(R.dimen.rewards_padding),
                topMargin = 0,
                rightMargin = resources.getDimensionPixelSize(R.dimen.rewards_list_end_margin),
                bottomMargin = resources.getDimensionPixelSize(R.dimen.rewards_padding),
                removeLastBottomMargin = true
            )
        )
        rewardsList.adapter = rewardsAdapter
        // With no item animator, list updates are applied without change animations.
        rewardsList.itemAnimator = null
        rewardsList.isNestedScrollingEnabled = false

        viewModel.rewardVideoState.observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { RewardsFragmentObserver(this, 6).invoke(it) }
        ))

        // The place is taken from the previous screen unless an explicit source was passed
        val destinationId = controller.previousBackStackEntry?.destination?.id
        val source = args.source
        // Example: arriving from the profile graph with source -1 gives "profile"; with no
        // previous entry, or any other destination, it is "".
        var place = when (destinationId) {
            R.id.home_screen_fragment -> "home"
            R.id.profileNav -> "profile"
            else -> ""
        }
        if (source != -1) {
            // Any source other than -1 overrides the back-stack guess, e.g. home with source 3
            // logs getPlaceBySourceUseCase(3).
            place = viewModel.getPlaceBySourceUseCase.invoke(source)
        }
        viewModel.analytics.analytics.logEvent("special_offers", mapOf("place" to place))

        // Only successful navigation states are handed to the navigator; this call sets no other
        // handler.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { RewardsFragmentNavigator(this).invoke(it) }
        ))

        binding.btAccountSettings.setOnClickListener(RewardsFragmentClickListener(this, 0))
        binding.btManageSubs.setOnClickListener(RewardsFragmentClickListener(this, 1))
        binding.btEnableNotifications.setOnClickListener(RewardsFragmentClickListener(this, 2))
        (binding.btEnableNotifications as View).findViewById<View>(R.id.ivPlayPause)
            ?.setOnClickListener(RewardsFragmentClickListener(this, 3))

        viewModel.continueReadingBook.observe(viewLifecycleOwner, handleResourceData(
            onError = { showToast(it) },
            onSuccess = { RewardsFragmentObserver(this, 2).invoke(it) }
        ))

        // Player state comes from the activity-scoped controller, so playback started elsewhere is
        // reflected here.
        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(viewLifecycleOwner) {
            RewardsFragmentObserver(this, 3).invoke(it)
        }

        // The two collectors are launched separately so that neither waits for the other to
        // return; both are cancelled when the view's lifecycle scope ends.
        viewLifecycleOwner.lifecycleScope.launch { sendErrorMessagesWhenStarted(this@RewardsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectErrorsWhenStarted() }
    }

    /** Runs a step of the view model in its own scope, so it outlives the click that started it. */
    internal fun launchInViewModel(block: suspend RewardsViewModel.() -> Unit) {
        // safeLaunch runs the block on the view model's IO dispatcher, with the view model as
        // receiver.
        viewModel.viewModelScope.safeLaunch(viewModel.ioDispatcher) { viewModel.block() }
    }

    internal suspend fun handleError(errState: Any?) {
        // Hands the error to collector index 1, suspending until its emit returns.
        RewardsFragmentErrorCollector(this, 1).emit(errState)
    }

    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }

    @Composable
    fun SubscriptionBannerSection(
        showSection: Boolean,
        onBannerClick: () -> Unit,
    ) {
        // Renders nothing when showSection is false.
        if (showSection) {
            Column {
                // The header row is 60dp tall with its text vertically centered, and its 20dp
                // start inset lines up with the banner's horizontal padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 20.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(R.string.rewards_subscription_header),
                        color = colorResource(R.color.rewards_subscription_header_text),
                        style = TextAppearanceV2.Title2ExtraBold
                    )
                }

                // Clicks go to the supplied lambda, which here runs controller index 2.
                SubscriptionBanner(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    onClick = onBannerClick
                )
            }
        }
    }
}
