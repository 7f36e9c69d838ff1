package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.ui.purchases.views.SubscriptionRow4View;

/**
 * Binding for a subscription layout with terms and policy text. Like FrSubscription21Binding, it
 * keeps six SubscriptionRow4View rows, a VideoView and a progress bar.
 */
public final class FrSubscription4Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btBack;
    public final LinearLayout btContinue;
    public final ConstraintLayout btContinueContainer;
    public final ConstraintLayout dialogContainer;
    public final FrameLayout frameLayout;
    public final ImageView glare;
    public final LinearLayout line1;
    public final LinearLayout line2;
    /**
     * LinearLayoutCompat does not extend LinearLayout, so this container cannot be handled as one.
     */
    public final LinearLayoutCompat policyContainer;
    public final ProgressBar progressBar3;
    public final SubscriptionRow4View promo1;
    public final SubscriptionRow4View promo2;
    public final SubscriptionRow4View promo3;
    public final SubscriptionRow4View promo4;
    public final SubscriptionRow4View promo5;
    public final SubscriptionRow4View promo6;
    public final TextView tvAutoRenewal;
    public final TextView tvCancelYourSub;
    public final TextView tvFirstWeek;
    public final TextView tvHeader;
    public final TextView tvPrivacyPolicy;
    public final TextView tvStartFreeTrial;
    public final TextView tvSubscriptionPrice;
    public final TextView tvSubscriptionTerms;
    public final TextView tvTos;
    public final VideoView videoView;

    /**
     * No argument is checked. Many TextViews sit in a row, so passing two in swapped order
     * compiles and binds the wrong text.
     */
    public FrSubscription4Binding(ConstraintLayout rootView, ImageView btBack, LinearLayout btContinue,
            ConstraintLayout btContinueContainer, ConstraintLayout dialogContainer, FrameLayout frameLayout,
            ImageView glare, LinearLayout line1, LinearLayout line2, LinearLayoutCompat policyContainer,
            ProgressBar progressBar3, SubscriptionRow4View promo1, SubscriptionRow4View promo2,
            SubscriptionRow4View promo3, SubscriptionRow4View promo4, SubscriptionRow4View promo5,
            SubscriptionRow4View promo6, TextView tvAutoRenewal, TextView tvCancelYourSub,
            TextView tvFirstWeek, TextView tvHeader, TextView tvPrivacyPolicy, TextView tvStartFreeTrial,
            TextView tvSubscriptionPrice, TextView tvSubscriptionTerms, TextView tvTos,
            VideoView videoView) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btContinue = btContinue;
        this.btContinueContainer = btContinueContainer;
        this.dialogContainer = dialogContainer;
        this.frameLayout = frameLayout;
        this.glare = glare;
        this.line1 = line1;
        this.line2 = line2;
        this.policyContainer = policyContainer;
        this.progressBar3 = progressBar3;
        this.promo1 = promo1;
        this.promo2 = promo2;
        this.promo3 = promo3;
        this.promo4 = promo4;
        this.promo5 = promo5;
        this.promo6 = promo6;
        this.tvAutoRenewal = tvAutoRenewal;
        this.tvCancelYourSub = tvCancelYourSub;
        this.tvFirstWeek = tvFirstWeek;
        this.tvHeader = tvHeader;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvStartFreeTrial = tvStartFreeTrial;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
        this.tvSubscriptionTerms = tvSubscriptionTerms;
        this.tvTos = tvTos;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root.
        return rootView;
    }
}
