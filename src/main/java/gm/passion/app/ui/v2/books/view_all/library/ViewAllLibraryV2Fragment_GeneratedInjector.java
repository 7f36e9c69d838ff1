/*
 * Marker interface with no methods; Hilt_ViewAllLibraryV2Fragment casts its component to this type
 * on attach.
 */
package gm.passion.app.ui.v2.books.view_all.library;

public interface ViewAllLibraryV2Fragment_GeneratedInjector {
}
