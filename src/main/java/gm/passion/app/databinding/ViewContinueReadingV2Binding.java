/*
 * Gives typed access to the continue-reading card's views. inflate builds view_continue_reading_v2
 * and hands the root to bind, which looks up the cover image, then the title text, then the
 * book-name text, and throws at the first one it cannot find. containerContinueReading is not
 * looked up by id; bind passes the root ConstraintLayout for it, so it and rootView are one
 * object.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

/**
 * Binding for view_continue_reading_v2.xml: the book the user reads now, above the home list
 */
public final class ViewContinueReadingV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same ConstraintLayout as rootView, because bind passes the root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout containerContinueReading;

    @NonNull
    public final ImageView ivBookCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvBookName;

    public ViewContinueReadingV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerContinueReading, @NonNull ImageView ivBookCover, @NonNull TextView tvTitle, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.containerContinueReading = containerContinueReading;
        this.ivBookCover = ivBookCover;
        this.tvTitle = tvTitle;
        this.tvBookName = tvBookName;
    }

    @NonNull
    public static ViewContinueReadingV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only gives layout params. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_continue_reading_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewContinueReadingV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivBookCover;
            ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBookCover == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            // The root is cast to ConstraintLayout and used both as rootView and as
            // containerContinueReading. The layout's root element must therefore be a
            // ConstraintLayout.
            return new ViewContinueReadingV2Binding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBookCover, tvTitle, tvBookName);
        }
        // id still holds the id whose lookup returned null. For example, if ivBookCover and
        // tvTitle are found but tvBookName is not, the message names tvBookName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
