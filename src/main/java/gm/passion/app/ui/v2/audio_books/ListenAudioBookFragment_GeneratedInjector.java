/*
 * Empty injector type that the fragment component is cast to on attach.
 */
package gm.passion.app.ui.v2.audio_books;

public interface ListenAudioBookFragment_GeneratedInjector {
}
