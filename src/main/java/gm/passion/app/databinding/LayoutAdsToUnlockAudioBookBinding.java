/*
 * Wraps an already inflated layout_ads_to_unlock_audio_book view tree in an object with typed
 * fields for its FrameLayout root and thirteen children, including an unlock button, overlays, a
 * progress bar, price and timer texts and two plain Views. bind fills every field with one
 * findViewById call per id and has no inflate step or missing-view check. getRoot returns the
 * FrameLayout root.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

public final class LayoutAdsToUnlockAudioBookBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Shown over the content after a purchase, next to the pbAfterPurchaseLockOverlay progress
     * bar.
     */
    public final ImageView afterPurchaselockOverlay;
    public final LinearLayout btUnlock;
    public final FrameLayout paywallOverlay;
    public final ProgressBar pbAfterPurchaseLockOverlay;
    public final TextView tvChapterPrice;
    public final TextView tvCoinBalance;
    public final TextView tvPaywallTimer;
    public final TextView tvWatchAdsToUnlock;
    public final TextView tvWatchedAdsCount;
    public final LinearLayout vgUnlockTimer;
    public final LinearLayout vgWatchAds;
    /**
     * view2 and view3 are kept as plain View, so no widget-specific cast is applied to them.
     */
    public final View view2;
    public final View view3;

    public LayoutAdsToUnlockAudioBookBinding(FrameLayout rootView, ImageView afterPurchaselockOverlay,
            LinearLayout btUnlock, FrameLayout paywallOverlay, ProgressBar pbAfterPurchaseLockOverlay,
            TextView tvChapterPrice, TextView tvCoinBalance, TextView tvPaywallTimer,
            TextView tvWatchAdsToUnlock, TextView tvWatchedAdsCount, LinearLayout vgUnlockTimer,
            LinearLayout vgWatchAds, View view2, View view3) {
        this.rootView = rootView;
        this.afterPurchaselockOverlay = afterPurchaselockOverlay;
        this.btUnlock = btUnlock;
        this.paywallOverlay = paywallOverlay;
        this.pbAfterPurchaseLockOverlay = pbAfterPurchaseLockOverlay;
        this.tvChapterPrice = tvChapterPrice;
        this.tvCoinBalance = tvCoinBalance;
        this.tvPaywallTimer = tvPaywallTimer;
        this.tvWatchAdsToUnlock = tvWatchAdsToUnlock;
        this.tvWatchedAdsCount = tvWatchedAdsCount;
        this.vgUnlockTimer = vgUnlockTimer;
        this.vgWatchAds = vgWatchAds;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated {@code layout_ads_to_unlock_audio_book} layout. */
    public static LayoutAdsToUnlockAudioBookBinding bind(View root) {
        // findViewById also matches the root itself and returns null for an id it does not find.
        // Because nothing here checks for null, a missing view leaves its field null instead of
        // throwing. Each generic result is cast to its parameter type at the call, so a view of
        // the wrong type throws ClassCastException.
        return new LayoutAdsToUnlockAudioBookBinding((FrameLayout) root,
                root.findViewById(R.id.afterPurchaselockOverlay),
                root.findViewById(R.id.btUnlock),
                root.findViewById(R.id.paywallOverlay),
                root.findViewById(R.id.pbAfterPurchaseLockOverlay),
                root.findViewById(R.id.tvChapterPrice),
                root.findViewById(R.id.tvCoinBalance),
                root.findViewById(R.id.tvPaywallTimer),
                root.findViewById(R.id.tvWatchAdsToUnlock),
                root.findViewById(R.id.tvWatchedAdsCount),
                root.findViewById(R.id.vgUnlockTimer),
                root.findViewById(R.id.vgWatchAds),
                root.findViewById(R.id.view2),
                root.findViewById(R.id.view3));
    }
}
