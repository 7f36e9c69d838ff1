/*
 * Injector type for the report-issue fragment; it declares no methods.
 */
package gm.passion.app.ui.read.report;

public interface ReportIssueFragment_GeneratedInjector {
}
