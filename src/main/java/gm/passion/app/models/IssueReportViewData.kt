/*
 * Pairs a ReportIssue with a selected flag that can change.
 */
package gm.passion.app.models

data class IssueReportViewData(val issue: ReportIssue, var selected: Boolean)
