/*
 * Loads a list of books from one of several sources, turns each book into a one-span grid cell
 * model and publishes the result through booksFlow. Author, section and tag lists are instead
 * handed to the caller as paging flows straight from their use case or repository. Tapping a cell
 * runs openBook, which records the book against a section slug and then emits a fragment id and
 * argument bundle on navigationState. The caller should set sectionName and sectionType before any
 * book is opened, because openBook reads both when it runs.
 */
package gm.passion.app.ui.v2.books.view_all

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.usecases.AvailableBooksUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.toFirstGenre
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_
import gm.passion.app.usecases.books.FetchBooksForAuthorUseCase
import gm.passion.app.usecases.books.FetchShuffledBooksBySectionTypeUseCase
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.v2.type.PlaceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle

/**
 * Only the application context is passed to the base class, so the ViewModel does not hold on to
 * an Activity.
 */
@StabilityInferred(parameters = 0)
class ViewAllV2ViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val booksRepo: BooksRepo,
    val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    private val availableBooksUseCase: AvailableBooksUseCase,
    private val getAllRecommendedBooksUseCase: GetRecommendedBooksUseCase,
    private val getBooksByTagId: GetBooksByTagIdUseCase,
    private val fetchBooksForAuthorUseCase: FetchBooksForAuthorUseCase,
    val navListLoggerManager: NavListLoggerManager,
    private val fetchShuffledBooksBySectionTypeUseCase: FetchShuffledBooksBySectionTypeUseCase,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
    private val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase
) : BaseAndroidViewModel(context.applicationContext as Application) {

    private val _authorDataFlow: MutableStateFlow<Result<PagingData<*>>> =
        MutableStateFlow(Result.loading())

    /**
     * Holds loading until the first composeBooks call, and after that a success holding the latest
     * cell list. The fetch methods below never write a failure here.
     */
    private val _booksFlow: MutableStateFlow<Result<ScreenSectionsData>> =
        MutableStateFlow(Result.loading())
    val booksFlow: StateFlow<Result<ScreenSectionsData>> = _booksFlow

    /**
     * Created with no replay and no buffer, so emit waits for current collectors, and an event
     * sent while nothing is collecting is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * Read by openBook as the suffix of the section slug.
     */
    var sectionName: String? = null

    /**
     * Read by openBook to choose the slug prefix and passed on as the "section" screen parameter.
     */
    var sectionType: String? = null

    /**
     * Every fetch method ends here, and each call replaces the whole published list instead of
     * appending to it.
     */
    private fun composeBooks(items: List<Book>) {
        viewModelScope.safeLaunch {
            val dataModels =
                items.mapIndexed { index, book ->
                    ViewAllGenreSectionViewModel_()
                        .id("book_${index}_${book.bookId}")
                        .bookName(book.name)
                        .image(book.coverUrl)
                        .readCount(book.views)
                        .genre(book.toFirstGenre())
                        .callback { _ ->
                            openBook(book)
                        }.spanSizeOverride { _, _, _ -> 1 }
                }
            val data = ScreenSectionsData(dataModels)
            val newData = Result.success(data)
            _booksFlow.value = newData
        }
    }

    fun fetchRecommendedBooks() {
        viewModelScope.safeLaunch {
            val books = availableBooksUseCase.fetchAvailableBooks()
            composeBooks(books)
        }
    }

    /**
     * A null sectionId does nothing. A failed response also leaves booksFlow as it was, which may
     * still be loading.
     */
    fun fetchShuffledSectionBooks(sectionId: String?, sectionType: String) {
        viewModelScope.safeLaunch {
            if (sectionId == null) return@safeLaunch
            val response = fetchShuffledBooksBySectionTypeUseCase.invoke(sectionId, sectionType)
            val books = response.getOrNull()
            if (books != null) {
                composeBooks(books)
            }
        }
    }

    fun fetchYouMightAlsoLikeBooks() {
        viewModelScope.safeLaunch {
            // On the new path a failed fetch is published as a success with an empty list. On the
            // old path a failure leaves booksFlow unchanged.
            if (isNewBackendRecommendationsEnabledByTypeUseCase()) {
                val booksResult = newFetchRecommendationsUseCase.fetchRecommendedBooks(
                    PlaceType.LIBRARY,
                    emptyList()
                )
                composeBooks(booksResult.getOrNull() ?: emptyList())
            } else {
                val booksResult = getAllRecommendedBooksUseCase.invoke()
                booksResult.getOrNull()?.let { composeBooks(it) }
            }
        }
    }

    /** The author's books, page by page. */
    fun getAuthorData(authorId: String): Flow<PagingData<Book>> = fetchBooksForAuthorUseCase(authorId)

    /** The books of a section (a backend list), page by page. */
    fun getData(sectionId: String): Flow<PagingData<Book>> = booksRepo.getSectionBooksStream(sectionId)

    /** The books of a tag, page by page. */
    fun getTagData(tagId: String): Flow<PagingData<Book>> = getBooksByTagId(tagId)

    fun openBook(book: Book) {
        viewModelScope.safeLaunch {
            // Prefix of the section slug depends on the section the book was opened from
            val slugFrom = when (sectionType) {
                "BP_AUTHOR" -> "Author"
                "YOU_MIGHT_ALSO_LIKE" -> "YouMightAlsoLike"
                "BP_TAGS" -> "Theme"
                else -> ""
            }
            // For example, sectionType "BP_TAGS" with sectionName "Poetry" gives "ThemePoetry". An
            // unlisted type adds no prefix, and a null sectionName is written into the slug as the
            // text "null".
            val bookSlugName = "$slugFrom$sectionName"
            discoverGraphNodesHandler.bookPreviewGraphNodesHandler
                .startBookFromSectionScreen(
                    sectionSlug = bookSlugName,
                    bookId = book.bookId ?: "default",
                    bookName = book.name ?: "default"
                )

            // The provider builds the target screen from this map, and the book object itself goes
            // in as the "book" value.
            val params = mapOf(
                "place" to "book_in_section",
                "book" to book,
                "section" to sectionType,
                "source" to -1
            )
            val screenConfiguration = bookPreviewScreenProvider.provideScreen(params)
            // The collector receives a pair of the target fragment id and the screen parameters
            // turned into a Bundle.
            _navigationFlow.emit(
                Result.success(
                    screenConfiguration.fragmentId to screenConfiguration.params.toBundle()
                )
            )
        }
    }
}
