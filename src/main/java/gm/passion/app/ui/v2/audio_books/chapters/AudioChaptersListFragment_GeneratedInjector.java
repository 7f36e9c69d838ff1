/*
 * Empty injector type; the fragment component must implement it for the attach-time cast.
 */
package gm.passion.app.ui.v2.audio_books.chapters;

public interface AudioChaptersListFragment_GeneratedInjector {
}
