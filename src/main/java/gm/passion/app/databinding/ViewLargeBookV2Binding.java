package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and bookContainer are both LinearLayouts. getRoot returns rootView, so code needing the
 * container must use bookContainer.
 */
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

  /**
   * tvBookTitle, tvGenre and tvReadCount share a type, so swapped arguments compile but bind the
   * wrong views.
   */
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
}
