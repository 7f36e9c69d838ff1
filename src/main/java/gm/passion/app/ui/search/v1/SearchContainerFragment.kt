/*
 * Runs a two-tab search screen: a ViewPager2 of story and author pages, a TabLayout bound to it,
 * and a search field above both. Each edit is trimmed and sent to the view model. The view model's
 * inputState then comes back to updateInputText, which hands the query to the child pages as two
 * fragment results keyed by the companion constants. The selected page index is stored in the view
 * model on stop and applied again when contentState or selectedTabState emits. The view fields are
 * set in onCreateView and are dereferenced with !! from onViewCreated onward, so every handler
 * here expects the view to exist.
 */
package gm.passion.app.ui.search.v1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R

import gm.passion.app.ui.search.adapter.SearchContainerAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.handleResourceData

@AndroidEntryPoint
class SearchContainerFragment : Hilt_SearchContainerFragment() {
    /**
     * Each of these view references stays null until onCreateView has found all six views.
     */
    private var tabLayout: TabLayout? = null
    private var etSearch: EditText? = null
    private var inputContainer: FrameLayout? = null
    private var btnBack: ImageView? = null
    private var btnClear: ImageView? = null
    private var pager: ViewPager2? = null
    /**
     * Resolved lazily on first use, so the fragment must be inside a navigation host by the time
     * goBack or the back callback runs.
     */
    private val controller by lazy { findNavController() }
    val viewModel: SearchContainerViewModel by viewModels()
    lateinit var adapter: SearchContainerAdapter

