/*
 * Binding for the large book item that also shows progress. inflate creates the layout and then
 * runs the same five lookups as bind, which instead works on an existing view tree. Each lookup
 * that returns null stops the sequence and throws NullPointerException naming that id. Both
 * methods pass the root LinearLayout as both rootView and bookContainer, so their bindings hold
 * the same view in those two fields.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewLargeProgressBookV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final LinearProgressIndicator pbBookProgress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final LinearLayout vgProgress;

  public ViewLargeProgressBookV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook,
      @NonNull LinearProgressIndicator pbBookProgress, @NonNull TextView tvBookName,
      @NonNull TextView tvFinished, @NonNull LinearLayout vgProgress, int layoutVariant) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.ivBook = ivBook;
    this.pbBookProgress = pbBookProgress;
    this.tvBookName = tvBookName;
    this.tvFinished = tvFinished;
    this.vgProgress = vgProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewLargeProgressBookV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root, which the LinearLayout cast below
        // depends on.
        View rootView = inflater.inflate(R.layout.view_large_progress_book_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.pbBookProgress;
            // findChildViewById is generic, so the result is cast to LinearProgressIndicator by
            // the assignment. A view of another class under pbBookProgress throws
            // ClassCastException, not the missing-view exception.
            LinearProgressIndicator pbBookProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbBookProgress == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.tvFinished;
            TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) break missingId;
            id = R.id.vgProgress;
            LinearLayout vgProgress = ViewBindings.findChildViewById(rootView, id);
            // vgProgress is looked up last, so it is searched only when the four earlier views
            // were found.
            if (vgProgress == null) break missingId;
            // rootView is passed for both rootView and bookContainer, with 0 as layoutVariant.
            return new ViewLargeProgressBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, pbBookProgress, tvBookName, tvFinished, vgProgress, 0);
        }
        // id still holds the lookup that broke out, for example R.id.tvFinished if that view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLargeProgressBookV2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.pbBookProgress;
            LinearProgressIndicator pbBookProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbBookProgress == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.tvFinished;
            TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) break missingId;
            id = R.id.vgProgress;
            LinearLayout vgProgress = ViewBindings.findChildViewById(rootView, id);
            if (vgProgress == null) break missingId;
            // Same arguments as in inflate, so bindings from both paths match.
            return new ViewLargeProgressBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, pbBookProgress, tvBookName, tvFinished, vgProgress, 0);
        }
        // An exception raised here names the first missing id, and no binding is created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
