/*
 * Shows the user's profile screen: it inflates a view binding, connects ProfileViewModelV2 and the
 * activity-wide audio player state to the views through numbered callbacks, and routes clicks and
 * fragment results the same way. onCreateView must run before anything touches binding, and
 * onViewCreated then registers observers, two coroutine jobs and listeners, all tied to the view
 * lifecycle unless noted otherwise. The subscription pager's auto-scroll follows pause and resume.
 * Screen-displayed and screen-closed analytics bracket each start/stop cycle under one screen
 * name.
 */
package gm.passion.app.ui.v2.main.profile

import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.asksira.loopingviewpager.LoopingViewPager
import com.tbuonomo.viewpagerdotsindicator.LoopingPageIndicator
import gm.passion.app.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.databinding.FrProfileV2Binding
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragmentV2 : Hilt_ProfileFragmentV2() {

    /**
     * Null until onCreateView assigns it; the binding getter depends on it being set.
     */
    var _binding: FrProfileV2Binding? = null
    /**
     * Throws NullPointerException if read while _binding is null, for example before onCreateView.
     */
    internal val binding get() = _binding!!

    /**
     * Nothing in this class assigns it. The lifecycle methods use safe calls, so they do nothing
     * while it is null.
     */
    var subscriptionViewPager: LoopingViewPager? = null
    var subscriptionPageIndicator: LoopingPageIndicator? = null

    val viewModel by viewModels<ProfileViewModelV2>()

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity, unlike
     * the fragment-scoped viewModel above.
     */
    internal val playerViewModel by activityViewModels<AudioBookPlayerViewModel>()

    /**
     * Created on first use; the cast throws ClassCastException if the lambda's result is not a
     * NavController.
     */
    internal val controller by lazy { ProfileFragmentV2ControllerLambda(0, this).invoke() as NavController }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("User Profile")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FrProfileV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Auto-scroll stops before super.onPause and restarts after super.onResume, so the two steps
     * mirror each other.
     */
    override fun onPause() {
        subscriptionViewPager?.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscriptionViewPager?.resumeAutoScroll()
    }

    override fun onStart() {
        super.onStart()
        // The screen name here must match the one in onStop so that each display event pairs with
        // its close event.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_profile")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_profile")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register the profile section in the places graph
        val profileGraphNodesHandler = viewModel.profileGraphNodesHandler
        profileGraphNodesHandler.placesGraphManager.registerGraphHandler(profileGraphNodesHandler)
        profileGraphNodesHandler.navAnalytics.logRootSectionShown("Profile")
        val node = ScreenNode("Profile")
        // The graph is built only once; when the view is recreated, the existing graph and its
        // root node are kept.
        if (profileGraphNodesHandler.graph == null) {
            profileGraphNodesHandler.graph = LibraryGraph(node, 4)
        }

        // A weak reference lets the view model, which outlives the view, hold the fragment without
        // keeping it from being collected.
        viewModel.weakFragment = WeakReference(this)
        // Each flow becomes LiveData observed through viewLifecycleOwner. Updates stop when the
        // view is destroyed, and a new view registers fresh observers.
        viewModel.contentState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = callback(4)))
        viewModel.navigationState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = this::handleNavigationState))

        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(viewLifecycleOwner, callback(5))
        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(viewLifecycleOwner, callback(6))
        viewModel.continueReadingBook.observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = callback(8),
                onError = { callback(7)(it) }
            )
        )
        // Both jobs run in the view lifecycle scope, so they are cancelled with the view; they
        // start concurrently in no guaranteed order.
        viewLifecycleOwner.lifecycleScope.launch { ListenToUpdatesJob(this@ProfileFragmentV2).run() }
        viewLifecycleOwner.lifecycleScope.launch { ProfileFetchJob(this@ProfileFragmentV2).run() }
        // This listener is bound to the fragment's lifecycle, not the view's. Registering it again
        // for the same key replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener("request_update", this, ProfileFragmentV2ResultListener(0, this))

        // The integer argument picks which action the shared listener class runs for each view.
        binding.btGetMoreCoins.setOnClickListener(ProfileFragmentV2ClickListener(0, this))
        binding.tvLoginOrEditProfile.setOnClickListener(ProfileFragmentV2ClickListener(1, this))
        binding.ivSettings.setOnClickListener(ProfileFragmentV2ClickListener(2, this))
        (binding.cvContinueReading as ContinueReadingV2View).setOpenCallback(ProfileFragmentV2ClickListener(3, this))
        (binding.cvContinueListening as ContinueListeningView).setOpenCallback(ProfileFragmentV2ClickListener(4, this))
        (binding.cvContinueListening as ContinueListeningView).setPlayerEventCallback(ProfileFragmentV2ClickListener(5, this))
        // Debounced listeners keep rapid repeat taps from triggering the same action twice.
        binding.btBecomeWriter.setDebouncingOnClickListener { ProfileFragmentCallbacks(this, 0).invoke(it) }
        binding.btMessages.setDebouncingOnClickListener { ProfileFragmentCallbacks(this, 1).invoke(it) }
        binding.btFeedback.setDebouncingOnClickListener { ProfileFragmentCallbacks(this, 2).invoke(it) }
        binding.btLearnMoreSubscription.setDebouncingOnClickListener { ProfileFragmentCallbacks(this, 3).invoke(it) }

        (binding.cvNoInternetBottomBanner as ComposeView).apply {
            // The composition is disposed when the view lifecycle is destroyed, matching the
            // lifetime of the ComposeView inside this fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent(`ComposableSingletons$ProfileFragmentV2Kt`.lambda_1)
        }
        // The activity's fragment manager is used, so results posted at activity level reach this
        // screen; no listener is registered while the activity is null.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_open_contact_us_dialog",
            viewLifecycleOwner,
            ProfileFragmentV2ResultListener(1, this)
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_open_contact_us_email",
            viewLifecycleOwner,
            ProfileFragmentV2ResultListener(2, this)
        )
    }

    /** The screen's callback [id] (see [ProfileFragmentCallbacks]) as an observer's function. */
    private fun callback(id: Int): (Any?) -> Unit = { ProfileFragmentCallbacks(this, id).invoke(it) }

    @Suppress("UNCHECKED_CAST")
    private fun handleNavigationState(navigation: Any) {
        // Throws ClassCastException if the success payload is not a Pair.
        val (destination, args) = navigation as Pair<Int, Bundle>
        // -1: the become-writer flow with the messenger switched off has no screen to open.
        if (destination != -1) controller.navigate(destination, args)
    }

    @Composable
    internal fun setupLoginFacebookBtn(userPaidFacebookLoginFlow: Boolean, bonusCoins: Int) {
        ProfileLinkFacebookContent(userPaidFacebookLoginFlow, bonusCoins, this)
    }

    /**
     * GONE also removes the banner group's space from the layout, unlike INVISIBLE.
     */
    fun handleSubscriptionBannerVisibility(isVisible: Boolean) {
        if (isVisible) binding.groupSubscriptionBanner.visibility =
            View.VISIBLE else binding.groupSubscriptionBanner.visibility =
            View.GONE
    }

    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }

    override fun handleSystemBars() {
        showBottomNavigation()
        // Skipped when the fragment has no context, such as while it is detached.
        context?.let {
            setStatusBarColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            )
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            BaseFragment.setStatusBarLightText(
                it,
                false
            )
        }
    }
}