    /**
     * The pager fires onPageSelected once as it settles on its first page. This flag is true until
     * that call, so that call is not logged as a tab change.
     */
    private var onScreenOpen: Boolean = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as its lifecycle owner, so back presses reach goBack only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    fun goBack() {
        // The stack is popped only when the current destination is header_filter. From any other
        // destination a back press does nothing here.
        if (controller.currentDestination?.id == R.id.header_filter) {
            // When the entry below is the home screen, a home-screen-shown event with source
            // search_screen is logged before popping.
            if (controller.previousBackStackEntry?.destination?.id == R.id.home_screen_fragment)
                viewModel.analytics.logHomeScreenShownNavigation("search_screen")
            controller.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fr_search_container, container, false)
        // missingId always holds the id checked last. If etSearch is absent, for example, the
        // chain falls through with missingId equal to R.id.etSearch, and the exception names that
        // view.
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId)
        if (tabLayout != null) {
            missingId = R.id.etSearch
            val etSearch = ViewBindings.findChildViewById<EditText>(view, missingId)
            if (etSearch != null) {
                missingId = R.id.inputContainer
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                if (frameLayout != null) {
                    missingId = R.id.btnBack
                    val btnBack = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (btnBack != null) {
                        missingId = R.id.btnClear
                        val btnClear = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (btnClear != null) {
                            missingId = R.id.pager
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                            if (pager != null) {
                                // The fields are assigned only after all six lookups succeed, so
                                // they are never partly set.
                                this.tabLayout = tabLayout
                                this.etSearch = etSearch
                                this.inputContainer = frameLayout
                                this.btnBack = btnBack
                                this.btnClear = btnClear
                                this.pager = pager
                                return view
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onStop() {
        super.onStop()
        // Stores the current page index in the view model, so the position outlives this view.
        val currentItem = pager!!.currentItem
        viewModel._selectedTabFlow.value = currentItem
        val bundle = bundleOf()
        // Logs the screen close with an empty bundle.
        viewModel.screensAnalytics.logScreenClosed(bundle, "sc_search_list_container")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation-bar and keyboard insets become margins, so the input container sits above
        // both.
        inputContainer!!.applyInsetter {
            type(navigationBars = true, ime = true) {
                margin()
            }
        }

        adapter = SearchContainerAdapter(this)
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        pager!!.adapter = adapter

        TabLayoutMediator(
            tabLayout!!,
            pager!!,
            configureTabCallback()
        ).attach()

        viewModel.inputState.observe(viewLifecycleOwner) { updateInputText(it) }
        // When content data arrives, the saved tab is selected without animation, and any
        // non-blank query already in the field is sent again.
        viewModel.contentState.observe(viewLifecycleOwner, handleResourceData { dt ->
            val currentTabState = viewModel.selectedTabState.value
            if (currentTabState != null) {
                pager!!.setCurrentItem(currentTabState, false)
            }
            val inputText = etSearch!!.text.toString()
            if (inputText.isNotBlank()) {
                updateInputText(inputText)
            }

        })


        pager!!.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Only positions 0 and 1 set a hint. Any other position keeps the previous hint.
                when (position) {
                    0 -> etSearch!!.setHint(R.string.search_story)
                    1 -> etSearch!!.setHint(R.string.search_author)
                    else -> {

                    }
                }

                // Every selection after the first one logs story_scroll or author_scroll.
                if (!onScreenOpen) {
                    when (position) {
                        0 -> viewModel.analytics.logSearchTabChangeEvent("story_scroll")
                        1 -> viewModel.analytics.logSearchTabChangeEvent("author_scroll")
                        else -> {}
                    }
                } else {
                    onScreenOpen = false
                }
                val inputText = etSearch!!.text.toString()

                // Each page change also sends the current non-blank query again.
                if (inputText.isNotBlank()) {
                    updateInputText(inputText)
                }
            }
        })
        etSearch!!.addTextChangedListener(onTextChanged = this::onTextChange)
        viewModel.buildList()
        btnClear!!.setOnClickListener {
            // Clearing the text fires onTextChange with an empty string, so the view model also
            // receives an empty input.
            viewModel.analytics.analytics.logEvent(
                "search",
                mapOf("action" to "clear", "place" to "home")
            )
            etSearch!!.text.clear()
        }
        btnBack!!.setOnClickListener {
            // The keyboard is hidden before the back navigation runs.
            hideKeyboard(etSearch!!)
            goBack()
        }

        lifecycleScope.launch {
            // Waits 100 ms, then focuses the field and requests the soft keyboard. If the fragment
            // has no context by then, the safe cast yields null and no keyboard is requested.
            delay(100)
            etSearch!!.let {
                it.requestFocus()
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        lifecycleScope.launchWhenResumed {
            // Moves to each non-null tab index the view model emits, with animation.
            viewModel.selectedTabState.observe(viewLifecycleOwner) {
                if (it != null) {
                    d("update search selected tab")
                    pager!!.setCurrentItem(it, true)
                }
            }
        }
    }

    /**
     * Sends the same query under both result keys. A listener on childFragmentManager for a key
     * receives it, and an unconsumed result for a key is replaced by the next one.
     */
    fun updateInputText(q: String) {
        childFragmentManager.setFragmentResult(
            RESULT_BOOK_NAME,
            bundleOf(
                RESULT_BOOK_NAME to q
            )
        )
        childFragmentManager.setFragmentResult(
            RESULT_AUTHOR_NAME,
            bundleOf(
                RESULT_AUTHOR_NAME to q
            )
        )
    }



    private fun configureTabCallback(): TabConfigurationStrategy {
        val callback = TabConfigurationStrategy { tab: TabLayout.Tab, position ->

            val context = requireContext()

            // Position 0 is labelled stories, 1 authors, and any other position gets an empty
            // label. Because the view is inflated with a null parent, the layout params of its
            // root are not applied.
            tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.item_tab_layout_custom, null).apply {
                    findViewById<TextView>(R.id.tab_text).text = when (position) {
                        0 -> getString(R.string.stories)
                        1 -> getString(R.string.authors)
                        else -> ""
                    }
                }
        }
        return callback
    }

    private fun onTextChange(s: CharSequence?, start: Int, before: Int, count: Int){

        // Leading and trailing whitespace is removed, so "  cat " and "cat" send the same input. A
        // null sequence sends nothing.
        s?.trim()?.toString()?.let {
            viewModel.updateInput(it)
        }
    }




    override fun handleSystemBars() {
        // Draws content full screen with the bottom navigation hidden, sets a white status bar
        // when a context exists, and passes false for light status text.
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        // Paired with logRemoveScreenFromPlaceList, which removes the same "Search" entry.
        viewModel.navListLoggerManager.addScreen("Search")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Search")
    }


    companion object {
        /**
         * Result keys that updateInputText uses for both the key and the bundle entry, so a
         * listener reads the query under the same name it subscribed to.
         */
        const val RESULT_AUTHOR_NAME = "author_name"
        const val RESULT_BOOK_NAME = "book_name"
    }
}
