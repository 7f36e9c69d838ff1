/*
 * Binds the fr_daily_reward layout: inflate creates the view tree, and the private constructor
 * looks up every child by id through find, which stops at the first absent view with a
 * NullPointerException naming its resource. The root LinearLayout is passed twice, so it serves
 * both as the value getRoot returns and as the tree that find searches. The btAction shimmer view
 * is wrapped in its own nested LibraryScreenPlaceholderBinding, so callers reach it through that
 * binding rather than as a plain view.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import gm.passion.app.R;
import gm.passion.app.ui.rewards.views.DailyRewardView2;
import gm.passion.app.ui.v2.views.CustomSnappingCarousel;

/**
 * Binding of fr_daily_reward (the daily check-in screen), the variant-1 piece of the merged
 * FrSubscription11Binding under its field names: the day cells are progressBar3 (day 1),
 * tvSubHeader (day 2) and vgBenefit2..vgBenefit6 (days 3 to 7), rootView is the banner carousel.
 */
public final class FrDailyRewardBinding implements ViewBinding {
  @NonNull public final LinearLayout vgBenefit1;
  @NonNull public final CustomSnappingCarousel rootView;
  @NonNull public final LibraryScreenPlaceholderBinding btAction;
  @NonNull public final FrameLayout ivReduceTimer;
  @NonNull public final ImageView ivClose;
  @NonNull public final DailyRewardView2 progressBar3;
  @NonNull public final DailyRewardView2 tvSubHeader;
  @NonNull public final DailyRewardView2 vgBenefit2;
  @NonNull public final DailyRewardView2 vgBenefit3;
  @NonNull public final DailyRewardView2 vgBenefit4;
  @NonNull public final DailyRewardView2 vgBenefit5;
  @NonNull public final DailyRewardView2 vgBenefit6;
  @NonNull public final TextView tvCancelAnytime;
  @NonNull public final TextView tvHeader;
  @NonNull public final TextView tvPrice;

  /**
   * Lookups run in the order written, so when several views are absent the exception names the
   * earliest one in this sequence, starting with rootView.
   */
  private FrDailyRewardBinding(@NonNull LinearLayout vgBenefit1, @NonNull View view) {
    this.vgBenefit1 = vgBenefit1;
    this.rootView = find(view, R.id.rootView);
    ShimmerFrameLayout shimmer = find(view, R.id.btAction);
    // The single ShimmerFrameLayout found under btAction fills both view arguments of the nested
    // binding.
    this.btAction = new LibraryScreenPlaceholderBinding(shimmer, shimmer, 1);
    this.ivReduceTimer = find(view, R.id.ivReduceTimer);
    this.ivClose = find(view, R.id.ivClose);
    this.progressBar3 = find(view, R.id.progressBar3);
    this.tvSubHeader = find(view, R.id.tvSubHeader);
    this.vgBenefit2 = find(view, R.id.vgBenefit2);
    this.vgBenefit3 = find(view, R.id.vgBenefit3);
    this.vgBenefit4 = find(view, R.id.vgBenefit4);
    this.vgBenefit5 = find(view, R.id.vgBenefit5);
    this.vgBenefit6 = find(view, R.id.vgBenefit6);
    this.tvCancelAnytime = find(view, R.id.tvCancelAnytime);
    this.tvHeader = find(view, R.id.tvHeader);
    this.tvPrice = find(view, R.id.tvPrice);
  }

  /**
   * Generic so each call site gets its field's type by inference; a view of another class under
   * the id fails with ClassCastException at the assigning line, not inside this method.
   */
  private static <T extends View> T find(View view, int id) {
    T found = ViewBindings.findChildViewById(view, id);
    if (found == null) {
      // getResourceName turns the int id into a readable name of the form package:id/tvPrice, so
      // the message says which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    return found;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return vgBenefit1;
  }

  @NonNull
  public static FrDailyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_daily_reward, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return new FrDailyRewardBinding((LinearLayout) root, root);
  }
}
