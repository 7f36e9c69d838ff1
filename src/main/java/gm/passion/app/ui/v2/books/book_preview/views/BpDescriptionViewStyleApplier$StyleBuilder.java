package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroupStyleApplier$BaseStyleBuilder;

/**
 * Style builder for BpDescriptionView. The model's static default style is built with it.
 */
public final class BpDescriptionViewStyleApplier$StyleBuilder extends ViewGroupStyleApplier$BaseStyleBuilder {

}
