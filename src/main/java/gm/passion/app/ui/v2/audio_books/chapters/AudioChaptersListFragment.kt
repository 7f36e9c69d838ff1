/*
 * Shows an audio book's table of contents in a RecyclerView driven by a model controller, tinted
 * from the view model's theme state. onViewCreated does the wiring: it asks the view model for
 * screen settings and chapter data, feeds each content update into the controller, scrolls once to
 * the chapter passed in the nav args, and hands every picked chapter to an activity-scoped shared
 * view model. Navigation requests and back presses only act while this fragment is the nav
 * controller's current destination. Screen analytics are logged as displayed in onStart and as
 * closed in onStop.
 */
package gm.passion.app.ui.v2.audio_books.chapters

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.toBundle

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import gm.passion.app.R
import gm.passion.app.databinding.ChaptersListV2Binding
import gm.passion.app.models.ReaderTheme
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.v2.chapters.ChaptersListV2FragmentArgs
import gm.passion.app.ui.v2.chapters.adapter.ChaptersListV2Controller
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.ui.v2.chapters.SharedAudioChapterData
import gm.passion.app.ui.v2.chapters.SharedChapterViewModel

@AndroidEntryPoint
class AudioChaptersListFragment : Hilt_AudioChaptersListFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so callbacks that can run after the view is gone use _binding?.let instead.
     */
    private var _binding: ChaptersListV2Binding? = null

    private val binding get() = _binding!!
    /**
     * Kept on the fragment, not the view, because the lazily built controller also outlives view
     * recreation; without the flag each new view would add another build listener to the same
     * controller.
     */
    private var modelBuildListenerAdded = false

    private val args: ChaptersListV2FragmentArgs by navArgs()
    private val viewModel: AudioChaptersListViewModel by viewModels()
    private val sharedChapterViewModel: SharedChapterViewModel by activityViewModels()

    val controller by lazy { findNavController() }

    private val modelController: ChaptersListV2Controller by lazy {
        ChaptersListV2Controller(requireContext())
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Audio Chapters List")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Audio Chapters List")
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        updateThemeStatusBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled and tied to this fragment's lifecycle, so it takes every back
        // press while the fragment is started; if the current destination is some other screen,
        // the press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (controller.currentDestination?.id == R.id.audioChaptersListFragment) controller.popBackStack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChaptersListV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_audio_chapter_list")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_audio_chapter_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchScreenSettings()

        // Background and navigation bar colours change only for a non-null colour, but the title
        // and back-button colours are worked out from getTheme on every emission.
        viewModel.themeState.observe(viewLifecycleOwner, Observer { color ->
            if (color != null) {
                binding.container.setBackgroundColor(color)
                activity?.window?.navigationBarColor = color
            }

            // For ReaderTheme.DARK the title text and back-button tint both use detail_bg; for any
            // other theme both use bg_black_indigo.
            val bgColorPrimary = if(viewModel.getTheme() == ReaderTheme.DARK) ContextCompat.getColor(binding.container.context, R.color.detail_bg) else ContextCompat.getColor(binding.container.context, R.color.bg_black_indigo)
            val bgColorTonal = if(viewModel.getTheme() == ReaderTheme.DARK) ContextCompat.getColor(binding.container.context, R.color.br_black_900) else ContextCompat.getColor(binding.container.context, R.color.bg_black_indigo)
            val fontColor = if(viewModel.getTheme() == ReaderTheme.DARK) ContextCompat.getColor(binding.container.context, R.color.detail_bg) else ContextCompat.getColor(binding.container.context, R.color.bg_black_indigo)

            binding.titleView.setTextColor(bgColorPrimary)
            ImageViewCompat.setImageTintList(binding.backButton, ColorStateList.valueOf(fontColor))

            setNavbarButtonsColor(viewModel.getTheme())
            updateThemeStatusBar()
        })

        viewModel.fetchScreenSettings()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setController(modelController)

        binding.titleView.text = args.book.name

        // Stored on the view model so the model build listener below can read it and clear it once
        // the scroll is done.
        viewModel.selectedChapterId = args.chapterId

        viewModel.fetchData(args.book)

        viewModel.parentId = controller.previousBackStackEntry?.destination?.id

        // The previous back stack destination sets the analytics source: read_activity or
        // listen_book_fragment give "reading", chapterFragment2 gives "details", and any other
        // destination or no previous entry gives "".
        val source = controller.previousBackStackEntry?.destination?.id
            .let {
                when (it) {
                    R.id.read_activity -> "reading"
                    R.id.listen_book_fragment -> "reading"
                    R.id.chapterFragment2 -> "details"
                    else -> ""
                }
            }

        viewModel.analytics.logChapterListNavigation(args.book, source)

        // Null sections are dropped before the list is handed to the controller.
        viewModel.contentFlow.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            modelController.updateModelList(it.screenSectionsData.filterNotNull())
        })

        // Scrolls to the chapter from the nav args once, after the first model build.
        if (!modelBuildListenerAdded) {
            modelBuildListenerAdded = true
            // Runs after every model build; clearing selectedChapterId after the first scroll
            // makes later builds skip it, while a build with no view leaves the id set so the next
            // build tries again.
            modelController.addModelBuildListener {
                viewModel.selectedChapterId?.apply {
                    _binding?.let {
                        modelController.scrollToModel(rvBooks = it.recyclerView)
                        viewModel.selectedChapterId = null
                    }
                }
            }
        }

        viewModel.updateSelectedChapterFlow.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            val chapterId = it?.chapter?.chapterId
            // A chapter other than the one playing was picked, so the playing one is logged as closed
            val playedMedia = viewModel.globalAudioBookController.currentMedia.value
            if (playedMedia?.chapterId != chapterId && playedMedia != null) {
                // The lock state is sent as "unlocked" when the playing media is allowed and
                // "locked" otherwise, along with its position from details, which may be null.
                viewModel.mpAudioBookAnalytics.logAudioChapterClosedEvent(
                    "exit_table_of_content",
                    playedMedia.bookTitle,
                    playedMedia.bookId,
                    if(playedMedia.allowed) "unlocked" else "locked",
                    playedMedia.details?.position
                )
            }
            // Missing chapter or book ids are sent as empty strings instead of null.
            sharedChapterViewModel._selectedChapter.value =
                SharedAudioChapterData(
                    chapterId = chapterId ?: "",
                    bookId = args.book.bookId ?: ""
                )
        })

        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            // Only navigates while this list is the current destination. setPopUpTo with inclusive
            // true pops everything back to listen_book_fragment, that screen included, before
            // opening the target given by the pair's first and second values.
            if (controller.currentDestination?.id == R.id.audioChaptersListFragment) {
                controller.navigate(
                    it!!.first,
                    it.second,
                    NavOptions.Builder().setPopUpTo(R.id.listen_book_fragment, true).build()
                )
            }
        })

        binding.backButton.setOnClickListener {
            controller.popBackStack()
        }
    }
}
