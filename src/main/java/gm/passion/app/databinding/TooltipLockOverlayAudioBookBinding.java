/*
 * Holds typed references to the audio player's lock-overlay tooltip views. inflate builds the
 * tooltip layout, attaches it to a parent if asked, and then looks up the unlock button, the coin
 * text and the button group under the new root by id.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

/**
 * The audio player's lock-overlay tooltip: the unlock button, placed over the player's own, with
 * the chapter's price in coins.
 */
public final class TooltipLockOverlayAudioBookBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View btUnlock;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final View vgBtnUnlock;

    public TooltipLockOverlayAudioBookBinding(@NonNull FrameLayout rootView, @NonNull View btUnlock,
            @NonNull TextView tvCoins, @NonNull View vgBtnUnlock) {
        this.rootView = rootView;
        this.btUnlock = btUnlock;
        this.tvCoins = tvCoins;
        this.vgBtnUnlock = vgBtnUnlock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipLockOverlayAudioBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent set to false, so the parent only supplies
        // layout params. Attaching is done afterwards by addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tooltip_lock_overlay_audio_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to FrameLayout, so the layout's root element must be one. The three
        // child views come straight from findViewById on that root.
        return new TooltipLockOverlayAudioBookBinding((FrameLayout) root, root.findViewById(R.id.btUnlock),
                root.findViewById(R.id.tvCoins), root.findViewById(R.id.vgBtnUnlock));
    }
}
