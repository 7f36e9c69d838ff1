package gm.passion.app.ui.v2.main.profile

import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.asksira.loopingviewpager.LoopingViewPager
import com.ironsource.sdk.mediation.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.databinding.FrProfileV2Binding
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.webview.WebViewNavArgs
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragmentV2 : Hilt_ProfileFragmentV2() {

    var _binding: FrProfileV2Binding? = null
    /**
     * Throws if called while _binding is null, so use it only between onCreateView and the view's
     * destruction.
     */
    private val binding get() = _binding!!

    var subscriptionViewPager: LoopingViewPager? = null

    val viewModel by viewModels<ProfileViewModelV2>()

    private val playerViewModel by activityViewModels<AudioBookPlayerViewModel>()

    private val controller by lazy {
        ProfileController(
            onImageClicked = this@ProfileFragmentV2::openImagesDialog,
        )
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("User Profile")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrProfileV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Auto-scroll is paused before super.onPause and resumed after super.onResume, so the
        // banner pager scrolls only while the fragment is resumed. A null pager makes both calls
        // no-ops.
        subscriptionViewPager?.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscriptionViewPager?.resumeAutoScroll()
    }

    override fun onStart() {
        super.onStart()
        // Opened on every start and closed on every stop, so each visible period logs one
        // displayed/closed pair.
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
        // The handler lives in the view model, so the graph is built only once and survives view
        // recreation.
        if (profileGraphNodesHandler.graph == null) {
            profileGraphNodesHandler.graph = LibraryGraph(node, 4)
        }

        // A weak reference lets the view model reach the fragment without keeping it alive after
        // it is destroyed.
        viewModel.weakFragment = WeakReference(this)
        // Observers are bound to viewLifecycleOwner, so updates stop once the view is destroyed
        // and binding is no longer touched.
        viewModel.contentState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = this::handleContentState))
        viewModel.navigationState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData(onSuccess = this::handleNavigationState))

        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData().observe(
            viewLifecycleOwner,
            this::handleSubscriptionBannerVisibility
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Pushes data once before collecting, so the controller is filled even before the
            // first emission. collectLatest cancels an unfinished block when a new value arrives.
            controller.setData(viewModel.data)
            viewModel.data.collectLatest {
                controller.setData(viewModel.data)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscriptionBanners.collectLatest(this@ProfileFragmentV2::updateSubscriptionBanners)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userProfile.collectLatest(this@ProfileFragmentV2::updateUserProfile)
        }

        playerViewModel.globalAudioBookController.playerStateFlow.asLiveData().observe(
            viewLifecycleOwner,
            this::conditionallyHandleResumeAudio
        )
        viewModel.continueReadingBook.observe(
            viewLifecycleOwner,
            handleResourceData(
                onSuccess = this::updateContinueReadingBook,
                onError = this::onError
            )
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lastReadingBook.collectLatest(this@ProfileFragmentV2::updateLastReadingBook)
        }
        setFragmentResultListener("request_update") { _, _ ->
        }
        binding.btGetMoreCoins.setOnClickListener {
            openGetCoinsDialog()
        }
        binding.btBecomeWriter.setDebouncingOnClickListener {
            val haveNoNicknames = viewModel.isUserHasNicknames()


            viewModel.logBecomeWriter(
                isAccount = viewModel.hasUserAccount
            )

            // Writers go straight to the toolkit whatever their account state. Other users without
            // an account pass through the account dialog first, then reach the nickname list.
            if (viewModel.isUserWriter) {
                navigate(
                    R.id.writerToolkitFragment,
                    bundleOf(ARG_LOGGED_FROM to WebViewNavArgs.OPEN_FROM_PROFILE)
                )
            } else {
                if (viewModel.hasUserAccount) {
                    // True sends the account holder to nickname creation; false opens the nickname
                    // list and logs the toolkit event.
                    if (haveNoNicknames) {
                        // open create nickname screen
                        navigate(R.id.createNickNameFragment, bundleOf(PUBLISHER_SCREEN to true))
                    } else {


                        openNicknamesList()

                        viewModel.logOpenWriterScreen(
                            hasAccount = true, haveNick = true,
                            eventType = ParamValue.EVENT_OPEN_TOOLKIT_VALUE
                        )
                    }
                } else {


                    openAccountDialog {
                        openNicknamesList()
                    }
                }
            }
        }

        binding.btMessages.setDebouncingOnClickListener {
            if (viewModel.hasUserAccount)
                navigate(R.id.messagesFragmentV2)
            else
                openAccountDialog(this@ProfileFragmentV2::navigateToMessages)
        }

        binding.btFeedback.setDebouncingOnClickListener {
            // Runs in the view's scope, so the suspended email call is cancelled with the view.
            // The loader is shown only for account holders, but it is hidden in every case.
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.hasUserAccount)
                    showLoader()
                viewModel.openFeedbackEmail(requireActivity())
                hideLoader()
            }
        }

        binding.tvLoginOrEditProfile.setOnClickListener {
            if (viewModel.hasUserAccount) {
                openEditProfile()
            } else {
                openAccountDialog(this@ProfileFragmentV2::openEditProfile)
            }
        }
        binding.ivSettings.setOnClickListener {
            navigate(R.id.settingsFragment)
        }
        binding.btLearnMoreSubscription.setDebouncingOnClickListener {
            viewModel.logOpenSubscriptions(source = ParamValue.MENU)
            navigate(
                R.id.subscriptionFragment, bundleOf(
                    SubscriptionFragment.ARG_OPEN_READING to true
                )
            )
        }


        binding.cvContinueReading.setOpenCallback {
            viewModel.logContinnueClick(
                it.title, sourceLog.apply {
                    put(ParamKey.SOURCE, "read")
                })
            bookOpent(it.id, it.source)
        }
        binding.cvContinueListening.setOpenCallback {
            // Regular audio takes its chapter title from the global player. Any other item is cast
            // to BookEntity, so it must be one.
            val chapterTitle: String? = if (it.isRegularAudio) playerViewModel.globalAudioBookController.getFullChapterTitle() else (it as BookEntity).getFullChapterTitle(
                requireContext()
            )
            viewModel.logContinnueClick(
                it.title,
                sourceLog.apply {
                    put(
                        ParamKey.SOURCE, "listen"
                    )
                    // TITLE is added only when a non-empty chapter title exists.
                    if (!chapterTitle.isNullOrEmpty()) put(ParamKey.TITLE, chapterTitle)
                })
            if (it.isRegularAudio) {
                playerViewModel.globalAudioBookController.openPlayer(requireContext())
            } else {
                showBook(it as BookEntity)
            }
        }
        binding.cvContinueListening.setPlayerEventCallback {
            when (it) {
                // PlayStopEvent toggles playback, logs and refreshes the button. PlayEvent only
                // starts playback.
                PlayStopEvent -> {
                    playerViewModel.globalAudioBookController.changePlayingState()
                    viewModel.logPlayBook(sourceLog = sourceLog.apply {
                        put(ParamKey.SOURCE, "listen")
                    })
                    updateContinueListeningButtonState()
                }
                PlayEvent -> playerViewModel.globalAudioBookController.playAuddioBook(
                    requireContext()
                )
            }


        }

        viewModel.fetchData1()
        binding.cvNoInternetBottomBanner.apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed along with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                NoInternetModalBottomSheetContent()
            }
        }
        // Registered on the activity's fragment manager, so results set there reach this screen.
        // Binding to viewLifecycleOwner removes each listener when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner
        ) { _, bundle ->
            val action = bundle.getString("action_coin_subscribed")
            onAction(action)
            viewModel.observeSubscription()
            onAction(action)
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_open_contact_us_dialog",
            viewLifecycleOwner
        ) { _, _ ->
            openFeedbackDialog()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_open_contact_us_email",
            viewLifecycleOwner
        ) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.hasUserAccount)
                    showLoader()
                viewModel.openFeedbackEmail(requireActivity())
                hideLoader()
            }
        }
    }

    fun handleSubscriptionBannerVisibility(isVisible: Boolean) {
        // GONE also removes the banner group from the layout, not just from sight.
        if (isVisible) binding.groupSubscriptionBanner.visibility =
            View.VISIBLE else binding.groupSubscriptionBanner.visibility =
            View.GONE
    }

    override fun setLastChanceFloatingBtnVisibility() {
        showLastChanceFloatingBtn()
    }

    override fun handleSystemBars() {
        showBottomNavigation()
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
