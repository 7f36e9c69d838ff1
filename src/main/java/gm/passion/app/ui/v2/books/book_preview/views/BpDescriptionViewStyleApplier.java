/*
 * Paris applies a description-view style through two hooks. applyParent passes the whole style to
 * a ViewGroup applier for the layout attributes, and processAttributes reads the BpDescriptionV2
 * attributes that attributes() declares. StyleBuilder builds such a style in code.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;

import gm.passion.app.R;

/**
 * Paris style applier for BpDescriptionView: its styles carry the attributes of a ViewGroup, which
 * the parent applier applies, and the description's line limit (BpDescriptionV2).
 */
public final class BpDescriptionViewStyleApplier extends StyleApplier<BpDescriptionView, BpDescriptionView> {
    public BpDescriptionViewStyleApplier(BpDescriptionView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        // Sharing the debug listener lets style debugging cover the ViewGroup attributes too.
        ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
        applier.setDebugListener(getDebugListener());
        applier.apply(style);
    }

    @Override
    protected int[] attributes() {
        return R.styleable.BpDescriptionV2;
    }

    @Override
    protected void processAttributes(Style style, TypedArrayWrapper a) {
        // The setter runs only when the style sets the attribute, so a style without it leaves the
        // view's value unchanged.
        if (a.hasValue(R.styleable.BpDescriptionV2_disableMaxLines)) {
            getProxy().setDisableMaxLines(a.getInt(R.styleable.BpDescriptionV2_disableMaxLines));
        }
    }

    public static final class StyleBuilder extends ViewGroupStyleApplier.BaseStyleBuilder<StyleBuilder, BpDescriptionViewStyleApplier> {
        /** The description's line limit. */
        public StyleBuilder disableMaxLines(int value) {
            // The value is keyed by the attribute's id, taken from the styleable array.
            getBuilder().put(R.styleable.BpDescriptionV2[R.styleable.BpDescriptionV2_disableMaxLines], value);
            return this;
        }
    }
}
