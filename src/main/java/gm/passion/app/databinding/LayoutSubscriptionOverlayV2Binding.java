package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per named view of the subscription overlay layout; getRoot returns the
 * FrameLayout passed first to the constructor.
 */
public final class LayoutSubscriptionOverlayV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View afterPurchaselockOverlay;

  @NonNull
  public final LinearLayout btShowBenefits;

  @NonNull
  public final LinearLayout btUnlock;

  @NonNull
  public final LinearLayout btUnlockWithCoins;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivUnlockBtn;

  @NonNull
  public final FrameLayout paywallOverlay;

  @NonNull
  public final ProgressBar pbAfterPurchaseLockOverlay;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView292;

  @NonNull
  public final TextView textView293;

  @NonNull
  public final TextView tvChapterPrice;

  @NonNull
  public final TextView tvPaywallSubTitle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubprice;

  @NonNull
  public final TextView tvSubscriptionTerms;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvUnlockBtnBonus;

  @NonNull
  public final TextView tvUnlockText;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Every argument must be non-null and is stored as given. Several parameters share a type (three
   * LinearLayout buttons, textView29/292/293, view2/view3), so swapping two of them compiles but
   * binds the wrong view.
   */
  public LayoutSubscriptionOverlayV2Binding(@NonNull FrameLayout rootView,
      @NonNull View afterPurchaselockOverlay, @NonNull LinearLayout btShowBenefits,
      @NonNull LinearLayout btUnlock, @NonNull LinearLayout btUnlockWithCoins,
      @NonNull ImageView imageView17, @NonNull ImageView ivUnlockBtn,
      @NonNull FrameLayout paywallOverlay, @NonNull ProgressBar pbAfterPurchaseLockOverlay,
      @NonNull TextView textView29, @NonNull TextView textView292, @NonNull TextView textView293,
      @NonNull TextView tvChapterPrice, @NonNull TextView tvPaywallSubTitle,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSubprice,
      @NonNull TextView tvSubscriptionTerms, @NonNull TextView tvTos,
      @NonNull TextView tvUnlockBtnBonus, @NonNull TextView tvUnlockText, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.afterPurchaselockOverlay = afterPurchaselockOverlay;
    this.btShowBenefits = btShowBenefits;
    this.btUnlock = btUnlock;
    this.btUnlockWithCoins = btUnlockWithCoins;
    this.imageView17 = imageView17;
    this.ivUnlockBtn = ivUnlockBtn;
    this.paywallOverlay = paywallOverlay;
    this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
    this.textView29 = textView29;
    this.textView292 = textView292;
    this.textView293 = textView293;
    this.tvChapterPrice = tvChapterPrice;
    this.tvPaywallSubTitle = tvPaywallSubTitle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubprice = tvSubprice;
    this.tvSubscriptionTerms = tvSubscriptionTerms;
    this.tvTos = tvTos;
    this.tvUnlockBtnBonus = tvUnlockBtnBonus;
    this.tvUnlockText = tvUnlockText;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns rootView, not paywallOverlay, even though both are FrameLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
