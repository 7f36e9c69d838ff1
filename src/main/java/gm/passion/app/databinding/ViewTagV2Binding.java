package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTagV2Binding implements ViewBinding {
  // Tells which of the shared layouts this binding holds; getRoot() casts its root by it.
  public final int classId;

  public final ViewGroup rootView;

  public final ViewGroup container;

  public final View tvTag;

  /**
   * classId is not checked against the real type of rootView.
   */
  public ViewTagV2Binding(ViewGroup rootView, ViewGroup container, View tvTag, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.container = container;
    this.tvTag = tvTag;
  }

  @Override
  public final View getRoot() {
    // Casts the root to FrameLayout for classId 0, ConstraintLayout for 1, and LinearLayout for
    // any other value. A classId that does not match rootView's actual type throws
    // ClassCastException.
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
