/*
 * Wraps an inflated dialog_tooltip_language_settings layout so callers reach its root
 * ConstraintLayout and three child views as typed fields instead of repeated lookups. inflate is
 * the way that reads the layout, while the public constructor lets a caller assemble the holder
 * from views it already has.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

/**
 * The reader's reading-settings tooltip: a copy of the toolbar's settings button with the
 * language card above it and the hint below.
 */
public final class DialogTooltipLanguageSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btSettings;
    @NonNull
    public final View vgBottomTooltip;
    @NonNull
    public final View vgLanguageCard;

    public DialogTooltipLanguageSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btSettings,
            @NonNull View vgBottomTooltip, @NonNull View vgLanguageCard) {
        this.rootView = rootView;
        this.btSettings = btSettings;
        this.vgBottomTooltip = vgBottomTooltip;
        this.vgLanguageCard = vgLanguageCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTooltipLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root; a
        // non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.dialog_tooltip_language_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The root cast requires the layout's top view to be a ConstraintLayout; each child is
        // then looked up by id within the inflated tree.
        return new DialogTooltipLanguageSettingsBinding((ConstraintLayout) root, root.findViewById(R.id.btSettings),
                root.findViewById(R.id.vgBottomTooltip), root.findViewById(R.id.vgLanguageCard));
    }
}
