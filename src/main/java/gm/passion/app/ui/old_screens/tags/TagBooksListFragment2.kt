/*
 * Shows the books for one tag as a paged list, under a row of tag chips that can switch the list
 * to another tag. Each tag choice goes through setupNewTag, which sets the title, asks the view
 * model for the chip list and starts collecting that tag's paged books. The chip observer then
 * stores the tag that the view model marks as selected in selectedTag. Book taps go to the view
 * model, and its navigationState drives navigation from this screen.
 */
package gm.passion.app.ui.old_screens.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FragmentTagBooksList2Binding
import gm.passion.app.databinding.MirrorTagChipBinding
import gm.passion.app.models.Book
import gm.passion.app.models.TagFull
import gm.passion.app.ui.old_screens.section_books.adapter.SectionBooksPageAdapter
import gm.passion.app.util.MarginItemDecoration

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.defaultAnimations
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class TagBooksListFragment2 : Hilt_TagBooksListFragment2() {

    private val viewModel by viewModels<TagBooksViewModel2>()
    private lateinit var binding: FragmentTagBooksList2Binding
    /**
     * Only the chip observer sets this, when a chip is marked selected, so it stays null until the
     * first chip list arrives and args.tag is used in its place.
     */
    private var selectedTag: TagFull? = null
    /**
     * Keeps the current tag's collection so that choosing a new tag can cancel it before starting
     * another, leaving one collector feeding the adapter.
     */
    private var tagBooksJob: Job? = null

    private val controller by lazy { findNavController() }
    private val args by navArgs<TagBooksListFragment2Args>()

    private val adapter by lazy {
        SectionBooksPageAdapter {
            // The opened book is reported with the tag shown on screen, or with the navigation
            // argument before any chip has been marked selected.
            viewModel.openBook(it as Book, "tags", selectedTag ?: args.tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTagBooksList2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The display event here and the close event in onStop bracket each time the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()

        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_tags")
    }

    override fun onStop() {
        super.onStop()

        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_tags")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            controller.run {
                // Only navigate while this screen is still the current destination
                if (currentDestination?.id == R.id.tagBooksList) {
                    val navOptions = NavOptions.Builder().defaultAnimations()
                    // The pair from navigationState supplies the destination and the arguments for
                    // navigate.
                    navigate(it.first, it.second, navOptions)
                }
            }
        })

        viewModel.tagsState.observe(viewLifecycleOwner, handleResourceData {
            // Each emission rebuilds every chip from scratch, so a new tag list replaces the old
            // one and never appends to it.
            binding.chipGroup.removeAllViews()
            it.forEach { wrapper ->
                MirrorTagChipBinding.inflate(LayoutInflater.from(context), binding.root, false)
                    .apply {
                        textView.text = wrapper.tag.name

                        // A chip is only added while the fragment still has a context.
                        context?.let { context ->
                            root.id = View.generateViewId()
                            // The selected chip gets contrast colours and no click listener, so
                            // tapping the current tag does nothing, while every other chip
                            // switches the list through setupNewTag.
                            if (wrapper.isSelected) {
                                selectedTag = wrapper.tag

                                root.background =
                                    ContextCompat.getDrawable(context, R.drawable.rounded_contrast)
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.background_color
                                    )
                                )
                            } else {
                                root.setOnClickListener {
                                    setupNewTag(wrapper.tag)
                                }
                            }

                            binding.chipGroup.addView(root)
                        }
                    }
            }
        })

        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.rewards_padding),
                resources.getDimensionPixelSize(R.dimen.rewards_padding),
                resources.getDimensionPixelSize(R.dimen.rewards_padding),
                resources.getDimensionPixelSize(R.dimen.tag_books_row_bottom_margin)
            )
        )
        // The adapter is attached before setupNewTag starts submitting pages to it.
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            controller.popBackStack()
        }

        // When the view is recreated, selectedTag may still hold the last chosen tag, so the
        // screen reopens on that tag and not on the argument.
        setupNewTag(selectedTag ?: args.tag)
    }

    private fun setupNewTag(tag: TagFull) {
        binding.titleView.text = tag.name

        viewModel.fetchTags(tag)

        // The flow is built anew for each tag, and caching it in the view model's scope lets each
        // restart of the lifecycle block reuse the pages already loaded.
        val books = viewModel.getBooksByTagId(tag.id).cachedIn(viewModel.viewModelScope)
        tagBooksJob?.cancel()
        tagBooksJob = lifecycleScope.launch {
            // Books are collected only while the fragment is at least STARTED, and collection
            // resumes from the cached flow each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showProgressBar(false, false)

                books.collect { adapter.submitData(it) }
            }
        }
    }

    override fun handleSystemBars() {
    }
}
