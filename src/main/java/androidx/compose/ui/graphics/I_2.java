/*
 * Creates a BlendModeColorFilter that applies the packed ARGB color int to drawn content using the
 * given blend mode.
 */
package androidx.compose.ui.graphics;

public abstract class I_2 {
  public static android.graphics.BlendModeColorFilter a(int color, android.graphics.BlendMode blendMode) {
    android.graphics.BlendModeColorFilter filter = new android.graphics.BlendModeColorFilter(color, blendMode);
    return filter;
  }
}
