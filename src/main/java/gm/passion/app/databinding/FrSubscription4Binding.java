/*
 * Binds the fr_subscription4 layout to one object that holds its ConstraintLayout root and 26
 * typed child views. inflate builds the tree and passes it to bind. bind looks up each id in a
 * fixed order, stops with a NullPointerException naming the first id it cannot find, and hands the
 * found views by index to the constructor. Only view references are kept, and getRoot returns the
 * root passed at construction.
 */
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
     * The only LinearLayoutCompat in the layout, taken from views[8] in bind.
     */
    public final LinearLayoutCompat policyContainer;
    public final ProgressBar progressBar3;
    /**
     * promo1 to promo6 are SubscriptionRow4View instances at views[10] to views[15].
     */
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
     * After rootView, parameters follow bind's id order one for one. For example, policyContainer
     * is the 10th parameter and takes views[8] after the root, and videoView is last and takes
     * views[25].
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
        return rootView;
    }

    /** Inflates fr_subscription4.xml, the full-screen paywall's layout. */
    public static FrSubscription4Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. The view is added to it only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(gm.passion.app.R.layout.fr_subscription4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrSubscription4Binding bind(View rootView) {
        // Lists 26 ids, and each position fixes the cast in the constructor call below. For
        // example, views[16] is tvAutoRenewal and views[24] is tvTos, so reordering this array
        // means reordering that call too.
        int[] ids = {gm.passion.app.R.id.btBack, gm.passion.app.R.id.btContinue, gm.passion.app.R.id.btContinueContainer,
                gm.passion.app.R.id.dialogContainer, gm.passion.app.R.id.frameLayout, gm.passion.app.R.id.glare,
                gm.passion.app.R.id.line1, gm.passion.app.R.id.line2, gm.passion.app.R.id.policyContainer,
                gm.passion.app.R.id.progressBar3, gm.passion.app.R.id.promo1, gm.passion.app.R.id.promo2,
                gm.passion.app.R.id.promo3, gm.passion.app.R.id.promo4, gm.passion.app.R.id.promo5,
                gm.passion.app.R.id.promo6, gm.passion.app.R.id.tvAutoRenewal, gm.passion.app.R.id.tvCancelYourSub,
                gm.passion.app.R.id.tvFirstWeek, gm.passion.app.R.id.tvHeader, gm.passion.app.R.id.tvPrivacyPolicy,
                gm.passion.app.R.id.tvStartFreeTrial, gm.passion.app.R.id.tvSubscriptionPrice,
                gm.passion.app.R.id.tvSubscriptionTerms, gm.passion.app.R.id.tvTos, gm.passion.app.R.id.videoView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A lookup that returns null ends the loop with an exception, so later ids go
            // unchecked on that call.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ConstraintLayout and views[8] must be a LinearLayoutCompat, or the
        // matching cast throws ClassCastException.
        return new FrSubscription4Binding((ConstraintLayout) rootView, (ImageView) views[0], (LinearLayout) views[1],
                (ConstraintLayout) views[2], (ConstraintLayout) views[3], (FrameLayout) views[4], (ImageView) views[5],
                (LinearLayout) views[6], (LinearLayout) views[7], (LinearLayoutCompat) views[8], (ProgressBar) views[9],
                (SubscriptionRow4View) views[10], (SubscriptionRow4View) views[11], (SubscriptionRow4View) views[12],
                (SubscriptionRow4View) views[13], (SubscriptionRow4View) views[14], (SubscriptionRow4View) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19],
                (TextView) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23],
                (TextView) views[24], (VideoView) views[25]);
    }
}
