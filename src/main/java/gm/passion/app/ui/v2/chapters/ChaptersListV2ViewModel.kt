/*
 * Loads a book's chapter series on an IO dispatcher and turns it into Epoxy models: one section
 * header per book, then its chapter rows. The result is published through a state flow of Result.
 * Tapping a row emits a destination id and an argument bundle on a shared flow for the screen to
 * navigate with. The stored background preference is mapped to a ReaderTheme. That theme styles
 * the rows and is also posted to a LiveData. Set selectedChapterId before calling fetchData,
 * because rows read it only while they are built.
 */
package gm.passion.app.ui.v2.chapters

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.airbnb.epoxy.EpoxyModel


import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.usecases.theme.ThemeUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.BookWithChapterListWrapper
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.ReaderTheme
import gm.passion.app.models.toInAppTheme
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import gm.passion.app.ui.v2.chapters.views.ViewSectionChapterItemV2Model_
import gm.passion.app.usecases.chapters.ChapterSeriesListUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.tagD

@StabilityInferred(parameters = 0)
class ChaptersListV2ViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: NavigationAnalytics,
    private val themePrefs: ThemeConfigSharedPref,
    private val themeUseCase: ThemeUseCase,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    private val chapterSeriesListUseCase: ChapterSeriesListUseCase,
    private val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * Starts as loading. It is replaced only by a success holding the built models or by an error.
     */
    private val _contentFlow: MutableStateFlow<Result<ScreenSectionsData>> =
        MutableStateFlow(Result.loading())
    val contentFlow = _contentFlow

    val backgroundControlFlow = MutableLiveData<ReaderTheme>()
    val themeState = themeUseCase.themeState

    /**
     * With no replay or buffer, a navigation event reaches only the collectors active when it is
     * emitted.
     */
    private val _navigationFlow: MutableSharedFlow<Result<Pair<Int, Bundle?>>> =
        MutableSharedFlow()
    val navigationState = _navigationFlow.asSharedFlow()

    /**
     * Maps the stored background key to a theme, for example "bg_dark" gives DARK. Any unknown
     * value falls back to LIGHT.
     */
    fun getTheme(): ReaderTheme {
        return when (themePrefs.background) {
            "bg_white" -> ReaderTheme.LIGHT
            "bg_dark" -> ReaderTheme.DARK
            "bg_yellow" -> ReaderTheme.YELLOW
            else -> ReaderTheme.LIGHT
        }
    }

    /**
     * The preference is read after getBackground has run. postValue is used so the LiveData can be
     * updated from the coroutine.
     */
    fun fetchScreenSettings() {
        viewModelScope.safeLaunch {
            themeUseCase.getBackground(themePrefs, getApplication<Application>().applicationContext)
            val theme = getTheme()
            backgroundControlFlow.postValue(theme)
        }
    }

    /**
     * Read when a row is clicked, not when rows are built. It decides whether the preview graph is
     * also notified.
     */
    var parentId: Int? = null
    /**
     * Read only while the rows are composed. Changing it later has no visible effect until
     * fetchData runs again.
     */
    var selectedChapterId: String? = null

    fun fetchData(book: Book) {
        viewModelScope.safeLaunch {
            try {
                // A book without an id leaves the content unchanged, for example still loading on
                // the first call.
                val bookId = book.bookId ?: return@safeLaunch
                val request =
                    withContext(chapterSeriesListUseCase.ioDispatcher) {
                        chapterSeriesListUseCase.fetchBooksWithChapters(bookId)
                    }

                // A failed result is not rebuilt into the list; the content ends in its error.
                request.getOrNull()?.let { data ->
                    composeChaptersItems(data)
                } ?: run { _contentFlow.value = Result.error(request.exceptionOrNull()) }
            } catch (e: Exception) {
                d("book_id", book.bookId)
                e(e)
                _contentFlow.value = Result.error(e)
            }
        }
    }

    /**
     * Builds a flat list in order: each book's section header, then its chapters. The ids combine
     * the book id and chapter id so Epoxy can tell rows apart across books.
     */
    private fun composeChaptersItems(chapterList: List<BookWithChapterListWrapper>) {
        viewModelScope.safeLaunch {
            tagD("dbg", "composeChaptersItems")
            val models = mutableListOf<EpoxyModel<*>>()
            val theme = getTheme()
            chapterList.forEach { books ->
                val sectionModel =
                    ViewSectionChapterItemV2Model_().id("book_id_${books.book.bookId}")
                        .apply {
                            title(books.book.name)
                            cover(books.book.coverUrl)
                        }
                models.add(sectionModel)

                books.chapter.forEachIndexed { chapterIndex, chapter ->
                    val itemModel = ViewChapterItemV2Model_()
                        .id("chapter_${books.book.bookId}_${chapter.chapter.chapterId}")
                        .apply {
                            title(chapter.chapter.title)
                            // The number is the 1-based position within its own book and restarts
                            // for each book. For example, the second chapter shows "2".
                            number((chapterIndex + 1).toString())
                            locked(chapter.locked)
                            date(chapter.chapter.createdAt)
                            theme(theme.toInAppTheme())
                            callback(View.OnClickListener {
                                // The 1-based position is passed as index, so the first chapter
                                // gives 1.
                                openChapter(books.book, chapterIndex + 1L, chapter)
                            })
                            selectedChapter(chapter.chapter.chapterId == selectedChapterId)
                        }
                    models.add(itemModel)
                }
            }

            // An empty chapter list still yields a success, holding no models.
            _contentFlow.value = Result.success(ScreenSectionsData(models))
        }
    }

    /**
     * Builds the reader arguments from the tapped row. The index received is already 1-based.
     */
    private fun openChapter(book: Book, index: Long, chapterWrapper: ChapterWrapper) {
        viewModelScope.safeLaunch {
            // Inside the day chapters screen the opening is also reported to the preview graph
            if (parentId == R.id.dayChaptersListV2Fragment) {
                // "default" is substituted when the book id or name is null.
                bookPreviewGraphNodesHandler.openReaderFromSection(
                    "TableOfContent",
                    book.bookId ?: "default",
                    index + 1,
                    book.name ?: "default"
                )
            }
            val bundle: Bundle = bundleOf(
                "book" to book,
                "index" to index,
                "chapterId" to chapterWrapper.chapter.chapterId
            )
            // The reader graph action is paired with the bundle holding the book, index and
            // chapterId.
            _navigationFlow.emit(Result.success(Pair(R.id.action_chapters_to_reader_graph, bundle)))
        }
    }
}
