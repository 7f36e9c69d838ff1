/*
 * Builds the Epoxy models for the library screen's sections and turns taps on them into
 * navigation, share and delete events. Each add method receives a shared model list, builds a
 * header and a carousel from one section's data, and appends them only when there is something to
 * show; the medium-books builder shows a shimmer placeholder instead while loading. Click handlers
 * launch coroutines in viewModelScope that record graph nodes or analytics through
 * libraryGraphNodesHandler, then emit a destination id and Bundle on _navigationFlow for the
 * screen to collect. fetchData posts a loading state, requests the continue-reading book and
 * starts the sections fetch; deleteStory removes a book and then calls fetchData again.
 */
package gm.passion.app.ui.v2.main.library

import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.flow.ReadingScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.library.FetchLibraryV2SectionsUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Genre
import gm.passion.app.models.IndexUpdate
import gm.passion.app.models.OpenedBook
import gm.passion.app.models.SectionLoadingState
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.places.graph.handlers.LibraryGraphNodesHandler
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.main.views.GenreGridV2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2ViewModel_
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.ui.v2.views.ShimmerMediumBooksViewModel_
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.library.RemoveFromMyBooksUseCase
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle

/**
 * Keeps no section data of its own: content arrives through the model list passed to each add
 * method, and results leave through the LiveData and SharedFlow fields below.
 */
