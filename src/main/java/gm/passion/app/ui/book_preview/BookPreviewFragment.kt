/*
 * Shows one book's preview screen in one of several layout variants, chosen by the view model's
 * layoutId. The variants differ in how the cover is shown (a single image or a swipeable pager in
 * preview3), the theme of the headers and whether the toolbar fades in on scroll. Views are looked
 * up in onViewCreated and released in onDestroyView. LiveData observers bind the selected book,
 * bookmark and favourite state, the recommended list and navigation commands. User actions (back,
 * bookmark, chapters, language) go through navigation guards that act only while this screen is
 * the current destination.
 */
package gm.passion.app.ui.book_preview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Book
import gm.passion.app.models.BookmarkState
import gm.passion.app.models.InAppTheme
import gm.passion.app.ui.main.home.views.GenreHeaderView
import kotlinx.coroutines.launch
import observers.observer
import pager.CoverPagerAdapter
import preview.BookPreviewArgs
import preview.CoverPageTransformer
import preview.PageChangeListener
import preview.PromoteCommand
import readmore.ExpandableText
import readmore.ReadMoreCallback
import readmore.ToggleClickListener
import refs.ViewRef
import util.Checks
import util.loadCover
import widgets.PageMarginDecoration
import widgets.SafeClickListener
import java.io.Serializable

/**
 * Hilt injects the fragment-scoped view model; the fragment itself holds only view references and
 * a few layout-derived numbers.
 */
@AndroidEntryPoint
class BookPreviewFragment : Fragment() {

    /**
     * Lazy because findNavController needs the fragment attached to a host, which is not yet the
     * case when the fragment is constructed.
     */
    private val navController by lazy { findNavController() }
    private val viewModel: BookPreviewViewModel by viewModels()
    private val navArgs: BookPreviewArgs by navArgs()
    /**
     * Kept on the fragment instance, which outlives its view on the back stack, so the view model
     * is initialised once per fragment rather than on each view recreation.
     */
    private var isModelInitialized = false

    /**
     * Every view field is nullable: findViewById returns null when the inflated layout variant
     * lacks that id, and all fields are cleared in onDestroyView, so every use goes through a safe
     * call.
     */
    private var toolbarBackground: ImageView? = null
    private var toolbarLayout: FrameLayout? = null
    private var backButton: ImageView? = null
    private var bookmarkButton: ImageView? = null
    private var bookmarkTooltip: FrameLayout? = null
    private var bookmarkedTooltip: FrameLayout? = null
    private var chaptersButton: FrameLayout? = null
    private var scrollView: ScrollView? = null
    private var favoriteButton: ImageView? = null
    private var readNowContainer: FrameLayout? = null
    private var coverContainer: FrameLayout? = null
    private var textHeaderContainer: LinearLayoutCompat? = null
    private var readNowButton: MaterialButton? = null
    private var coverImage: ImageView? = null
    private var chaptersHeader: GenreHeaderView? = null
    private var recommendedHeader: GenreHeaderView? = null
    private var coverPager: ViewPager2? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var likesText: TextView? = null
    private var readersText: TextView? = null
    private var quotesText: TextView? = null
    private var genreText: TextView? = null
    private var summaryText: TextView? = null
    private var readMoreText: TextView? = null
    private var tagsHeaderText: TextView? = null
    private var chapterCounterText : TextView? = null
    private var languageContainer: FrameLayout? = null
    private var languageText: TextView? = null
    private var recommendedCarousel: Carousel? = null
    private var tagsCarousel: Carousel? = null
    private var scrollToSummaryButton: ImageView? = null
    private var coverPagerAdapter: CoverPagerAdapter? = null

    /**
     * Epoxy padding arguments are left, top, right, bottom and item spacing; this one is used by
     * the recommended carousel.
     */
    private var tagsPaddingDefault = Carousel.Padding.resource(
        R.dimen.dp18, R.dimen.zero_margin, R.dimen.zero_margin, R.dimen.zero_margin, R.dimen.dp8
    )
    /**
     * Same as the default padding but with a dp16 top inset; the tags carousel uses it.
     */
    private var tagsPaddingWithMargin = Carousel.Padding.resource(
        R.dimen.dp18, R.dimen.dp16, R.dimen.zero_margin, R.dimen.zero_margin, R.dimen.dp8
    )
    /**
     * Scroll offset, in pixels, past which the toolbar background starts to fade in. It stays 400
     * unless preview2 or preview4 derives it from the screen height in onViewCreated.
     */
    private var pageScrollThreshold = 400

