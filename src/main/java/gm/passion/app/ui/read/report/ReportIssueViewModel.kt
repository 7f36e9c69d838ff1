/*
 * Backs a report-issue screen. It keeps a fixed list of seven issue options with a single
 * selection, publishes that list through a state flow, emits navigation requests through a shared
 * flow and logs the chosen issue to analytics. initdata should run before sendReportEvent, because
 * the event parameters read the book and chapter fields, which start as empty strings.
 * fetchIssueList first publishes the list, toggleIssue changes the selection and republishes it,
 * and sendReportEvent logs only once an issue is selected.
 */
package gm.passion.app.ui.read.report

import gm.passion.app.util.extensions.e

import android.app.Application
import android.content.Context
import android.os.Bundle
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.models.IssueReportViewData
import gm.passion.app.models.ReportIssue
import gm.passion.app.models.WebviewScreenType
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReportIssueViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,

    val screensAnalytics: ScreensAnalytics,
    private val navigationAnalytics: NavigationAnalytics,
    val questionAnalytics: MPQuestionsAnalytics,
    val externalNavAnalytics: MPExternalNavAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Assigned in init, so the scope?.launch calls below always find a scope. Its SupervisorJob
     * keeps one failed launch from cancelling later ones, and the handler passes any exception to
     * e.
     */
    private var scope: CoroutineScope? = null

    var selectedIssue: ReportIssue? = null

    /**
     * Stays in the loading state until fetchIssueList or toggleIssue publishes the list.
     */
    private val _contentFlow = MutableStateFlow(Result.loading<List<IssueReportViewData>>())
    val contentState = _contentFlow

    /**
     * Each item pairs a navigation action id with an optional argument bundle. With no replay or
     * buffer, anything emitted while no collector is active is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle?>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    private var bookId: String = ""
    private var bookName: String = ""
    private var chapterNum: String = ""

    init {
        scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, e -> e(e) } + ioDispatcher)
    }

    /**
     * Entries appear in this order and all start unselected; toggleIssue flips the selected flags
     * in place.
     */
    val issueList = mutableListOf(
        IssueReportViewData(ReportIssue.EMPTY_CHAPTER, false),
        IssueReportViewData(ReportIssue.DUPLICATE_CHAPTER, false),
        IssueReportViewData(ReportIssue.MISSING_CHAPTER, false),
        IssueReportViewData(ReportIssue.VERY_SHORT_CHAPTER, false),
        IssueReportViewData(ReportIssue.SEMANTIC_ERRORS_IN_STORY, false),
        IssueReportViewData(ReportIssue.GRAMMAR_ISSUES_IN_STORY, false),
        IssueReportViewData(ReportIssue.POOR_QUALITY_OF_THE_STORY, false),
    )

    fun initdata(bookId: String, bookName: String, chapterNum: String) {
        this.bookId = bookId
        this.bookName = bookName
        this.chapterNum = chapterNum
    }

    fun fetchIssueList() {
        scope?.launch {
            _contentFlow.value = Result.success(issueList)
        }
    }

    fun openHelpCenter() {
        scope?.launch {
            // The destination learns which page to show from the serialized "screen" argument,
            // here HELP_CENTER.
            _navigationFlow.emit(Result.success(Pair(R.id.action_webview, Bundle().apply {
                putSerializable("screen", WebviewScreenType.HELP_CENTER)
            })))
        }
    }

    fun sendReportEvent() {
        scope?.launch {
            // If nothing has been selected yet, nothing is logged at all.
            selectedIssue?.let {
                // With initdata("42", "Tale", "7") and EMPTY_CHAPTER selected, this gives book_id
                // "42", chapter_num "7", book_name "Tale" and issue set to that option's text.
                val params = mapOf(
                    "book_id" to bookId,
                    "chapter_num" to chapterNum,
                    "book_name" to bookName,
                    "issue" to it.text
                )
                navigationAnalytics.analytics.logEvent("content_issue_submitted", params)

                // The same choice is also recorded as an answer to the "report_story" question,
                // using the issue text as the answer.
                questionAnalytics.logQuestionAnswered(
                    "report_story",
                    "Help us understand why are you reporting this?",
                    null,
                    it.text,
                    null,
                )
            }
        }
    }

    /**
     * For example, picking DUPLICATE_CHAPTER after EMPTY_CHAPTER leaves only DUPLICATE_CHAPTER
     * flagged and makes it the selectedIssue.
     */
    fun toggleIssue(issue: ReportIssue) {
        // On the caller's (main) thread, where the list's rows read these items. Single choice:
        // clear every entry, then mark the match. selectedIssue is set even if no entry matches.
        issueList.forEach { it.selected = false }
        issueList.find { it.issue == issue }?.selected = true
        selectedIssue = issue
        // This runs on the caller's thread, outside scope, so the state changes before toggleIssue
        // returns.
        _contentFlow.value = Result.success(issueList)
    }
}
