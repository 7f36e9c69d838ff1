/*
 * A LinearLayout subclass with one three-argument constructor and no behavior of its own.
 */
package gm.passion.app.ui.v2.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class DividerV2View extends LinearLayout {
    public DividerV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