    /**
     * The "read more" view is shown only while the summary is collapsed; expanding hides it and
     * logs one analytics event per expansion.
     */
    private val readMoreListener = object : ReadMoreCallback {
        override fun onCollapsed() {
            readMoreText?.isVisible = true
        }

        override fun onExpanded() {
            readMoreText?.isVisible = false
            viewModel.analytics.tracker.logEvent("read_more_preview", emptyMap())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so the system back button always goes through handleBackPress while
        // this fragment is alive.
        val dispatcher = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, dispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(viewModel.layoutId, container, false)

    override fun onResume() {
        super.onResume()
        // Only these three variants fade the toolbar; the alpha is re-applied from the current
        // scroll position because no scroll event fires when the screen returns to the foreground.
        if(viewModel.layoutId == R.layout.fr_book_preview2
            || viewModel.layoutId == R.layout.fr_book_preview3
            || viewModel.layoutId == R.layout.fr_book_preview4
        ){
            scrollView?.let { updateToolbarAlpha(it.scrollY) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every view reference so the fragment, which can outlive its view on the back
        // stack, does not keep the old hierarchy alive.
        toolbarBackground = null
        toolbarLayout = null
        backButton = null
        bookmarkButton = null
        bookmarkTooltip = null
        bookmarkedTooltip = null
        chaptersButton = null
        scrollView = null
        favoriteButton = null
        readNowContainer = null
        coverContainer = null
        textHeaderContainer = null
        readNowButton = null
        coverImage = null
        chaptersHeader = null
        recommendedHeader = null
        coverPager = null
        titleText = null
        subtitleText = null
        likesText = null
        readersText = null
        quotesText = null
        genreText = null
        summaryText = null
        readMoreText = null
        tagsHeaderText = null
        chapterCounterText = null
        languageContainer = null
        languageText = null
        recommendedCarousel = null
        tagsCarousel = null
        scrollToSummaryButton = null
        coverPagerAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with screenStopped in onStop, so each visible period of the screen is reported as
        // one start and one stop.
        viewModel.screensAnalytics.screenStarted("sc_book_preview")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.screenStopped("sc_book_preview")
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands the back stack to the view model before initialise runs, so navigation decisions
        // there can inspect it.
        viewModel.backStack = navController.backStack
        viewModel.lastSection = navArgs.section
        // Runs before any view binding. A pending promoted book navigates away at once, and the
        // rest of setup still runs for when the user comes back.
        launchBookToPromote()

        chaptersHeader = view.findViewById(R.id.chaptersView)
        // Clears the margins around the chapters header's title and "view all" button; the casts
        // require both to sit in a LinearLayout.
        chaptersHeader?.let {
            val paramsHeader = it.titleView?.layoutParams as LinearLayout.LayoutParams
            paramsHeader.setMargins(0, 0, 0, 0)
            it.titleView?.layoutParams = paramsHeader

            val paramsBtn = it.viewAllButton?.layoutParams as LinearLayout.LayoutParams
            paramsBtn.setMargins(0, 0, 0, 0)
            it.viewAllButton?.layoutParams = paramsBtn
        }

        backButton = view.findViewById(R.id.btBack)
        favoriteButton = view.findViewById(R.id.btFavorite)
        readNowButton = view.findViewById(R.id.btReadNow)
        bookmarkButton = view.findViewById(R.id.btBookmark)
        chaptersButton = view.findViewById(R.id.chaptersButton)
        scrollToSummaryButton = view.findViewById(R.id.ivScrollToSummary)
        coverContainer = view.findViewById(R.id.imageContainer)
        toolbarBackground = view.findViewById(R.id.toolbarBackground)
        bookmarkTooltip = view.findViewById(R.id.bookmarkTooltip)
        bookmarkedTooltip = view.findViewById(R.id.bookmarkedTooltip)
        scrollView = view.findViewById(R.id.scrollView)
        toolbarLayout = view.findViewById(R.id.toolbarLayout)
        summaryText = view.findViewById(R.id.tvMyBookSummary)
        readMoreText = view.findViewById(R.id.tvReadMore)
        coverImage = view.findViewById(R.id.ivBookCover)
        recommendedHeader = view.findViewById(R.id.recommendedBooksView)
        titleText = view.findViewById(R.id.tvBookTitle)
        subtitleText = view.findViewById(R.id.tvBookSubTitle)
        likesText = view.findViewById(R.id.tvLikesCount)
        readersText = view.findViewById(R.id.tvReadersCount)
        quotesText = view.findViewById(R.id.tvQuotesCount)
        genreText = view.findViewById(R.id.tvGenreCount)
        tagsCarousel = view.findViewById(R.id.horizontalTags)
        tagsHeaderText = view.findViewById(R.id.tvHeaderTags)
        chapterCounterText = view.findViewById(R.id.tvChapterCounter)
        recommendedCarousel = view.findViewById(R.id.recommendedBooksCarousel)
        readNowContainer = view.findViewById(R.id.readNowContainer)
        textHeaderContainer = view.findViewById(R.id.textHeaderContainer)
        coverPager = view.findViewById(R.id.bookCoverPager)
        languageContainer = view.findViewById(R.id.languageContainer)
        languageText = view.findViewById(R.id.tvLanguage)

        backButton?.setOnClickListener { handleBackPress() }
        // The favourite button, the read-now button and the author subtitle all lead to the
        // chapters list rather than toggling anything.
        favoriteButton?.setOnClickListener { openChapters() }
        readNowButton?.setOnClickListener { openChapters() }
        subtitleText?.setOnClickListener { openChapters() }

        // Swaps between the filled and the outlined favourite icon on each emitted state.
        viewModel.favoriteState.asLiveData().observe(viewLifecycleOwner, observer { isFavorite: Boolean ->
            favoriteButton?.let { iv ->
                iv.setImageDrawable(
                    ContextCompat.getDrawable(
                        iv.context, if (isFavorite)
                            R.drawable.ic_favorited_24dp else R.drawable.ic_favorite_24dp
                    )
                )
            }
        })

        viewModel.bookmarkState.observe(viewLifecycleOwner, observer { state: BookmarkState ->
            bookmarkButton?.let { bookmarkButton ->
                bookmarkButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        bookmarkButton.context, if (state.bookmarked)
                            R.drawable.ic_bookmark else R.drawable.ic_bookmark_empty
                    )
                )
            }
            // The tooltip is animated in only when the state asks for it; a bookmark click later
            // hides it.
            if (state.showTooltip) {
                bookmarkTooltip?.isVisible = true
                bookmarkTooltip?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.bookmark_tooltip
                    )
                )
            }
        })


        // One LiveData over the flow, shared by the branch below so only one observer is attached
        // per view.
        val selectedBook = viewModel.selectedBookFlow.asLiveData()

        // LiveData delivers only once the view lifecycle is started, so these bindings run after
        // onViewCreated finishes, and after the chaptersButton is set INVISIBLE near the end of
        // it.
        if (viewModel.layoutId != R.layout.fr_book_preview3) {
            // Observe changes to the selected book
            selectedBook.observe(viewLifecycleOwner, observer { book: Book ->
                bindBook(book, isRecreated = false)
            })
        } else {
            // preview3 binds only the chapters info of the selected book
            selectedBook.observe(viewLifecycleOwner, observer { book: Book ->
                chaptersHeader?.setTheme(InAppTheme.LIGHT)
                // Formats the chapter count into the placeholder string; a null count is shown as
                // 0.
                chaptersHeader?.setText(
                    String.format(
                        getString(R.string.chapters_placeholder),
                        book.chaptersCount ?: 0
                    )
                )
                chapterCounterText?.text = String.format(
                    getString(R.string.chapters_placeholder),
                    book.chaptersCount ?: 0
                )
                // Reveals the chapters button once a book with its chapter count has arrived.
                chaptersButton?.visibility = View.VISIBLE

                chaptersHeader?.setCallback(object : HeaderCallback {
                    override fun openViewAll() {
                        openChapters()
                    }
                })
            })
        }

        // An empty list hides both the recommended header and its carousel; any non-empty list
        // shows them and rebuilds the Epoxy models.
        viewModel.readLaterFlow.asLiveData().observe(viewLifecycleOwner, observer { books: List<Book> ->
            if (books.isEmpty()) {
                recommendedHeader?.isVisible = false
                recommendedCarousel?.isVisible = false
            } else {
                recommendedHeader?.isVisible = true
                recommendedCarousel?.isVisible = true
                recommendedCarousel?.setPadding(tagsPaddingDefault)

                // Dark item theme for the three immersive variants, light for every other layout.
                val theme =
                    if (
                        viewModel.layoutId == R.layout.fr_book_preview2
                        || viewModel.layoutId == R.layout.fr_book_preview3
                        || viewModel.layoutId == R.layout.fr_book_preview4
                    ) InAppTheme.DARK
                    else InAppTheme.LIGHT

                recommendedCarousel?.withModels {
                    buildBookModels(books, theme, this@BookPreviewFragment)
                }
            }
        })

        // Passes the id of the previous back stack destination so the view model knows which
        // screen opened the preview.
        if (!isModelInitialized) {
            viewModel.initialize(
                navController.previousBackStackEntry?.destination?.id,
                navArgs.book,
                navArgs.section
            )
            isModelInitialized = true
        }

        // A command that arrives after the screen has already left the current destination is
        // dropped, so the same navigation never runs from another destination.
        viewModel.navigationCommandData.observe(viewLifecycleOwner, observer { command: NavDirections ->
            if (navController.currentDestination?.id == R.id.bookPreviewFragment) {
                navController.navigate(command)
            }
        })

        // Any emission is treated as a request to leave, using the same rules as the back button.
        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            handleBackPress()
        }

