/*
 * Holds direct references to the views of a dialog layout: a FrameLayout root and thirteen child
 * views, three of them ProductSubCardV2View cards. Instances come only from the single
 * constructor, which stores each argument as given, with no lookups or null checks. getRoot
 * returns the stored FrameLayout.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.ui.purchases.mini_subscriptions.views.ProductSubCardV2View;

public final class FrDialogMiniSubscriptionsShop2Binding implements ViewBinding {
    public final LinearLayout benefitsContainer;
    public final MaterialButton btContinue;
    public final View emptyArea;
    public final View ivBar;
    public final ImageView ivClose;
    public final View lockOverlay;
    public final ProgressBar pbPurchase;
    public final ProductSubCardV2View product1;
    public final ProductSubCardV2View product2;
    public final ProductSubCardV2View product3;
    public final TextView tvSalesLinks;
    public final TextView tvViewAll;
    public final ConstraintLayout vgSubscriptionBanner;

    /**
     * Arguments are matched by position, so callers must pass the fourteen views in exactly this
     * order; several parameters share the type View, so swapping them still compiles.
     */
    public FrDialogMiniSubscriptionsShop2Binding(FrameLayout rootView, LinearLayout benefitsContainer, MaterialButton btContinue, View emptyArea, View ivBar, ImageView ivClose, View lockOverlay, ProgressBar pbPurchase, ProductSubCardV2View product1, ProductSubCardV2View product2, ProductSubCardV2View product3, TextView tvSalesLinks, TextView tvViewAll, ConstraintLayout vgSubscriptionBanner) {
        this.rootView = rootView;
        this.benefitsContainer = benefitsContainer;
        this.btContinue = btContinue;
        this.emptyArea = emptyArea;
        this.ivBar = ivBar;
        this.ivClose = ivClose;
        this.lockOverlay = lockOverlay;
        this.pbPurchase = pbPurchase;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.tvSalesLinks = tvSalesLinks;
        this.tvViewAll = tvViewAll;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Declared last but assigned first in the constructor; as a final field it must be set there.
     */
    public final FrameLayout rootView;
}
