/*
 * Holds the chapter list screen's state as flows: a state flow of chapters that starts as loading,
 * a shared flow of one-off navigation events, and the theme state taken from ThemeUseCase.
 * fetchChapters fills the state flow on ioDispatcher. openChapter first reports the reader opening
 * through the graph handler and then emits the reader destination with its arguments. getTheme
 * maps the saved background name to a ReaderTheme.
 */
package gm.passion.app.ui.chapters

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.domain.usecases.theme.ThemeUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.ReaderTheme
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.util.extensions.safeLaunch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chapter list of a book (table of contents): each chapter with whether it is still locked,
 * the reader theme the list is drawn in, and a tap opening the reader at that chapter.
 */
class ChaptersListViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: NavigationAnalytics,
    private val themePrefs: ThemeConfigSharedPref,
    private val chapterListUseCase: ChapterListUseCase,
    private val themeUseCase: ThemeUseCase,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager,
    private val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Stays loading until fetchChapters sets success or error. As a StateFlow it hands its latest
     * value to each new collector.
     */
    private val _chaptersFlow = MutableStateFlow<Result<List<ChapterWrapper>>>(Result.loading())
    val chaptersState = _chaptersFlow.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped, and a new
     * collector never sees past navigations.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    val backgroundControlFlow = MutableLiveData<ReaderTheme>()
    val themeState = themeUseCase.themeState

    /**
     * Any other value, including null or an unknown name, falls back to LIGHT. For example,
     * "bg_yellow" gives YELLOW.
     */
    fun getTheme(): ReaderTheme = when (themePrefs.background) {
        "bg_dark" -> ReaderTheme.DARK
        "bg_yellow" -> ReaderTheme.YELLOW
        else -> ReaderTheme.LIGHT
    }

    /**
     * The background is loaded through the theme use case first, and only then is the resulting
     * ReaderTheme posted. postValue lets this run off the main thread.
     */
    fun fetchScreenSettings() {
        viewModelScope.safeLaunch {
            themeUseCase.getBackground(themePrefs, getApplication<Application>().applicationContext)
            backgroundControlFlow.postValue(getTheme())
        }
    }

    /** Loads the book's chapters; a failed fetch leaves an error with its message. */
    fun fetchChapters(book: Book) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val chapters = chapterListUseCase.fetchChapterState(book.bookId)
            // A result holding a value becomes Result.success. Otherwise the state becomes
            // Result.error carrying the failure's exception.
            _chaptersFlow.value = chapters.getOrNull()?.let { Result.success(it) }
                ?: Result.error(chapters.exceptionOrNull())
        }
    }

    /** Opens the reader at the chapter tapped; [chapterNum] counts from 1. */
    fun openChapter(book: Book, wrapper: ChapterWrapper, chapterNum: Long) {
        viewModelScope.safeLaunch {
            // A missing book id or name is passed as "default", so the handler always receives
            // non-null strings.
            bookPreviewGraphNodesHandler.openReaderFromSection(
                "TableOfContent",
                book.bookId ?: "default",
                chapterNum,
                book.name ?: "default"
            )
            // Emitted only after the handler call returns. The bundle gives the reader the book,
            // the chapter number as "index" and the tapped chapter's id.
            _navigationFlow.emit(
                Result.success(
                    R.id.action_chapters_to_reader_graph to bundleOf(
                        "book" to book,
                        "index" to chapterNum,
                        "chapterId" to wrapper.chapter.chapterId
                    )
                )
            )
        }
    }
}
