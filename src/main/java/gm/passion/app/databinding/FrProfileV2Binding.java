/*
 * Gives typed access to the views of either of two layouts, and classId records which one was
 * bound. inflate and bind build an instance over fr_profile_v2, whose root is cast to
 * CoordinatorLayout. inflateMiniSubscriptionShop and bindMiniSubscriptionShop build one over
 * fr_dialog_mini_subscriptions_shop_2, whose root is cast to FrameLayout. Each inflate method
 * inflates without attaching, adds the root to parent itself when asked, and hands the root to its
 * bind counterpart. That bind method looks up the children by ID and passes them by position to
 * the matching constructor. The same field holds different widgets in the two layouts, so what a
 * field refers to depends on classId.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import gm.passion.app.R;
import gm.passion.app.ui.purchases.mini_subscriptions.views.ProductSubCardV2View;
import gm.passion.app.ui.v2.main.views.ContinueListeningView;
import gm.passion.app.ui.v2.main.views.ContinueReadingV2View;

public final class FrProfileV2Binding implements ViewBinding {
  // 0 when the root is a CoordinatorLayout, 1 when the root is a FrameLayout.
  public final int classId;

  /**
   * Typed as ViewGroup so it can hold either root; getRoot casts it back according to classId.
   */
  public final ViewGroup rootView;

  public final LinearLayout btBecomeWriter;

  public final LinearLayout btFeedback;

  public final MaterialButton btGetMoreCoins;

  /**
   * This field and the other View-typed fields receive a different widget type from each
   * constructor: here a MaterialButton for classId 0 and a plain View for classId 1. Casting one
   * of them to a subclass has to check classId first.
   */
  public final View btLearnMoreSubscription;

  public final View btMessages;

  /**
   * Not final and assigned only by the FrameLayout constructor, so for a classId 0 binding it
   * stays null unless something outside sets it.
   */
  public View moneyContainer;

  public final View btnFacebookLogin;

  /**
   * Declared FrameLayout because it receives a ContinueListeningView from the first constructor
   * and a ProductSubCardV2View from the second; the assignments compile only because both are
   * FrameLayout subclasses.
   */
  public final FrameLayout cvContinueListening;

  public final FrameLayout cvContinueReading;

  /**
   * ViewGroup is the common type of the ComposeView passed for classId 0 and the
   * ProductSubCardV2View passed for classId 1.
   */
  public final ViewGroup cvNoInternetBottomBanner;

  public final View groupSubscriptionBanner;

  public final ImageView ivBeige;

  public final View ivPhoto;

  public final ImageView ivSettings;

  public final View tlSubscriptionBanner;

  public final View toolbar;

  public final TextView tvCoins;

  public final TextView tvLoginOrEditProfile;

  public final TextView tvUsername;

  public final ConstraintLayout vgSubscriptionBanner;

  public final View vpSubscriptionBanner;

  /**
   * Stores the views of the CoordinatorLayout layout. The parameters follow the field order, and
   * bind must supply its lookups in that same order, position by position.
   */
  public FrProfileV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btBecomeWriter, @NonNull LinearLayout btFeedback,
      @NonNull MaterialButton btGetMoreCoins, @NonNull MaterialButton btLearnMoreSubscription,
      @NonNull LinearLayout btMessages, @NonNull ComposeView btnFacebookLogin,
      @NonNull ContinueListeningView cvContinueListening,
      @NonNull ContinueReadingV2View cvContinueReading,
      @NonNull ComposeView cvNoInternetBottomBanner, @NonNull Group groupSubscriptionBanner,
      @NonNull ImageView ivBeige, @NonNull ShapeableImageView ivPhoto, @NonNull ImageView ivSettings,
      @NonNull LinearLayout tlSubscriptionBanner, @NonNull Toolbar toolbar, @NonNull TextView tvCoins,
      @NonNull TextView tvLoginOrEditProfile, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout vgSubscriptionBanner,
      @NonNull LoopingViewPager vpSubscriptionBanner) {
    // classId 0 sends getRoot down its CoordinatorLayout branch.
    this.classId = 0;
    this.rootView = rootView;
    this.btBecomeWriter = btBecomeWriter;
    this.btFeedback = btFeedback;
    this.btGetMoreCoins = btGetMoreCoins;
    this.btLearnMoreSubscription = btLearnMoreSubscription;
    this.btMessages = btMessages;
    this.btnFacebookLogin = btnFacebookLogin;
    this.cvContinueListening = cvContinueListening;
    this.cvContinueReading = cvContinueReading;
    this.cvNoInternetBottomBanner = cvNoInternetBottomBanner;
    this.groupSubscriptionBanner = groupSubscriptionBanner;
    this.ivBeige = ivBeige;
    this.ivPhoto = ivPhoto;
    this.ivSettings = ivSettings;
    this.tlSubscriptionBanner = tlSubscriptionBanner;
    this.toolbar = toolbar;
    this.tvCoins = tvCoins;
    this.tvLoginOrEditProfile = tvLoginOrEditProfile;
    this.tvUsername = tvUsername;
    this.vgSubscriptionBanner = vgSubscriptionBanner;
    this.vpSubscriptionBanner = vpSubscriptionBanner;
  }

  /**
   * Parameters follow the lookup order of bindMiniSubscriptionShop, not the field order, and are
   * named after the fields they fill rather than the IDs they come from. For example,
   * R.id.benefitsContainer lands in btBecomeWriter, R.id.product1 in cvNoInternetBottomBanner and
   * R.id.tvViewAll in vpSubscriptionBanner.
   */
  public FrProfileV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBeige,
      @NonNull ImageView ivSettings, @NonNull LinearLayout btBecomeWriter,
      @NonNull MaterialButton btGetMoreCoins, @NonNull View btMessages, @NonNull View moneyContainer,
      @NonNull ImageView tlSubscriptionBanner, @NonNull LinearLayout btFeedback,
      @NonNull View btLearnMoreSubscription, @NonNull ProgressBar btnFacebookLogin,
      @NonNull ProductSubCardV2View cvNoInternetBottomBanner,
      @NonNull ProductSubCardV2View cvContinueListening,
      @NonNull ProductSubCardV2View cvContinueReading, @NonNull TextView tvCoins,
      @NonNull TextView tvLoginOrEditProfile, @NonNull TextView tvUsername,
      @NonNull TextView groupSubscriptionBanner, @NonNull TextView ivPhoto,
      @NonNull TextView toolbar, @NonNull TextView vpSubscriptionBanner,
      @NonNull ConstraintLayout vgSubscriptionBanner) {
    // classId 1 sends getRoot down its FrameLayout branch.
    this.classId = 1;
    this.rootView = rootView;
    this.ivBeige = ivBeige;
    this.ivSettings = ivSettings;
    this.btBecomeWriter = btBecomeWriter;
    this.btGetMoreCoins = btGetMoreCoins;
    this.btMessages = btMessages;
    this.moneyContainer = moneyContainer;
    this.tlSubscriptionBanner = tlSubscriptionBanner;
    this.btFeedback = btFeedback;
    this.btLearnMoreSubscription = btLearnMoreSubscription;
    this.btnFacebookLogin = btnFacebookLogin;
    this.cvNoInternetBottomBanner = cvNoInternetBottomBanner;
    this.cvContinueListening = cvContinueListening;
    this.cvContinueReading = cvContinueReading;
    this.tvCoins = tvCoins;
    this.tvLoginOrEditProfile = tvLoginOrEditProfile;
    this.tvUsername = tvUsername;
    this.groupSubscriptionBanner = groupSubscriptionBanner;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.vpSubscriptionBanner = vpSubscriptionBanner;
    this.vgSubscriptionBanner = vgSubscriptionBanner;
  }

  /** Piece 0: the profile tab's layout, fr_profile_v2. */
  @NonNull
  public static FrProfileV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the view detached. The view is added below only on request.
    View root = inflater.inflate(R.layout.fr_profile_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileV2Binding bind(@NonNull View rootView) {
    // The root is cast to CoordinatorLayout, so binding a view of another type throws
    // ClassCastException. Each findViewById result is converted to the type of the parameter at
    // its position, so a child of the wrong widget type also fails at this call.
    return new FrProfileV2Binding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.btBecomeWriter), rootView.findViewById(R.id.btFeedback),
        rootView.findViewById(R.id.btGetMoreCoins), rootView.findViewById(R.id.btLearnMoreSubscription),
        rootView.findViewById(R.id.btMessages), rootView.findViewById(R.id.btnFacebookLogin),
        rootView.findViewById(R.id.cvContinueListening), rootView.findViewById(R.id.cvContinueReading),
        rootView.findViewById(R.id.cvNoInternetBottomBanner), rootView.findViewById(R.id.groupSubscriptionBanner),
        rootView.findViewById(R.id.ivBeige), rootView.findViewById(R.id.ivPhoto),
        rootView.findViewById(R.id.ivSettings), rootView.findViewById(R.id.tlSubscriptionBanner),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.tvCoins),
        rootView.findViewById(R.id.tvLoginOrEditProfile), rootView.findViewById(R.id.tvUsername),
        rootView.findViewById(R.id.vgSubscriptionBanner), rootView.findViewById(R.id.vpSubscriptionBanner));
  }

  /** Piece 1: the mini subscription shop's layout, fr_dialog_mini_subscriptions_shop_2. */
  @NonNull
  public static FrProfileV2Binding inflateMiniSubscriptionShop(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_dialog_mini_subscriptions_shop_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindMiniSubscriptionShop(root);
  }

  @NonNull
  public static FrProfileV2Binding bindMiniSubscriptionShop(@NonNull View rootView) {
    // Follows the same pattern for the shop layout: the root must be a FrameLayout, and each ID's
    // view is converted to its parameter's type. For example, R.id.pbPurchase becomes a
    // ProgressBar for btnFacebookLogin.
    return new FrProfileV2Binding((FrameLayout) rootView,
        rootView.findViewById(R.id.ivBeige), rootView.findViewById(R.id.ivSettings),
        rootView.findViewById(R.id.benefitsContainer), rootView.findViewById(R.id.btContinue),
        rootView.findViewById(R.id.emptyArea), rootView.findViewById(R.id.ivBar),
        rootView.findViewById(R.id.ivClose), rootView.findViewById(R.id.btFeedback),
        rootView.findViewById(R.id.lockOverlay), rootView.findViewById(R.id.pbPurchase),
        rootView.findViewById(R.id.product1), rootView.findViewById(R.id.product2),
        rootView.findViewById(R.id.product3), rootView.findViewById(R.id.tvCoins),
        rootView.findViewById(R.id.tvLoginOrEditProfile), rootView.findViewById(R.id.tvUsername),
        rootView.findViewById(R.id.groupSubscriptionBanner), rootView.findViewById(R.id.ivPhoto),
        rootView.findViewById(R.id.tvSalesLinks), rootView.findViewById(R.id.tvViewAll),
        rootView.findViewById(R.id.vgSubscriptionBanner));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any classId other than 0 takes the FrameLayout branch, so the cast matches the root only
    // while classId holds the 0 or 1 that the constructors set.
    switch (classId) {
      case 0:
        return (CoordinatorLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }
}
