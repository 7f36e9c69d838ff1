/*
 * Shows an onboarding page where the user reads the first chapter of a recommended book. The page
 * has a carousel of recommended books, the chosen book's title, summary, chapter text and tags, a
 * bookmark toggle and a header panel that slides with the scroll direction. onCreateView inflates
 * the layout and builds the binding by hand. onViewCreated registers the onboarding graph, asks
 * the view model for books and collects its flows. The list flow picks the entry at selectedIndex
 * and asks for it to be loaded; the loaded book comes back through selectedBookFlow, which fills
 * the views. onPause saves reading progress until navigateToNextState reports true.
 */
package gm.passion.app.ui.v2.onboarding.first_chapter_rec

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.FrV2FirstChapterBinding
import gm.passion.app.models.BookWrapperWithChapter
import gm.passion.app.shared.places.graph.nodes.onboarding.OnboardingNode
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.v2.books.book_preview.views.TagViewV2Model_
import gm.passion.app.ui.v2.views.HorizontalCarousel
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.visible
import io.github.bffcorreia.fole.Config
import io.github.bffcorreia.fole.Fole
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirstChapterRecV2Fragment : Hilt_FirstChapterRecV2Fragment() {

    /**
     * Stops a second panel animation from starting while one is running; each animation's end
     * action clears it.
     */
    private var animationStarted: Boolean = false
    val viewModel: FirstChapterRecV2ViewModel by viewModels()
    /**
     * Set once the move to the next onboarding step succeeds, so onPause no longer saves chapter
     * progress after that.
     */
    private var flagChapterProgressSaved: Boolean = false
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrV2FirstChapterBinding

    // Padding and item spacing are taken from dimension resources
    private val booksPadding = Carousel.Padding.resource(
        R.dimen.rewards_books_between,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_between,
        R.dimen.rewards_padding,
        R.dimen.books_carousel_between
    )

    /**
     * Uses the same five dimension resources as booksPadding, so the tag carousel is spaced the
     * same way as the book carousel.
     */
    private val tagsPadding = Carousel.Padding.resource(
        R.dimen.rewards_books_between,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_between,
        R.dimen.rewards_padding,
        R.dimen.books_carousel_between
    )

    /**
     * The status bar colour is set only while a context exists, and the window call is skipped
     * when there is no activity.
     */
    override fun handleSystemBars() {
        makeContentFullscreen()
        context?.let {
            setStatusBarColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            )
        }
        setNavBarBackgroundColor()
        activity?.window?.let { BaseFragment.setStatusBarLightText(it, false) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled but its body is empty, so back presses are consumed and do
        // nothing. Registering it with this fragment as the owner removes it when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view. The root is later cast
        // to FrameLayout, which throws if the layout's root has another type.
        val view = inflater.inflate(R.layout.fr_v2_first_chapter, container, false)

        // Every child is required; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btNextChapter = requireChild<MaterialButton>(R.id.btNextChapter)
        val firstCarousel = requireChild<HorizontalCarousel>(R.id.hcBookTags)
        val firstImage = requireChild<ImageView>(R.id.ivBookmarkState)
        val secondImage = requireChild<ImageView>(R.id.ivSignIn)
        val secondCarousel = requireChild<HorizontalCarousel>(R.id.hcRecommendedBooks)
        val scrollView = requireChild<ScrollView>(R.id.scrollView)
        val firstLayoutCompat = requireChild<LinearLayoutCompat>(R.id.llChapterBody)
        val textView = requireChild<TextView>(R.id.textView)
        val secondText = requireChild<TextView>(R.id.tvBookTitle)
        val thirdText = requireChild<TextView>(R.id.tvFirstChapterTitle)
        val fourthText = requireChild<TextView>(R.id.tvBookSummary)
        val fifthText = requireChild<TextView>(R.id.tvReadMore)
        val firstLayout = requireChild<LinearLayout>(R.id.llBookInfo)
        val secondLayoutCompat = requireChild<LinearLayoutCompat>(R.id.llSlidingPanel)
        val secondLayout = requireChild<LinearLayout>(R.id.llHeader)

        val root = view as FrameLayout
        // Arguments are matched by position, so their order must follow the binding constructor's
        // parameter order.
        binding = FrV2FirstChapterBinding(
            root,
            btNextChapter,
            firstCarousel,
            firstImage,
            secondImage,
            secondCarousel,
            scrollView,
            firstLayoutCompat,
            textView,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            firstLayout,
            secondLayoutCompat,
            secondLayout
        )
        return root
    }

    override fun onPause() {
        super.onPause()
        if (flagChapterProgressSaved.not()) {
            // Progress is the scroll offset minus that view's height, measured against the chapter
            // text height. For example, scrollY 1500 and height 300 give scrollValue 1200, saved
            // against a text height of, say, 4000.
            val currentScroll = (binding.toolbar as ScrollView).scrollY
            val scrollValue = currentScroll - (binding.scrollView as LinearLayout).height
            val totalHeight = binding.tvBookAuthor.height
            viewModel.saveOnBoardingBookReadProgress(totalHeight, scrollValue)
        }

    }

    override fun onStart() {
        super.onStart()
        // Each time the page is started it is logged as displayed under the same screen key that
        // onStop uses when logging it closed.
        viewModel.screensAnalytics.logScreenDisplayed(
            null.trimNavArgsBundle(),
            "sc_first_chapter_rec"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(
            bundleOf(),
            "sc_first_chapter_rec"
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onboardingGraphNodesHandler.apply {
            placesGraphManager.registerGraphHandler(this)
            // If graph is null, the node is not added; registration and opening still happen.
            openOnboarding("DefaultOnboarding")
            graph?.addNode(OnboardingNode("OnboardingRecommendation"))
        }
        // This is a static Epoxy setting, so null turns off default snapping for carousels in
        // general, not only for this page.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        // The bar stays up until bookWrapperState first emits. It is hidden even when the list is
        // empty.
        showProgressBar(true, false)
        viewModel.parseFastOnboardingInfo()
        viewModel.fetchFirstChapterRecBooks()

        (binding.replyForm as HorizontalCarousel).run {
            // With no item animator, rebuilt models replace the old ones without change
            // animations.
            itemAnimator = null
        }

        (binding.popupPostingDisabled as HorizontalCarousel).run {
            itemAnimator = null
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return.
            // collectLatest drops work on an older list when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fetchFirstChapterRecBooksUseCase.bookWrapperState.collectLatest {
                    hideProgressBar()
                    if (it.isEmpty().not()) {
                        // selectedIndex defaults to 0. An index past the list's end throws, and so
                        // does any entry that is not a BookWrapperWithChapter.
                        val selectedBook = it[selectedIndex]
                        val selectedBookData = (selectedBook as BookWrapperWithChapter).bookWithChapter
                        // The loaded book arrives later through selectedBookFlow, which fills the
                        // chapter views.
                        viewModel.fetchFirstChapterRecBookById(selectedBookData)
                        (binding.replyForm as HorizontalCarousel).setPadding(booksPadding)
                        (binding.replyForm as HorizontalCarousel).buildModelsWith(
                            FirstChapterRecBooksModelCallback(this@FirstChapterRecV2Fragment, it)
                        )
                    }

                }
            }
        }

        // Only a true value completes the step.
        viewModel.navigateToNextState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData { it: Boolean ->
                if (it) {
                    // The flag is set before leaving, so an onPause caused by the next screen does
                    // not save progress again.
                    flagChapterProgressSaved = true
                    //Log User Flow
                    viewModel.logOnboardingBookStep("complete")
                    (activity as? OnBoardingActivity)?.normalOnboardingFlow()
                }
            }
        )

        // Every emission refills all chapter views. A null emission throws at the !! below.
        viewModel.selectedBookFlow.asLiveData().observe(viewLifecycleOwner, { bookWithChapter ->
            (binding.etReply as LinearLayout).visible()
            // This local copy is captured by the bookmark listener; each click flips it, updates
            // the icon and saves the new value.
            var readLater: Boolean = bookWithChapter!!.readLater

            val bookId = bookWithChapter.bookWithChapter.book.bookId
            binding.tvBookGenre.text = bookWithChapter.bookWithChapter.book.name
            (binding.cvCover as TextView).text = bookWithChapter.bookWithChapter.book.summary
            binding.tvBookName.text = bookWithChapter.bookWithChapter.chapterTitle
            val chapterText =
                Html.fromHtml(bookWithChapter.bookWithChapter.chapterText)
            binding.tvBookAuthor.text = chapterText

            val tags = bookWithChapter.bookWithChapter.book.tagsFull
            // The tag carousel is shown only when tags is neither null nor empty. It is built
            // whenever tags is non-null, so an empty list builds no models.
            if (tags.isNullOrEmpty().not()) {
                (binding.popupPostingDisabled as HorizontalCarousel).visible()
            } else {
                (binding.popupPostingDisabled as HorizontalCarousel).gone()
            }
            (binding.popupPostingDisabled as HorizontalCarousel).setPadding(tagsPadding)

            if (tags != null) {
                (binding.popupPostingDisabled as HorizontalCarousel).buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
                    // Ids join the position and the book id, so the first tag of book 42 gets
                    // "tag_0_42" and tags stay distinct across books.
                    override fun buildModels(controller: EpoxyController) = tags.forEachIndexed { index, tagFull ->
                        controller.add(
                            TagViewV2Model_()
                                .id("tag_" + index + "_" + bookId)
                                .tagText(tagFull.name)
                                .callback(View.OnClickListener {

                                })
                        )
                    }
                })
            }


            // The listener is replaced on each emission, so it always acts on the book shown now.
            binding.btBack.setOnClickListener(View.OnClickListener {
                readLater = readLater.not()
                setupBookMarkState(readLater)
                viewModel.saveBookmarkReadLaterState(bookWithChapter.bookWithChapter.book, readLater)
            })
            // Sets the initial icon from the stored state before any click.
            setupBookMarkState(readLater)

            (binding.divider as TextView).visibility = View.VISIBLE
            val summaryView = binding.cvCover as TextView
            // Fole folds the summary to three lines ending in "..."; the toggle view switches
            // between folded and unfolded through handleViewState. Once set up, the scroll view is
            // reset to the top for the new book.
            Fole.alwaysFoldable(summaryView).apply {
                this.maxLines = 3
                this.ellipsisPlaceholder = "..."
                this.toggleView = binding.divider as TextView
                this.callback = this@FirstChapterRecV2Fragment.callback
                val fole = this
                fole.toggleView.apply {
                    isClickable = true

                    setOnClickListener {
                        fole.handleViewState()
                    }
                }
                // Applies the initial folded state once, before any toggle click.
                handleViewState()
                // If Fole holds no text yet, it takes the summary's current text, which is then
                // written back to the view.
                if (this.text == null) {
                    this.text = summaryView.text.toString()
                }
                summaryView.text = this.text
            }
            (binding.toolbar as ScrollView).scrollTo(0, 0)
        })

        (binding.rootView as MaterialButton).apply {
            setDebouncingOnClickListener {
                // Debounced so that rapid repeated taps do not open the book more than once.
                viewModel.openBook()
            }
        }

        (binding.ivBookmark as ImageView).setOnClickListener {
            showLoginFromOnboarding()
        }

        (binding.toolbar as ScrollView).setOnScrollChangeListener { v, _, currentVerticalPosition, _, oldVerticalPosition ->
            if (currentVerticalPosition > 0) {

                // score is old minus new offset, so a positive value means scrolling back up. From
                // 500 to 470 gives 30, which is over 20, so the panel slides in. From 470 to 490
                // gives -20, which is under -10, so it slides out. Values from -10 to 20 change
                // nothing, and at offset 0 no check runs.
                val score = oldVerticalPosition - currentVerticalPosition
                if (score > 20) {
                    if (animationStarted.not()) {
                        animationStarted = true
                        (binding.rvComments as LinearLayoutCompat).let { view ->
                            lifecycleScope.safeLaunch {
                                // The panel becomes visible when the slide starts. When it ends,
                                // the etReply view is hidden and another animation may run.
                                view.animate()
                                    .translationY(0.0f)
                                    .setDuration(300)
                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                    .withStartAction {
                                        view.isVisible = true
                                    }
                                    .withEndAction {
                                        animationStarted = false
                                        (binding.etReply as LinearLayout).isVisible = false
                                    }
                            }
                        }

                    }
                } else if (score < -10) {
                    if (animationStarted.not()) {
                        animationStarted = true
                        (binding.rvComments as LinearLayoutCompat).let { view ->
                            lifecycleScope.safeLaunch {
                                // Slides the panel up by 212dp and hides it once the slide ends.
                                view.animate()
                                    .translationY(-view.dpToPx(212f).toFloat())
                                    .setDuration(300)
                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                    .withEndAction {
                                        animationStarted = false
                                        view.isVisible = false

                                    }
                            }
                        }

                    }
                }
            }
        }
    }


    /** The sign-in button of the page opens the sign-in screen. */
    private fun showLoginFromOnboarding() {
        // requireContext throws if the fragment is no longer attached.
        AuthActivity.start(requireContext(), "onboarding")
    }

    /**
     * Called on each click and on each book emission, so the icon always matches the current
     * readLater value.
     */
    fun setupBookMarkState(readLater: Boolean) {
        if (readLater) {
            val imageDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmark_selected)
            binding.btBack.setImageDrawable(imageDrawable)
        } else {
            val imageDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmark_not_selected)
            binding.btBack.setImageDrawable(imageDrawable)
        }
    }

    /**
     * Passed to Fole as its callback; fold and unfold events are ignored.
     */
    val callback = object : Config.Callback {
        override fun onFold(text: String) {
        }

        override fun onUnfold(text: String) {
        }
    }

    /**
     * Read each time a new book list arrives, to choose which entry is loaded; 0 picks the first
     * book.
     */
    var selectedIndex: Int = 0

    /**
     * Created only when first accessed, and its buildModels adds no models.
     */
    val controller by lazy {
        object : EpoxyController() {
            override fun buildModels() {

            }
        }
    }
}
