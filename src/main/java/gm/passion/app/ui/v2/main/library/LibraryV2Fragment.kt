/*
 * Shows the library tab. onCreateView inflates the layout, looks up each required child and packs
 * them into a binding object. onViewCreated then wires click callbacks, the Epoxy list and many
 * observers of the screen view model and of the activity-wide player view model. Those observers
 * and coroutines are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package gm.passion.app.ui.v2.main.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.databinding.LibraryScreenPlaceholderBinding
import gm.passion.app.models.IndexUpdate
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.main.library.adapter.LibraryV2Controller
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View

import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle


@AndroidEntryPoint
class LibraryV2Fragment : Hilt_LibraryV2Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws a
     * NullPointerException if it is read outside that window.
     */
    var _binding: FrSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so findNavController runs on first use (a button tap), when the fragment is already
     * attached to its navigation host.
     */
    val controller by lazy { findNavController() }

    val viewModel: LibraryV2ViewModel by viewModels()

    /**
     * Scoped to the host activity, so every fragment of that activity asking for this type shares
     * one instance and its player state.
     */
    val playerViewModel: AudioBookPlayerViewModel by activityViewModels()

    /**
     * Created on first access in onViewCreated. It lives as a fragment field, so it can outlast a
     * destroyed view; onDestroyView detaches it from the list.
     */
    val modelController: LibraryV2Controller by lazy(LibraryV2FragmentControllerLambda(this))

    /**
     * Gives a white status bar with dark icons. The context check skips the colour when the
     * fragment is not attached.
     */
    override fun handleSystemBars() {
        showBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            BaseFragment.setStatusBarLightText(it, false)
        }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Library")
    }

    /**
     * The fragment is passed as lifecycle owner, so the callback is active only while the fragment
     * is started. Back then closes the whole activity instead of popping the navigation stack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fr_library_v2, container, false)

        // Looks up a required child view and fails the same way generated view bindings do
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // Each lookup throws right here if an id is missing from the layout, naming the resource,
        // so a layout edit fails at inflation and not later at first use.
        val appBarLayout = requireChild<AppBarLayout>(view, R.id.appBarLayout)
        val materialButton = requireChild<MaterialButton>(view, R.id.btExplore)
        // The inflated root must be a CoordinatorLayout, or this cast throws; it is passed to the
        // binding twice, as root and as a child field.
        val rootLayout = view as CoordinatorLayout
        val continueListeningView = requireChild<ContinueListeningView>(view, R.id.continueListeningView)
        val continueReadingView = requireChild<ContinueReadingV2View>(view, R.id.continueReadingView)
        val firstComposeView = requireChild<ComposeView>(view, R.id.cvErrorModal)
        val secondComposeView = requireChild<ComposeView>(view, R.id.cvNoInternetBanner)
        val linearLayoutCompat = requireChild<LinearLayoutCompat>(view, R.id.emptyLibraryState)
        val imageView = requireChild<ImageView>(view, R.id.ivEmptyLibrary)
        val placeholderView = requireChild<View>(view, R.id.libraryPlaceholderShimmer)
        // Only checked for presence; the result is not kept.
        requireChild<LinearLayout>(placeholderView, R.id.libraryPlaceholderBooks)
        val shimmerLayout = placeholderView as ShimmerFrameLayout
        val placeholderBinding = LibraryScreenPlaceholderBinding(shimmerLayout, shimmerLayout, 0)
        val frameLayout = requireChild<FrameLayout>(view, R.id.libraryPlaceholderWrapper)
        val recyclerView = requireChild<EpoxyRecyclerView>(view, R.id.rvSections)
        val toolbar = requireChild<Toolbar>(view, R.id.toolbar)
        val collapsingToolbarLayout = requireChild<CollapsingToolbarLayout>(view, R.id.collapsingToolbarLayout)
        val firstTextView = requireChild<TextView>(view, R.id.tvNoStoriesSubtitle)
        val secondTextView = requireChild<TextView>(view, R.id.tvNoStoriesTitle)

        // Arguments are matched by position. Several share a type, so swapping two of them still
        // compiles but wires the wrong view to a field.
        _binding = FrSettingsBinding(
            rootLayout,
            appBarLayout,
            materialButton,
            rootLayout,
            continueListeningView,
            continueReadingView,
            firstComposeView,
            secondComposeView,
            linearLayoutCompat,
            imageView,
            placeholderBinding,
            frameLayout,
            recyclerView,
            toolbar,
            collapsingToolbarLayout,
            firstTextView,
            secondTextView
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Logged on every onStart and paired with the close event in onStop, so returning from the
        // background logs a new display and close pair.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_library")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_library")
    }

    /**
     * The adapter is removed before super so the list drops its reference to the longer-lived
     * controller while the view is torn down; the binding is nulled only after this.
     */
    override fun onDestroyView() {
        (binding.hvTitleHeader as EpoxyRecyclerView).adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler comes from the view model, so its graph survives view recreation and is
        // built only once, when still null.
        val graphNodesHandler = viewModel.libraryGraphNodesHandler
        graphNodesHandler.placesGraphManager.registerGraphHandler(graphNodesHandler)
        graphNodesHandler.navAnalytics.logRootSectionShown("Library")
        val node = ScreenNode("Library")
        if (graphNodesHandler.graph == null) {
            graphNodesHandler.graph = LibraryGraph(node, 0)
        }
        // This sets a static Epoxy default, so Carousels built afterwards anywhere in the app get
        // no snap helper.
        Carousel.setDefaultGlobalSnapHelperFactory(null)

        (binding.btRedeemSubscription as ComposeView).apply {
            // Ties the Compose content to the view lifecycle, not the fragment, so it is disposed
            // when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent(libraryNoInternetContent)
        }

        (binding.btPreferredLanguage as ContinueReadingV2View).setOpenCallback {
            // Reads the latest value at tap time; if nothing is loaded or the pair is null, the
            // tap does nothing.
            viewModel
                .continueReadingBook
                .value
                ?.data
                ?.first
                ?.let { viewModel.openBook(it, 7) }
        }
        (binding.btManageSubs as ContinueListeningView).setOpenCallback {
            // The listening card opens the same book as the reading card, taken from
            // continueReadingBook.
            viewModel
                .continueReadingBook
                .value
                ?.data
                ?.first
                ?.let { viewModel.openListenBook(7, it) }
        }
        (binding.btManageSubs as ContinueListeningView).setPlayerEventCallback {
            viewModel
                .continueReadingBook
                .value
                ?.data
                ?.first
                ?.let {
                    // Play and pause go through the activity-wide player, so the state it then
                    // emits reaches the observer at the end of onViewCreated.
                    playerViewModel.playPauseFromTabs(it)
                }
        }

        (binding.hvTitleHeader as EpoxyRecyclerView).clearOnScrollListeners()
        (binding.hvTitleHeader as EpoxyRecyclerView).addOnScrollListener(LibraryV2FragmentScrollListener(this))
        // Only successful results reach the observer; handleResourceData gets no error handler
        // here.
        viewModel.navigationAuthState.observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentObserver(this, 0))
        )
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeSectionsWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { observeErrorsWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }
        // Started last of the four coroutines, after the section, error and other collectors were
        // launched.
        viewLifecycleOwner.lifecycleScope.launch { LibraryV2FragmentFetchWhenStarted(this@LibraryV2Fragment).run() }
        (binding.hvTitleHeader as EpoxyRecyclerView).apply {
            // The controller is attached before the layout manager and the saved index is set.
            // That index is read from preferences and is 0 when the key was never written.
            setController(modelController)
            layoutManager = LinearLayoutManager(requireContext())
            modelController.selectedIndex =
                IndexUpdate(
                    viewModel.configSharedPref.sharedPref.getInt("key_banner_selected_index", 0),
                    false
                )
        }
        (binding.btClearCache as MaterialButton).setOnClickListener {
            // The explore button opens the home screen with an empty argument bundle.
            controller.navigate(R.id.home_screen_fragment, bundleOf())
        }
        // asLiveData collects the flow only while the view lifecycle has an active observer, so
        // events emitted while stopped are handled on return only if the flow still holds them.
        viewModel.showNotificationAlertDialog.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentObserver(this, 2))
        )
        /**
         *  Shimmer Effect
         */
        viewModel.contentState.observe(viewLifecycleOwner) {
            // Drives the shimmer placeholder from the content state. A new observer object is
            // built for each emission.
            LibraryV2FragmentObserver(this, 3).invoke(it)
        }
        viewModel.recentSectionIsEmpty.observe(viewLifecycleOwner) {
            LibraryV2FragmentObserver(this, 4).invoke(it)
        }
        // On error both continue cards are hidden; on success the card of the book's mode shows.
        viewModel.continueReadingBook.observe(
            viewLifecycleOwner,
            handleResourceData(
                onError = { LibraryV2FragmentObserver(this, 5).invoke(it) },
                onSuccess = LibraryV2FragmentObserver(this, 6)
            )
        )
        // Navigation requests go to a dedicated handler, not to the shared observer class.
        viewModel.navigationState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentNavigateHandler(this))
        )
        viewModel.shareEventState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentObserver(this, 7))
        )
        viewModel.deleteStoryState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentObserver(this, 8))
        )
        viewModel.adsBannerState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData(onSuccess = LibraryV2FragmentObserver(this, 9))
        )
        // Player state is observed for the view's lifetime, so the continue cards follow playback
        // started from other screens of the same activity.
        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(viewLifecycleOwner) {
            LibraryV2FragmentObserver(this, 1).invoke(it)
        }
    }

    /** The error modal's retry: hides the modal and loads the tab again. */
    fun reloadAfterError() {
        (binding.btPrivacyPolicy as ComposeView).gone()
        (binding.hvTitleHeader as EpoxyRecyclerView).isNestedScrollingEnabled = true
        // Results of this reload reach the screen through the observers registered in
        // onViewCreated.
        viewModel.fetchData()
    }

    /**
     * Delegates to the base fragment's floating button display.
     */
    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }
}
