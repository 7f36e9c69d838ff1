/*
 * Wraps a divider layout with no child views of interest: the constructor stores the FrameLayout
 * root and getRoot returns it.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDividerV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewDividerV2Binding(@NonNull FrameLayout rootView, int layoutVariant) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
