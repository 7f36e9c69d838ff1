package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroupStyleApplier.BaseStyleBuilder;

/**
 * Adds nothing to BaseStyleBuilder, so every builder method it offers is inherited unchanged.
 */
public final class BpTitleViewStyleApplier$StyleBuilder extends BaseStyleBuilder {
}
