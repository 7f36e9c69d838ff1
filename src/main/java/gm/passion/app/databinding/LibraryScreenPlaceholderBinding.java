/*
 * Binding for a placeholder layout whose root is a ShimmerFrameLayout. The constructor stores the
 * root, a shimmerViewContainer reference and the layout variant number chosen by the caller.
 * getRoot returns the root whatever the variant.
 */
package gm.passion.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LibraryScreenPlaceholderBinding implements ViewBinding {
  // Identifies which of the layouts sharing this binding class the instance belongs to.
  public final int layoutVariant;

  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public LibraryScreenPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = layoutVariant;
    return rootView;
  }
}
