/*
 * Returns the platform BlendMode.EXCLUSION constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class g_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.EXCLUSION;
    return blendMode;
  }
}
