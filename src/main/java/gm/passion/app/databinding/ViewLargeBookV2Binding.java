/*
 * Binding for the large book item. inflate creates the layout and then runs the same four lookups
 * as bind, while bind works on a view tree that already exists. Both methods pass the root
 * LinearLayout as both rootView and bookContainer, so their bindings hold the same view in those
 * two fields. Both throw NullPointerException naming the first id that cannot be found.
 */
package gm.passion.app.databinding;

import gm.passion.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLargeBookV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvReadCount;

  public ViewLargeBookV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook,
      @NonNull TextView tvBookTitle, @NonNull TextView tvGenre, @NonNull TextView tvReadCount,
      int layoutVariant) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.ivBook = ivBook;
    this.tvBookTitle = tvBookTitle;
    this.tvGenre = tvGenre;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewLargeBookV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so the return value is the layout root that the LinearLayout cast
        // below expects.
        View rootView = inflater.inflate(R.layout.view_large_book_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps past the block with id set to R.id.ivBook, so the message names
            // that view and no further lookups run.
            if (ivBook == null) break missingId;
            id = R.id.tvBookTitle;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) break missingId;
            id = R.id.tvGenre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) break missingId;
            id = R.id.tvReadCount;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) break missingId;
            // rootView fills both the root and bookContainer slots, and 0 is passed as
            // layoutVariant.
            return new ViewLargeBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, tvBookTitle, tvGenre, tvReadCount, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLargeBookV2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.tvBookTitle;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) break missingId;
            id = R.id.tvGenre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) break missingId;
            id = R.id.tvReadCount;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) break missingId;
            // Built exactly as in inflate, so a binding from either path has the same shape.
            return new ViewLargeBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, tvBookTitle, tvGenre, tvReadCount, 0);
        }
        // Reached only after a break, when id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
