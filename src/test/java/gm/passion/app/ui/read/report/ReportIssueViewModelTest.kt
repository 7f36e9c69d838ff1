/*
 * Drives ReportIssueViewModel on a Robolectric application, with an analytics helper whose only
 * registered logger appends every event to a list the test reads. The view model is given a book,
 * a title and a chapter, fetches its issue list, has two issues toggled in turn, and then sends
 * its report. The test checks that only the last toggled issue stays selected and that the
 * submitted event carries the book id, the chapter number and that issue's text. The view model
 * runs on Dispatchers.IO, so each step is followed by a polling wait instead of an immediate
 * assertion.
 */
package gm.passion.app.ui.read.report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.Status
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.models.ReportIssue
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.core.analytics.AnalyticsLogger
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.ui.appAnalytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reporting a chapter's problem from the reader: the report screen lists the issues and sends the one chosen. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The logger appends from whatever thread logs while the test thread reads, so both sides lock
     * on this list.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val analytics = MPAnalyticsHelper().apply {
        registerEventsLogger(object : AnalyticsLogger {
            override val name = "firebase"
            override fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any?>) {
                synchronized(events) { events += eventName to eventParams }
            }
        })
    }
    /**
     * Each analytics wrapper is built on the same helper, so every event the view model logs
     * reaches the recording logger above.
     */
    private val viewModel = ReportIssueViewModel(
        app, Dispatchers.IO, ScreensAnalytics(appAnalytics(app, analytics)),
        NavigationAnalytics(ProfileConfigSharedPref(app), IsUserNonPayingUseCase(CoreDomainConfigPref(app)), analytics),
        MPQuestionsAnalytics(analytics), MPExternalNavAnalytics(analytics),
    )

    /**
     * Polls every 10 ms and throws IllegalStateException("timed out") once 10 seconds pass; needed
     * because results arrive from Dispatchers.IO.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun theChosenIssueIsTheOnlySelectedOneAndIsSentWithTheChapter() {
        viewModel.initdata("b-lighthouse", "The Lighthouse Letters", "2")
        viewModel.fetchIssueList()
        waitFor { viewModel.contentState.value.status == Status.Success }
        // The fetched list must hold exactly seven issues.
        assertEquals(7, viewModel.contentState.value.data!!.size)

        viewModel.toggleIssue(ReportIssue.MISSING_CHAPTER)
        waitFor { viewModel.selectedIssue == ReportIssue.MISSING_CHAPTER }
        viewModel.toggleIssue(ReportIssue.GRAMMAR_ISSUES_IN_STORY)
        // Both conditions must hold together: selectedIssue can change before the flags do, and a
        // count of one proves MISSING_CHAPTER was cleared rather than kept beside the new choice.
        waitFor { viewModel.selectedIssue == ReportIssue.GRAMMAR_ISSUES_IN_STORY && viewModel.issueList.count { it.selected } == 1 }
        assertEquals(ReportIssue.GRAMMAR_ISSUES_IN_STORY, viewModel.issueList.single { it.selected }.issue)

        viewModel.sendReportEvent()
        // Waits for the event itself, since sending is also asynchronous.
        waitFor { synchronized(events) { events.any { it.first == "content_issue_submitted" } } }
        val report = synchronized(events) { events.first { it.first == "content_issue_submitted" }.second }
        assertEquals("b-lighthouse", report["book_id"])
        assertEquals("2", report["chapter_num"])
        // The "issue" parameter carries the issue's display text, not its enum name.
        assertEquals("Grammar issues in the story.", report["issue"])
    }
}
