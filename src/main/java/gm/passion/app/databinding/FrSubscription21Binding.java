package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.ui.purchases.views.SubscriptionRow4View;

/**
 * Holds the views of one subscription layout, bound once in the constructor. Every field is final,
 * so a binding stays tied to the tree it was built from.
 */
public final class FrSubscription21Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btBack;
    public final LinearLayout btContinue;
    public final ConstraintLayout btContinueContainer;
    public final ConstraintLayout dialogContainer;
    public final FrameLayout frameLayout;
    public final ImageView glare;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout linearLayout2;
    public final ProgressBar progressBar3;
    /**
     * promo1 to promo6 share the SubscriptionRow4View type, as in FrSubscription4Binding, so row
     * handling can treat them alike.
     */
    public final SubscriptionRow4View promo1;
    public final SubscriptionRow4View promo2;
    public final SubscriptionRow4View promo3;
    public final SubscriptionRow4View promo4;
    public final SubscriptionRow4View promo5;
    public final SubscriptionRow4View promo6;
    public final TextView textView22;
    public final TextView textView25;
    public final TextView textView27;
    public final TextView tvHeader;
    public final TextView tvLimitedOffer;
    public final TextView tvPrice2FirstWeek;
    public final TextView tvPrice2SubscriptionPrice;
    public final TextView tvPrice2SubscriptionPrice2;
    public final TextView tvPrice2Year;
    public final TextView tvStartFreeTrial;
    public final FrameLayout vgLimitedOffer;
    /**
     * The annual and weekly price options each have their own container, so either can be shown,
     * hidden or styled without touching the other.
     */
    public final ConstraintLayout vgPrice2Annual;
    public final ConstraintLayout vgPrice2Weekly;
    public final VideoView videoView;

    /**
     * Arguments are stored as given, with no checks. Most parameters share a type, so a swapped
     * pair still compiles and binds the wrong view.
     */
    public FrSubscription21Binding(ConstraintLayout rootView, ImageView btBack, LinearLayout btContinue,
            ConstraintLayout btContinueContainer, ConstraintLayout dialogContainer, FrameLayout frameLayout,
            ImageView glare, LinearLayout line1, LinearLayout line2, LinearLayout linearLayout2,
            ProgressBar progressBar3, SubscriptionRow4View promo1, SubscriptionRow4View promo2,
            SubscriptionRow4View promo3, SubscriptionRow4View promo4, SubscriptionRow4View promo5,
            SubscriptionRow4View promo6, TextView textView22, TextView textView25, TextView textView27,
            TextView tvHeader, TextView tvLimitedOffer, TextView tvPrice2FirstWeek,
            TextView tvPrice2SubscriptionPrice, TextView tvPrice2SubscriptionPrice2, TextView tvPrice2Year,
            TextView tvStartFreeTrial, FrameLayout vgLimitedOffer, ConstraintLayout vgPrice2Annual,
            ConstraintLayout vgPrice2Weekly, VideoView videoView) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btContinue = btContinue;
        this.btContinueContainer = btContinueContainer;
        this.dialogContainer = dialogContainer;
        this.frameLayout = frameLayout;
        this.glare = glare;
        this.line1 = line1;
        this.line2 = line2;
        this.linearLayout2 = linearLayout2;
        this.progressBar3 = progressBar3;
        this.promo1 = promo1;
        this.promo2 = promo2;
        this.promo3 = promo3;
        this.promo4 = promo4;
        this.promo5 = promo5;
        this.promo6 = promo6;
        this.textView22 = textView22;
        this.textView25 = textView25;
        this.textView27 = textView27;
        this.tvHeader = tvHeader;
        this.tvLimitedOffer = tvLimitedOffer;
        this.tvPrice2FirstWeek = tvPrice2FirstWeek;
        this.tvPrice2SubscriptionPrice = tvPrice2SubscriptionPrice;
        this.tvPrice2SubscriptionPrice2 = tvPrice2SubscriptionPrice2;
        this.tvPrice2Year = tvPrice2Year;
        this.tvStartFreeTrial = tvStartFreeTrial;
        this.vgLimitedOffer = vgLimitedOffer;
        this.vgPrice2Annual = vgPrice2Annual;
        this.vgPrice2Weekly = vgPrice2Weekly;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root.
        return rootView;
    }
}
