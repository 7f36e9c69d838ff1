/*
 * Returns the platform BlendMode.SRC constant, which keeps only the source pixels.
 */
package androidx.compose.ui.graphics;

public abstract class c_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.SRC;
    return blendMode;
  }
}
