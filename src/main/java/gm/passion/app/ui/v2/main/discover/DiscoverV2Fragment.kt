/*
 * Builds and runs the Discover tab: it inflates a coordinator layout by hand into a binding, then
 * wires ViewModel streams to the section list, the continue-reading and continue-listening cards,
 * the localization button, error modals and the offline banner. onStart logs the screen and calls
 * fetchData, and contentState then switches between the shimmer placeholder and the Epoxy list.
 * Navigation requests run only while the nav controller is on the home destination; a daily
 * reminder request made elsewhere is kept in a flag and replayed through a fragment result. Player
 * state from the activity-scoped player ViewModel keeps the listening card's button in step.
 */
package gm.passion.app.ui.v2.main.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.databinding.LibraryScreenPlaceholderBinding
import gm.passion.app.domain.usecases.errors.ErrorMessageType.NETWORK_ACTION
import gm.passion.app.domain.usecases.errors.ErrorMessageType.NETWORK_BOTTOM_BANNER
import gm.passion.app.domain.usecases.errors.ErrorMessageType.SOMETHING_WENT_WRONG_ACTION
import gm.passion.app.models.ErrorMessage
import gm.passion.app.models.IndexUpdate
import gm.passion.app.models.PlayerState
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent
import gm.passion.app.ui.v2.main.discover.adapter.DiscoverV2Controller
import gm.passion.app.ui.v2.main.views.ContinueListeningView
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View

import kotlinx.coroutines.launch

import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.getAnalyticIdByType
import gm.passion.app.util.extensions.getAnalyticOptionByType
import gm.passion.app.util.extensions.getAnalyticTextByType
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.visible

/**
 * Hilt-injected fragment; every binding access assumes a view exists, so listeners and observers
 * are tied to viewLifecycleOwner, not to the fragment.
 */
