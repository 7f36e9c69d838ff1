package gm.passion.app.ui.theme;

import androidx.compose.ui.graphics.Color;

// Holds the key colors of a theme
public final class ThemedColors {

    /**
     * Fields are public and writable; changing one alters hashCode, so change none while an
     * instance is a hash set member or map key.
     */
    public long background;
    public long textPrimary;
    public long textSecondary;
    public long btnAccent;

    @Override
    public final int hashCode() {
        // Combines the four colors in declaration order with factor 31, using the same fields
        // equals compares.
        return (((((Color.hashCode_impl(this.background) * 31) + Color.hashCode_impl(this.textPrimary)) * 31) + Color.hashCode_impl(this.textSecondary)) * 31) + Color.hashCode_impl(this.btnAccent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedColors)) {
            return false;
        }
        ThemedColors themedColors = (ThemedColors) obj;
        // Colors compare by packed value, so two instances with equal fields are equal.
        if (Color.equals_impl0(this.background, themedColors.background) && Color.equals_impl0(this.textPrimary, themedColors.textPrimary) && Color.equals_impl0(this.textSecondary, themedColors.textSecondary) && Color.equals_impl0(this.btnAccent, themedColors.btnAccent)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        String backgroundText = Color.toString_impl(this.background);
        String textPrimaryText = Color.toString_impl(this.textPrimary);
        String textSecondaryText = Color.toString_impl(this.textSecondary);
        String btnAccentText = Color.toString_impl(this.btnAccent);
        StringBuilder sb = new StringBuilder("ThemedColors(background=");
        sb.append(backgroundText);
        sb.append(", textPrimary=");
        sb.append(textPrimaryText);
        sb.append(", textSecondary=");
        sb.append(textSecondaryText);
        sb.append(", btnAccent=");
        sb.append(btnAccentText);
        sb.append(")");
        return sb.toString();
    }
}
