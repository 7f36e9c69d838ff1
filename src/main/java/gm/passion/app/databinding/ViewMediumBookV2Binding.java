/*
 * Binds a medium-sized book cover with its title. inflate builds view_medium_book_v2 and passes
 * the root to bind, which finds the cover image and then the title text. Both are wrapped with the
 * root LinearLayout, which also fills bookContainer, so those two fields are the same object.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

/**
 * Binding for view_medium_book_v2.xml: a medium book cover with its title
 */
public final class ViewMediumBookV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout bookContainer;

    @NonNull
    public final ImageView ivBook;

    @NonNull
    public final TextView tvBookTitle;

    public ViewMediumBookV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook, @NonNull TextView tvBookTitle) {
        this.rootView = rootView;
        this.bookContainer = bookContainer;
        this.ivBook = ivBook;
        this.tvBookTitle = tvBookTitle;
    }

    @NonNull
    public static ViewMediumBookV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only gives layout params here. With attachToParent true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.view_medium_book_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMediumBookV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.tvBookTitle;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) break missingId;
            // rootView is passed twice, for rootView and for bookContainer. The cast requires the
            // layout's root to be a LinearLayout.
            return new ViewMediumBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, tvBookTitle);
        }
        // If ivBook is missing, the break comes before id is set to tvBookTitle. The message then
        // names ivBook, and tvBookTitle is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
