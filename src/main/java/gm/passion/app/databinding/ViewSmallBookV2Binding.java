/*
 * Holds the root LinearLayout, a bookContainer layout, the cover image and the title text of a
 * small book item, plus the layoutVariant number chosen by whoever constructs it. getRoot returns
 * the root whatever the variant.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSmallBookV2Binding implements ViewBinding {
  // Identifies which of the layouts sharing this binding class the instance belongs to.
  public final int layoutVariant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Does no lookups or checks; the caller supplies views already found in the inflated tree and
   * picks the variant number.
   */
  public ViewSmallBookV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook,
      @NonNull TextView tvBookTitle, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.ivBook = ivBook;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = layoutVariant;
    return rootView;
  }
}
