/*
 * Typed navigation arguments for the lock-overlay tooltip dialog: a coin amount, a top margin and
 * a reader theme. fromBundle reads them with defaults for any missing key, and toBundle writes
 * them back under the same keys.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import gm.passion.app.models.ReaderTheme;


import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class TooltipLockOverlayDialogArgs implements NavArgs {
    public final int coinsAmount;
    public final int topMargin;
    public final ReaderTheme theme;

    public TooltipLockOverlayDialogArgs(int coinsAmount, int topMargin, ReaderTheme theme) {
        this.coinsAmount = coinsAmount;
        this.topMargin = topMargin;
        this.theme = theme;
    }

    /**
     * Missing keys fall back to 0 and a null theme; for example, a bundle holding only
     * top_margin=24 yields coinsAmount 0, topMargin 24, theme null.
     */
    @NotNull
    public static final TooltipLockOverlayDialogArgs fromBundle(@NotNull Bundle bundle) {
        int i;
        ReaderTheme readerTheme = null;
        // Set before reading so the theme can be unmarshalled with this app's class loader.
        bundle.setClassLoader(TooltipLockOverlayDialogArgs.class.getClassLoader());
        if (bundle.containsKey("coins_amount")) {
            i = bundle.getInt("coins_amount");
        } else {
            i = 0;
        }
        int i2 = bundle.containsKey("top_margin") ? bundle.getInt("top_margin") : 0;
        if (bundle.containsKey("theme")) {
            // Throws UnsupportedOperationException when ReaderTheme is neither Parcelable nor
            // Serializable, but only when a theme key is present.
            if (Parcelable.class.isAssignableFrom(ReaderTheme.class) || Serializable.class.isAssignableFrom(ReaderTheme.class)) {
                readerTheme = (ReaderTheme) bundle.get("theme");
            } else {
                throw new UnsupportedOperationException(ReaderTheme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return new TooltipLockOverlayDialogArgs(i, i2, readerTheme);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooltipLockOverlayDialogArgs)) {
            return false;
        }
        TooltipLockOverlayDialogArgs tooltipLockOverlayDialogArgs = (TooltipLockOverlayDialogArgs) obj;
        // The theme is compared by identity, not with equals.
        if (this.coinsAmount != tooltipLockOverlayDialogArgs.coinsAmount || this.topMargin != tooltipLockOverlayDialogArgs.topMargin || this.theme != tooltipLockOverlayDialogArgs.theme) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so coinsAmount 5, topMargin 10 and a null
        // theme give (5*31+10)*31 = 5115.
        int hashCode = Integer.hashCode(this.coinsAmount) * 31;
        int hashCode2 = (hashCode + Integer.hashCode(this.topMargin)) * 31;
        ReaderTheme readerTheme = this.theme;
        return hashCode2 + (readerTheme == null ? 0 : readerTheme.hashCode());
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("coins_amount", this.coinsAmount);
        bundle.putInt("top_margin", this.topMargin);
        // If ReaderTheme is neither Parcelable nor Serializable, no theme entry is written and
        // fromBundle later reads a null theme.
        if (Parcelable.class.isAssignableFrom(ReaderTheme.class)) {
            bundle.putParcelable("theme", (Parcelable) this.theme);
        } else if (Serializable.class.isAssignableFrom(ReaderTheme.class)) {
            bundle.putSerializable("theme", this.theme);
        }
        return bundle;
    }

    @NotNull
    public final String toString() {
        return "TooltipLockOverlayDialogArgs(coinsAmount=" + this.coinsAmount + ", topMargin=" + this.topMargin + ", theme=" + this.theme + ")";
    }
}
