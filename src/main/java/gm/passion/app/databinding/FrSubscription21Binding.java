/*
 * Binds the fr_subscription21 layout to one object that holds its ConstraintLayout root and 30
 * typed child views. inflate builds the view tree and passes it to bind. bind looks up each id in
 * a fixed order, throws a NullPointerException naming the first id it cannot find, and then passes
 * the found views by index to the constructor. The object keeps only these references, and getRoot
 * returns the root it was given.
 */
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
     * The six promo rows share the custom type SubscriptionRow4View and fill views[10] to
     * views[15] in bind.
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
    public final ConstraintLayout vgPrice2Annual;
    public final ConstraintLayout vgPrice2Weekly;
    public final VideoView videoView;

    /**
     * After rootView, the n-th parameter receives views[n-1] from bind. For example, the 10th,
     * progressBar3, takes views[9], so the parameter order and the id array must change together.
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
        // Returns the ConstraintLayout passed to the constructor, which bind obtains by casting
        // the inflated root.
        return rootView;
    }

    /** Inflates fr_subscription21.xml, the two-plan paywall's layout. */
    public static FrSubscription21Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only uses parent to build layout params. The view
        // is attached below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(gm.passion.app.R.layout.fr_subscription21, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrSubscription21Binding bind(View rootView) {
        // Lists 30 ids, and the position of each one decides its cast and constructor slot. For
        // example, views[9] is progressBar3, views[16] is textView22 and views[29] is videoView.
        int[] ids = {gm.passion.app.R.id.btBack, gm.passion.app.R.id.btContinue, gm.passion.app.R.id.btContinueContainer, gm.passion.app.R.id.dialogContainer, gm.passion.app.R.id.frameLayout, gm.passion.app.R.id.glare, gm.passion.app.R.id.line1, gm.passion.app.R.id.line2, gm.passion.app.R.id.linearLayout2, gm.passion.app.R.id.progressBar3, gm.passion.app.R.id.promo1, gm.passion.app.R.id.promo2, gm.passion.app.R.id.promo3, gm.passion.app.R.id.promo4, gm.passion.app.R.id.promo5, gm.passion.app.R.id.promo6, gm.passion.app.R.id.textView22, gm.passion.app.R.id.textView25, gm.passion.app.R.id.textView27, gm.passion.app.R.id.tvHeader, gm.passion.app.R.id.tvLimitedOffer, gm.passion.app.R.id.tvPrice2FirstWeek, gm.passion.app.R.id.tvPrice2SubscriptionPrice, gm.passion.app.R.id.tvPrice2SubscriptionPrice2, gm.passion.app.R.id.tvPrice2Year, gm.passion.app.R.id.tvStartFreeTrial, gm.passion.app.R.id.vgLimitedOffer, gm.passion.app.R.id.vgPrice2Annual, gm.passion.app.R.id.vgPrice2Weekly, gm.passion.app.R.id.videoView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result ends binding at the first missing id, so ids later in the array are
            // not checked in that call.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is
        // some other type. Any view whose widget type differs from its slot fails the same way.
        return new FrSubscription21Binding((ConstraintLayout) rootView, (ImageView) views[0], (LinearLayout) views[1], (ConstraintLayout) views[2], (ConstraintLayout) views[3], (FrameLayout) views[4], (ImageView) views[5], (LinearLayout) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (ProgressBar) views[9], (SubscriptionRow4View) views[10], (SubscriptionRow4View) views[11], (SubscriptionRow4View) views[12], (SubscriptionRow4View) views[13], (SubscriptionRow4View) views[14], (SubscriptionRow4View) views[15], (TextView) views[16], (TextView) views[17], (TextView) views[18], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25], (FrameLayout) views[26], (ConstraintLayout) views[27], (ConstraintLayout) views[28], (VideoView) views[29]);
    }
}
