/*
 * One binding class serves two layouts, told apart by layoutVariant. The first constructor, used
 * by bindShimmer, builds the shimmer version from a ConstraintLayout and twenty-five sh views. The
 * second is filled with typed overlay widgets, such as images, a progress bar and texts, mapped
 * onto the same field names. Fields shared by both are typed broadly enough (View, ViewGroup,
 * FrameLayout) for either constructor to fill them. getRoot switches on layoutVariant before
 * returning the root.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ReadChapterPlaceholderBinding implements ViewBinding {
  // 0 for the shimmer placeholder layout, 1 for the paywall overlay layout.
  public final int layoutVariant;

  /**
   * FrameLayout covers both roots, since ShimmerFrameLayout extends FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View because variant 0 stores the ShimmerFrameLayout root here and variant 1 an
   * ImageView.
   */
  @NonNull
  public final View shimmerViewContainer;

  /**
   * ViewGroup covers both the ConstraintLayout of variant 0 and the LinearLayout of variant 1.
   */
  @NonNull
  public final ViewGroup readContainer;

  /**
   * In variant 0 each sh field holds whatever view bindShimmer found under that id. In variant 1
   * the same names hold linear layouts, images, a progress bar and texts.
   */
  @NonNull
  public final View sh11;

  @NonNull
  public final View sh12;

  @NonNull
  public final View sh14;

  @NonNull
  public final View sh15;

  @NonNull
  public final View sh16;

  @NonNull
  public final View sh17;

  @NonNull
  public final View sh19;

  @NonNull
  public final View sh2;

  @NonNull
  public final View sh21;

  @NonNull
  public final View sh22;

  @NonNull
  public final View sh4;

  @NonNull
  public final View sh5;

  @NonNull
  public final View sh6;

  @NonNull
  public final View sh7;

  @NonNull
  public final View sh8;

  @NonNull
  public final View sh9;

  @NonNull
  public final View sh1;

  @NonNull
  public final View sh10;

  // Only set for the shimmer placeholder layout.
  public View sh13;

  public View sh18;

  public View sh20;

  public View sh23;

  public View sh24;

  public View sh25;

  public View sh3;

  /**
   * The parameter order is the lexicographic order of the id names (sh1, sh10, sh11 … sh2, sh20
   * …), and bindShimmer's id array mirrors it index for index.
   */
  public ReadChapterPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout readContainer, @NonNull View sh1, @NonNull View sh10,
      @NonNull View sh11, @NonNull View sh12, @NonNull View sh13, @NonNull View sh14,
      @NonNull View sh15, @NonNull View sh16, @NonNull View sh17, @NonNull View sh18,
      @NonNull View sh19, @NonNull View sh2, @NonNull View sh20, @NonNull View sh21,
      @NonNull View sh22, @NonNull View sh23, @NonNull View sh24, @NonNull View sh25,
      @NonNull View sh3, @NonNull View sh4, @NonNull View sh5, @NonNull View sh6,
      @NonNull View sh7, @NonNull View sh8, @NonNull View sh9,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    // Fixed at 0 rather than taken from an argument, so the constructor chosen decides the
    // variant.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.readContainer = readContainer;
    this.sh1 = sh1;
    this.sh10 = sh10;
    this.sh11 = sh11;
    this.sh12 = sh12;
    this.sh13 = sh13;
    this.sh14 = sh14;
    this.sh15 = sh15;
    this.sh16 = sh16;
    this.sh17 = sh17;
    this.sh18 = sh18;
    this.sh19 = sh19;
    this.sh2 = sh2;
    this.sh20 = sh20;
    this.sh21 = sh21;
    this.sh22 = sh22;
    this.sh23 = sh23;
    this.sh24 = sh24;
    this.sh25 = sh25;
    this.sh3 = sh3;
    this.sh4 = sh4;
    this.sh5 = sh5;
    this.sh6 = sh6;
    this.sh7 = sh7;
    this.sh8 = sh8;
    this.sh9 = sh9;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Whichever branch runs, the same object is returned.
    int variant = layoutVariant;
    FrameLayout rootView = this.rootView;
    switch (variant) {
      case 0:
        // The cast holds in variant 0 because the first constructor accepts only a
        // ShimmerFrameLayout root.
        return (ShimmerFrameLayout) rootView;
      default:
        return rootView;
    }
  }

  /**
   * Variant 1 constructor. It has no parameters for sh13, sh18, sh20, sh23, sh24, sh25 or sh3, so
   * those fields stay null on bindings it creates.
   */
  public ReadChapterPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shimmerViewContainer, @NonNull LinearLayout readContainer,
      @NonNull LinearLayout sh11, @NonNull LinearLayout sh12, @NonNull ImageView sh14,
      @NonNull ImageView sh15, @NonNull FrameLayout sh16, @NonNull ProgressBar sh17,
      @NonNull TextView sh19, @NonNull TextView sh2, @NonNull TextView sh21,
      @NonNull TextView sh22, @NonNull TextView sh4, @NonNull TextView sh5,
      @NonNull TextView sh6, @NonNull TextView sh7, @NonNull TextView sh8, @NonNull TextView sh9,
      @NonNull View sh1, @NonNull View sh10) {
    // Set to 1 so getRoot takes the default branch.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.readContainer = readContainer;
    this.sh11 = sh11;
    this.sh12 = sh12;
    this.sh14 = sh14;
    this.sh15 = sh15;
    this.sh16 = sh16;
    this.sh17 = sh17;
    this.sh19 = sh19;
    this.sh2 = sh2;
    this.sh21 = sh21;
    this.sh22 = sh22;
    this.sh4 = sh4;
    this.sh5 = sh5;
    this.sh6 = sh6;
    this.sh7 = sh7;
    this.sh8 = sh8;
    this.sh9 = sh9;
    this.sh1 = sh1;
    this.sh10 = sh10;
  }

  /**
   * Binds the shimmer placeholder (read_chapter_placeholder.xml, variant 0), the reading screen's
   * loading state; the ShimmerFrameLayout root is also shimmerViewContainer.
   */
  public static ReadChapterPlaceholderBinding bindShimmer(View rootView) {
    // Index 0 is readContainer, and indexes 1 to 25 follow the constructor's sh order. For
    // example, R.id.sh2 sits at index 12 and lands in the sh2 parameter.
    int[] ids = {R.id.readContainer, R.id.sh1, R.id.sh10, R.id.sh11, R.id.sh12, R.id.sh13, R.id.sh14, R.id.sh15, R.id.sh16, R.id.sh17, R.id.sh18, R.id.sh19, R.id.sh2, R.id.sh20, R.id.sh21, R.id.sh22, R.id.sh23, R.id.sh24, R.id.sh25, R.id.sh3, R.id.sh4, R.id.sh5, R.id.sh6, R.id.sh7, R.id.sh8, R.id.sh9};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById looks only at descendants, not at rootView itself. That is why
      // shimmerViewContainer is not in the id list and the root is passed in its place.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing view is named in the exception.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The first and last arguments are the same ShimmerFrameLayout; a root of any other class
    // throws ClassCastException here.
    return new ReadChapterPlaceholderBinding((ShimmerFrameLayout) rootView, (ConstraintLayout) views[0], views[1], views[2], views[3], views[4], views[5], views[6], views[7], views[8], views[9], views[10], views[11], views[12], views[13], views[14], views[15], views[16], views[17], views[18], views[19], views[20], views[21], views[22], views[23], views[24], views[25], (ShimmerFrameLayout) rootView);
  }
}