@AndroidEntryPoint
class DiscoverV2Fragment : Hilt_DiscoverV2Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FrSettingsBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView sets _binding or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first use and then cached for the life of the fragment instance.
     */
    private val controller by lazy {
        findNavController()
    }

    /**
     * Scoped to this fragment, so its state lives through view recreation but not fragment
     * removal.
     */
    private val viewModel: DiscoverV2ViewModel by viewModels<DiscoverV2ViewModel>()

    /**
     * Scoped to the activity, so player state is shared with other screens that use the same
     * ViewModel.
     */
    private val playerViewModel: AudioBookPlayerViewModel by activityViewModels()

    /**
     * Created lazily once per fragment and kept across view recreation, which is why onDestroyView
     * detaches its adapter from the old list.
     */
    private val modelController by lazy { DiscoverV2Controller(requireContext()) }

    /**
     * Set when a daily reminder navigation arrives while another destination is current; it is
     * plain fragment state, so it is lost if the fragment instance is recreated.
     */
    private var shouldReTryToShowDailyReminderDialog = false

    /**
     * Shows the bottom navigation, sets a white status bar when a context exists, sets the nav bar
     * colour and turns the status bar's light-text flag off.
     */
    override fun handleSystemBars() {
        showBottomNavigation()
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }

    /**
     * Records this screen under the "Discover" name in the navigation list logger.
     */
    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Discover")
    }

    /**
     * Registers a back callback bound to this fragment's lifecycle whose body is empty, so while
     * it is enabled the dispatcher hands back presses to it and nothing happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {

        }
    }
    /**
     * Looks up each required child by id instead of using a generated inflate; the root must be a
     * CoordinatorLayout and the placeholder a ShimmerFrameLayout, or the casts throw
     * ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fr_discover_v2, container, false)
        // Holds the id being looked up, so when a lookup yields null and return@run leaves the
        // block, the exception below names that missing view.
        var id = R.id.appBarLayout
        // Any missing child view ends up in the exception below with its resource name
        run {
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            val coordinatorLayout = view as CoordinatorLayout
            id = R.id.continueListeningView
            val continueListeningView = ViewBindings.findChildViewById<ContinueListeningView>(view, id) ?: return@run
            id = R.id.continueReadingView
            val continueReadingView = ViewBindings.findChildViewById<ContinueReadingV2View>(view, id) ?: return@run
            id = R.id.cvErrorModal
            val errorModalView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.cvNoInternetBanner
            val noInternetBannerView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.homePlaceholder
            val placeholderView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The placeholder's own content child is checked separately and reports its own
            // resource name, because id is not updated for this lookup.
            if (ViewBindings.findChildViewById<LinearLayout>(placeholderView, R.id.homePlaceholderContent) == null) {
                val resourceName = placeholderView.resources.getResourceName(R.id.homePlaceholderContent)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val shimmerLayout = placeholderView as ShimmerFrameLayout
            val placeholderBinding = LibraryScreenPlaceholderBinding(shimmerLayout, shimmerLayout, 2)
            id = R.id.homePlaceholderContainer
            val placeholderContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.ivLogo
            val firstImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivLanguageFlag
            val secondImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivSearch
            val thirdImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.llLocalizationButton
            val localizationButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.rvSections
            val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.collapsingToolbarLayout
            val collapsingToolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) ?: return@run
            id = R.id.tvLocalization
            val localizationText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            val newBinding = FrSettingsBinding(
                coordinatorLayout, appBarLayout, coordinatorLayout, continueListeningView, continueReadingView,
                errorModalView, noInternetBannerView, placeholderBinding, placeholderContainer, firstImageView,
                secondImageView, thirdImageView, localizationButton, recyclerView, toolbar,
                collapsingToolbarLayout, localizationText
            )
            _binding = newBinding
            // Returns from onCreateView on success; only a failed lookup reaches the throw after
            // the block.
            return newBinding.root_2
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Detaches the list's adapter before super so the old view stops holding the long-lived
     * controller's adapter, then clears the binding so later access fails fast.
     */
    override fun onDestroyView() {
        (binding.switchNotifications as EpoxyRecyclerView).adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Logs the screen with trimmed navigation arguments and refetches data on every start,
     * including a return from another screen.
     */
    override fun onStart() {
        super.onStart()
        val eventData = arguments.trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(eventData, "sc_discover")
        viewModel.fetchData()
    }

    /**
     * Logs the close with an empty bundle, unlike onStart which passes the arguments.
     */
    override fun onStop() {
        super.onStop()
        val eventData = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(eventData, "sc_discover")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the ViewModel-held handler with the places graph manager on each view
        // creation.
        val discoverGraphNodesHandler: DiscoverGraphNodesHandler = viewModel.discoverGraphNodesHandler
        discoverGraphNodesHandler.placesGraphManager.registerGraphHandler(discoverGraphNodesHandler)
        discoverGraphNodesHandler.navAnalytics.logRootSectionShown("Discover")
        val node = ScreenNode("Discover")
        // The graph lives in the handler, not the view, so it is built once and reused when the
        // view is recreated.
        if (discoverGraphNodesHandler.graph == null) {
            discoverGraphNodesHandler.graph = LibraryGraph(node, 2)
        }
        // Per Epoxy, passing null turns off the default snap helper for Carousels app-wide, not
        // only on this screen.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        viewModel.handleFastOnboardingFlow()

        (binding.btRedeemSubscription as ComposeView).apply {
            // Disposes the banner's composition when the view lifecycle is destroyed, matching the
            // binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent(noInternetConnectionLambda)
        }
        // Logs a search event tagged with place "home" before asking the ViewModel to navigate.
        binding.hvTitleHeader.setOnClickListener {
            viewModel.analytics.analytics.logEvent("search", mapOf("place" to "home"))
            viewModel.navigateToSearch()
        }

        binding.btAccountSettings.setOnClickListener {
            viewModel.navigateToChangeLanguageDialog()
        }
        (binding.btPreferredLanguage as ContinueReadingV2View).apply {
            // Opens the current continue-reading book with argument 7; does nothing if no data or
            // no book is loaded.
            setOpenCallback {
                viewModel.continueReadingBook.value?.data?.let { pair ->
                    pair.first?.let { it1 -> viewModel.openBook(it1, 7) }
                }
            }
        }
        (binding.btManageSubs as ContinueListeningView).apply {
            // Both listening callbacks read the same continueReadingBook value as the reading
            // card, so they act on whichever book that resource currently holds.
            setOpenCallback {
                viewModel.continueReadingBook.value?.data?.let { pair ->
                    pair.first?.let { book ->
                        viewModel.openListenBook(book)
                    }
                }
            }
            setPlayerEventCallback {
                viewModel.continueReadingBook.value?.data?.let { pair ->
                    pair.first?.let { book ->
                        playerViewModel.playPauseFromTabs(book)
                    }
                }
            }
        }

        (binding.switchNotifications as EpoxyRecyclerView).apply {
            // Removes any earlier scroll listeners before adding one whose onScrolled only defers
            // to the base class.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        // On an auth navigation event, starts the auth activity tagged "home" and closes this
        // activity and those below it in the task.
        viewModel.navigationAuthState.observe(viewLifecycleOwner, handleResourceData {
            if (activity != null) {
                AuthActivity.start(requireActivity(), "home")

                activity?.finishAffinity()
            }
        })
        (binding.switchNotifications as EpoxyRecyclerView).setController(modelController)
        (binding.switchNotifications as EpoxyRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        // Restores the saved banner index, defaulting to 0 when none is stored, and hands it to
        // the controller before any models arrive.
        val shSelectedPlacementIndex =
            viewModel.configSharedPref.sharedPref.getInt("key_banner_selected_index", 0)
        modelController.selectedIndex = IndexUpdate(shSelectedPlacementIndex, false)
        // Shows the notification dialog only for a true value while attached; only the OK button
        // marks it shown, so dismissing it another way leaves that unset.
        viewModel.showNotificationAlertDialog.asLiveData().observe(viewLifecycleOwner) {
            val context = context
            if (it && context != null) {
                val materialAlertDialog =
                    MaterialAlertDialogBuilder(context, R.style.MyAlertDialogTheme)
                        .setTitle(context.getString(R.string.notification_dialog_title))
                        .setMessage(context.getString(R.string.notification_dialog_description))
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.setIsNotificationsDialogShown(true)
                        }
                        .show()
            }
        }
        // Navigates only when the current destination is home_screen_fragment; elsewhere, a
        // request for the daily reward reminder is kept for a retry and any other request is
        // dropped.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner,
            handleResourceData { it ->
                with(controller) {
                    if (currentDestination?.id == R.id.home_screen_fragment) {
                        navigate(
                            it.first,
                            it.second,
                            NavOptions.Builder().defaultAnimations()
                        )
                    } else if (it.first == R.id.dailyRewardReminderDialog) {
                        // the dialog can't be opened from here right now, so retry it when asked to
                        shouldReTryToShowDailyReminderDialog = true
                    }

                }
            })
        // Error and Success both show the list, stop the shimmer and hide binding.rootView, while
        // Loading does the opposite; on Error the models from the last success stay on screen.
        viewModel.contentState.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.Error -> {
                    (binding.switchNotifications as EpoxyRecyclerView).visible()
                    (binding.btSubTerms as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                    binding.rootView.gone()
                }

                Status.Loading -> {

                    (binding.btSubTerms as LibraryScreenPlaceholderBinding).shimmerViewContainer.startShimmer()
                    binding.rootView.visible()
                    (binding.switchNotifications as EpoxyRecyclerView).gone()
                }

                Status.Success -> {
                    (binding.switchNotifications as EpoxyRecyclerView).visible()
                    (binding.btSubTerms as LibraryScreenPlaceholderBinding).shimmerViewContainer.stopShimmer()
                    binding.rootView.gone()

                    // Models are replaced only when Success carries data; a null payload leaves
                    // the list unchanged.
                    res.data?.let { modelController.updateModelList(it.screenSectionsData) }
                }
            }
        }

        // repeatOnLifecycle cancels collection on stop and starts a fresh collect on each start,
        // so errors are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errFlow.collect {
                    sendErrorMessage(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every incomplete action-type message goes to setupComposeOfferView;
                // return@forEach only ends the current lambda call, so with two such messages the
                // second one's content is the one left set.
                viewModel.errorsFlowUseCase.errorsState.collect { state ->
                    state.displayErrorsList.forEach { errorMessage ->
                        if ((errorMessage.type == NETWORK_ACTION || errorMessage.type == SOMETHING_WENT_WRONG_ACTION) && !errorMessage.completed) {
                            setupComposeOfferView(errorMessage)
                            return@forEach
                        }
                    }
                    // The bottom banner is shown while any NETWORK_BOTTOM_BANNER message is still
                    // incomplete, and hidden otherwise.
                    if (state.displayErrorsList.any { it.type == NETWORK_BOTTOM_BANNER && !it.completed }) {
                        binding.btRedeemSubscription.visible()
                    } else {
                        binding.btRedeemSubscription.gone()
                    }
                }
            }
        }
        // The first lambda passed to handleResourceData hides both cards and resets the floating
        // button margin; the second handles loaded data.
        viewModel.continueReadingBook.observe(viewLifecycleOwner, handleResourceData({
            binding.btPreferredLanguage.gone()
            binding.btManageSubs.gone()
            setLastChanceFloatingBtnMargin()
        }) { data ->
            val book = data.first
            if (book != null) {
                // The pair's second value picks the card: true shows the listening card with the
                // current player state, false shows the reading card, and the other card is
                // hidden.
                if (data.second) {
                    binding.btPreferredLanguage.visibility = View.GONE
                    (binding.btManageSubs as ContinueListeningView).apply {
                        visibility = View.VISIBLE
                        setBookImage(book.coverUrl)
                        setBookName(book.name)
                        setPlayPauseState(playerViewModel.globalAudioBookController.playerStateFlow.value.playerState)
                    }
                } else {
                    (binding.btPreferredLanguage as ContinueReadingV2View).apply {
                        visibility = View.VISIBLE
                        setBookImage(book.coverUrl)
                        setBookName(book.name)
                    }
                    binding.btManageSubs.visibility = View.GONE
                }
                // Either card being shown moves the floating button by these margins; with no
                // book, the default margin is restored.
                changeLastChanceFloatingBtnMargin(66, 8)
            } else {
                binding.btPreferredLanguage.visibility = View.GONE
                binding.btManageSubs.visibility = View.GONE
                setLastChanceFloatingBtnMargin()
            }
        })
        // Shows or hides the localization button, swaps its icon only when one is given, and
        // always sets its text.
        viewModel.localizationButton.observe(viewLifecycleOwner, handleResourceData { state ->
            binding.btAccountSettings.visibility = if (state.isVisible) View.VISIBLE else View.GONE
            state.icon?.let { icon ->
                (binding.btUserId as ImageView).let { it.setImageDrawable(ContextCompat.getDrawable(it.context, icon)) }
            }
            binding.tvCacheSize.text = state.text
        })
        // Listens on the activity's fragment manager, so a result sent after the third
        // subscription purchase opens the daily reward reminder from here.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_show_daily_reminder_dialog_after_three_sub_purchased",
            viewLifecycleOwner
        ) { key, bundle ->
            viewModel.openDailyRewardStreakReminderDialog()
        }

        // Retries only if a reminder request was dropped earlier; clearing the flag first keeps
        // later results from opening it again.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_retry_to_show_daily_reminder_dialog",
            viewLifecycleOwner
        ) { key, bundle ->
            if (shouldReTryToShowDailyReminderDialog) {
                shouldReTryToShowDailyReminderDialog = false
                viewModel.openDailyRewardStreakReminderDialog()
            }
        }

        // When the listening card is shown, maps PLAYING and PAUSED directly and every other state
        // to STOPPED; otherwise a PLAYING state saves progress and refetches the book so the card
        // can appear.
        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(
            viewLifecycleOwner
        ) { musicControllerUiState ->
            val result = viewModel.continueReadingBook.value
            // For example, if the loaded pair has second false and playback starts, the else
            // branch runs, the book is refetched and the listening card may replace the reading
            // one.
            if (result?.data != null && result.data!!.second) {
                when (musicControllerUiState.playerState) {
                    PlayerState.PLAYING -> (binding.btManageSubs as ContinueListeningView).setPlayPauseState(PlayerState.PLAYING)
                    PlayerState.PAUSED -> (binding.btManageSubs as ContinueListeningView).setPlayPauseState(PlayerState.PAUSED)
                    else -> (binding.btManageSubs as ContinueListeningView).setPlayPauseState(PlayerState.STOPPED)
                }
            } else {
                if (musicControllerUiState.playerState == PlayerState.PLAYING){

                    playerViewModel.saveListenProgress()
                    viewModel.fetchContinueReadingBook()
                }
            }
        }

        // Runs once per view creation, after every observer is in place.
        viewModel.logFmcTokenUserProperty()
        viewModel.fetchLocalizationButtonState()
    }

    /** The error modal's retry: hides the modal and loads the sections again. */
    fun reloadAfterError() {
        (binding.btPrivacyPolicy as ComposeView).gone()
        // Reloads through the same path as onStart, so contentState goes back through Loading.
        viewModel.fetchData()
    }

    /**
     * Fills the error modal with the failure content; the reload action calls reloadAfterError.
     */
    private fun setupComposeOfferView(message: ErrorMessage) {
        (binding.btPrivacyPolicy as ComposeView).apply {

            // Logs the failed message only while the modal is not visible, so messages arriving
            // while it is shown are not logged again.
            if (visibility != View.VISIBLE) {
                viewModel.infoMessageAnalytics.logFailedMessageShown(
                    message.type.getAnalyticIdByType(),
                    message.type.getAnalyticTextByType(),
                    message.type.getAnalyticOptionByType()
                )
            }

            // Turns off nested scrolling on the list while the modal's content is set.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            (binding.switchNotifications as EpoxyRecyclerView).isNestedScrollingEnabled = false
            setContent { FailStateModalContent(message, this) { reloadAfterError() } }
        }
    }

}
