/*
 * Declares no methods; Hilt_SearchListFragment casts its component to this interface when
 * attaching.
 */
package gm.passion.app.ui.search.v1;

public interface SearchListFragment_GeneratedInjector {
}
