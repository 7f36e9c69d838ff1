/*
 * Runs a tabbed search screen: a text field above a pager whose pages come from the view model's
 * loaded screen list, with the tabs linked to that pager. Text edits, page changes and newly
 * loaded results all end in viewModel.updateInputText with the pager's current index, so a search
 * targets the page on screen. The binding is built in onCreateView, and every later callback reads
 * it with !!, so each assumes the view still exists. onViewCreated wires the adapter, observers
 * and listeners, then starts the load, and a short coroutine later focuses the field and asks for
 * the keyboard.
 */
package gm.passion.app.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import bindings.SearchContainerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.AnalyticsParams
import common.FragmentUtils
import gm.passion.app.R
import gm.passion.app.models.SearchScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observers.resultObserver
import searchpager.SearchPagerAdapter
import searchui.BaseSearchFragment
import searchui.SearchContainerCallback
import searchui.SearchContainerClickListener

class SearchContainerFragment : BaseSearchFragment() {

    companion object {
        const val START_PAGE = 0
    }

    var pagerAdapter: SearchPagerAdapter? = null
    val viewModel: SearchContainerViewModel by viewModels()
    val parentLazy = lazy { FragmentUtils.resolve(this) }
    var binding: SearchContainerBinding? = null
    /**
     * Begins true; the first onPageSelected call clears it without reporting, and only selections
     * after that reach scrollTracker.
     */
    var suppressPageCallback = true

    /**
     * Drops blank text, so whitespace-only input never searches from the page or result callbacks;
     * the text watcher calls updateInputText directly and is not filtered this way.
     */
    fun applySearchText(text: String) {
        if (text.isNotBlank()) {
            viewModel.updateInputText(text, binding!!.pager.currentItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fr_search_container, container, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name, before the binding is assembled by hand.
        val bookTabs = ViewBindings.findChildViewById<TabLayout>(root, R.id.bookTabs)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.bookTabs)))
        val etSearch = ViewBindings.findChildViewById<EditText>(root, R.id.etSearch)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.etSearch)))
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frameLayout)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.frameLayout)))
        val ivBack = ViewBindings.findChildViewById<ImageView>(root, R.id.ivBack)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ivBack)))
        val pager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.rvPager)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.rvPager)))
        val topShadow = ViewBindings.findChildViewById<View>(root, R.id.topShadow)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.topShadow)))
        val tvClear = ViewBindings.findChildViewById<TextView>(root, R.id.tvClear)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvClear)))
        binding = SearchContainerBinding(
            root as ConstraintLayout,
            bookTabs,
            etSearch,
            frameLayout,
            ivBack,
            pager,
            topShadow,
            tvClear
        )
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Seeds position with the pager's page every time the fragment starts; the position
        // observer set up in onViewCreated receives this value.
        viewModel.mutablePosition.value = binding!!.pager.currentItem
        viewModel.screensAnalytics.trackScreen("sc_search_list_container", AnalyticsParams.empty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = SearchPagerAdapter(requireActivity())

        binding!!.pager.adapter = pagerAdapter

        TabLayoutMediator(binding!!.tabs, binding!!.pager, SearchContainerCallback(this, 0)).attach()

        viewModel.results.observe(viewLifecycleOwner, resultObserver<List<SearchScreen>> { result ->
            val old = viewModel.position.value
            pagerAdapter?.let {
                it.items = result
                it.notifyDataSetChanged()
            }
            if (old != null) {
                binding!!.pager.setCurrentItem(old, false)
            }
            applySearchText(binding!!.etSearch.text.toString())
        })

        binding!!.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Hints exist only for pages 0 and 1; any other index keeps the previous hint.
                if (position == 0) {
                    binding!!.etSearch.setHint(R.string.hint_type_book_title)
                } else if (position == 1) {
                    binding!!.etSearch.setHint(R.string.hint_type_author_title)
                }

                // The first selection comes from the initial layout, not from the user
                if (!suppressPageCallback) {
                    when (position) {
                        0 -> {
                            viewModel.scrollTracker.s("story_scroll")
                        }
                        1 -> {
                            viewModel.scrollTracker.s("author_scroll")
                        }
                    }
                } else {
                    suppressPageCallback = false
                }
                // Reruns the search on the newly selected page, e.g. switching from page 0 to page
                // 1 with text present searches screens[1] with the same text.
                applySearchText(binding!!.etSearch.text.toString())
            }
        })

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Empty or blank text is passed on here, unlike applySearchText, and tvClear is
                // shown only while the field holds text.
                viewModel.updateInputText(text, binding!!.pager.currentItem)
                binding!!.tvClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Called after the results observer is attached; the loaded list reaches the pager only
        // through that observer.
        viewModel.loadScreens()

        binding!!.tvClear.setOnClickListener(SearchContainerClickListener(this, 0))

        binding!!.ivBack.setOnClickListener(SearchContainerClickListener(this, 1))

        // Focus and keyboard are requested 100 ms after setup rather than at once; if context is
        // null, the safe calls skip showing the keyboard.
        lifecycleScope.launch {
            delay(100L)
            binding!!.etSearch.requestFocus()
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding!!.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }

        // Runs once the lifecycle is at least started; LiveData then hands the observer the latest
        // position, which onStart has set.
        lifecycleScope.launchWhenStarted {
            viewModel.position.observe(viewLifecycleOwner, SearchContainerCallback(this@SearchContainerFragment, 1))
        }
    }

}
