/*
 * Empty interface the book preview fragment's component is cast to for injection.
 */
package gm.passion.app.ui.v2.books.book_preview;

public interface BookPreviewFragmentV2_GeneratedInjector {
}
