/*
 * Holds a LinearLayout root and its two TextViews, genre and icon, and returns that root from
 * getRoot; classId is always 0 because the single constructor sets it.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemGenreBubbleBinding implements ViewBinding {
    public final int classId;
    public final LinearLayout rootView;
    public final TextView genre;
    public final TextView icon;

    public ItemGenreBubbleBinding(LinearLayout rootView, TextView genre, TextView icon) {
        this.classId = 0;
        this.rootView = rootView;
        this.genre = genre;
        this.icon = icon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
