package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Instances record which layout variant they came from, but the bound fields are the same for
 * every variant.
 */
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
   * The four TextViews share a type, so their order (name, genre, rating, read count) must match
   * the call site exactly or the wrong views get bound.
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

  /**
   * Returns rootView regardless of layoutVariant.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
