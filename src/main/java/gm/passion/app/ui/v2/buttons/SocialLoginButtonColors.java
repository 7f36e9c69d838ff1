package gm.passion.app.ui.v2.buttons;

import androidx.compose.ui.graphics.Color;

import gm.passion.app.ui.theme.ColorKt;

/**
 * Fields hold Compose Color values packed into a long, so equals, hashCode and toString go through
 * Color's helpers rather than plain long formatting.
 */
public final class SocialLoginButtonColors {
    public final long backgroundColor;
    public final long borderColor;
    public final long contentColor;

    /**
     * Each set bit of defaultsMask swaps one value for a theme default: 1 background (white), 2
     * border, 4 content. Example: mask 5 gives a white background and TextPrimary content and
     * ignores both arguments.
     */
    public SocialLoginButtonColors(long backgroundColor, long contentColor, int defaultsMask) {
        this.backgroundColor = (defaultsMask & 1) != 0 ? Color.Companion.getWhite_0d7_KjU() : backgroundColor;
        // The border color has no argument of its own; without bit 2 it stays 0.
        this.borderColor = (defaultsMask & 2) != 0 ? ColorKt.BorderButtonLight : 0L;
        this.contentColor = (defaultsMask & 4) != 0 ? ColorKt.TextPrimary : contentColor;
    }

    public int hashCode() {
        return (((Color.hashCode_impl(this.backgroundColor) * 31) + Color.hashCode_impl(this.borderColor)) * 31) + Color.hashCode_impl(this.contentColor);
    }

    public String toString() {
        String backgroundColorText = Color.toString_impl(this.backgroundColor);
        String borderColorText = Color.toString_impl(this.borderColor);
        String contentColorText = Color.toString_impl(this.contentColor);
        return "SocialLoginButtonColors(backgroundColor=" + backgroundColorText + ", borderColor=" + borderColorText + ", contentColor=" + contentColorText + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialLoginButtonColors)) {
            return false;
        }
        SocialLoginButtonColors socialLoginButtonColors = (SocialLoginButtonColors) other;
        return Color.equals_impl0(this.backgroundColor, socialLoginButtonColors.backgroundColor) && Color.equals_impl0(this.borderColor, socialLoginButtonColors.borderColor) && Color.equals_impl0(this.contentColor, socialLoginButtonColors.contentColor);
    }
}
