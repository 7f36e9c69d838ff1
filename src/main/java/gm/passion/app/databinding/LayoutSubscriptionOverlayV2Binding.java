/*
 * Holds direct references to the views of the subscription overlay layout so callers need not look
 * them up again. inflate creates the view tree from R.layout.layout_subscription_overlay_v2
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind looks
 * up twenty-one child ids in a fixed order and throws on the first id it cannot find. It then
 * casts each found view into the matching constructor slot. getRoot returns the FrameLayout that
 * bind received, so the layout root must be a FrameLayout or the cast in bind fails.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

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
   * Stores each argument as given and does no lookup or check, so callers such as bind must pass
   * views taken from one inflated tree.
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
    // All fields are final, so a binding is tied to one view tree and a replaced tree needs a new
    // instance.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates layout_subscription_overlay_v2.xml, the reader's subscription lock overlay.
     */
    public static LayoutSubscriptionOverlayV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than parent, and bind
        // needs that root as the FrameLayout; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_subscription_overlay_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSubscriptionOverlayV2Binding bind(View rootView) {
        // The position of each id fixes its index in views, and the constructor call below reads
        // the views back by index. For example, R.id.btUnlock at index 2 becomes the btUnlock
        // argument, so adding or removing an id shifts every later index.
        int[] ids = {R.id.afterPurchaselockOverlay, R.id.btShowBenefits, R.id.btUnlock, R.id.btUnlockWithCoins, R.id.imageView17, R.id.ivUnlockBtn, R.id.paywallOverlay, R.id.pbAfterPurchaseLockOverlay, R.id.textView29, R.id.textView292, R.id.textView293, R.id.tvChapterPrice, R.id.tvPaywallSubTitle, R.id.tvPrivacyPolicy, R.id.tvSubprice, R.id.tvSubscriptionTerms, R.id.tvTos, R.id.tvUnlockBtnBonus, R.id.tvUnlockText, R.id.view2, R.id.view3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches only below rootView and returns null when no descendant
            // carries the id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                // getResourceName gives the package:type/entry form, for example
                // gm.passion.app:id/btUnlock.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts follow the constructor's parameter types, so a view of the wrong class under
        // an id throws ClassCastException here instead of the missing-view exception. Indexes 0,
        // 19 and 20 stay plain View.
        return new LayoutSubscriptionOverlayV2Binding((FrameLayout) rootView, views[0], (LinearLayout) views[1], (LinearLayout) views[2], (LinearLayout) views[3], (ImageView) views[4], (ImageView) views[5], (FrameLayout) views[6], (ProgressBar) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18], views[19], views[20]);
    }
}
