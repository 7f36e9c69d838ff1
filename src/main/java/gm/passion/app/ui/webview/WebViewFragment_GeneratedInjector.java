/*
 * Declares no methods, so implementing it adds no behavior.
 */
package gm.passion.app.ui.webview;

public interface WebViewFragment_GeneratedInjector {
}
