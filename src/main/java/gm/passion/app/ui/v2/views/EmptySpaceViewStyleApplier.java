package gm.passion.app.ui.v2.views;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

/**
 * Paris style applier for EmptySpaceView: its styles carry the attributes of a ViewGroup, which the parent
 * applier applies.
 */
public final class EmptySpaceViewStyleApplier extends StyleApplier<EmptySpaceView, EmptySpaceView> {
    public EmptySpaceViewStyleApplier(EmptySpaceView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
        applier.setDebugListener(getDebugListener());
        applier.apply(style);
    }

    /**
     * Declares no members; all of its building comes from ViewGroupStyleApplier.BaseStyleBuilder.
     */
    public static final class StyleBuilder extends ViewGroupStyleApplier.BaseStyleBuilder<StyleBuilder, EmptySpaceViewStyleApplier> {
    }
}
