/*
 * Displays one purchasable product as a card: the constructor inflates R.layout.layout_product
 * into this FrameLayout and keeps its child views in public fields, and the setters then write the
 * coins, the price, a struck-through old price and a discount badge into them. Each setter reads
 * its field into a local and skips the update when that field is null, so a layout that lacks one
 * of the views does not crash. Clicks are taken only on the inner card layout, which
 * setViewCallback wires up.
 */
package gm.passion.app.ui.purchases.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import format.TextFormat;

import gm.passion.app.R;

import checks.Intrinsics;

public final class ProductCardView
        extends FrameLayout {

    // region Members
    public TextView coinsView;
    public TextView priceView;
    public TextView noDiscountPriceView;
    public TextView discountTopView;
    public ConstraintLayout cardLayout;
    public FrameLayout containerLayout;
    // endregion

    // region Public Members
    public final void setCoins(final String coins) {
        final TextView coinsView = this.coinsView;
        if (coinsView != null) {
            coinsView.setText(coins);
        }
    }

    public final void setPrice(final String price) {
        final TextView priceView = this.priceView;
        if (priceView != null) {
            priceView.setText(price);
        }
    }

    public final void setPriceNoDiscount(final String price) {
        if (price != null) {
            final TextView noDiscountPriceView = this.noDiscountPriceView;
            if (noDiscountPriceView != null) {
                noDiscountPriceView.setText(price);
                // OR-ing keeps the view's existing paint flags and adds strike-through, so calling
                // this again leaves the flag set just once.
                noDiscountPriceView.setPaintFlags(noDiscountPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // A null price hides the old-price view with GONE, so it also takes no space in the
            // layout.
            final TextView noDiscountPriceView = this.noDiscountPriceView;
            if (noDiscountPriceView != null) {
                noDiscountPriceView.setVisibility(View.GONE);
            }
        }
    }

    public final void setPercentDiscount(final Integer discount) {
        // A null discount leaves the badge exactly as it was.
        if (discount != null) {
            final int safeDiscount = discount;

            // Zero or negative values hide the badge; for example 0 hides it, while 15 shows it
            // formatted with the discount_simple template.
            if (safeDiscount <= 0) {
                final TextView discountTopView = this.discountTopView;
                if (discountTopView != null) {
                    discountTopView.setVisibility(View.GONE);
                }
            } else {
                final TextView discountTopView = this.discountTopView;
                if (discountTopView != null) {
                    final String template = this.getResources().getString(R.string.discount_simple);
                    // The discount is the only format argument, and the count 1 matches the
                    // one-element array.
                    TextFormat.formatInto(new Object[]{discount}, 1, template,
                            "java.lang.String.format(format, *args)", discountTopView);
                }
            }
        }
    }

    public final void setViewCallback(final View.OnClickListener listener) {
        final ViewGroup cardLayout = this.cardLayout;
        if (cardLayout != null) {
            cardLayout.setOnClickListener(listener);
        }
    }
    // endregion

    // region Constructor
    public ProductCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        // Inflation adds the layout's views to this frame and must come before the lookups below,
        // which would otherwise leave every field null.
        View.inflate(getContext(), R.layout.layout_product, this);

        discountTopView = findViewById(R.id.tvDiscountTop);
        coinsView = findViewById(R.id.tvCoins);
        noDiscountPriceView = findViewById(R.id.tvNoDiscountPrice);
        priceView = findViewById(R.id.tvPrice);
        cardLayout = findViewById(R.id.card);
        containerLayout = findViewById(R.id.container);
    }
    // endregion
}
