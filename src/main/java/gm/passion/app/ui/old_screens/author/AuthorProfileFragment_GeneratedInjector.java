/*
 * Empty marker interface that the author-profile fragment's component is cast to when the fragment
 * attaches.
 */
package gm.passion.app.ui.old_screens.author;

public interface AuthorProfileFragment_GeneratedInjector {
}
