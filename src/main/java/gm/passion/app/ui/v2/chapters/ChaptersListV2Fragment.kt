/*
 * Shows the chapter list for the book passed in the navigation args, with the view model's content
 * flow feeding a model controller that builds the RecyclerView rows. Loading work runs on the view
 * model's scope with its I/O dispatcher, and the fragment observes theme, content and navigation
 * state against the view lifecycle. After a model build, the list scrolls once to the chapter
 * preselected in the args, and then that id is cleared. The system back press and the back button
 * both pop to the main navigation graph, and screen open and close events are logged in onStart
 * and onStop.
 */
package gm.passion.app.ui.v2.chapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.ChaptersListV2Binding
import gm.passion.app.models.ReaderTheme
import gm.passion.app.ui.v2.chapters.adapter.ChaptersListV2Controller
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class ChaptersListV2Fragment : Hilt_ChaptersListV2Fragment() {
    private var _binding: ChaptersListV2Binding? = null
    /**
     * The controller outlives the view, but onViewCreated runs again whenever the view is
     * recreated, so this flag keeps the build listener from being registered more than once per
     * fragment instance.
     */
    private var modelBuildListenerAdded = false
    private val viewModel by viewModels<ChaptersListV2ViewModel>()
    private val args by navArgs<ChaptersListV2FragmentArgs>()

    private val controller by lazy { findNavController() }
    /**
     * This is created lazily once per fragment, so it survives onDestroyView while the binding
     * does not.
     */
    private val modelController: ChaptersListV2Controller by lazy { ChaptersListV2Controller(requireContext()) }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Chapters List")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Chapters List")
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        updateThemeStatusBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as the owner ties the callback to its lifecycle, so it stops
        // intercepting back once the fragment is no longer started; passing false to popBackStack
        // keeps main_navigation itself on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    controller.popBackStack(R.id.main_navigation, false)
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChaptersListV2Binding.inflate(inflater, container, false)
        // The binding is non-null only between here and onDestroyView, and every !! access below
        // relies on running inside that window.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is destroyed its references are dropped, which is why the build listener
        // reads the binding with ?. rather than !!.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        with(viewModel) {
            val params = args.toBundle()
            // The args are turned into a bundle and trimmed before they go to the screen
            // analytics.
            val trimBundle = params.trimNavArgsBundle()

            screensAnalytics.logScreenDisplayed(trimBundle, "sc_chapter_list")
        }
    }

    override fun onStop() {
        super.onStop()

        with(viewModel) {
            // The close event carries an empty bundle, unlike the display event.
            val params = bundleOf()

            screensAnalytics.logScreenClosed(params, "sc_chapter_list")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {

            // The launch is on viewModelScope rather than the view lifecycle, so the fetch
            // outlives view recreation and its results only arrive through the observed state.
            viewModelScope.safeLaunch(ioDispatcher) {
                fetchScreenSettings()
            }

            themeState.observe(
                viewLifecycleOwner,
                Observer<Int> { bgResId ->
                    _binding!!.apply {
                        // The same value colours both the container background and the window's
                        // navigation bar, so the two stay matched.
                        bgResId?.let {
                            container.setBackgroundColor(it)
                            activity?.window?.navigationBarColor = it
                        }

                        // Only ReaderTheme.DARK gets light colours, and every other theme falls
                        // through to black.
                        val primaryTextColor = when (getTheme()) {
                            ReaderTheme.DARK -> ContextCompat.getColor(container.context, R.color.white)
                            else -> ContextCompat.getColor(container.context, R.color.black)
                        }

                        val secondaryTextColor = when (getTheme()) {
                            ReaderTheme.DARK -> ContextCompat.getColor(container.context, R.color.grey100)
                            else -> ContextCompat.getColor(container.context, R.color.black)
                        }

                        val iconColor = when (getTheme()) {
                            ReaderTheme.DARK -> ContextCompat.getColor(container.context, R.color.white)
                            else -> ContextCompat.getColor(container.context, R.color.black)
                        }

                        // Apply text colors to views
                        titleView.setTextColor(primaryTextColor)

                        // Apply colors to icons
                        ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(iconColor))
                        setNavbarButtonsColor(getTheme())

                        updateThemeStatusBar()
                    }
                }
            )

            viewModelScope.safeLaunch(ioDispatcher) {
                fetchScreenSettings()
            }

            _binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            _binding!!.recyclerView.setController(modelController)

            val book = args.book
            _binding!!.titleView.text = book.name

            // This is set before fetchData so that the first build after the data arrives can
            // scroll to the chapter.
            selectedChapterId = args.chapterId

            viewModelScope.safeLaunch(ioDispatcher) {
                fetchData(
                    book = book
                )
            }

            // The parent label comes from the previous back-stack destination. For example, coming
            // from chapterFragment2 gives "details", home_screen_fragment and read_activity both
            // give "reading", and no entry or any other destination gives an empty string.
            parentId = controller.previousBackStackEntry?.destination?.id

            // Screen the chapter list was opened from, for analytics
            val hasParent = when (parentId) {
                R.id.home_screen_fragment -> {
                    "reading"
                }

                R.id.chapterFragment2 -> {
                    "details"
                }

                R.id.read_activity -> {
                    "reading"
                }

                else -> {
                    ""
                }
            }

            analytics.logChapterListNavigation(
                book = book,
                parent = hasParent
            )

            // Only the success case is handled here, and null sections are dropped before the list
            // is rebuilt.
            contentFlow.asLiveData().observe(
                viewLifecycleOwner,
                handleResourceData(
                    onSuccess = {
                        modelController.updateModelList(
                            screenItems = it.screenSectionsData.filterNotNull()
                        )
                    }
                )
            )

            if (!modelBuildListenerAdded) {
                modelBuildListenerAdded = true
                // The listener runs after each model build. It scrolls only while an id is pending
                // and the binding exists, and clearing the id stops later rebuilds from scrolling
                // again. If the view is gone, the id stays set so that the next build can retry.
                modelController.addModelBuildListener {
                    selectedChapterId?.apply {
                        _binding?.let {
                            modelController.scrollToModel(rvBooks = it.recyclerView)
                            selectedChapterId = null
                        }
                    }
                }
            }

            navigationState.asLiveData().observe(
                viewLifecycleOwner,
                handleResourceData(
                    onSuccess = {
                        if (controller.currentDestination?.id == R.id.chapterListFragment) {
                            // Navigation happens only while the chapter list is still the current
                            // destination, so a repeated emission after leaving the screen does
                            // not navigate twice. Popping up to read_activity inclusively removes
                            // that entry and everything above it before navigating to the emitted
                            // destination with its arguments.
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(destinationId = R.id.read_activity, inclusive = true)
                                .build()

                            controller.navigate(it.first, it.second, navOptions)
                        }
                    }
                )
            )

            _binding!!.backButton.setOnClickListener {
                controller.popBackStack(R.id.main_navigation, false)
            }
        }
    }
}
