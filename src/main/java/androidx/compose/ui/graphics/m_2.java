/*
 * Returns the platform BlendMode.LUMINOSITY constant, the same object on every call.
 */
package androidx.compose.ui.graphics;

public abstract class m_2 {
  public static android.graphics.BlendMode a() {
    android.graphics.BlendMode blendMode = android.graphics.BlendMode.LUMINOSITY;
    return blendMode;
  }
}
