/*
 * Header row for a group of items: it inflates a layout holding a title text and a tappable frame,
 * and keeps both as public fields. Setters recolor the title for the dark or light theme, set its
 * text, and attach a click listener to the frame. Each setter does nothing when the view it needs
 * was not found.
 */
package gm.passion.app.ui.main.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import gm.passion.app.R;
import gm.passion.app.models.InAppTheme;

public final class GenreHeaderView extends LinearLayout {

    public FrameLayout viewAllButton;

    public TextView titleView;

    // Bits 2 and 4 of i2 select the default attribute set and default style.
    public GenreHeaderView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
        // Inflation must come before the lookups below, because this view is the root the layout
        // is added to and findViewById searches those inflated children.
        View.inflate(getContext(), R.layout.view_genre_header, this);
        this.titleView = (TextView) findViewById(R.id.tvBookHeaderTitle);
        this.viewAllButton = (FrameLayout) findViewById(R.id.btViewAll);
    }

    public final void setTheme(InAppTheme inAppTheme) {
        TextView textView;
        Context context;
        int i;
        // Any theme other than DARK, including null, takes the else branch and gets the light text
        // color.
        if (InAppTheme.DARK == inAppTheme) {
            textView = this.titleView;
            if (textView == null) {
                return;
            }
            context = getContext();
            i = R.color.main_text_color_dark;
        } else {
            textView = this.titleView;
            if (textView == null) {
                return;
            }
            context = getContext();
            i = R.color.main_text_color;
        }
        textView.setTextColor(ContextCompat.getColor(context, i));
    }

    public final void setCallback(View.OnClickListener onClickListener) {
        FrameLayout frameLayout = this.viewAllButton;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(onClickListener);
        }
    }

    public final void setText(CharSequence charSequence) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    /**
     * Passes i2=4, so bit 2 is clear and attributeSet is kept, while bit 4 is set and the style
     * argument becomes 0.
     */
    public GenreHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }
}
