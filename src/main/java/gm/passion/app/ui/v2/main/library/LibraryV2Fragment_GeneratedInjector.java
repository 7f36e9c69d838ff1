/*
 * Empty marker interface; the fragment's component is cast to it on attach.
 */
package gm.passion.app.ui.v2.main.library;

public interface LibraryV2Fragment_GeneratedInjector {
}
