package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and containerContinueListening are both ConstraintLayouts. getRoot returns rootView, so
 * code targeting the container must use containerContinueListening.
 */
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

  /**
   * ivBookCover and ivPlayPause share a type, as do tvBookName and tvTitle, so swapped arguments
   * compile but bind the wrong views.
   */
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
}
