/*
 * Binding for the continue-listening card layout. inflate builds the view tree, optionally
 * attaches it, then finds four children by id and passes them to the constructor, which stores
 * them with the root in final fields. The root ConstraintLayout is passed twice, as rootView and
 * as containerContinueListening, so in bindings from inflate both fields name the same view.
 */
package gm.passion.app.databinding;

import gm.passion.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewContinueListeningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerContinueListening;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTitle;

  public ViewContinueListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerContinueListening, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivPlayPause, @NonNull TextView tvBookName, @NonNull TextView tvTitle,
      int layoutVariant) {
    this.rootView = rootView;
    this.containerContinueListening = containerContinueListening;
    this.ivBookCover = ivBookCover;
    this.ivPlayPause = ivPlayPause;
    this.tvBookName = tvBookName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewContinueListeningBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps rootView the layout's own root, which the
        // ConstraintLayout cast below needs.
        View rootView = inflater.inflate(R.layout.view_continue_listening, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBookCover;
            ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            // break missingId skips the return and jumps past the block with id still holding the
            // failed lookup. For example, if tvBookName is absent, the message names
            // R.id.tvBookName and tvTitle is never searched for.
            if (ivBookCover == null) break missingId;
            id = R.id.ivPlayPause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // Reached only when all four lookups succeeded. The root must be a ConstraintLayout or
            // the cast throws, and 0 is passed as layoutVariant.
            return new ViewContinueListeningBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBookCover, ivPlayPause, tvBookName, tvTitle, 0);
        }
        // If the tree was attached to parent before a lookup failed, it stays attached when this
        // throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
