/*
 * Shows a book preview as a list driven by a model controller, under a floating header whose style
 * follows the list's scroll position. On view creation it registers the view model's graph handler
 * with the places graph manager, snapshots the navigation back stack and launches coroutines that
 * collect sections, adult-content alerts and errors. Observers and click listeners pass their work
 * to BookPreviewFragmentV2InitCallbacks with a numeric index. Back presses run goBack, which trims
 * the places graph, unregisters the handler once no BookPreviewNode remains, then pops navigation.
 * The binding exists only between onCreateView and onDestroyView.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import gm.passion.app.R
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import gm.passion.app.databinding.FragmentBookPreviewV2Binding
import gm.passion.app.shared.places.graph.nodes.book_preview.BookPreviewNode
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.books.book_preview.adapter.BookPreviewController
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class BookPreviewFragmentV2 : Hilt_BookPreviewFragmentV2() {

    /**
     * Assigned in onCreateView and set to null in onDestroyView; reading binding outside that
     * window throws through the !! below.
     */
    var _binding: FragmentBookPreviewV2Binding? = null
    val binding get() = _binding!!

    /**
     * Kept in a field so onDestroyView can detach it and drop the reference.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Hides the bottom navigation, paints the status bar white and passes false to
     * setStatusBarLightText; each step that needs a context or window is skipped while the
     * fragment has none.
     */
    override fun handleSystemBars() {
        hideBottomNavigation()
        context?.let { setStatusBarColor(ContextCompat.getColor(it, R.color.white)) }
        setNavBarBackgroundColor()
        activity?.window?.let {
             setStatusBarLightText(it, false)
        }
    }

    /**
     * The scroll listener only ever passes 0 (first item visible) or -1; for example, first
     * visible position 3 gives -1 and the else branch, which shows the white header, title and
     * open button.
     */
    fun handleToolBarState(label: Int) {
        when (label) {
            0 -> {
                // Only this branch sets the close icon image; the other branches change
                // backgrounds and leave the current image in place.
                binding.ivClose.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_bp_close, null)
                )
                binding.ivClose.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        android.R.color.transparent,
                        null
                    )
                )
                binding.vgFloatingHeader.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        android.R.color.transparent,
                        null
                    )
                )
                binding.tvTitle.visibility = View.GONE
                binding.btnOpenBook.visibility = View.GONE
            }

            // Labels 1 and 2 apply identical styling: a drawable background behind the close
            // button, a transparent header, title and button hidden.
            1 -> {
                binding.ivClose.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bp_close, null)
                binding.vgFloatingHeader.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        android.R.color.transparent,
                        null
                    )
                )
                binding.tvTitle.visibility = View.GONE
                binding.btnOpenBook.visibility = View.GONE
            }

            2 -> {
                binding.ivClose.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bp_close, null)
                binding.vgFloatingHeader.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        android.R.color.transparent,
                        null
                    )
                )
                binding.tvTitle.visibility = View.GONE
                binding.btnOpenBook.visibility = View.GONE
            }

            else -> {
                binding.vgFloatingHeader.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                binding.ivClose.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        android.R.color.transparent,
                        null
                    )
                )
                binding.tvTitle.visibility = View.VISIBLE
                binding.btnOpenBook.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The same screen name must be passed to removeScreen below so the logger's list stays paired.
     */
    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Book Preview")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Book Preview")
    }

    /**
     * Lazy, so the NavController is looked up on first use, in onViewCreated or goBack, when the
     * fragment is attached to a navigation host.
     */
    val controller: NavController by lazy { findNavController() }

    /**
     * Scoped to this fragment, while playerViewModel below is shared by every fragment of the
     * hosting activity.
     */
    val viewModel: BookPreviewV2ViewModel by viewModels()

    private val playerViewModel: AudioBookPlayerViewModel by activityViewModels()

    val args: BookPreviewFragmentV2Args by navArgs()

    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    val modelController by lazy {
        BookPreviewController(requireContext())
    }

    /**
     * Registered with this fragment as lifecycle owner, so the callback is active only while the
     * fragment is started and is removed when it is destroyed; while active it replaces the
     * default back handling with goBack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            this, callback
        )
    }

    fun goBack() {
        val handler = viewModel.bookPreviewGraphNodesHandler
        val fullGraph = handler.fullGraph
        // Drop this screen's nodes from the places graph
        if (fullGraph.isNotEmpty()) {
            // Each removal is guarded, so a graph of one node or none is handled; for example [A,
            // BookPreviewNode, X] becomes [A].
            fullGraph.removeLast()
        }
        if (fullGraph.isNotEmpty()) {
            fullGraph.removeLast()
        }
        handler.handleToLongGraph()
        // When no BookPreviewNode is left, the graph is emptied and the handler unregistered,
        // undoing the registration made in onViewCreated.
        if (fullGraph.filterIsInstance<BookPreviewNode>().isEmpty()) {
            fullGraph.clear()
            handler.graph?.clear()
            handler.placesGraphManager.unregisterGraphHandler(handler)
        }
        // Navigation happens only when the current destination is chapterFragment2; otherwise
        // goBack only updates the graph.
        if (controller.currentDestination?.id == R.id.chapterFragment2) {
            val previousId = controller.previousBackStackEntry?.destination?.id
            if (previousId != R.id.read_activity && previousId != R.id.listen_book_fragment) {
                controller.navigateUp()
            } else {
                val currentDestination = controller.currentDestination
                // && binds tighter than ||, so a parentScreenId of -1 alone sends the user to the
                // home screen.
                if (currentDestination != null && args.parentScreenId == currentDestination.id ||
                    args.parentScreenId == -1
                ) {
                    controller.popBackStack(R.id.home_screen_fragment, false)
                } else {
                    // inclusive is false, so the parent screen stays on the back stack and becomes
                    // visible.
                    controller.popBackStack(args.parentScreenId, false)
                }
            }
        }
    }

    /**
     * The composition is disposed when the view lifecycle is destroyed; each call logs the
     * question as shown again and makes the view visible.
     */
    fun setupComposeAlertView(openOnConfirm: Boolean) {
        val composeView = binding.composeAlertView
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            AdultContentAlertContent(this, openOnConfirm, composeView)()
        }
        viewModel.mpQuestionsAnalytics.logQuestionShown(
            "adult_content_notice",
            "Adult Content Notice",
            "Yes, I am 18+ / No, I am under 18",
            null,
            "option"
        )
        composeView.visibility = View.VISIBLE
    }

    /** The error modal's retry: hides the modal and loads the book again. */
    fun reloadAfterError() {
        binding.cvErrorModal.visibility = View.GONE
        binding.rvList.isNestedScrollingEnabled = true
        // Both the error retry and the rate dialog result reload through setupBook with the same
        // navigation argument.
        viewModel.setupBook(args.book, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookPreviewV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, since binding throws afterwards; super is called last.
        binding.rvList.adapter = null
        scrollChangedListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Logs with trimmed navigation arguments, and the matching close event in onStop uses an
        // empty bundle.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_book_preview"
        )
        // Launched in the fragment's scope rather than the view's, so chapter progress is reloaded
        // on every start.
        lifecycleScope.launch { viewModel.loadChapterProgress() }
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(), "sc_book_preview"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val graphNodesHandler = viewModel.bookPreviewGraphNodesHandler
        // Registration happens on every view creation; goBack unregisters only once no
        // BookPreviewNode remains.
        graphNodesHandler.placesGraphManager.registerGraphHandler(graphNodesHandler)
        // toList copies the back stack entries, so the view model keeps a snapshot taken at this
        // moment.
        viewModel.backStack = controller.currentBackStack.value.toList()
        viewModel.source = args.source
        // The sections, the adult-content alerts and the errors are collected while the view is
        // started; the section name is handed over once started.
        viewLifecycleOwner.lifecycleScope.launch { assignSectionWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectSectionsWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The alert collection runs through OnViewCreatedLifecycleAction with this coroutine
            // scope.
            OnViewCreatedLifecycleAction(this@BookPreviewFragmentV2).run(this) { collectAlerts() }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectErrorMessagesWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectErrorStatesWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectSectionErrorsWhileStarted() }
        // The header is padded by the status bar height and the list by the side navigation bar
        // insets, so content is not drawn under system bars.
        binding.vgFloatingHeader.applyInsetter {
            type(statusBars = true) {
                padding(vertical = true)
            }
        }
        binding.rvList.applyInsetter {
            type(navigationBars = true) {
                padding(horizontal = true)
            }
        }
        binding.rvList.setController(modelController)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        modelController.setFilterDuplicates(true)
        initCallbacks()
    }

    private fun initCallbacks() {
        // The index selects the action: 3 handles content state, 4 navigation, 2 sharing, 0 the
        // open-book button, 1 the close button.
        viewModel.contentState.observe(viewLifecycleOwner, handleResourceData {
            BookPreviewFragmentV2InitCallbacks(this, 3)(it)
        })
        setFragmentResultListener("rate_dialog_update") { _, _ ->
            viewModel.setupBook(args.book, this)
        }
        binding.tvTitle.text = args.book.name
        // Runs on every scroll change and restyles the header from the first visible position;
        // with no LinearLayoutManager the comparison fails and -1 is used.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val layoutManager = binding.rvList.layoutManager as? LinearLayoutManager
            handleToolBarState(if (layoutManager?.findFirstVisibleItemPosition() == 0) 0 else -1)
        }
        scrollChangedListener = scrollListener
        binding.rvList.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Called after the content observer is registered, so the result of loading is delivered
        // to it.
        viewModel.setupBook(args.book, this)

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            BookPreviewFragmentV2InitCallbacks(this, 4)(it)
        })
        viewModel.shareState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            BookPreviewFragmentV2InitCallbacks(this, 2)(it)
        })
        // Listens on the activity's fragment manager with the view lifecycle, so the listener is
        // removed when the view is destroyed; a result only triggers a model rebuild.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_coins_subscribed",
            viewLifecycleOwner
        ) { _, _ ->
            modelController.requestModelBuild()
        }
        // asLiveData collects its flow only while it has an active observer, so this empty
        // observer keeps the flow running while the view is started.
        viewModel.openAudioBookFlow.asLiveData().observe(viewLifecycleOwner) { }
        // Debounced, so repeated quick taps do not run the action more than once.
        binding.btnOpenBook.setDebouncingOnClickListener {
            BookPreviewFragmentV2InitCallbacks(this, 0)(it)
        }
        binding.ivClose.setDebouncingOnClickListener {
            BookPreviewFragmentV2InitCallbacks(this, 1)(it)
        }
    }
}
