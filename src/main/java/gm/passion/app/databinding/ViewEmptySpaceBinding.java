/*
 * Binds a layout whose root is a FrameLayout. classId is stored as passed and never read here, and
 * getRoot() returns rootView whatever its value.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewEmptySpaceBinding implements ViewBinding {
  // Tells which of the shared layouts this binding holds.
  public final int classId;

  public final FrameLayout rootView;

  public ViewEmptySpaceBinding(FrameLayout rootView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