class LibraryV2ViewModel(
    context: Application,
    val ioDispatcher: CoroutineDispatcher,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val configSharedPref: ConfigSharedPref,
    val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    val healthLogger: HealthLogger,
    val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    val fetchLibraryV2SectionsUseCase: FetchLibraryV2SectionsUseCase,
    val booksRepo: BooksRepo,
    val removeFromMyBooksUseCase: RemoveFromMyBooksUseCase,
    val readingScreenProvider: ReadingScreenProvider,
    val navListLoggerManager: NavListLoggerManager,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    val libraryGraphNodesHandler: LibraryGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
) :
    BaseAndroidViewModel(context) {

    private val isLastHomeScreenOpenedFromIndex = IndexUpdate()

    /**
     * Only fetchData writes here, posting a loading Result before the fetch starts; contentState
     * is the same object, not a read-only view of it.
     */
    val _contentFlow = SingleLiveEvent<Result<ScreenSectionsData>>()
    val contentState = _contentFlow

    /**
     * With the default replay of zero and no extra buffer, an emission made while no collector is
     * active is dropped rather than kept for a later collector.
     */
    val _shareEventFlow = MutableSharedFlow<Result<String?>>()
    val shareEventState = _shareEventFlow.asSharedFlow()

    /**
     * Only announces the chosen book id from the remove menu item; the removal itself is done by
     * deleteStory, which nothing in this class calls from this flow.
     */
    val _deleteStoryFlow = MutableSharedFlow<Result<String?>>()
    val deleteStoryState = _deleteStoryFlow.asSharedFlow()

    val _recentSectionIsEmpty = SingleLiveEvent<Boolean>()
    val recentSectionIsEmpty = _recentSectionIsEmpty

    val showNotificationAlertDialog = MutableSharedFlow<Result<Boolean?>>()
        .asSharedFlow()

    /**
     * Posted by fetchContinueReadingBook with the use case's book paired with a Boolean; when the
     * use case throws, nothing is posted and observers keep the previous value.
     */
    val _continueReadingBook = SingleLiveEvent<Result<Pair<Book, Boolean>>>()
    val continueReadingBook = _continueReadingBook

    /**
     * Every navigation action in this class goes out here as a destination id paired with its
     * argument Bundle, so it shares the drop-without-collector behaviour described for the share
     * flow.
     */
    val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    val navigationAuthState = SingleLiveEvent<Result<Pair<Int, Bundle>>>()

    /**
     * Only startAdsBannerFlow writes here, and always with success(true).
     */
    val _adsBannerFlow = MutableSharedFlow<Result<Boolean?>>()
    val adsBannerState = _adsBannerFlow.asSharedFlow()

    // Dimension resource ids
    val booksPadding = Carousel.Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.books_carousel_between
    )

    /**
     * Matches booksPadding except for the last argument, which Carousel.Padding.resource uses as
     * the spacing between items, so genre cells get rewards_padding as their gap.
     */
    val genrePadding = Carousel.Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_padding
    )

    private val myBooksPadding = Carousel.Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_books_between,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.library_books_between
    )

    /**
     * Appends a navigating header plus a carousel of large progress cards for opened books. Both
     * models are built in every case, but when data is null or empty neither is added, so the list
     * is left unchanged.
     */
    fun addRecentBooksListBackendV2(
        nameTextId: Int,
        sectionName: String,
        models: ArrayList<EpoxyModel<*>>,
        data: List<OpenedBook>?
    ) {
        // Epoxy ids must be unique within one list; putting sectionName in the id keeps the
        // headers of different sections apart.
        val header = SectionNavHeaderV2ViewModel_().apply {
            id("section_header_${sectionName}")
            headerText(nameTextId)
            callback { _ ->
                viewModelScope.safeLaunch {
                    // Maps backend section keys to graph node names, for example WANT_TO_READ
                    // becomes WantToRead. Keys not listed become Unknown here, while the download
                    // menu item below falls back to default_section.
                    val sectionNameForNode = if (sectionName == "RECENT") "Recent"
                    else when (sectionName) {
                        "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                        "WANT_TO_READ" -> "WantToRead"
                        "RECENT" -> "Recent"
                        else -> "Unknown"
                    }

                    val sectionNode = ScreenNode(sectionNameForNode, 0)

                    libraryGraphNodesHandler.navAnalytics.logBookSectionShown(sectionNameForNode)

                    // graph is nullable, so when it is null the node is skipped while the
                    // analytics call above and the navigation below still run.
                    libraryGraphNodesHandler.graph?.addNode(sectionNode)

                    // Passes the raw backend key, not the mapped node name, together with the
                    // title string resource id.
                    _navigationFlow.emit(Result.success(R.id.librarySectionFragment to bundleOf(
                        "sectionType" to sectionName,
                        "sectionNameTextId" to nameTextId
                    )))
                }
            }
        }

        val carousel = HorizontalCarouselModel_().apply {
            id("books_list_${sectionName}")
            models(buildList<EpoxyModel<*>> {
                data?.forEachIndexed { index, openedBook ->
                    LargeProgressBookV2ViewModel_().apply {
                        // The two-part id combines section, position and bookId; index 2 in RECENT
                        // with bookId x gives the parts book_RECENT_2 and x.
                        id("book_${sectionName}_${index}", openedBook.bookId)

                        bookName(openedBook.book?.name)
                        image(openedBook.book?.coverUrl)
                        progress(openedBook.progress)
                        // Only exactly 100 counts as finished: 99 shows as unfinished, and so
                        // would any value above 100.
                        finished(openedBook.progress == 100)
                        // A tap on an entry whose book object is null does nothing, because the
                        // let block is skipped.
                        callback(View.OnClickListener {
                            openedBook.book?.let {
                                // recent section source
                                openBook(it, 23)
                            }
                        })

                        // Every branch returns true, so the click counts as handled even for
                        // unknown item ids. The work runs in launched coroutines, so the listener
                        // returns before it finishes.
                        menuCallback(MenuItem.OnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.btn_download -> {
                                    // Records the open in the graph, reloads the book by id and
                                    // opens the preview screen with it, all on ioDispatcher.
                                    viewModelScope.safeLaunch(ioDispatcher) {
                                        val sectionNameForNode = if (sectionName == "RECENT") "Recent"
                                        else when (sectionName) {
                                            "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                                            "WANT_TO_READ" -> "WantToRead"
                                            "RECENT" -> "Recent"
                                            else -> "default_section"
                                        }

                                        // A missing title becomes an empty string, so the graph
                                        // event is still recorded.
                                        val bookTitle = openedBook.book?.name ?: ""
                                        val bookIdVal = openedBook.bookId

                                        libraryGraphNodesHandler.openBookFromSectionScreen(
                                            sectionNameForNode,
                                            bookIdVal,
                                            bookTitle
                                        )

                                        // getOrNull turns a failed fetch into null; in that case
                                        // the graph event has already been recorded, but no
                                        // navigation is emitted.
                                        val book =
                                            booksRepo.fetchBookById(openedBook.bookId).getOrNull()
                                        if (book != null) {
                                            // place is fixed to home here, whereas onBookClick
                                            // lets its caller choose the place.
                                            val preview =
                                                bookPreviewScreenProvider.provideScreen(
                                                    mapOf(
                                                        "place" to "home",
                                                        "book" to book,
                                                        "section" to sectionName,
                                                        "source" to -1
                                                    )
                                                )
                                            _navigationFlow.emit(
                                                Result.success(
                                                    preview.fragmentId to preview.params.toBundle()
                                                )
                                            )
                                        }
                                    }
                                    true
                                }

                                R.id.btn_share -> {
                                    viewModelScope.safeLaunch {
                                        // Only the id is emitted; whoever collects shareEventState
                                        // builds the share content.
                                        _shareEventFlow.emit(Result.success(openedBook.bookId))
                                    }
                                    true
                                }

                                R.id.btn_remove -> {
                                    viewModelScope.safeLaunch {
                                        _deleteStoryFlow.emit(Result.success(openedBook.bookId))
                                    }
                                    true
                                }

                                else -> {
                                    true
                                }
                            }
                        })
                    }.also { add(it) }
                }
            })
            numViewsToShowOnScreen(1.95f)
            padding(booksPadding)
        }

        // Null or empty data hides the whole section, header included.
        if (!data.isNullOrEmpty()) {
            models.add(header)
            models.add(carousel)
        }
    }

    /**
     * Unlike the other builders, loading state takes priority over data: INITIAL or FAILED shows a
     * single shimmer placeholder even when mediumBooksState already holds books.
     */
    fun addMediumBooksListBackendV2(
        models: ArrayList<EpoxyModel<*>>,
        nameTextId: Int,
        sectionName: String,
        mediumBooksState: List<Book>?,
        loadingState: SectionLoadingState
    ) {
        val header = SectionNavHeaderV2ViewModel_().apply {
            id("section_header_$sectionName")
            headerText(nameTextId)
            callback { _ ->

                viewModelScope.safeLaunch {
                    // This header goes to the section screen (its "you might also like" list), not
                    // the library's own list. It carries an empty sectionName and the slug
                    // "default", and logs no graph node.
                    val bundle = bundleOf(
                        "sectionType" to sectionName,
                        "sectionName" to "",
                        "sectionNameTextId" to nameTextId,
                        "slug" to "default"
                    )
                    _navigationFlow.emit(Result.success(R.id.sectionBooksV2 to bundle))
                }
            }
        }

        // FAILED is handled like INITIAL, so a failed load keeps the shimmer rather than hiding
        // the section; any other state falls through to the data check.
        val isInLoadingState =
            loadingState == SectionLoadingState.INITIAL || loadingState == SectionLoadingState.FAILED

        val carousel = HorizontalCarouselModel_().apply {
            id("books_list_${sectionName}")

            models(buildList<EpoxyModel<*>> {
                mediumBooksState?.forEachIndexed { index, book ->
                    MediumBookV2ViewModel_().apply {
                        id("book_$sectionName$index", book.bookId)

                        bookName(book.name)
                        image(book.coverUrl)
                        // Goes through openBook, so a tap opens the reading screen directly rather
                        // than the preview screen.
                        callback { _ ->
                            // no section-specific graph event for this list
                            openBook(book, -1)
                        }
                    }.also { add(it) }
                }
            })
            padding(booksPadding)

            // A fractional count leaves part of the next card visible: 2.15 shows two full medium
            // cards and a slice of a third. The recent list uses 1.95 and the small list 3.25.
            numViewsToShowOnScreen(2.15f)
        }

        if (!isInLoadingState) {
            if (!mediumBooksState.isNullOrEmpty()) {
                models.add(header)
                models.add(carousel)
            }
        } else {
            // This placeholder's id is fixed rather than built from sectionName.
            ShimmerMediumBooksViewModel_().apply {
                id("you_might_also_like_section_shimmered")
            }.also { models.add(it) }
        }
    }

    /**
     * Same flow as the recent builder, but with small cards, no progress and no menu; taps are
     * recorded as source 24.
     */
    fun addSmallBooksListBackendV2(
        nameTextId: Int,
        sectionName: String,
        models: ArrayList<EpoxyModel<*>>,
        data: List<OpenedBook>?
    ) {
        val header = SectionNavHeaderV2ViewModel_().apply {
            id("section_header_$sectionName")
            headerText(nameTextId)
            callback { _ ->
                viewModelScope.safeLaunch {
                    val sectionNameForNode = if (sectionName == "RECENT") "Recent"
                    else when (sectionName) {
                        "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                        "WANT_TO_READ" -> "WantToRead"
                        "RECENT" -> "Recent"
                        else -> "Unknown"
                    }

                    val sectionNode = ScreenNode(sectionNameForNode, 0)

                    libraryGraphNodesHandler.navAnalytics.logBookSectionShown(sectionNameForNode)

                    libraryGraphNodesHandler.graph?.addNode(sectionNode)

                    _navigationFlow.emit(Result.success(R.id.librarySectionFragment to bundleOf(
                        "sectionType" to sectionName,
                        "sectionNameTextId" to nameTextId
                    )))
                }
            }
        }

        val carousel = HorizontalCarouselModel_().apply {
            id("books_list_${sectionName}")
            models(buildList<EpoxyModel<*>> {
                data?.forEachIndexed { index, openedBook ->
                    SmallBookV2ViewModel_().apply {
                        id("book_${sectionName}$index", openedBook.bookId)

                        bookName(openedBook.book?.name)
                        image(openedBook.book?.coverUrl)
                        // As in the recent list, an entry with a null book ignores the tap.
                        callback(View.OnClickListener {
                            openedBook.book?.let {
                                // want-to-read section source
                                openBook(it, 24)
                            }
                        })
                    }.also { add(it) }
                }
            })
            padding(booksPadding)

            numViewsToShowOnScreen(3.25f)
        }

        if (!data.isNullOrEmpty()) {
            models.add(header)
            models.add(carousel)
        }
    }

    /**
     * The loading Result is posted first. fetchContinueReadingBook launches its own coroutine and
     * returns at once, so the sections fetch starts without waiting for it. This method posts only
     * the loading state to _contentFlow.
     */
    fun fetchData() {
        viewModelScope.safeLaunch(ioDispatcher) {
            _contentFlow.postValue(Result.loading())
            fetchContinueReadingBook()

            fetchLibraryV2SectionsUseCase.fetchSections()
        }
    }

    /**
     * Launched without ioDispatcher, unlike fetchData. Any Exception from the use case is caught
     * and logged, and the LiveData is left untouched.
     */
    fun fetchContinueReadingBook() {
        viewModelScope.safeLaunch {
            try {
                _continueReadingBook.postValue(
                    Result.success(
                        fetchContinueReadingBookUseCase.invoke()
                    )
                )
            } catch (exception: Exception) {
                "Cant fetch continue reading book".e()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Resolves the chapter number first so the graph call can record it. Sources 23, 24 and 7 each
     * record their own graph event; any other source, such as -1, skips that step. The reading
     * screen is opened for every source.
     */
    fun openBook(book: Book, source: Int) {
        viewModelScope.safeLaunch {
            val chapterNum = resolveChapterNumByChapterIdUseCase(book)

            when (source) {
                // recent section
                23 -> {
                    // Null ids and titles become default here, whereas onBookClick uses empty
                    // strings for the same case.
                    val bookId = book.bookId ?: "default"
                    val bookTitle = book.name ?: "default"
                    libraryGraphNodesHandler.openReaderFromSection(
                        "Recent",
                        bookId,
                        chapterNum,
                        bookTitle
                    )
                }

                // want-to-read section
                24 -> {
                    val bookId = book.bookId ?: "default"
                    val bookTitle = book.name ?: "default"
                    libraryGraphNodesHandler.openReaderFromSection(
                        "WantToRead",
                        bookId,
                        chapterNum,
                        bookTitle
                    )
                }

                // continue reading
                7 -> {
                    val bookId = book.bookId ?: "default"
                    val bookTitle = book.name ?: "default"
                    libraryGraphNodesHandler.openReaderFromContinueReading(
                        chapterNum,
                        bookTitle,
                        bookId
                    )
                }
            }

            // place is always library, and source is not passed on to the reading screen.
            val read =
                readingScreenProvider.provideScreen(
                    params = mapOf(
                        "place" to "library",
                        "book" to book,
                    )
                )

            _navigationFlow.emit(Result.success(read.fragmentId to read.params.toBundle()))
        }
    }

    /**
     * The reload starts only after the removal returns; if the use case throws, fetchData is not
     * reached.
     */
    fun deleteStory(bookId: String) {
        viewModelScope.safeLaunch {
            removeFromMyBooksUseCase.invoke(bookId)
            fetchData()
        }
    }

    /**
     * The rewards destination gets an empty Bundle from here.
     */
    fun navigateToRewards() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    R.id.nav_rewards to bundleOf()
                )
            )
        }
    }

    /**
     * Adds a plain header without navigation and a genre grid carousel, or nothing when data is
     * null or empty. The carousel id is fixed as top_genres_carousel, while the header id includes
     * sectionName.
     */
    fun addGenresBackend(
        nameTextId: Int,
        sectionName: String,
        models: ArrayList<EpoxyModel<*>>,
        data: List<Genre>?
    ) {
        val header = SectionHeaderV2ViewModel_().apply {
            id("section_name$sectionName")
            headerText(nameTextId)
        }

        val carousel = GenreGridV2CarouselModelModel_().apply {
            id("top_genres_carousel")
            models(buildList<EpoxyModel<*>> {
                data?.forEachIndexed { index, genre ->
                    GenreGridV2ViewModel_().apply {
                        // Each cell is keyed by its position and genreId.
                        id("genre_$index", genre.genreId)
                        name(genre.name)
                        cover(genre.iconV2)
                        callback { _ ->
                        }
                    }.also { add(it) }
                }

            })
            padding(genrePadding)
        }

        if (!data.isNullOrEmpty()) {
            models.add(header)
            models.add(carousel)
        }
    }

    /**
     * Runs on ioDispatcher. It records the start in the book preview graph handler and then opens
     * the preview screen with the caller's place, section and source.
     */
    fun onBookClick(
        section: String,
        book: Book,
        subscriptionPlace: String,
        source: Int
    ) {
        viewModelScope.safeLaunch(ioDispatcher) {
            // Any key other than the three listed maps to default_section for the graph, while
            // section itself reaches the preview screen unmapped.
            val sectionNameForNode = if (section == "RECENT") "Recent"
            else when (section) {
                "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                "WANT_TO_READ" -> "WantToRead"
                "RECENT" -> "Recent"
                else -> "default_section"
            }

            // Null title and id become empty strings, so the graph call still runs.
            val bookTitle = book.name ?: ""
            val bookId = book.bookId ?: ""

            libraryGraphNodesHandler.bookPreviewGraphNodesHandler.startBookFromSection(
                sectionNameForNode,
                bookId,
                bookTitle
            )

            val preview =
                bookPreviewScreenProvider.provideScreen(
                    params = mapOf(
                        "place" to subscriptionPlace,
                        "book" to book,
                        "section" to section,
                        "source" to source
                    )
                )

            _navigationFlow.emit(Result.success(preview.fragmentId to preview.params.toBundle()))
        }
    }

    /**
     * Only source 7 resolves a chapter and records a continue-reading graph event; every source
     * then navigates to the listen screen.
     */
    fun openListenBook(source: Int, book: Book) {
        viewModelScope.safeLaunch {
            // continue reading source
            if (source == 7) {
                val chapterNum = resolveChapterNumByChapterIdUseCase(book)
                val bookTitle = book.name ?: "default"
                val bookId = book.bookId ?: "default"
                libraryGraphNodesHandler.openReaderFromContinueReading(
                    chapterNum,
                    bookTitle,
                    bookId
                )
            }

            // chapterId is sent as null, so the listen screen receives no chapter from here, only
            // the book and source.
            _navigationFlow.emit(
                Result.success(
                    R.id.listen_book_fragment to bundleOf(
                        "book" to book,
                        "chapterId" to null,
                        "source" to source
                    )
                )
            )
        }
    }

    /**
     * Emits a single success(true) on the ads banner flow; with no active collector the value is
     * dropped.
     */
    fun startAdsBannerFlow() {
        viewModelScope.safeLaunch {
            _adsBannerFlow.emit(
                Result.success(
                    true
                )
            )
        }
    }
}
