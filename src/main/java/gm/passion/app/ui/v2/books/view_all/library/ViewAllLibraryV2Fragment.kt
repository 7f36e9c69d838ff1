/*
 * Shows one library section as a two-column grid of books, with the data fetch chosen by the
 * section type in the navigation arguments. Each successful list from the view model's content
 * flow is handed to ViewAllLibraryV2FragmentModelBuilder, which builds the cards and calls back
 * into this fragment and its view model to open, remove or share a book. Navigation requests from
 * the view model, back presses and the header button all go through the activity-level nav
 * controller. Screen-shown and screen-closed analytics are paired on onStart and onStop.
 */
package gm.passion.app.ui.v2.books.view_all.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import gm.passion.app.R
import gm.passion.app.databinding.FragmentViewAllLibraryV2Binding
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.trimNavArgsBundle

class ViewAllLibraryV2Fragment : Hilt_ViewAllLibraryV2Fragment() {
    private var _binding: FragmentViewAllLibraryV2Binding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    val viewModel: ViewAllLibraryV2ViewModel by viewModels()

    val args: ViewAllLibraryV2FragmentArgs by navArgs()

    /**
     * Lazy so the activity is looked up on first use, after attachment. The controller comes from
     * the activity's nav host container, not from this fragment's own view.
     */
    private val controller by lazy { requireActivity().findNavController(R.id.nav_host_container) }

    /**
     * Only the four side values are read, in onViewCreated, where they become the grid's pixel
     * padding.
     */
    private val booksPadding = Carousel.Padding.resource(
        R.dimen.book_library_shelf_horizontal_padding,
        R.dimen.book_library_shelf_horizontal_padding,
        R.dimen.book_library_shelf_horizontal_padding,
        R.dimen.book_library_shelf_horizontal_padding,
        R.dimen.book_library_shelf_top_padding
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the lifecycle owner, so it intercepts back presses only
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun goBack() {
        // Acts only while the controller is on librarySectionFragment; from any other destination
        // the back press is consumed and nothing happens.
        if (controller.currentDestination?.id == R.id.librarySectionFragment) {
            // Drop the last visited place unless leaving the "continue reading" section
            if (args.sectionType != "CONTINUE_READING") {
                val handler = viewModel.libraryGraphNodesHandler
                // Always keeps at least one place: a null graph or a one-item list is left alone,
                // and with places [A, B] only B is removed.
                if ((handler.graph?.placesList?.size ?: 0) > 1) {
                    handler.graph?.placesList?.removeLastOrNull()
                }
            }
            // Checked before popping, because after the pop the previous entry is no longer the
            // one being tested.
            if (controller.previousBackStackEntry?.destination?.id == R.id.library_screen_fragment) {
                viewModel.analytics.logHomeScreenShownNavigation("book_in_section", args.sectionType)
            }
            controller.popBackStack()
        }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Library Grid Books")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.addScreen("Library Grid Books")
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            setStatusBarLightText(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewAllLibraryV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logged under the same screen name as in onStop, so each visible period gives one displayed
     * event, carrying the trimmed arguments, and one closed event with an empty bundle.
     */
    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_view_all_library_books_list"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_view_all_library_books_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            headerView.setText(headerView.context.getText(args.sectionNameTextId))
            headerView.setNavButtonCallback { controller.popBackStack() }
            // Two columns. Each card sets its own span size in the model builder, so a span-2 card
            // fills a whole row.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            recyclerView.setPadding(
                resources.getDimensionPixelSize(booksPadding.left), resources.getDimensionPixelSize(booksPadding.top),
                resources.getDimensionPixelSize(booksPadding.right), resources.getDimensionPixelSize(booksPadding.bottom)
            )
        }

        // Any other section type starts no fetch here.
        when (args.sectionType) {
            "RECENT" -> viewModel.fetchRecentBooks()
            "WANT_TO_READ" -> viewModel.fetchWantToReadBooks()
            "CONTINUE_READING" -> viewModel.fetchRecentBooks()
        }

        // Observed with the view lifecycle, so a recreated view receives the latest state again
        // and rebuilds its models. Only the success branch is given. WANT_TO_READ passes card type
        // 0 for plain cards, and every other section passes 1 for progress cards.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onSuccess = { books ->
                binding.recyclerView.buildModelsWith(
                    ViewAllLibraryV2FragmentModelBuilder(
                        this@ViewAllLibraryV2Fragment,
                        books,
                        if (args.sectionType == "WANT_TO_READ") 0 else 1
                    )
                )
            }
        ))

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onSuccess = {
                if (controller.currentDestination?.id == R.id.librarySectionFragment) {
                    // it.first is passed as the destination or action id and it.second as its
                    // arguments. The call is made only while this screen is the current
                    // destination.
                    controller.navigate(it.first, it.second, NavOptions.Builder().defaultAnimations())
                }
            }
        ))
    }

    /**
     * Appends bookId to a fixed link and offers it as plain text through the system chooser. Any
     * exception, for example when no activity can handle the intent, is logged through e() and
     * swallowed.
     */
    fun shareBook(bookId: String) {
        try {
            val link = "https://www.storyapp.example/book/" + bookId
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.msg_invitation_app))
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
            }
            // A null title leaves the chooser with its default heading.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.e()
        }
    }
}
