/*
 * Returns the platform BlendMode.PLUS constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class w_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.PLUS;
    return blendMode;
  }
}
