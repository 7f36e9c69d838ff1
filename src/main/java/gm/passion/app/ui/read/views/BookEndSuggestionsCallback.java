/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package gm.passion.app.ui.read.views;

public interface BookEndSuggestionsCallback {
}
