package gm.passion.app.ui.old_screens.comments

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.Book
import gm.passion.app.models.BookmarkState
import gm.passion.app.models.responses.Comment
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.books.FetchBookCommentsUseCase
import gm.passion.app.usecases.books.FetchBookmarkStateUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommentsViewModel(
    context: Context,
    configSharedPref: ProfileConfigSharedPref,
    private val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val profileManager: ProfileManager,
    private val toggleBookmarkUseCase: ToggleBookmarkUseCase,
    private val fetchBookmarkStateUseCase: FetchBookmarkStateUseCase,
    private val fetchBookCommentsUseCase: FetchBookCommentsUseCase,
    val analytics: NavigationAnalytics,
) : PaywallViewModel(context.applicationContext as Application) {

    private val _bookCommentsFlow: MutableStateFlow<Result<List<Comment>>> =
        MutableStateFlow(Result.loading())
    val bookCommentsState = _bookCommentsFlow.asStateFlow()

    /**
     * This starts as success rather than loading, so the screen shows an unbookmarked book with no
     * tooltip until fetchBookmarkState completes.
     */
    private val _bookmarkFlow: MutableStateFlow<Result<BookmarkState>> =
        MutableStateFlow(Result.success(BookmarkState(false, false)))
    val bookmarkState = _bookmarkFlow.asStateFlow()

    private val _isAuthorizedUser = MutableStateFlow<Result<Boolean>>(Result.loading())
    val isAuthorizedUser = _isAuthorizedUser.asStateFlow()

    fun fetchAuthorizationState() {
        viewModelScope.launch(ioDispatcher) {
            val profileResult = profileManager.getProfile()
            // The authorization state is only published once a profile is available
            if (profileResult.getOrNull() != null) {
                _isAuthorizedUser.value = Result.success(profileManager.isAuthorized())
            }
        }
    }

    fun fetchBookmarkState(book: Book) {
        viewModelScope.launch(ioDispatcher) {
            _bookmarkFlow.value = Result.success(
                BookmarkState(
                    bookmarked = fetchBookmarkStateUseCase.invoke(book),
                    showTooltip = !profileConfigSharedPref.sharedPref.getBoolean(
                        "key_book_marked_read_later",
                        false
                    )
                )
            )
        }
    }

    fun fetchComments(bookUuid: String) {
        viewModelScope.launch(ioDispatcher) {
            // Comments are ranked by likes, highest first, with a null count treated as 0, and
            // only the top five are kept. The sort is stable, so ties keep the use case's order.
            // For example, likes [3, null, 10, 3] become [10, 3, 3, null].
            _bookCommentsFlow.value = Result.success(
                fetchBookCommentsUseCase.invoke(bookUuid)
                    .sortedByDescending { comment ->
                        comment.likeCount ?: 0
                    }
                    .take(5)
            )
        }
    }

    fun toggleBookmark(book: Book) {
        viewModelScope.launch(ioDispatcher) {
            _bookmarkFlow.value = Result.success(
                BookmarkState(
                    bookmarked = toggleBookmarkUseCase.invoke(book)?.isInReadLater ?: false,
                    showTooltip = !profileConfigSharedPref.sharedPref.getBoolean(
                        "key_book_marked_read_later",
                        false
                    )
                )
            )
        }
    }
}
