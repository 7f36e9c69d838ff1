/*
 * One binding class serves two grid item layouts that share the same five child ids. inflate
 * builds view_grid_two_by_five_v2 and marks the result with layoutVariant 0, while
 * inflateThreeByFour builds view_grid_three_by_four_v2 and marks it 1. Both inflate without
 * attaching and optionally add the tree to parent. Both then look up each child in a fixed order,
 * and either construct the binding or throw, naming the first missing id. Callers that need to
 * know which layout a binding came from read layoutVariant.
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

public final class ViewGridTwoByFiveV2Binding implements ViewBinding {
  // Identifies which of the layouts sharing this binding class the instance belongs to.
  public final int layoutVariant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReadCount;

  /**
   * Stores references only; which variant number means which layout is decided by the two factory
   * methods.
   */
  public ViewGridTwoByFiveV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookName, @NonNull TextView tvGenre,
      @NonNull TextView tvRating, @NonNull TextView tvReadCount, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvGenre = tvGenre;
    this.tvRating = tvRating;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewGridTwoByFiveV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false keeps the returned view the layout's own root, which the
        // ConstraintLayout cast below needs, while parent still supplies the layout params.
        View rootView = inflater.inflate(R.layout.view_grid_two_by_five_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBookCover;
            ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            // Any null lookup breaks out to the throw below with id still naming that lookup, so
            // later views are not searched.
            if (ivBookCover == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.tvGenre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) break missingId;
            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) break missingId;
            id = R.id.tvReadCount;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) break missingId;
            // 0 marks the two-by-five layout. The root must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new ViewGridTwoByFiveV2Binding((ConstraintLayout) rootView, ivBookCover, tvBookName, tvGenre, tvRating, tvReadCount, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGridTwoByFiveV2Binding inflateThreeByFour(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Runs the same lookup sequence as inflate, so this layout must also define all five ids
        // or the method throws NullPointerException.
        View rootView = inflater.inflate(R.layout.view_grid_three_by_four_v2, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.ivBookCover;
            ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBookCover == null) break missingId;
            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) break missingId;
            id = R.id.tvGenre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) break missingId;
            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) break missingId;
            id = R.id.tvReadCount;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) break missingId;
            // 1 marks the three-by-four layout. Apart from the views themselves, it is the only
            // difference between bindings from the two methods.
            return new ViewGridTwoByFiveV2Binding((ConstraintLayout) rootView, ivBookCover, tvBookName, tvGenre, tvRating, tvReadCount, 1);
        }
        // getResourceName yields the package:type/entry form, for example
        // gm.passion.app:id/tvRating when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
