/*
 * Returns the platform BlendMode.HUE constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class i_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.HUE;
    return blendMode;
  }
}
