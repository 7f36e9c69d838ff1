/*
 * Returns the platform BlendMode.CLEAR constant, which clears the destination to transparent.
 */
package androidx.compose.ui.graphics;

public abstract class a_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.CLEAR;
    return blendMode;
  }
}
