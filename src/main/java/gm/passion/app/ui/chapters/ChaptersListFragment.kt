/*
 * Binds the chapter list screen to ChaptersListViewModel. onViewCreated sets the title, back
 * button and adapter, then observes theme, chapters and navigation before asking the view model to
 * load settings and chapters. A tap in the adapter goes to the view model, which emits a
 * destination that the fragment navigates to. The binding exists only between onCreateView and
 * onDestroyView, and screen analytics bracket each start and stop.
 */
package gm.passion.app.ui.chapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.ChaptersListV2Binding
import gm.passion.app.models.Book
import gm.passion.app.ui.chapters.adapter.ChaptersListAdapter
import gm.passion.app.util.extensions.handleResourceData

/**
 * The chapter list opened from the book page ("book" argument): every chapter with its number,
 * title, date and lock; a tap opens the reader at that chapter.
 */
@AndroidEntryPoint
class ChaptersListFragment : Hilt_ChaptersListFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that span throws
     * on the null.
     */
    private var _binding: ChaptersListV2Binding? = null
    private val binding get() = _binding!!

    private val viewModel: ChaptersListViewModel by viewModels()

    val controller by lazy { findNavController() }

    /**
     * Read lazily on first use, so a missing "book" argument fails only when the fragment first
     * touches book.
     */
    private val book: Book by lazy { requireArguments().getParcelable<Book>("book")!! }

    private val adapter by lazy {
        // Passes the tapped wrapper and its chapter number to openChapter, together with this
        // fragment's book.
        ChaptersListAdapter(requireContext()) { wrapper, chapterNum ->
            viewModel.openChapter(book, wrapper, chapterNum)
        }
    }

    /**
     * Runs on every resume. logRemoveScreenFromPlaceList removes the same name on destroy.
     */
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChaptersListV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Logged with the book id on every start. It is paired with the close event in onStop
        // under the same screen name.
        viewModel.screensAnalytics.logScreenDisplayed(bundleOf("book_id" to book.bookId), "sc_chapter_list")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_chapter_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = book.name
        binding.backButton.setOnClickListener { controller.popBackStack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.theme = viewModel.getTheme()

        viewModel.fetchScreenSettings()
        viewModel.themeState.observe(viewLifecycleOwner) { background -> binding.container.setBackgroundColor(background) }
        // Each success replaces the whole list and redraws every row.
        viewModel.chaptersState.asLiveData().observe(viewLifecycleOwner, handleResourceData { chapters ->
            adapter.list = chapters
            adapter.notifyDataSetChanged()
        })
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { (destinationId, args) ->
            if (controller.currentDestination?.id == R.id.ChaptersListFragment) {
                controller.navigate(destinationId, args, NavOptions.Builder().setPopUpTo(R.id.read_activity, true).build())
            }
        })
        viewModel.analytics.logChapterListNavigation(book, "details")
        // Started only after every observer is attached.
        viewModel.fetchChapters(book)
    }
}
