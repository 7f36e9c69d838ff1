/*
 * Returns the platform BlendMode.DST constant, which keeps only the destination pixels.
 */
package androidx.compose.ui.graphics;

public abstract class o_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.DST;
    return blendMode;
  }
}
