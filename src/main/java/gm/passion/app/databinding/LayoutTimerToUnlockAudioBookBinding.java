/*
 * Holds eleven child views of the timer unlock layout plus its FrameLayout root. bind takes a root
 * that has already been inflated, finds each child with View.findViewById and passes them straight
 * to the constructor, which stores them in final fields. getRoot hands back that root. Several
 * field names repeat those of the subscription overlay binding, but here afterPurchaselockOverlay
 * is an ImageView.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

public final class LayoutTimerToUnlockAudioBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView afterPurchaselockOverlay;

  @NonNull
  public final LinearLayout btUnlock;

  @NonNull
  public final FrameLayout paywallOverlay;

  @NonNull
  public final ProgressBar pbAfterPurchaseLockOverlay;

  @NonNull
  public final TextView tvChapterPrice;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvPaywallTimer;

  @NonNull
  public final FrameLayout vgChapterPrice;

  @NonNull
  public final LinearLayout vgUnlockTimer;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public LayoutTimerToUnlockAudioBookBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView afterPurchaselockOverlay, @NonNull LinearLayout btUnlock,
      @NonNull FrameLayout paywallOverlay, @NonNull ProgressBar pbAfterPurchaseLockOverlay,
      @NonNull TextView tvChapterPrice, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvPaywallTimer, @NonNull FrameLayout vgChapterPrice,
      @NonNull LinearLayout vgUnlockTimer, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.afterPurchaselockOverlay = afterPurchaselockOverlay;
    this.btUnlock = btUnlock;
    this.paywallOverlay = paywallOverlay;
    this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
    this.tvChapterPrice = tvChapterPrice;
    this.tvCoinBalance = tvCoinBalance;
    this.tvPaywallTimer = tvPaywallTimer;
    this.vgChapterPrice = vgChapterPrice;
    this.vgUnlockTimer = vgUnlockTimer;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /** Binds the views of an inflated {@code layout_timer_to_unlock_audio_book} layout. */
    public static LayoutTimerToUnlockAudioBookBinding bind(View root) {
        // The arguments are positional, so their order must match the constructor's: ImageView,
        // LinearLayout, FrameLayout, ProgressBar, three TextViews, FrameLayout, LinearLayout, then
        // two Views. findViewById is generic, and each result is cast to the parameter type it is
        // passed to. A view of another class under an id throws ClassCastException. Unlike
        // findChildViewById, findViewById also tests the root itself.
        return new LayoutTimerToUnlockAudioBookBinding((FrameLayout) root,
                root.findViewById(R.id.afterPurchaselockOverlay),
                root.findViewById(R.id.btUnlock),
                root.findViewById(R.id.paywallOverlay),
                root.findViewById(R.id.pbAfterPurchaseLockOverlay),
                root.findViewById(R.id.tvChapterPrice),
                root.findViewById(R.id.tvCoinBalance),
                root.findViewById(R.id.tvPaywallTimer),
                root.findViewById(R.id.vgChapterPrice),
                root.findViewById(R.id.vgUnlockTimer),
                root.findViewById(R.id.view2),
                root.findViewById(R.id.view3));
    }
}
