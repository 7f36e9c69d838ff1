/*
 * Binds the fr_top_deals_2 layout to one object that holds its LinearLayout root and 23 typed
 * child views. inflate builds the tree and passes it to bind. bind looks up every id in a fixed
 * order, throws a NullPointerException naming the first missing one, and passes the found views by
 * index to the constructor. getRoot returns the LinearLayout root.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import gm.passion.app.ui.purchases.views.ProductCardView2;
import gm.passion.app.ui.purchases.views.ProductLargeBannerView;

public final class FrTopDeals2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btBack;
    /**
     * A ComposeView, so this slot hosts Compose content inside the classic view tree. bind takes
     * it from views[1].
     */
    public final ComposeView cvErrorModal;
    public final FrameLayout frameLayout;
    /**
     * product1 to product6 are ProductCardView2 instances at views[3] to views[8].
     */
    public final ProductCardView2 product1;
    public final ProductCardView2 product2;
    public final ProductCardView2 product3;
    public final ProductCardView2 product4;
    public final ProductCardView2 product5;
    public final ProductCardView2 product6;
    /**
     * Unlike the six cards, the seventh product is a ProductLargeBannerView, taken from views[9].
     */
    public final ProductLargeBannerView product7;
    public final FrameLayout requiredContainer;
    /**
     * The only ScrollView child, at views[11]. The root itself is a LinearLayout.
     */
    public final ScrollView svPacksContainer;
    public final TextView tvAdsBannerText;
    public final TextView tvCoins;
    public final TextView tvHeaderStarterPack;
    public final TextView tvRequiredCoins;
    public final TextView tvSalesLinks;
    public final TextView tvStarterCoins;
    public final TextView tvStarterDiscount;
    public final TextView tvStarterPrice;
    public final TextView tvStarterPriceNoDiscount;
    public final LinearLayout vgAdsBanner;
    public final ConstraintLayout vgStarterPack;

    public FrTopDeals2Binding(LinearLayout rootView, ImageView btBack, ComposeView cvErrorModal,
            FrameLayout frameLayout, ProductCardView2 product1, ProductCardView2 product2,
            ProductCardView2 product3, ProductCardView2 product4, ProductCardView2 product5,
            ProductCardView2 product6, ProductLargeBannerView product7, FrameLayout requiredContainer,
            ScrollView svPacksContainer, TextView tvAdsBannerText, TextView tvCoins,
            TextView tvHeaderStarterPack, TextView tvRequiredCoins, TextView tvSalesLinks,
            TextView tvStarterCoins, TextView tvStarterDiscount, TextView tvStarterPrice,
            TextView tvStarterPriceNoDiscount, LinearLayout vgAdsBanner,
            ConstraintLayout vgStarterPack) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.cvErrorModal = cvErrorModal;
        this.frameLayout = frameLayout;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.product4 = product4;
        this.product5 = product5;
        this.product6 = product6;
        this.product7 = product7;
        this.requiredContainer = requiredContainer;
        this.svPacksContainer = svPacksContainer;
        this.tvAdsBannerText = tvAdsBannerText;
        this.tvCoins = tvCoins;
        this.tvHeaderStarterPack = tvHeaderStarterPack;
        this.tvRequiredCoins = tvRequiredCoins;
        this.tvSalesLinks = tvSalesLinks;
        this.tvStarterCoins = tvStarterCoins;
        this.tvStarterDiscount = tvStarterDiscount;
        this.tvStarterPrice = tvStarterPrice;
        this.tvStarterPriceNoDiscount = tvStarterPriceNoDiscount;
        this.vgAdsBanner = vgAdsBanner;
        this.vgStarterPack = vgStarterPack;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fr_top_deals_2.xml, the coin shop's layout. */
    public static FrTopDeals2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes the layout params. The view is attached
        // below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_top_deals_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrTopDeals2Binding bind(View rootView) {
        // Lists 23 ids, and the array position decides the cast below. For example, views[10] is
        // requiredContainer, views[12] is tvAdsBannerText, and views[21] and views[22] are
        // vgAdsBanner and vgStarterPack.
        int[] ids = {R.id.btBack, R.id.cvErrorModal, R.id.frameLayout, R.id.product1, R.id.product2, R.id.product3,
                R.id.product4, R.id.product5, R.id.product6, R.id.product7, R.id.requiredContainer,
                R.id.svPacksContainer, R.id.tvAdsBannerText, R.id.tvCoins, R.id.tvHeaderStarterPack,
                R.id.tvRequiredCoins, R.id.tvSalesLinks, R.id.tvStarterCoins, R.id.tvStarterDiscount,
                R.id.tvStarterPrice, R.id.tvStarterPriceNoDiscount, R.id.vgAdsBanner, R.id.vgStarterPack};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result aborts binding at the first id not found beneath rootView.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A wrong widget type at any index, or a root that is not a LinearLayout, throws
        // ClassCastException here.
        return new FrTopDeals2Binding((LinearLayout) rootView, (ImageView) views[0], (ComposeView) views[1],
                (FrameLayout) views[2], (ProductCardView2) views[3], (ProductCardView2) views[4],
                (ProductCardView2) views[5], (ProductCardView2) views[6], (ProductCardView2) views[7],
                (ProductCardView2) views[8], (ProductLargeBannerView) views[9], (FrameLayout) views[10],
                (ScrollView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14],
                (TextView) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18],
                (TextView) views[19], (TextView) views[20], (LinearLayout) views[21], (ConstraintLayout) views[22]);
    }
}
