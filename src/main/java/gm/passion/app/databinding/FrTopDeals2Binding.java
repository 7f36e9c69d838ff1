package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.ui.purchases.views.ProductCardView2;
import gm.passion.app.ui.purchases.views.ProductLargeBannerView;

/**
 * Binding for the deals screen, with a LinearLayout as the root.
 */
public final class FrTopDeals2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btBack;
    /**
     * A ComposeView, so the error modal is Compose content hosted inside this view tree.
     */
    public final ComposeView cvErrorModal;
    public final FrameLayout frameLayout;
    public final ProductCardView2 product1;
    public final ProductCardView2 product2;
    public final ProductCardView2 product3;
    public final ProductCardView2 product4;
    public final ProductCardView2 product5;
    public final ProductCardView2 product6;
    /**
     * Unlike product1 to product6, the seventh product is a ProductLargeBannerView, so code
     * looping over the cards must handle it separately.
     */
    public final ProductLargeBannerView product7;
    public final FrameLayout requiredContainer;
    public final ScrollView svPacksContainer;
    public final TextView tvAdsBannerText;
    public final TextView tvCoins;
    public final TextView tvHeaderStarterPack;
    public final TextView tvRequiredCoins;
    public final TextView tvSalesLinks;
    public final TextView tvStarterCoins;
    public final TextView tvStarterDiscount;
    public final TextView tvStarterPrice;
    /**
     * The starter pack has separate views for the discounted price and the full price, so both can
     * be shown at once.
     */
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
        // Returns the LinearLayout root.
        return rootView;
    }
}
