/*
 * Gives a plain FrameLayout a shared Paris style that makes it a full-width blank gap 20 dp tall.
 * The style is built once when the class loads.
 */
package gm.passion.app.ui.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.paris.ExtendableStyleBuilder;
import com.airbnb.paris.extensions.ViewStyleExtensionsKt;
import com.airbnb.paris.styles.Style;

public final class EmptySpaceView extends FrameLayout {
    public static final Style defaultStyle;

    static {
        ExtendableStyleBuilder builder = new ExtendableStyleBuilder();
        ViewStyleExtensionsKt.layoutHeightDp(builder, 20);
        ViewStyleExtensionsKt.layoutWidth(builder, ViewGroup.LayoutParams.MATCH_PARENT);
        // The size takes effect only where a caller applies defaultStyle; the constructor sets no
        // size itself.
        defaultStyle = builder.build();
    }

    public EmptySpaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
