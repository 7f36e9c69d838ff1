/*
 * Binds a library-list book row. inflate builds view_large_library_book_v2 and passes it to bind,
 * which looks up the cover image, the book-name text and the options icon in turn and throws at
 * the first one that is absent. bookContainer is not found by id; bind gives it the root, so it is
 * the same LinearLayout as rootView.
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
 * Binding for view_large_library_book_v2.xml: a book of a library list, with its actions menu
 */
public final class ViewLargeLibraryBookV2Binding implements ViewBinding {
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
    public final TextView tvBookName;

    @NonNull
    public final ImageView vgOptions;

    public ViewLargeLibraryBookV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook, @NonNull TextView tvBookName, @NonNull ImageView vgOptions) {
        this.rootView = rootView;
        this.bookContainer = bookContainer;
        this.ivBook = ivBook;
        this.tvBookName = tvBookName;
        this.vgOptions = vgOptions;
    }

    @NonNull
    public static ViewLargeLibraryBookV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_large_library_book_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLargeLibraryBookV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.vgOptions;
            ImageView vgOptions = ViewBindings.findChildViewById(rootView, id);
            if (vgOptions == null) break missingId;
            // The root LinearLayout fills both rootView and bookContainer. vgOptions must be an
            // ImageView in the layout, matching the variable it is assigned to.
            return new ViewLargeLibraryBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, tvBookName, vgOptions);
        }
        // id names the failed lookup. For example, if ivBook and tvBookName are found but
        // vgOptions is not, the message names vgOptions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
