/*
 * Binds a genre tile. inflate builds view_genre_grid_v2 and passes the root to bind, which finds
 * the cover image and then the name text and wraps both with the FrameLayout root. If either view
 * is absent, bind throws a NullPointerException naming it.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

/**
 * Binding for view_genre_grid_v2.xml: a genre tile
 */
public final class ViewGenreGridV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    public ViewGenreGridV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
    }

    @NonNull
    public static ViewGenreGridV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here. A true attachToParent requires a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.view_genre_grid_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGenreGridV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;
            // The cast requires the layout's root element to be a FrameLayout.
            return new ViewGenreGridV2Binding((FrameLayout) rootView, ivCover, tvName);
        }
        // If ivCover is absent, the break comes before id is set to tvName. The message then names
        // ivCover, and tvName is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
