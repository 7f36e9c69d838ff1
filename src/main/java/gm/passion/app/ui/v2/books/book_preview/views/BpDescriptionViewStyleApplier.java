package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

/**
 * Paris style applier for BpDescriptionView: its styles carry the attributes of a ViewGroup, which the parent
 * applier applies.
 */
public final class BpDescriptionViewStyleApplier extends StyleApplier<BpDescriptionView, BpDescriptionView> {
    public BpDescriptionViewStyleApplier(BpDescriptionView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
        applier.setDebugListener(getDebugListener());
        applier.apply(style);
    }

    /**
     * Style builder for BpDescriptionView. The model's static default style is built with it.
     */
    public static final class StyleBuilder extends ViewGroupStyleApplier.BaseStyleBuilder<StyleBuilder, BpDescriptionViewStyleApplier> {
    }
}
