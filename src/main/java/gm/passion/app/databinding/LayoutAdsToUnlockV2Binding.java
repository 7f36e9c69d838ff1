/*
 * Binds the views of three layouts that share one set of twenty slots, with classId 0, 1 or 2
 * fixed by the constructor used. In variants 1 and 2, many slots hold different kinds of widget
 * than in variant 0, so code reading a slot must know classId first. getRoot returns rootView as a
 * FrameLayout for variant 0, and the ConstraintLayout in btUnlock for every other variant. The
 * root therefore comes from a different slot depending on classId.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import gm.passion.app.ui.purchases.views.SubscriptionRow4View;

public final class LayoutAdsToUnlockV2Binding implements ViewBinding {
    // Selects which of the layouts sharing this binding class the instance stands for.
    public final int classId;
    /**
     * Typed as View because it holds a FrameLayout in variants 0 and 2 but a MaterialButton in
     * variant 1; only variant 0 returns it from getRoot.
     */
    public final View rootView;
    /**
     * Holds a plain View in variants 0 and 1 and a LinearLayout in variant 2.
     */
    public final View afterPurchaselockOverlay;
    public final ConstraintLayout btUnlock;
    public final LinearLayout containerAutoUnlock;
    public final ImageView glare;
    public final ImageView ivUnlock;
    /**
     * Holds a FrameLayout in variant 0, a LinearLayoutCompat in variant 1 and a ConstraintLayout
     * in variant 2.
     */
    public final ViewGroup paywallOverlay;
    public final ProgressBar pbAfterPurchaseLockOverlay;
    /**
     * The widget kind varies by variant: SwitchMaterial for 0, ScrollView for 1, LinearLayout for
     * 2.
     */
    public final View switchAutoUnlock;
    public final TextView tvAutoUnlock;
    public final TextView tvChapterPrice;
    /**
     * Holds a TextView in variants 0 and 1 and a LinearLayout in variant 2.
     */
    public final View tvCoinBalance;
    /**
     * Variant 2 puts a SubscriptionRow4View in this slot and in the five after it, down to
     * tvWatchAdsToUnlock. Variants 0 and 1 put TextViews in them, except variant 1's
     * tvWatchAdsToUnlock, which is a ConstraintLayout.
     */
    public final View tvPaywallSubTitle;
    public final View tvPaywallTimer;
    public final View tvPaywallTimerUnlock;
    public final View tvPaywallTitle;
    public final View tvUnlockText;
    public final View tvWatchAdsToUnlock;
    /**
     * Holds a TextView in variant 0, a LinearLayout in variant 1 and a VideoView in variant 2.
     */
    public final View tvWatchedAdsCount;
    public final ConstraintLayout vgWatchAds;

    /**
     * Variant 0 assigns each argument to the slot of the same name, with a FrameLayout root that
     * getRoot returns.
     */
    public LayoutAdsToUnlockV2Binding(FrameLayout rootView, View afterPurchaselockOverlay, ConstraintLayout btUnlock,
            LinearLayout containerAutoUnlock, ImageView glare, ImageView ivUnlock, FrameLayout paywallOverlay,
            ProgressBar pbAfterPurchaseLockOverlay, SwitchMaterial switchAutoUnlock, TextView tvAutoUnlock,
            TextView tvChapterPrice, TextView tvCoinBalance, TextView tvPaywallSubTitle, TextView tvPaywallTimer,
            TextView tvPaywallTimerUnlock, TextView tvPaywallTitle, TextView tvUnlockText, TextView tvWatchAdsToUnlock,
            TextView tvWatchedAdsCount, ConstraintLayout vgWatchAds) {
        this.classId = 0;
        this.rootView = rootView;
        this.afterPurchaselockOverlay = afterPurchaselockOverlay;
        this.btUnlock = btUnlock;
        this.containerAutoUnlock = containerAutoUnlock;
        this.glare = glare;
        this.ivUnlock = ivUnlock;
        this.paywallOverlay = paywallOverlay;
        this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
        this.switchAutoUnlock = switchAutoUnlock;
        this.tvAutoUnlock = tvAutoUnlock;
        this.tvChapterPrice = tvChapterPrice;
        this.tvCoinBalance = tvCoinBalance;
        this.tvPaywallSubTitle = tvPaywallSubTitle;
        this.tvPaywallTimer = tvPaywallTimer;
        this.tvPaywallTimerUnlock = tvPaywallTimerUnlock;
        this.tvPaywallTitle = tvPaywallTitle;
        this.tvUnlockText = tvUnlockText;
        this.tvWatchAdsToUnlock = tvWatchAdsToUnlock;
        this.tvWatchedAdsCount = tvWatchedAdsCount;
        this.vgWatchAds = vgWatchAds;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: for classId 2 this returns btUnlock even though rootView also holds a
        // FrameLayout; classId 1 returns btUnlock as well, since its rootView is a MaterialButton.
        switch (classId) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return btUnlock;
        }
    }

    /**
     * In variant 1 the ConstraintLayout btUnlock serves as the root, and rootView keeps a
     * MaterialButton.
     */
    public LayoutAdsToUnlockV2Binding(ConstraintLayout btUnlock, MaterialButton rootView, ConstraintLayout vgWatchAds,
            ImageView glare, ImageView ivUnlock, View afterPurchaselockOverlay, LinearLayoutCompat paywallOverlay,
            ProgressBar pbAfterPurchaseLockOverlay, ScrollView switchAutoUnlock, TextView tvAutoUnlock,
            TextView tvChapterPrice, TextView tvCoinBalance, TextView tvPaywallSubTitle, TextView tvPaywallTimer,
            TextView tvPaywallTimerUnlock, TextView tvPaywallTitle, TextView tvUnlockText,
            LinearLayout containerAutoUnlock, ConstraintLayout tvWatchAdsToUnlock, LinearLayout tvWatchedAdsCount) {
        this.classId = 1;
        this.btUnlock = btUnlock;
        this.rootView = rootView;
        this.vgWatchAds = vgWatchAds;
        this.glare = glare;
        this.ivUnlock = ivUnlock;
        this.afterPurchaselockOverlay = afterPurchaselockOverlay;
        this.paywallOverlay = paywallOverlay;
        this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
        this.switchAutoUnlock = switchAutoUnlock;
        this.tvAutoUnlock = tvAutoUnlock;
        this.tvChapterPrice = tvChapterPrice;
        this.tvCoinBalance = tvCoinBalance;
        this.tvPaywallSubTitle = tvPaywallSubTitle;
        this.tvPaywallTimer = tvPaywallTimer;
        this.tvPaywallTimerUnlock = tvPaywallTimerUnlock;
        this.tvPaywallTitle = tvPaywallTitle;
        this.tvUnlockText = tvUnlockText;
        this.containerAutoUnlock = containerAutoUnlock;
        this.tvWatchAdsToUnlock = tvWatchAdsToUnlock;
        this.tvWatchedAdsCount = tvWatchedAdsCount;
    }

    /**
     * In variant 2, rootView holds a FrameLayout, yet getRoot returns btUnlock;
     * containerAutoUnlock and afterPurchaselockOverlay both hold LinearLayouts here.
     */
    public LayoutAdsToUnlockV2Binding(ConstraintLayout btUnlock, ImageView glare, LinearLayout containerAutoUnlock,
            ConstraintLayout vgWatchAds, ConstraintLayout paywallOverlay, FrameLayout rootView, ImageView ivUnlock,
            LinearLayout afterPurchaselockOverlay, LinearLayout switchAutoUnlock, LinearLayout tvCoinBalance,
            ProgressBar pbAfterPurchaseLockOverlay, SubscriptionRow4View tvPaywallSubTitle,
            SubscriptionRow4View tvPaywallTimer, SubscriptionRow4View tvPaywallTimerUnlock,
            SubscriptionRow4View tvPaywallTitle, SubscriptionRow4View tvUnlockText,
            SubscriptionRow4View tvWatchAdsToUnlock, TextView tvAutoUnlock, TextView tvChapterPrice,
            VideoView tvWatchedAdsCount) {
        this.classId = 2;
        this.btUnlock = btUnlock;
        this.glare = glare;
        this.containerAutoUnlock = containerAutoUnlock;
        this.vgWatchAds = vgWatchAds;
        this.paywallOverlay = paywallOverlay;
        this.rootView = rootView;
        this.ivUnlock = ivUnlock;
        this.afterPurchaselockOverlay = afterPurchaselockOverlay;
        this.switchAutoUnlock = switchAutoUnlock;
        this.tvCoinBalance = tvCoinBalance;
        this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
        this.tvPaywallSubTitle = tvPaywallSubTitle;
        this.tvPaywallTimer = tvPaywallTimer;
        this.tvPaywallTimerUnlock = tvPaywallTimerUnlock;
        this.tvPaywallTitle = tvPaywallTitle;
        this.tvUnlockText = tvUnlockText;
        this.tvWatchAdsToUnlock = tvWatchAdsToUnlock;
        this.tvAutoUnlock = tvAutoUnlock;
        this.tvChapterPrice = tvChapterPrice;
        this.tvWatchedAdsCount = tvWatchedAdsCount;
    }
}
