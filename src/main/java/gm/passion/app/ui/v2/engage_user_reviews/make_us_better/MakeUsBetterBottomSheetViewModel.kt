/*
 * Backs the "Make us better" bottom sheet. It keeps the user's typed feedback as Compose state and
 * forwards a chosen option to questionAnalytics as a question answer. The base view model receives
 * the Application derived from the passed context.
 */
package gm.passion.app.ui.v2.engage_user_reviews.make_us_better

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The cast requires the context's applicationContext to be an Application. Otherwise construction
 * throws ClassCastException.
 */
class MakeUsBetterBottomSheetViewModel(
    context: Context,
    ioDispatcher: CoroutineDispatcher,
    screensAnalytics: ScreensAnalytics,
    navListLoggerManager: NavListLoggerManager,
    val questionAnalytics: MPQuestionsAnalytics,
    configPref: ConfigSharedPref,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    private val navigate = MutableSharedFlow<Unit>()
    /**
     * This starts empty. Because it is mutableStateOf, assigning it recomposes any composable that
     * reads it.
     */
    var userFeedBack by mutableStateOf("")

    /**
     * Logs the chosen option as the answer to the "Make us better" question set, with no amount.
     */
    fun logMakeUsBetterQuestionAnswered(option: String) {
        // Only option changes between calls. The id and text are fixed, so every answer from this
        // sheet is logged under the same question.
        questionAnalytics.logQuestionAnswered(
            id = "rate_us ",
            text = "Make us better",
            amount = null,
            option = option,
            customProperties = null
        )
    }

}
