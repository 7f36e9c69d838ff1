package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The reading screen's full-screen next-book container (layout_next_book_fullscreen.xml, included
 * in fr_read_chapter.xml as nextBookFullscreen): its root FrameLayout is the container.
 */
public final class LayoutNextBookFullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  public LayoutNextBookFullscreenBinding(@NonNull FrameLayout container) {
    this.container = container;
  }

  @NonNull
  public static LayoutNextBookFullscreenBinding bind(@NonNull View rootView) {
    return new LayoutNextBookFullscreenBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }
}
