/*
 * Loads an audiobook's books and chapters, turns them into Epoxy rows and shows the screen's state
 * on contentFlow as loading, success or error. fetchData gets the data through the use case and
 * hands it to composeChaptersItems, which builds one header row per book followed by its chapter
 * rows. Tapping an unlocked chapter runs openChapter. It emits the chosen chapter, may open the
 * reader through the preview graph handler, then emits a navigation target with its bundle. The
 * theme comes from the background name stored in themePrefs, and fetchScreenSettings refreshes it
 * and posts it to backgroundControlFlow.
 */
package gm.passion.app.ui.v2.audio_books.chapters

import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.safeLaunch

import android.app.Application
import android.content.Context
import android.os.Bundle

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
import gm.passion.app.data.audiobooks.GlobalAudioBookController
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.usecases.theme.ThemeUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.BookWithChapterListWrapper
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.ReaderTheme
import gm.passion.app.models.toInAppTheme
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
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

@StabilityInferred(parameters = 0)
class AudioChaptersListViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: NavigationAnalytics,
    val themePrefs: ThemeConfigSharedPref,
    val themeUseCase: ThemeUseCase,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    val chapterSeriesListUseCase: ChapterSeriesListUseCase,
    val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
    val globalAudioBookController: GlobalAudioBookController,
    val mpAudioBookAnalytics: MPAudioBookAnalytics

) : PaywallViewModel(context.applicationContext as Application) {
    /**
     * openChapter compares this with R.id.from_book_toc, and while it stays null the
     * reader-opening call is skipped.
     */
    var parentId: Int? = null
    /**
     * Read only while rows are being built, so a change here marks a different row as selected
     * only after composeChaptersItems runs again.
     */
    var selectedChapterId: String? = null

    /**
     * Starts as loading, so collectors see a loading state until the first fetch publishes success
     * or error.
     */
    private val _contentFlow = MutableStateFlow<Result<ScreenSectionsData>>(Result.loading())
    val contentFlow = _contentFlow

    val backgroundControlFlow = MutableLiveData<ReaderTheme>()

    /**
     * There is no replay here, so a navigation target emitted while nothing is collecting is not
     * delivered later.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>?>>()
    val navigationState = _navigationFlow.asSharedFlow()

    private val _updateSelectedChapterFlow =
        MutableSharedFlow<Result<ChapterWrapper?>>()
    val updateSelectedChapterFlow = _updateSelectedChapterFlow.asSharedFlow()

    fun getTheme(): ReaderTheme {
        // Unknown or missing names fall back to LIGHT, e.g. "bg_yellow" gives YELLOW and any other
        // string gives LIGHT.
        return when (themePrefs.background) {
            "bg_white" -> {
                ReaderTheme.LIGHT
            }

            "bg_dark" -> {
                ReaderTheme.DARK
            }

            "bg_yellow" -> {
                ReaderTheme.YELLOW
            }

            else -> {
                ReaderTheme.LIGHT
            }
        }
    }

    private fun composeChaptersItems(chapterList: List<BookWithChapterListWrapper>) {
        viewModelScope.safeLaunch {
            val models = arrayListOf<EpoxyModel<*>>()
            // The theme is read once per build and applied to every chapter row.
            val theme: ReaderTheme = getTheme()
            chapterList.forEach { book ->
                models.add(
                    ViewSectionChapterItemV2Model_()
                        .id("book_id_${book.book.bookId}")
                        .title(book.book.name)
                        .cover(book.book.coverUrl)
                )
                // The shown number is the 1-based position within its book, so index 0 is
                // displayed as "1". openChapter still receives the 0-based index.
                book.chapter.forEachIndexed { index, chapter ->
                    models.add(
                        ViewChapterItemV2Model_()
                            .id("chapter_${book.book.bookId}_${chapter.chapter.chapterId}")
                            .title(chapter.chapter.title)
                            .number((index + 1).toString())
                            .locked(chapter.locked)
                            .date(chapter.chapter.createdAt)
                            .theme(theme.toInAppTheme())
                            .callback {
                                // Only a locked value of exactly false opens the chapter, and taps
                                // on every other row are ignored.
                                if (chapter.locked == false) {
                                    openChapter(
                                        chapter,
                                        book.book,
                                        index.toLong()
                                    )
                                }
                            }
                            .selectedChapter(chapter.chapter.chapterId == selectedChapterId)
                    )
                }
            }
            val data = Result.success(ScreenSectionsData(models))
            // The whole row list is replaced at once rather than merged with earlier content.
            _contentFlow.value = data
        }
    }

    fun fetchData(book: Book) {
        viewModelScope.safeLaunch {
            try {
                val bookId = book.bookId
                // A book without an id ends here and leaves contentFlow unchanged, so the screen
                // can stay in loading.
                if (bookId == null) {
                    return@safeLaunch
                }
                val response = chapterSeriesListUseCase.fetchBooksWithChapters(bookId)
                val data = response.getOrNull()
                // A failed fetch gives null here: the list is not rebuilt and the content ends in its error.
                data?.let { chapters ->
                    composeChaptersItems(chapters)
                } ?: run { _contentFlow.value = Result.error(response.exceptionOrNull()) }
            } catch (e: Exception) {
                // The book id is logged before the exception so the failing book can be traced.
                d("book_id", book.bookId)
                e.e()
                _contentFlow.value = Result.error(e)
            }
        }
    }

    fun fetchScreenSettings() {
        viewModelScope.safeLaunch {
            val context = getApplication<Application>().applicationContext
            // This runs before getTheme so that the theme is read after getBackground has run on
            // the same prefs.
            themeUseCase.getBackground(themePrefs, context)
            val theme = getTheme()
            // postValue lets this be set from a coroutine that may not be on the main thread.
            backgroundControlFlow.postValue(theme)
        }
    }

    private fun openChapter(chapterWrapper: ChapterWrapper, book: Book, index: Long) {
        viewModelScope.safeLaunch {
            // The selection is emitted before any navigation so collectors can update the row
            // first.
            _updateSelectedChapterFlow.emit(Result.success(chapterWrapper))
            if (parentId == R.id.from_book_toc) {
                val bookId = book.bookId ?: "default"
                val bookName = book.name ?: "default"
                // The reader gets a 1-based position, so tapping index 2 passes 3, and a missing
                // id or name is sent as "default".
                bookPreviewGraphNodesHandler.openReaderFromSection("TableOfContent", bookId, index + 1, bookName)
            }
            val pair = Pair(
                R.id.action_global_audioChapterViewFragment,
                bundleOf("book" to book, "index" to index, "chapterId" to null)
            )

            _navigationFlow.emit(Result.success(pair))
        }
    }

    /**
     * This is the use case's own theme state, exposed directly without a local copy.
     */
    val themeState = themeUseCase.themeState
}
