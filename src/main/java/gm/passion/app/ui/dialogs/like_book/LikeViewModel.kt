/*
 * Holds state for the like dialog: the current book and a shared flow of save results, and it logs
 * the rate-story answer to question analytics. The like, dislike and dismiss actions are extension
 * functions that launch on scope with ioDispatcher, and like and dislike then emit success on
 * _saveResultFlow.
 */
package gm.passion.app.ui.dialogs.like_book

import android.app.Application
import android.content.Context
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.models.Book
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.usecases.likes.DislikeBookUseCase
import gm.passion.app.usecases.likes.LikeBookUseCase
import gm.passion.app.usecases.likes.MarkBookLikeDismissedUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LikeViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val scope: CoroutineScope,
    val screensAnalytics: ScreensAnalytics,
    analytics: NavigationAnalytics,
    val likeBookUseCase: LikeBookUseCase,
    val dislikeBookUseCase: DislikeBookUseCase,
    val markBookLikeDismissedUseCase: MarkBookLikeDismissedUseCase,
    val navListLoggerManager: NavListLoggerManager,
    val questionAnalytics: MPQuestionsAnalytics,
    analyticsHelper: MPAnalyticsHelper,
) : PaywallViewModel(context.applicationContext as Application) {

    /**
     * Set from outside the class; while it is null, logRateStoryAnswered reports an empty book
     * name.
     */
    var book: Book? = null

    /**
     * Public so that the extension functions can emit to it. Created with no replay and no buffer,
     * so emit suspends until current collectors take the value, and a value emitted with no
     * collector is dropped.
     */
    val _saveResultFlow: MutableSharedFlow<Result<Boolean>> =
        MutableSharedFlow()
    /**
     * Read-only view of the save results for observers.
     */
    val saveResultFlow: SharedFlow<Result<Boolean>> = _saveResultFlow.asSharedFlow()

    private val stateFlow = MutableStateFlow(Result.loading<Boolean>())

    fun logRateStoryAnswered(option: String) {
        // For example, with no book set, params becomes a map of book_name to an empty string.
        val bookName = book?.name ?: ""
        val params = mapOf(
            "book_name" to bookName
        )
        // The question id and title are fixed strings and the third argument is null. The chosen
        // option is passed through unchanged.
        questionAnalytics.logQuestionAnswered(
            "rate_story",
            "Rate Story",
            null,
            option,
            params,
        )
    }
}