        viewModel.languageName.observe(viewLifecycleOwner) {
            languageText?.text = it
        }

        // preview3 registers the book without binding it, since its covers and texts come from the
        // pager and the selected book observer.
        if (viewModel.layoutId == R.layout.fr_book_preview3) {
            viewModel.setCurrentBook(navArgs.book, false)
        } else {
            val book = navArgs.book
            viewModel.setCurrentBook(book, false)
            // Binds the argument book at once with isRecreated = true, which leaves the chapter
            // count and button to the later observer call that passes false.
            bindBook(book, isRecreated = true)
        }

        // The toggle runs on the view model's IO scope, so it finishes even if the view is
        // destroyed right after the click.
        bookmarkButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                viewModel.run {
                    viewModelScope.launch(ioDispatcher) {
                        toggleBookmark()
                    }
                }
                // Swaps the "add bookmark" hint for the "bookmarked" confirmation, which fades in
                // from alpha 0 to 1.
                bookmarkTooltip?.apply {
                    visibility = View.GONE
                    clearAnimation()
                }
                bookmarkedTooltip?.visibility = View.VISIBLE
                bookmarkedTooltip?.alpha = 0f
                lifecycleScope.launch {
                    bookmarkedTooltip?.animate()?.alpha(1f)?.start()
                }
            }
        })
        chaptersButton?.setOnClickListener { openChapters() }

        //Check if SDK version is Marshmallow (23) and greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices the
            // toolbar alpha is updated only in onResume.
            scrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                updateToolbarAlpha(scrollY)
            }
        }

        if (viewModel.showScrollToSummary) {
            scrollToSummaryButton?.apply {
                visibility = View.VISIBLE
                startAnimation(
                    AnimationUtils.loadAnimation(
                        this@BookPreviewFragment.context,
                        R.anim.bookmark_tooltip
                    )
                )
            }
        } else {
            scrollToSummaryButton?.visibility = View.GONE
        }

        if (viewModel.showScrollToSummary) {
            scrollToSummaryButton?.visibility = View.VISIBLE
        }

        // Starts hidden; the selected book binding makes it VISIBLE once the chapter count is
        // known.
        chaptersButton?.visibility = View.INVISIBLE


        // preview2 sizes the cover to fill the screen above the read-now bar. Example:
        // heightPixels 2000, read-now height 220 and header 330 px with dp40 = 120 px gives 2000 -
        // 220 + 330 - 120 = 1990, so pageScrollThreshold = 663.
        if(viewModel.layoutId == R.layout.fr_book_preview2){
            val dm = resources.displayMetrics
            // Height over width; above 2 marks a tall screen, e.g. 2340 / 1080 ≈ 2.17.
            var aspectRatio = dm.heightPixels.toFloat()/dm.widthPixels

            context?.run {
               val coverContainerParams = coverContainer?.layoutParams

                // Uses the height declared in layoutParams, with 220 px when the container has
                // none.
                var pageScrollYThreshold = (dm.heightPixels.toFloat() -
                        (readNowContainer?.layoutParams?.height ?: 220))

                pageScrollYThreshold += (
                        textHeaderContainer?.layoutParams?.height ?: resources
                            .getDimensionPixelSize(R.dimen.dp110))-

                        resources.getDimensionPixelSize(R.dimen.dp40)

                // Taken before the tall-screen bonus, so the extra dp40 enlarges the cover but not
                // the fade threshold.
                pageScrollThreshold = (pageScrollYThreshold/3).toInt()

                if (aspectRatio > 2f)
                    pageScrollYThreshold += resources.getDimensionPixelSize(R.dimen.dp40)
                coverContainerParams?.height = pageScrollYThreshold.toInt()
                coverContainer?.layoutParams = coverContainerParams
            }
        }
        else if(viewModel.layoutId == R.layout.fr_book_preview3){
            // preview3 shows a horizontal pager of section covers instead of one cover image.
            coverPagerAdapter = CoverPagerAdapter()

            coverPager?.adapter = coverPagerAdapter

            // One page kept on each side so the neighbouring cover is already laid out when it
            // peeks in.
            coverPager?.offscreenPageLimit = 1
            //The dimension of the visible part of the next element
            val visibleNextItemPartWidth = resources
                .getDimension(R.dimen.viewpager_next_item_visible_preview3)
            //The dimension of the horizontal margin of the current page
            val currentPageHorizontalMargin = resources
                .getDimension(R.dimen.viewpager_current_item_horizontal_margin_preview3)
            // Total horizontal space the transformer accounts for, e.g. 40 px visible next item
            // plus 24 px margin gives 64 px.
            val imageWidthScaleDimension = visibleNextItemPartWidth + currentPageHorizontalMargin

            val pageTransformer = CoverPageTransformer(imageWidthScaleDimension)
            coverPager?.setPageTransformer(pageTransformer)

            val mpageMarginDecoration = PageMarginDecoration(
                requireContext(),
                R.dimen.viewpager_current_item_horizontal_margin_preview3
            )
            // Index -1 appends the decoration after any already attached to the pager.
            coverPager?.addItemDecoration(mpageMarginDecoration, -1)

            val pageChangeCallback = PageChangeListener(this)
            coverPager?.registerOnPageChangeCallback(pageChangeCallback)

            // Each new list replaces the adapter's content and jumps, without animation, to the
            // remembered book. indexOfFirst gives -1 when no book has that id.
            viewModel.books.observe(viewLifecycleOwner, observer { books: List<Book> ->
                coverPagerAdapter?.submitList(books)
                // Scroll to the last shown book, or else to the book that opened the screen
                val lastBookId = viewModel.savedStateHandle.get<Long>("lastBookId") ?: navArgs.book.id
                val bookPosition = books.indexOfFirst { it.id == lastBookId }
                scrollPagerTo(bookPosition)
            })

            // Loading runs on the IO dispatcher in the view model's scope; the result reaches the
            // pager through the books observer above.
            viewModel.run {
                viewModelScope.launch(ioDispatcher) {
                    loadSectionBooks()
                }
            }
        }
        else if(viewModel.layoutId == R.layout.fr_book_preview4){
            // preview4 variant: the cover fills the screen minus the read-now bar and dp12, plus
            // dp32 on tall screens, and the threshold is a third of that height.
            val dm = resources.displayMetrics
            var aspectRatio = dm.heightPixels.toFloat()/dm.widthPixels

            context?.run {
                val coverContainerParams = coverContainer?.layoutParams

                var pageScrollYThreshold = (dm.heightPixels.toFloat() -
                        (readNowContainer?.layoutParams?.height ?: 220))

                pageScrollYThreshold -=resources.getDimensionPixelSize(R.dimen.dp12)

                if (aspectRatio > 2f)
                    pageScrollYThreshold += resources.getDimensionPixelSize(R.dimen.dp32)

                // Taken after the tall-screen bonus, unlike preview2, so here the threshold grows
                // with it.
                pageScrollThreshold = (pageScrollYThreshold/3).toInt()

                coverContainerParams?.height = pageScrollYThreshold.toInt()
                coverContainer?.layoutParams = coverContainerParams

                // The declared height may differ from the drawn one, so after the first layout the
                // threshold is recomputed from the measured height. The cover height set above is
                // not recomputed.
                readNowContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object:
                    ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        // Removed first so the recomputation runs only once, not on every later
                        // layout pass.
                        readNowContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        var pageScrollYThreshold = (dm.heightPixels.toFloat() -
                                (readNowContainer?.height ?: 220)) -

                                resources.getDimensionPixelSize(R.dimen.dp12)

                        if (aspectRatio > 2f)
                            pageScrollYThreshold += resources.getDimensionPixelSize(R.dimen.dp32)

                        pageScrollThreshold = ((pageScrollYThreshold)/3).toInt()

                    }
                })
            }
        }
        // SafeClickListener wraps the click; it opens the language picker dialog.
        languageContainer?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                navController.navigate(R.id.languageSelectionDialog)
            }
        })
    }

    /**
     * A promoted book id stored in config preferences makes this screen hand over to the promoted
     * book; -1 means nothing is pending.
     */
    private fun launchBookToPromote() = with(viewModel) {
        val bookToPromote = configSharedPref.get().getLong("key_book_promote_id", -1L)
        if (bookToPromote != -1L) {
            // Marks loading as successful before navigating away from this screen.
            loadingState.setValue(Result.success())
            // The id is reset to -1 before navigating, so the promotion fires once and not again
            // when this screen is recreated.
            configSharedPref.get()
                .edit()
                .putLong("key_book_promote_id", -1L)
                .apply()

            navController.navigate(PromoteCommand(bookToPromote))
        }
    }

    /**
     * Fades the toolbar background in as the content scrolls up.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        toolbarLayout?.let {
            // Fully opaque once scrollY passes the toolbar height plus pageScrollThreshold. Below
            // that, alpha ramps over the 100 px span ending at that point. Changing
            // pageScrollThreshold moves both points.
            val alpha = if (scrollY > it.height + pageScrollThreshold) 1f
            else (scrollY - pageScrollThreshold - it.height + 100) / 100f
            // Example with toolbar height 56 and threshold 400: scrollY 406 gives (406 - 400 - 56
            // + 100) / 100 = 0.5, scrollY 456 gives 1.0, and above 456 it stays 1.
            toolbarBackground?.alpha = alpha
        }
    }

    /**
     * Ignored unless this screen is current, so a second back press during a transition does not
     * pop another screen.
     */
    private fun handleBackPress() {
        if (navController.currentDestination?.id == R.id.bookPreviewFragment) {
            val fromChapterReading =
                navController.previousBackStackEntry?.destination?.id == R.id.readChapterFragment

            // Coming from the reader pops back to the origin destination,
            // or to the main screen when the origin is this screen.
            if (fromChapterReading) {
                // Pops back to the origin while keeping the origin itself (inclusive = false).
                // When the origin is this same screen, it goes to the main fragment instead.
                navController.popBackStack(
                    if (navArgs.originDestinationId == navController.currentDestination?.id) {
                        R.id.mainFragment
                    } else navArgs.originDestinationId,
                    false
                )
            } else navController.popBackStack()
        }
    }

    /**
     * Guarded like back navigation, and does nothing until the view model has a current book.
     */
    private fun openChapters() {
        if (navController.currentDestination?.id == R.id.bookPreviewFragment) {
            viewModel.currentBook?.let {
                val bundle = Bundle()
                // Picks the bundle type by checking at runtime which interface Book implements:
                // Parcelable first, then Serializable, and any other type throws.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                    bundle.putParcelable("book", it)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Book::class.java)) {
                        throw UnsupportedOperationException(
                            Book::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("book", it as Serializable)
                }
                // Navigates by action id with the book under the "book" key and no navigation
                // options.
                navController.navigate(
                    R.id.action_bookDetailsFragment_to_chaptersListFragment, bundle, null
                )
            }
        }
    }

    /**
     * The adapter's offset shifts list positions to pager positions, e.g. position 2 with offset 3
     * selects page 5.
     */
    private fun scrollPagerTo(position: Int) {
        val target = coverPagerAdapter?.let { position + (it.offset ?: 0) }
        coverPager?.setCurrentItem(target!!, false)
    }

    /**
     * Fills the text fields, cover, summary toggle, chapter header and tags from one book.
     * isRecreated = true skips only the chapter count text and the chapters button visibility.
     */
    private fun bindBook(selectedBook: Book, isRecreated: Boolean) {
        when {
            viewModel.layoutId == R.layout.fr_book_preview2
            -> coverImage?.loadCover(selectedBook.coverUrl)

            // Refreshes remote config before reading it, so the fullscreen-cover flag decides
            // which cover URL is loaded for this book.
            viewModel.layoutId == R.layout.fr_book_preview4
            -> {
                coverImage?.let {
                    val url = with(viewModel) {
                        remoteConfig.refresh()
                        if (remoteConfig.fullscreenCover) selectedBook.coverUrlFullscreen
                        else selectedBook.coverUrl
                    }
                    it.loadCover(url)
                }

            }

            // preview3 shows its covers in the pager
            viewModel.layoutId == R.layout.fr_book_preview3 -> Unit
            else -> coverImage?.loadCover(
                selectedBook.coverUrl,
                context?.resources?.getDimension(R.dimen.section_corner_radius)?.toInt() ?: 0
            )
        }

        // The recommended header has no "view all" action, and its theme follows the same
        // dark/light split as the carousel items.
        recommendedHeader?.setText(getString(R.string.book_preview_rec_header))
        recommendedHeader?.viewAllButton?.visibility = View.GONE
        if (
            viewModel.layoutId == R.layout.fr_book_preview2
            || viewModel.layoutId == R.layout.fr_book_preview3
            || viewModel.layoutId == R.layout.fr_book_preview4
        ) {
            recommendedHeader?.setTheme(InAppTheme.DARK)
        } else {
            recommendedHeader?.setTheme(InAppTheme.LIGHT)
        }

        titleText?.text = selectedBook.name
        subtitleText?.text = selectedBook.author?.name

        likesText?.text = selectedBook.likes
        readersText?.text = selectedBook.views
        quotesText?.text = selectedBook.quotes

        summaryText?.text = selectedBook.summary

        if (viewModel.layoutId == R.layout.fr_book_preview2 ||
            viewModel.layoutId == R.layout.fr_book_preview3 ||
            viewModel.layoutId == R.layout.fr_book_preview4){
            // Only these three variants show the genre text.
            genreText?.text = selectedBook.genre
        }

        // Collapse the summary to three lines, toggled by the "read more" view.
        val summaryView = summaryText
        // Fails early when the summary view is missing, since the expandable text wraps that view.
        Checks.checkArgument(summaryView != null, "TextView must not be null.")
        val summaryRef = ViewRef(summaryView)
        // A new ExpandableText is built on each bind, holding three lines, a "..." placeholder and
        // the "read more" view as its toggle.
        val expandableText = ExpandableText(summaryRef)
        Checks.checkArgument(true, "MaxLines must not be 0.")
        expandableText.maxLines = 3
        Checks.checkArgument(true, "Placeholder must not be null.")
        expandableText.placeholder = "..."
        val toggleView: View? = readMoreText
        val toggle = readMoreListener
        Checks.checkArgument(toggleView != null, "Toggle view must not be null.")
        expandableText.toggleView = toggleView
        expandableText.callback = toggle
        toggleView!!.isClickable = true
        // Clicks on the toggle view expand or collapse the text, and readMoreListener reacts to
        // each change.
        expandableText.toggleView?.setOnClickListener(ToggleClickListener(expandableText))
        expandableText.prepare()
        // When prepare leaves fullText unset, the summary just written to the view is taken as the
        // full text and written back.
        if (expandableText.fullText == null) {
            expandableText.fullText = (summaryRef.view as TextView).text.toString()
        }
        (summaryRef.view as TextView).text = expandableText.fullText

        if (!isRecreated) {
            chaptersHeader?.setTheme(InAppTheme.LIGHT)
            chaptersHeader?.setText(
                String.format(
                    getString(R.string.chapters_placeholder),
                    selectedBook.chaptersCount ?: 0
                )
            )
            chapterCounterText?.text = String.format(
                getString(R.string.chapters_placeholder),
                selectedBook.chaptersCount ?: 0
            )
            chaptersButton?.visibility = View.VISIBLE
        }

        // Set on every bind, unlike the chapter count, so the header's "view all" opens the
        // chapters list for each layout.
        chaptersHeader?.setCallback(object : HeaderCallback {
            override fun openViewAll() {
                openChapters()
            }
        })


        val tags = selectedBook.tags
        // Null and empty tag lists both hide the tags header and carousel; models are built only
        // for a non-null list.
        val isNotEmpty = tags.isNullOrEmpty().not()
        tagsHeaderText?.isVisible = isNotEmpty
        tagsCarousel?.isVisible = isNotEmpty
        tagsCarousel?.setPadding(tagsPaddingWithMargin)
        if (tags != null) tagsCarousel?.withModels { buildTagModels(tags, this@BookPreviewFragment) }
        // Shows the "read more" view again after each bind; readMoreListener hides it once the
        // summary is expanded.
        readMoreText?.isVisible = true
    }

}
