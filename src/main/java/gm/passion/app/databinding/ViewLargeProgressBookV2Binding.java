package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Adds pbBookProgress, tvFinished and vgProgress to the large book fields. The name field here is
 * tvBookName, not tvBookTitle as in ViewLargeBookV2Binding.
 */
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

  /**
   * rootView, bookContainer and vgProgress are all LinearLayouts, and tvBookName and tvFinished
   * are both TextViews, so their argument positions must match or the wrong views are bound.
   */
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
}
