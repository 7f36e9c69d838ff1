/*
 * Empty type that the component is cast to when the fragment attaches.
 */
package gm.passion.app.ui.chapters;

public interface ChaptersListFragment_GeneratedInjector {
}
