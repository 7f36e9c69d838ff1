/*
 * Marker interface with no methods; Hilt_ViewAllV2Fragment casts its component to this type on
 * attach.
 */
package gm.passion.app.ui.v2.books.view_all;

public interface ViewAllV2Fragment_GeneratedInjector {
}
