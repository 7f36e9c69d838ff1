package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

/**
 * Paris style applier for BpTitleView: its styles carry the attributes of a ViewGroup, which the parent
 * applier applies.
 */
public final class BpTitleViewStyleApplier extends StyleApplier<BpTitleView, BpTitleView> {
    public BpTitleViewStyleApplier(BpTitleView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
        applier.setDebugListener(getDebugListener());
        applier.apply(style);
    }

    /**
     * Adds nothing to BaseStyleBuilder, so every builder method it offers is inherited unchanged.
     */
    public static final class StyleBuilder extends ViewGroupStyleApplier.BaseStyleBuilder<StyleBuilder, BpTitleViewStyleApplier> {
    }
}
